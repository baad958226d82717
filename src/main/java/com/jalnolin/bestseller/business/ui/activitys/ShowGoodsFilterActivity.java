/*
 * Shows a paged, filterable goods list and opens a goods detail screen when a row is tapped. The
 * search button, the type popup, the sales tab and the price tab each clear the query state with
 * resetFilter, set one field, and call getDataNew to empty the list and request page 1. Scrolling
 * to the bottom requests the next page through getData. Each page the view model emits is appended
 * to dataList, which the adapter shares, so the screen only grows until the next getDataNew.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.GoodsListModel;
import com.jalnolin.bestseller.business.data.ShowGoodsModel;
import com.jalnolin.bestseller.business.ui.adapter.GoodsListAdapter;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_show_goods_filter)
public class ShowGoodsFilterActivity extends BaseActivity<ShowGoodsModel> implements GoodsListAdapter.OnClickListener {


    /**
     * One-based page number sent with each request; resetFilter sets it back to 1, and load-more
     * adds one.
     */
    private int mCurPage = 1;           //当前页数
    private int mPageSize = 10;          //每页条数
    private String mFilterName = "";
    private String mFilterType = "";     //1-实体商品，2-虚拟商品，其余为全部商品
    /**
     * Sort code passed unchanged to getGoodsList: 1 after resetFilter, 3 from the sales tab, 4 or
     * 5 from the price tab.
     */
    private int mSortType = 1;

    @BindView(R.id.showGoodsFilter_ivBack)
    ImageView showGoodsFilterIvBack;
    @BindView(R.id.showGoodsFilter_edSearch)
    EditText showGoodsFilterEdSearch;
    @BindView(R.id.showGoodsFilter_edFilter)
    TextView showGoodsFilterEdFilter;
    @BindView(R.id.showGoodsFilter_llSearch)
    LinearLayout showGoodsFilterLlSearch;
    @BindView(R.id.showGoodsFilter_tvAllGoods)
    TextView showGoodsFilterTvAllGoods;
    @BindView(R.id.showGoodsFilter_ivAllGoods)
    ImageView showGoodsFilterIvAllGoods;
    @BindView(R.id.showGoodsFilter_llAllGoods)
    LinearLayout showGoodsFilterLlAllGoods;
    @BindView(R.id.showGoodsFilter_tvSalec)
    TextView showGoodsFilterTvSalec;
    @BindView(R.id.showGoodsFilter_ivPriceTop)
    ImageView showGoodsFilterIvPriceTop;
    @BindView(R.id.showGoodsFilter_ivPriceBottom)
    ImageView showGoodsFilterIvPriceBottom;
    @BindView(R.id.showGoodsFilter_llSprice)
    LinearLayout showGoodsFilterLlSprice;
    @BindView(R.id.showGoodsFilter_llSelect)
    LinearLayout showGoodsFilterLlSelect;
    @BindView(R.id.showGoodsFilter_RV)
    RecyclerView showGoodsFilterRV;
    /**
     * The adapter is built on this same list object, so clearing or appending here followed by
     * notifyDataSetChanged is what changes the rows on screen.
     */
    private List<GoodsListModel.RowsBean> dataList=new ArrayList<>();
    private GoodsListAdapter listAdapter;
    private LinearLayoutManager layoutManager2;
    /**
     * Picks the next price sort: when false, the next tap selects 5 and sets it true; when true,
     * it selects 4 and sets it false.
     */
    private boolean PriceFlag=false;  //价格上下切换标识

    /**
     * Guards load-more: cleared before a next-page request and set again only when a non-empty
     * page arrives, so an empty page stops further paging.
     */
    private boolean isCanScroll = true;                 //加载更多判断标识

    @Override
    public ShowGoodsModel obtainViewModel() {

        return ViewModelProviders.of(this, factory).get(ShowGoodsModel.class);
    }

    @Override
    public void initView() {
        // The adapter must exist before getDataNew runs, because getDataNew calls
        // notifyDataSetChanged on it.
        if(dataList!=null&&dataList.size()>0){
            dataList.clear();
        }
        initRecyclerView();
        initAdapter();
        getDataNew();
    }
    private void initRecyclerView() {
        layoutManager2 = new LinearLayoutManager(mActivity);
        showGoodsFilterRV.setLayoutManager(layoutManager2);
        showGoodsFilterRV.addOnScrollListener(new LoadMoreListener());
    }

    private void initAdapter() {
        listAdapter = new GoodsListAdapter(mActivity, dataList);
                listAdapter.setOnClickListener(this);
        showGoodsFilterRV.setAdapter(listAdapter);
    }


    /**
     * Requests the page in mCurPage without touching dataList, so results are appended; load-more
     * uses this directly.
     */
    private void getData(){
        viewModel.getGoodsList(mCurPage,mPageSize,mFilterName,mSortType,mFilterType);
    }
    /**
     * Empties the visible list first so the new query's rows replace the old ones instead of
     * following them.
     */
    private void getDataNew(){
        if(dataList!=null&&dataList.size()>0){
            dataList.clear();
        }
        listAdapter.notifyDataSetChanged();
        getData();
    }
    @Override
    protected void addListener() {
        super.addListener();
        // Every emitted page goes to setGoodsListData, which appends it.
        viewModel.getGoodsListData().observe(this,model->{setGoodsListData(model);});
    }

    @OnClick({R.id.showGoodsFilter_ivBack, R.id.showGoodsFilter_edFilter,R.id.showGoodsFilter_llAllGoods,R.id.showGoodsFilter_tvSalec,R.id.showGoodsFilter_llSprice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.showGoodsFilter_ivBack:
                finish();
                break;
            case R.id.showGoodsFilter_edFilter: //搜索
                // Both branches call resetFilter, so a search drops any sort or type choice; blank
                // text fetches the unfiltered list.
                String filterStr = showGoodsFilterEdSearch.getText().toString().trim();
                if(!TextUtils.isEmpty(filterStr)){
                    resetFilter();
                    mFilterName=filterStr;
                    getDataNew();
                }else {
                    resetFilter();
                    mFilterName="";
                    getDataNew();
                }
                break;
            case R.id.showGoodsFilter_llAllGoods:
               showPopWindow();
                break;
            case R.id.showGoodsFilter_tvSalec:
                // resetFilter also clears the search name and type filter, so sorting by sales
                // starts from an unfiltered query.
                resetFilter();
                mCurPage=1;
                mSortType=3;
                getDataNew();
                break;
            case R.id.showGoodsFilter_llSprice:
                resetFilter();
                mCurPage=1;
                // Alternates on each tap, for example first tap gives sort 5 with the bottom arrow
                // highlighted, second gives sort 4 with the top arrow highlighted.
                if(PriceFlag){
                    mSortType=4;
                    PriceFlag=false;
                    Glide.with(mActivity).load(R.mipmap.goods_uncheck_bottom).into(showGoodsFilterIvPriceBottom);
                    Glide.with(mActivity).load(R.mipmap.goods_check_top).into(showGoodsFilterIvPriceTop);
                }else {
                    mSortType=5;
                    PriceFlag=true;
                    Glide.with(mActivity).load(R.mipmap.goods_check_bottom).into(showGoodsFilterIvPriceBottom);
                    Glide.with(mActivity).load(R.mipmap.goods_uncheck_top).into(showGoodsFilterIvPriceTop);
                }
                getDataNew();
                break;
        }
    }

    @Override
    public void OnItemClickListener(int position,int id) {
        ActivityBridge.toGoodsInfoActivity(mActivity,id);

    }

    private void setGoodsListData(GoodsListModel model) {
        // A null model or an empty page shows a toast and leaves isCanScroll false.
        if(model!=null&&model.getRows().size()>0){
            isCanScroll=true;
            dataList.addAll(model.getRows());
            listAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showShort("没有数据了");
        }
    }


    private class LoadMoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //向下滑动且最后一个ITEM完全可见时才加载
            int lastVisibleItemPosition = layoutManager2.findLastCompletelyVisibleItemPosition();
            // Fires when the last row is fully visible, for example 10 rows loaded and position 9
            // showing; dy > 0 limits it to downward scrolls.
            if(recyclerView.getLayoutManager().getItemCount() - 1 ==lastVisibleItemPosition){
                if(isCanScroll&&dy>0){
                    // Cleared before the request so repeated scroll callbacks while it is in
                    // flight do not ask for the same page again.
                    isCanScroll = false;
                    mCurPage+=1;
                    getData();
                }
            }

        }
    }

    @Override
    protected void onSettingToolbar() {


    }


    /**
     * Builds a new full-screen popup below the sort bar on each call, offering all, type 1 and
     * type 2 goods.
     */
    private void showPopWindow(){
        final List<ImageView> ivlist=new ArrayList<>();
        final List<TextView> tvlist=new ArrayList<>();
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.pop_goods_list, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(showGoodsFilterLlSelect);
        popupWindow.update();
        LinearLayout popGoodsListLlAll =  popView.findViewById(R.id.popGoodsList_llAll);
        LinearLayout popGoodsListLl1 =  popView.findViewById(R.id.popGoodsList_ll1);
        LinearLayout popGoodsListLl2 =  popView.findViewById(R.id.popGoodsList_ll2);
        final TextView popGoodsListTvAll =  popView.findViewById(R.id.popGoodsList_tvAll);
        final TextView popGoodsListTv1 =  popView.findViewById(R.id.popGoodsList_tv1);
        final TextView popGoodsListTv2 =  popView.findViewById(R.id.popGoodsList_tv2);
        final ImageView popGoodsListIvAll =  popView.findViewById(R.id.popGoodsList_ivAll);
        final ImageView popGoodsListIv1 =  popView.findViewById(R.id.popGoodsList_iv1);
        final ImageView popGoodsListIv2 =  popView.findViewById(R.id.popGoodsList_iv2);
        // Both lists are filled in the same order so resetView can reset every option before
        // highlighting the chosen one.
        ivlist.add(popGoodsListIvAll);
        ivlist.add(popGoodsListIv1);
        ivlist.add(popGoodsListIv2);
        tvlist.add(popGoodsListTvAll);
        tvlist.add(popGoodsListTv1);
        tvlist.add(popGoodsListTv2);
        popGoodsListLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option resets the query, sets mFilterType ("" for all, "1" or "2"), reloads
                // from page 1, and then updates the header and closes the popup.
                resetFilter();
                mFilterType="";
                getDataNew();

                resetView(ivlist,tvlist,popGoodsListTvAll,popGoodsListIvAll,popupWindow,"全部商品");
            }
        });
        popGoodsListLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
                mFilterType="1";
                getDataNew();

                resetView(ivlist,tvlist,popGoodsListTv1,popGoodsListIv1,popupWindow,"实物商品");

            }
        });
        popGoodsListLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
                mFilterType="2";
                getDataNew();
                resetView(ivlist,tvlist,popGoodsListTv2,popGoodsListIv2,popupWindow,"虚拟商品");

            }
        });
    }
    /**
     * Shared by every filter and sort action, so only one criterion is active at a time.
     */
    private void resetFilter(){
        mCurPage = 1;
        mFilterName = "";
        mSortType = 1;
        mFilterType = "";     //1-实体商品，2-虚拟商品，其余为全部商品
    }
    /**
     * Hides every option's check icon and greys every option's text, then highlights the chosen
     * option and the header, shows its label, and closes the popup.
     */
    private void resetView(List<ImageView> ivlist,List<TextView> tvlist,TextView textView,ImageView imageView, PopupWindow popupWindow,String msg){
        for (int i=0;i<ivlist.size();i++){
            ivlist.get(i).setVisibility(View.GONE);
        }
        for (int i=0;i<tvlist.size();i++){
            tvlist.get(i).setTextColor(mActivity.getResources().getColor(R.color.c_323C46));
        }
        showGoodsFilterTvAllGoods.setText(msg);
        Glide.with(mActivity).load(R.mipmap.goods_check_bottom).into(showGoodsFilterIvAllGoods);
        showGoodsFilterTvAllGoods.setTextColor(mActivity.getResources().getColor(R.color.c_FA9632));
        textView.setTextColor(mActivity.getResources().getColor(R.color.c_FA9632));
        imageView.setVisibility(View.VISIBLE);
        dismissPop(popupWindow);

    }
    private void dismissPop(PopupWindow popupWindow){
        // Checks that the popup is still showing before dismissing it.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}
