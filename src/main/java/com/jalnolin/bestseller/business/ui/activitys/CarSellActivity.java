/*
 * Shows an image banner above a vertical list, both filled in initView from fixed local data. The
 * list gets five empty-string entries through CarSellAdapter. The banner gets three image
 * addresses through ImageBannerAdapter, wrapped in a BannerConfig that also sets the indicator
 * drawables. The view model is obtained but not called here.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.adapter.CarSellAdapter;
import com.jalnolin.bestseller.business.ui.widgets.banner.BannerConfig;
import com.jalnolin.bestseller.business.ui.widgets.banner.ImageBannerAdapter;
import com.jalnolin.bestseller.business.ui.widgets.banner.RecyclerBanner;
import com.jalnolin.bestseller.business.view_model.CarSellViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_credit_loan)
public class CarSellActivity extends BaseActivity<CarSellViewModel> {

    @BindView(R.id.recycler_banner)
    RecyclerBanner mRecyclerBanner;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 模拟数据
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Image addresses shown by the banner, in the order they are added.
     */
    private List<String> mImageList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("信用借贷");
        }
    }

    @Override
    public CarSellViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CarSellViewModel.class);
    }

    @Override
    public void initView() {

        //1.实例化LinearLayoutManager，设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows stack top to bottom.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        //模拟数据
        for (int i= 0; i<5 ; i++){
            mDataList.add("");
        }

        //模拟Banner图片
        String s1 = "https://f10.baidu.com/it/u=2465775762,1509670197&fm=72";
        String s2 = "http://img1.imgtn.bdimg.com/it/u=2262624164,2554133709&fm=26&gp=0.jpg";
        String s3 = "http://img5.imgtn.bdimg.com/it/u=342782035,1865909962&fm=26&gp=0.jpg";
        mImageList.add(s1);
        mImageList.add(s2);
        mImageList.add(s3);
        // The banner click callback receives the tapped index and does nothing with it.
        ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(
                index -> {

                }, mActivity, mImageList);
        // Both indicator drawables are built from the application context. create() produces the
        // config that initBanner applies.
        BannerConfig config = new BannerConfig.Builder()
                .setDefaultDrawable(mActivity.getApplicationContext())
                .setSelectedDrawable(mActivity.getApplicationContext())
                .setAdapter(imageBannerAdapter)
                .create();
        mRecyclerBanner.initBanner(config);


        //3.实例化自定义的Adapter，并为RecyclerView设置Adapter
        CarSellAdapter adapter = new CarSellAdapter(this);
        adapter.setDatas(mDataList);//设置数据
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Permission results are ignored on this screen.
     */
    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

}
