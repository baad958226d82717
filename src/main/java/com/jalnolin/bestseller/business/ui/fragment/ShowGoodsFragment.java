/*
 * Shows a goods screen made of a horizontal hot-goods list and a vertically paged goods list, both
 * filled from ShowGoodsModel live data that addListener observes. The query state sits in fields:
 * page, page size, filter name, sort type and filter type. Each sort or filter tap resets that
 * state and calls getDataNew, which empties the shown rows and requests page 1; LoadMoreListener
 * raises mCurPage and the reply is appended. onResume picks between a login prompt and the lists
 * through LoginHelper.isLogin, and when logged in reloads page 1 and the hot goods. isCanScroll
 * gates paging: it is cleared when a page is requested and set again only when a non-empty page
 * arrives.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.GoodsListModel;
import com.jalnolin.bestseller.business.data.ShowGoodsModel;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.business.ui.activitys.ShowGoodsFilterActivity;
import com.jalnolin.bestseller.business.ui.adapter.GoodsListAdapter;
import com.jalnolin.bestseller.business.ui.adapter.ShowGoodsAdapter;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from the Viewable annotation, and views are injected into the package-private
 * fields by ShowGoodsFragment_ViewBinding; the fragment also serves as click listener for both
 * adapters.
 */
@Viewable(layout = R.layout.fragment_show_goods)
public class ShowGoodsFragment extends BaseFragment<ShowGoodsModel> implements ShowGoodsAdapter.OnClickListener , GoodsListAdapter.OnClickListener {

    @BindView(R.id.showGoods_edSearch)
    EditText showGoodsEdSearch;
    @BindView(R.id.showGoods_edFilter)
    TextView showGoodsEdFilter;

    @BindView(R.id.showGoods_llSearch)
    LinearLayout showGoodsLlSearch;
    @BindView(R.id.showGoods_hotRv)
    RecyclerView showGoodsHotRv;

    @BindView(R.id.showGoods_ivAllGoods)
    ImageView showGoodsIvAllGoods;
    @BindView(R.id.showGoods_llAllGoods)
    LinearLayout showGoodsLlAllGoods;
    @BindView(R.id.showGoods_tvSalec)
    TextView showGoodsTvSalec;
    @BindView(R.id.showGoods_llSprice)
    LinearLayout showGoodsLlSprice;
    @BindView(R.id.showGoods_Rv)
    RecyclerView showGoodsRv;
    @BindView(R.id.showGoods_appBarLayout)
    AppBarLayout showGoodsAppBarLayout;

    @BindView(R.id.showGoods_llTopAll)
    LinearLayout showGoodsLlTopAll;


    @BindView(R.id.showGoods_llSelect)
    LinearLayout showGoodsLlSelect;
    @BindView(R.id.showGoods_tvAllGoods)
    TextView showGoodsTvAllGoods;
    @BindView(R.id.showGoods_ivPriceTop)
    ImageView showGoodsIvPriceTop;
    @BindView(R.id.showGoods_ivPriceBottom)
    ImageView showGoodsIvPriceBottom;
    @BindView(R.id.showGoods_btnGoLogin)
    Button showGoodsBtnGoLogin;
    @BindView(R.id.showGoods_llGoLogin)
    LinearLayout showGoodsLlGoLogin;

    /**
     * Kept as a field because LoadMoreListener asks it for the last fully visible row of the paged
     * list.
     */
    private LinearLayoutManager layoutManager2;
    private GoodsListAdapter listAdapter;
    /**
     * 1-based page index sent to getGoodsList; every new query sets it back to 1, and only
     * LoadMoreListener raises it.
     */
    private  int mCurPage = 1;
    private int mPageSize  = 10;
    private String mFilterName = "";
    /**
     * "" means all goods, while "1" and "2" come from the popup rows; showPopWindow reads it to
     * mark the current row.
     */
    private String mFilterType = "";
    /**
     * 1 is the default, 3 comes from the sales tap, and 4 or 5 from the price toggle.
     */
    private int mSortType = 1;

    /**
     * The same list object is handed to GoodsListAdapter, so it is cleared and appended in place
     * and must not be reassigned.
     */
    private List<GoodsListModel.RowsBean> dataList =  new ArrayList<>();
    private boolean isCanScroll = true;

    /**
     * Decides the next price direction: while false the next tap sends 5, and while true it sends
     * 4.
     */
    private boolean PriceFlag = false;






    @Override
    public ShowGoodsModel obtainViewModel() {
        return ViewModelProviders.of(this,factory).get(ShowGoodsModel.class);
    }


    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void initView() {
        // Drops rows left from an earlier view of this same fragment instance, so the new adapter
        // starts empty.
        if (dataList!=null&&dataList.size()>0) dataList.clear();
        initRecyclerView();
        initAdapter();

    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        showGoodsHotRv.setLayoutManager(layoutManager);

        layoutManager2 = new LinearLayoutManager(mActivity);
        showGoodsRv.setLayoutManager(layoutManager2);

        // Paging hangs only on the vertical list; the hot list never loads more.
        showGoodsRv.addOnScrollListener(new LoadMoreListener());
    }


    private void initAdapter(){
        listAdapter = new GoodsListAdapter(mActivity,dataList);
        listAdapter.setOnClickListener(this);
        showGoodsRv.setAdapter(listAdapter);
    }


    /**
     * The reply comes later through getGoodsListData, and setGoodsListData appends it to dataList.
     */
    private void getData(){
        viewModel.getGoodsList(mCurPage,mPageSize,mFilterName,mSortType,mFilterType);
    }

    private void getDataNew(){
        // Clearing and notifying before the request makes old rows vanish at once, and the page-1
        // reply is then appended to an empty list.
        if(dataList!=null&&dataList.size()>0) dataList.clear();
        listAdapter.notifyDataSetChanged();
        getData();
    }


    @Override
    protected void addListener() {
        super.addListener();
        // Observers are tied to this fragment's lifecycle, so no replies are delivered while it is
        // stopped.
        viewModel.getShowGoodsListData().observe(this,(list) -> setShowGoodsList(list));
        viewModel.getGoodsListData().observe(this,(model) -> setGoodsListData(model));

    }

    // Loads the next page once the last item is fully visible while scrolling down
    private class LoadMoreListener extends  RecyclerView.OnScrollListener{
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisiblePosition = layoutManager2.findLastCompletelyVisibleItemPosition();
            // With 10 rows the count is 10 and i is 9, so the check passes once row 9 is fully
            // visible.
            int i = recyclerView.getLayoutManager().getItemCount()-1;
            if (i ==lastVisiblePosition) {
                if(!isCanScroll) return;
                // Only a downward scroll pages; an upward scroll that leaves the last row visible
                // sends no request.
                if (dy > 0) {
                    // Cleared so the stream of scroll events sends one request per page; an empty
                    // reply leaves it false, and paging stays off until a later non-empty page
                    // arrives.
                    isCanScroll = false;
                    mCurPage++;
                    getData();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if(!LoginHelper.isLogin()){
            // Logged out: search and lists are hidden and only the login prompt shows, so no data
            // is requested.
            showGoodsLlSearch.setVisibility(View.GONE);
            showGoodsLlTopAll.setVisibility(View.GONE);
            showGoodsLlGoLogin.setVisibility(View.VISIBLE);
        }else {
            // Every resume keeps the current filter and sort, then reloads page 1 and the hot
            // goods. This includes returning from login or from ShowGoodsFilterActivity.
            // Exceptions are printed and swallowed.
            try {
                showGoodsLlSearch.setVisibility(View.VISIBLE);
                showGoodsLlTopAll.setVisibility(View.VISIBLE);
                showGoodsLlGoLogin.setVisibility(View.GONE);
                mCurPage = 1;
                getDataNew();
                viewModel.getHotGoods();
            }catch (Exception e){
             e.printStackTrace();
            }
        }

    }

    /**
     * All six ids are bound to this method by ShowGoodsFragment_ViewBinding.
     */
    @OnClick({R.id.showGoods_edSearch, R.id.showGoods_llAllGoods, R.id.showGoods_tvSalec, R.id.showGoods_llSprice,R.id.showGoods_edFilter,R.id.showGoods_btnGoLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showGoods_btnGoLogin:
                if(!LoginHelper.isLogin()){
                    ActivityBridge.toLoginPwdActivity(mActivity);
                }
                break;
            case R.id.showGoods_edFilter:
            // Falls through, so the search box and the filter text both open
            // ShowGoodsFilterActivity.
            case R.id.showGoods_edSearch:
                startActivity(new Intent(mActivity, ShowGoodsFilterActivity.class));
                break;
            case R.id.showGoods_llAllGoods:
                // Collapses the app bar before the popup is shown below showGoodsLlSelect.
                showGoodsAppBarLayout.setExpanded(false);
                showPopWindow();
                break;
            case R.id.showGoods_tvSalec:
                showGoodsAppBarLayout.setExpanded(false);
                // resetFilter also clears the filter type, so the sales sort (3) always runs on
                // all goods.
                resetFilter();
                mCurPage = 1;
                mSortType = 3;
                getDataNew();
                break;
            case R.id.showGoods_llSprice:
                showGoodsAppBarLayout.setExpanded(false);
                resetFilter();
                mCurPage = 1;
                // Trace: the first tap sees false, sends 5, sets true and checks the bottom arrow;
                // the second sends 4, sets false and checks the top arrow.
                if(PriceFlag){
                    mSortType = 4;
                    PriceFlag = false;
                    Glide.with(mActivity).load(R.mipmap.goods_uncheck_bottom).into(showGoodsIvPriceBottom);
                    Glide.with(mActivity).load(R.mipmap.goods_check_top).into(showGoodsIvPriceTop);
                }else {
                    mSortType = 5;
                    PriceFlag = true;
                    Glide.with(mActivity).load(R.mipmap.goods_check_bottom).into(showGoodsIvPriceBottom);
                    Glide.with(mActivity).load(R.mipmap.goods_uncheck_top).into(showGoodsIvPriceTop);
                }
                getDataNew();
                break;
        }
    }


    /**
     * A new adapter is built for each delivery; null or empty data keeps whatever adapter was set
     * before.
     */
    private void setShowGoodsList(List<showGoods> list){
        if(list==null||list.size()<=0) return;
        ShowGoodsAdapter adapter = new ShowGoodsAdapter(mActivity,list);
        adapter.setOnClickListener(this);
        showGoodsHotRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Shared by both adapters; pos is ignored and the goods id opens the detail screen.
     */
    @Override
    public void OnItemClickListener(int pos,int id) {
        ActivityBridge.toGoodsInfoActivity(mActivity,id);
    }


    private void setGoodsListData(GoodsListModel model){
        // A null model or an empty page shows a "no more data" toast and leaves isCanScroll as it
        // was.
        if(model==null||model.getRows().size()<=0){
            ToastUtils.showShort("没有数据了");
        }else {
            isCanScroll = true;
            dataList.addAll(model.getRows());
            listAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A new full-screen, focusable popup is built on each open, and touches outside it dismiss it.
     */
    private void showPopWindow(){
        List<ImageView> ivlist = new ArrayList<>();
        List<TextView> tvlist = new ArrayList<>();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_goods_list,null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(showGoodsLlSelect);
        popupWindow.update();

        LinearLayout ll_all = view.findViewById(R.id.popGoodsList_llAll);
        LinearLayout ll_1 = view.findViewById(R.id.popGoodsList_ll1);
        LinearLayout ll_2 = view.findViewById(R.id.popGoodsList_ll2);

        TextView pop_all = view.findViewById(R.id.popGoodsList_tvAll);
        TextView pop_1 = view.findViewById(R.id.popGoodsList_tv1);
        TextView pop_2 = view.findViewById(R.id.popGoodsList_tv2);

        ImageView pop_iv_all = view.findViewById(R.id.popGoodsList_ivAll);
        ImageView pop_iv_1 = view.findViewById(R.id.popGoodsList_iv1);
        ImageView pop_iv_2 = view.findViewById(R.id.popGoodsList_iv2);


        // Both lists keep the row order all, 1, 2, so resetView can hide or grey every row and
        // then mark one.
        ivlist.add(pop_iv_all);
        ivlist.add(pop_iv_1);
        ivlist.add(pop_iv_2);

        tvlist.add(pop_all);
        tvlist.add(pop_1);
        tvlist.add(pop_2);

        // Marks the row of the current filter; any other value leaves every row unmarked.
        if(mFilterType.equals("")){
            resetView(ivlist,tvlist,pop_all,pop_iv_all);
        }else if(mFilterType.equals("1")){
            resetView(ivlist,tvlist,pop_1,pop_iv_1);
        }else if(mFilterType.equals("2")){
            resetView(ivlist,tvlist,pop_2,pop_iv_2);
        }


        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetFilter first sets sort to 1 and page to 1, so picking a filter drops any
                // sales or price sort.
                resetFilter();
                mFilterType = "";
                getDataNew();
                // The header label reads "all goods", and the other rows set "physical goods" or
                // "virtual goods".
                showGoodsTvAllGoods.setText("全部商品");
                resetView(ivlist,tvlist,pop_all,pop_iv_all);
                dismissPop(popupWindow);
            }
        });

        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
                mFilterType = "1";
                getDataNew();
                showGoodsTvAllGoods.setText("实物商品");
                resetView(ivlist,tvlist,pop_1,pop_iv_1);
                dismissPop(popupWindow);
            }
        });

        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
                mFilterType = "2";
                getDataNew();
                showGoodsTvAllGoods.setText("虚拟商品");
                resetView(ivlist,tvlist,pop_2,pop_iv_2);
                dismissPop(popupWindow);
            }
        });
    }

    /**
     * Leaves PriceFlag and the price arrow images untouched.
     */
    private void resetFilter(){
        mCurPage = 1;
        mFilterName = "";
        mSortType = 1;
        mFilterType = "";
    }

    /**
     * Hides every check icon and greys every label, then highlights the chosen row; the header
     * selector is also shown checked and orange whichever row is picked.
     */
    private void resetView(List<ImageView> ivlist,List<TextView> tvlist,TextView textView, ImageView imageView){
        for (int i = 0; i < ivlist.size(); i++) {
            ivlist.get(i).setVisibility(View.GONE);
        }
        for (int i=0;i<tvlist.size();i++){
            tvlist.get(i).setTextColor(mActivity.getResources().getColor(R.color.c_323C46));
        }
        Glide.with(mActivity).load(R.mipmap.goods_check_bottom).into(showGoodsIvAllGoods);
        showGoodsTvAllGoods.setTextColor(mActivity.getResources().getColor(R.color.c_FA9632));

        textView.setTextColor(mActivity.getResources().getColor(R.color.c_FA9632));
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Guarded so a popup that is already closed is not dismissed again.
     */
    private void dismissPop(PopupWindow popupWindow){
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }



}
