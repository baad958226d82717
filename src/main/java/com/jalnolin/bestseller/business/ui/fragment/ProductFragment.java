/*
 * Builds a product page with an image banner and three four-column product grids, all filled from
 * an observed view model. Each time the fragment resumes, it asks the view model for the banner
 * and product lists. The observers registered in addListener then rebuild whichever views the new
 * data touches. Each product model is routed by its exact type description to one of three
 * sections, which is made visible and given a fresh adapter. Tapping a product or a banner image
 * opens a web screen for that item's URL.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.ProductModel;
import com.jalnolin.bestseller.business.ui.adapter.ProductAdapter;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.business.ui.widgets.banner.BannerConfig;
import com.jalnolin.bestseller.business.ui.widgets.banner.ImageBannerAdapter;
import com.jalnolin.bestseller.business.ui.widgets.banner.RecyclerBanner;
import com.jalnolin.bestseller.business.view_model.ProductFragmentModel;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.fragment_product)
public class ProductFragment extends BaseFragment<ProductFragmentModel> {

    @BindView(R.id.toolbar)
    XToolBar mToolbar;

    /**
     * Containers for the three product sections. The observer sets one to VISIBLE only when a
     * model with its type description arrives. A group absent from the response keeps whatever
     * visibility the layout gives it.
     */
    @BindView(R.id.cl_finance)
    ConstraintLayout mLayFinance;
    @BindView(R.id.cl_car)
    ConstraintLayout mLayCar;
    @BindView(R.id.cl_people)
    ConstraintLayout mLayPeople;

    @BindView(R.id.recycler_banner)
    RecyclerBanner mRecyclerBanner;

    @BindView(R.id.tv_car_service)
    AppCompatTextView mTvBanner;

    @BindView(R.id.recycler_view_car_service)
    RecyclerView mRecyclerViewCar;

    @BindView(R.id.recycler_view_people_service)
    RecyclerView mRecyclerViewPeople;

    @BindView(R.id.recycler_view_finance_service)
    RecyclerView mRecyclerViewFinance;

    /**
     * A new adapter replaces each of these every time its section's model arrives, so they always
     * refer to the adapters from the most recent emission.
     */
    private ProductAdapter carAdapter,peopleAdapter,financeAdapter;


    private HashMap<String ,List<ProductModel>> productMap = new HashMap<>();

    private List<ProductItem> productItem = new ArrayList<>();
    @Override
    public ProductFragmentModel obtainViewModel() {

        // Scoping the model to this fragment with ViewModelProviders.of makes repeated calls
        // return the same instance for the fragment's lifetime.
        return ViewModelProviders.of(this,factory).get(ProductFragmentModel.class);
    }

    @Override
    public void initView() {
        onSettingToolbar();
    }


    @Override
    public void allPermissionsOk(String[] allPermission) {

    }


    @Override
    public void permissionsDenied(List<String> permissions) {

    }



    @Override
    public void onResume() {
        super.onResume();

        // Both requests run on every resume, so coming back to this screen refetches both lists
        // and lets the observers below rebuild the banner and the grids.
        viewModel.getBannerList();
        viewModel.getProductList();
    }

    @Override
    public void onRequestData() {
        super.onRequestData();

    }


    @Override
    protected void addListener() {
        super.addListener();

        viewModel.getListMutableLiveData().observe(this, new Observer<List<ProductModel>>() {
            @Override
            public void onChanged(List<ProductModel> productModels) {
                for (int i = 0 ; i < productModels.size();i++){
                    ProductModel model = productModels.get(i);
                    // Null entries in the list are skipped rather than ending the loop, so the
                    // sections after them are still filled.
                    if(model == null){
                        continue;
                    }
                    // Matching is exact and case-sensitive, and descriptions that match no case
                    // are ignored. If two models share a description, the later one in the list
                    // replaces the earlier one's adapter in that section.
                    switch (model.getTypeDesc()){
                        case "汽车服务":{
                            //汽车服务
                            GridLayoutManager carManager = new GridLayoutManager(mActivity,4);
                            carManager.setOrientation(GridLayoutManager.VERTICAL);

                            mLayCar.setVisibility(View.VISIBLE);
                            // A fresh adapter is made on each emission instead of reusing the old
                            // one, so old click listeners and data are dropped with it.
                            carAdapter = new ProductAdapter(mActivity);
                            mRecyclerViewCar.setLayoutManager(carManager);
                            mRecyclerViewCar.setAdapter(carAdapter);
                            List<ProductItem> list = model.getList();
                            carAdapter.setDatas(list);
                            // The refresh follows setDatas so the newly attached list is drawn.
                            carAdapter.notifyDataSetChanged();
                            // Every section forwards clicks to the same handler. Only the item is
                            // used to choose where to go.
                            carAdapter.setOnItemClickListener((t, position) -> onClickProduct(t, position));
                            break;
                        }

                        case "金融服务":{
                            GridLayoutManager financeManager = new GridLayoutManager(mActivity,4);
                            financeManager.setOrientation(GridLayoutManager.VERTICAL);
                            mLayFinance.setVisibility(View.VISIBLE);
                            financeAdapter = new ProductAdapter(mActivity);
                            mRecyclerViewFinance.setLayoutManager(financeManager);
                            mRecyclerViewFinance.setAdapter(financeAdapter);
                            List<ProductItem> list = model.getList();
                            financeAdapter.setDatas(list);
                            financeAdapter.notifyDataSetChanged();
                            financeAdapter.setOnItemClickListener((t, position) -> onClickProduct(t, position));
                            break;
                        }

                        case "便民服务":{
                            GridLayoutManager peopleManager = new GridLayoutManager(mActivity,4);
                            peopleManager.setOrientation(GridLayoutManager.VERTICAL);
                            mLayPeople.setVisibility(View.VISIBLE);
                            mRecyclerViewPeople.setLayoutManager(peopleManager);
                            peopleAdapter = new ProductAdapter(mActivity);
                            mRecyclerViewPeople.setAdapter(peopleAdapter);
                            List<ProductItem> list = model.getList();
                            peopleAdapter.setDatas(list);
                            peopleAdapter.notifyDataSetChanged();
                            peopleAdapter.setOnItemClickListener((t, position) -> onClickProduct(t, position));
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });

        // Each banner emission rebuilds the adapter and config from scratch and re-initialises the
        // banner.
        viewModel.getBannerMuteableData().observe(this, models -> {
            List<String> list = new ArrayList<>();
            // URLs are collected in model order, so a banner position later indexes straight back
            // into models.
            for(int i = 0;i <  models.size();i++){
                list.add(models.get(i).getUrl());
            }
            ImageBannerAdapter adapter = new ImageBannerAdapter(position -> {
                String targetUrl = models.get(position).getDispatcherUrl();
                // StringUtils.isEmpty is true for both null and "", so a banner without a target
                // URL does nothing when tapped.
                if(!StringUtils.isEmpty(targetUrl)){
                    ActivityBridge.toWebActivity(mActivity,targetUrl);
                }

            }, mActivity,list);
            BannerConfig config = new BannerConfig.Builder()
                    .setDefaultDrawable(mActivity.getApplicationContext())
                    .setSelectedDrawable(mActivity.getApplicationContext())
                    .setAdapter(adapter)
                    .create();

            // Called again on every emission, so a new banner list fully replaces the previous
            // config.
            mRecyclerBanner.initBanner(config);
        });
    }

    private void onClickProduct(ProductItem productItem, int position) {
        // A null item ends the click silently. The URL itself is passed on without any emptiness
        // check.
        if(productItem == null ){
            return;
        }
        String url = productItem.getProUrl();

        ActivityBridge.toWebActivity(mActivity,url);
    }

    private void onSettingToolbar(){

        // The toolbar is checked for null before any setup is applied.
        if(mToolbar != null){
            // Both side icons are hidden while the title, a search icon and a right-click handler
            // that opens the profit screen are still set.
            mToolbar.showRightIcon(false);
            mToolbar.showLeftIcon(false);
            mToolbar.setMainTitle("产品");
            mToolbar.setRightIcon(R.mipmap.icon_search);
            mToolbar.setOnRightClickListener(() -> {

                ActivityBridge.toProfitActivity(mActivity);
            });
        }
    }

}
