/*
 * Shows the user's orders in one RecyclerView that switches between two lists chosen by listType.
 * Each list has its own rows, adapter, page counter, search text and status filter, and is fetched
 * through MyOrderViewModel: getPushOrder for type 1 and getData for type 2. Tab rows, search,
 * pull-to-refresh, load-more and LiveEventBus events all lead into either
 * getMallDataNew/getDataNew, which clear the list and restart at page 1, or getMallData/getData,
 * which advance the page. LiveData observers append each returned page to the matching list and
 * switch between the list layout and the empty-state layout.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.MallOrderData;
import com.jalnolin.bestseller.business.data.MyOrderModel;
import com.jalnolin.bestseller.business.ui.adapter.MallOrderAdapter;
import com.jalnolin.bestseller.business.ui.adapter.MyOrderAdapter;
import com.jalnolin.bestseller.business.view_model.MyOrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The Viewable annotation supplies the layout. The class also acts as the standard-order adapter's
 * item click listener.
 */
@Viewable(layout = R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity<MyOrderViewModel> implements MyOrderAdapter.OnClickListener {
    @BindView(R.id.refresh_llAll)
    LinearLayout refreshLlAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.myOrder_ll1)
    LinearLayout myOrderLl1;
    @BindView(R.id.myOrder_ll2)
    LinearLayout myOrderLl2;
    @BindView(R.id.myOrder_ll3)
    LinearLayout myOrderLl3;
    @BindView(R.id.myOrder_ll4)
    LinearLayout myOrderLl4;
    @BindView(R.id.myOrder_ll5)
    LinearLayout myOrderLl5;
    @BindView(R.id.myOrder_edFilter)
    TextView myOrderEdFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.myOrder_edSearch)
    EditText myOrderEdSearch;
    @BindView(R.id.myOrder_ivSearch)
    ImageView myOrderIvSearch;
    @BindView(R.id.myOrder_llSearch)
    LinearLayout myOrderLlSearch;
    @BindView(R.id.myOrder_llNoData)
    LinearLayout myOrderLlNoData;
    @BindView(R.id.myOrder_tv1)
    TextView myOrderTv1;
    @BindView(R.id.myOrder_tv2)
    TextView myOrderTv2;
    @BindView(R.id.myOrder_tv3)
    TextView myOrderTv3;
    @BindView(R.id.myOrder_tv4)
    TextView myOrderTv4;
    @BindView(R.id.myOrder_tv5)
    TextView myOrderTv5;
    /**
     * Underline markers for the five tabs. They are collected in viewList, and resetTabView leaves
     * exactly one of them visible.
     */
    @BindView(R.id.myOrder_view1)
    View myOrderView1;
    @BindView(R.id.myOrder_view2)
    View myOrderView2;
    @BindView(R.id.myOrder_view3)
    View myOrderView3;
    @BindView(R.id.myOrder_view4)
    View myOrderView4;
    @BindView(R.id.myOrder_view5)
    View myOrderView5;
    @BindView(R.id.myOrder_tvOrder1)
    TextView myOrderTvOrder1;
    @BindView(R.id.myOrder_tvOrder2)
    TextView myOrderTvOrder2;
    @BindView(R.id.myOrder_llAlert)
    LinearLayout myOrderLlAlert;
    @BindView(R.id.myOrder_tvView)
    TextView myOrdertvView;

    /**
     * Page number for the standard list. getDataNew resets it to 1, and getData only increments it
     * for a load-more while mMore is true.
     */
    private int mCurPage = 1;
    /**
     * Set true when the last response for either list had at least one row, and false otherwise;
     * both lists share this flag. setSearchContent also resets it.
     */
    private boolean mMore = false;
    private MyOrderAdapter orderAdapter;
    /**
     * Both lists are handed to their adapters by reference, and the observers and the *New methods
     * change them in place; assigning a new list object would leave the adapter showing the old
     * one.
     */
    private List<MyOrderModel.RowsBean> listData = new ArrayList<>();
    private List<MallOrderData.RowsBean> MallListData = new ArrayList<>();
    /**
     * Request filters. mProId, mStart and mEnd come from the filter event, mCondition from the
     * search box, mUoStatus and mApplyStatus from the tabs. initListType sets both status fields
     * back to null until a tab is tapped.
     */
    private String mApplyStatus, mCondition, mProId, mStart, mEnd, mUoStatus;
    /**
     * True while the pending request is a load-more. finishRefresh reads it to decide which
     * indicator to close.
     */
    private boolean mMoreFlug;
    private MallOrderAdapter mallOrderAdapter;
    private int listType = 1;//订单列表类型 1：商城订单  2：标准订单列表
    /**
     * Search text for the mall list. Tabs and the cancel/pay events set it back to "", and the
     * search button copies mCondition into it.
     */
    private String mGoodsCondition = "";
    private int mGoodsCurPage = 1;

    private List<View> viewList;

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setMainTitle("我的订单");
        }
    }

    @Override
    public MyOrderViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(MyOrderViewModel.class);
    }

    @Override
    public void initView() {
        // The layout manager must be set before initListType attaches an adapter and starts the
        // first fetch.
        initRecyclerView();
        initListType();
    }

    /**
     * Rebuilds the tab markers, selects the first tab, clears both status filters, relabels tabs 2
     * to 4, attaches the adapter for the current listType and loads its page 1. Type 1 hides the
     * filter entry and the fifth tab and shows the alert; type 2 does the reverse.
     */
    private void initListType() {
        initTabView();
        resetTabView(myOrderView1);
        mUoStatus = null;
        mApplyStatus = null;
        if (listType == 1) {
            //商城订单
            myOrderTv2.setText("待返佣");
            myOrderTv3.setText("已返佣");
            myOrderTv4.setText("已失效");
            // The adapter is attached before the fetch, so the observer's notifyDataSetChanged
            // reaches the adapter that is on screen.
            initGoodsAdapter();
            getMallDataNew(false);
            myOrderEdFilter.setVisibility(View.GONE);
            myOrdertvView.setVisibility(View.VISIBLE);
            myOrderLl5.setVisibility(View.GONE);
            myOrderLlAlert.setVisibility(View.VISIBLE);
        } else {
            myOrderTv2.setText("待确认");
            myOrderTv3.setText("待审核");
            myOrderTv4.setText("已审核");
            initAdapter();
            getDataNew(false);
            myOrderEdFilter.setVisibility(View.VISIBLE);
            myOrdertvView.setVisibility(View.GONE);
            myOrderLl5.setVisibility(View.VISIBLE);
            myOrderLlAlert.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh list on each call, in the same order as the five tabs.
     */
    private void initTabView() {
        viewList = new ArrayList<>();
        viewList.add(myOrderView1);
        viewList.add(myOrderView2);
        viewList.add(myOrderView3);
        viewList.add(myOrderView4);
        viewList.add(myOrderView5);
    }

    /**
     * Hides every marker, then shows the given one. A null argument leaves all the markers hidden.
     */
    private void resetTabView(View view) {
        if (viewList != null && viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initAdapter() {
        // A new adapter is created on each switch to type 2, but it is always bound to the same
        // listData.
        orderAdapter = new MyOrderAdapter(this, listData);
        orderAdapter.setOnClickListener(this);
        recyclerView.setAdapter(orderAdapter);
    }

    private void initGoodsAdapter() {
        mallOrderAdapter = new MallOrderAdapter(this, MallListData);
        recyclerView.setAdapter(mallOrderAdapter);
    }

    @Override
    protected void addListener() {
        super.addListener();
        LiveEventBus.get("MyOrderFilter", LiveEventBusData.class).observe(this, new Observer<LiveEventBusData>() {
            @Override
            public void onChanged(LiveEventBusData liveEventBusData) {
                // A string1 of "1" resets the page to 1. The product id and date range come from
                // string2 to string4, then the standard list is reloaded from page 1.
                String itemName = liveEventBusData.getString1();
                if (!TextUtils.isEmpty(itemName) && itemName.equals("1")) {
                    mCurPage = 1;
                }
                mProId = liveEventBusData.getString2();
                mStart = liveEventBusData.getString3();
                mEnd = liveEventBusData.getString4();
                getDataNew(false);
            }
        });
        LiveEventBus.get("OrderInfoSaveOk", LiveEventBusData.class).observe(this, new Observer<LiveEventBusData>() {
            @Override
            public void onChanged(LiveEventBusData liveEventBusData) {
                String code = liveEventBusData.getString1();
                // Only the code "100" triggers a reload of the standard list; any other value is
                // ignored.
                if (!TextUtils.isEmpty(code) && code.equals("100")) {
                    getDataNew(false);
                }
            }
        });


        viewModel.getMyOrderListData().observe(this, new Observer<MyOrderModel>() {
            @Override
            public void onChanged(MyOrderModel myOrderModel) {
                dismiss();
                // A non-empty page is appended. An empty or null result sets mMore to false and
                // shows the empty state only when nothing has been loaded yet. For example, if
                // page 3 comes back empty after two full pages, the rows stay visible, and later
                // load-mores request page 3 again without advancing.
                if (myOrderModel != null && myOrderModel.getRows().size() > 0) {
                    listData.addAll(myOrderModel.getRows());
                    orderAdapter.notifyDataSetChanged();
                    mMore = true;
                    finishRefresh();
                    refreshLlAll.setVisibility(View.VISIBLE);
                    myOrderLlNoData.setVisibility(View.GONE);
                } else {
                    mMore = false;
                    finishRefresh();
                    if (listData == null || listData.size() <= 0) {
                        refreshLlAll.setVisibility(View.GONE);
                        myOrderLlNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the list that is currently shown from page 1, and passes
                // false so finishRefresh closes the refresh indicator.
                if (listType == 1) {
                    getMallDataNew(false);
                } else {
                    getDataNew(false);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listType == 1) {
                    // Load-more passes true, so the page is advanced only while mMore is true, and
                    // finishRefresh closes the load-more indicator.
                    getMallData(true);
                } else {
                    getData(true);
                }
            }
        });

        //监听列表数据
        viewModel.getMallData().observe(this, new Observer<MallOrderData>() {
            @Override
            public void onChanged(MallOrderData mallOrderData) {
                dismiss();
                // Same handling as the standard-list observer, applied to MallListData and its
                // adapter.
                if (mallOrderData != null && mallOrderData.getRows().size() > 0) {
                    MallListData.addAll(mallOrderData.getRows());
                    mallOrderAdapter.notifyDataSetChanged();
                    mMore = true;
                    finishRefresh();
                    refreshLlAll.setVisibility(View.VISIBLE);
                    myOrderLlNoData.setVisibility(View.GONE);
                } else {
                    if (MallListData == null || MallListData.size() <= 0) {
                        refreshLlAll.setVisibility(View.GONE);
                        myOrderLlNoData.setVisibility(View.VISIBLE);
                    }
                    mMore = false;
                    finishRefresh();
                }
            }
        });
        //监听取消订单
        LiveEventBus.get("CancelOrderSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Cancel and pay events only reload the mall list while it is showing. They clear
                // its search text but keep the current mUoStatus.
                if (listType == 1) {
                    mGoodsCondition = "";
                    getMallDataNew(false);
                }
            }
        });
        //监听支付成功
        LiveEventBus.get("MyOrderPaySuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (listType == 1) {
                    mGoodsCondition = "";
                    getMallDataNew(false);
                }
            }
        });
    }

    //标准订单列表数据
    private void getData(boolean moreFlug) {
        mMoreFlug = moreFlug;
        // Example: with mCurPage 2 and mMore true, a load-more requests page 3; with mMore false
        // it requests page 2 again.
        if (moreFlug && mMore) {
            mCurPage++;
        }
        viewModel.getData(mApplyStatus, mCondition, mCurPage, mStart, mEnd, mProId);
    }

    private void getDataNew(boolean moreFlug) {
        // The progress dialog is shown here; whichever list observer receives the response
        // dismisses it.
        dialogs.show();
        // Clearing the list and notifying the adapter removes the old rows before the new response
        // arrives.
        if (listData != null && listData.size() > 0) {
            listData.clear();
            orderAdapter.notifyDataSetChanged();
        }
        mCurPage = 1;
        getData(moreFlug);
    }

    //商城订单列表数据
    private void getMallData(boolean moreFlug) {
        mMoreFlug = moreFlug;
        if (moreFlug && mMore) {
            mGoodsCurPage++;
        }
        // Requests the mall page together with the current search text and tab status.
        viewModel.getPushOrder(mGoodsCurPage, mGoodsCondition, mUoStatus);
    }

    private void getMallDataNew(boolean moreFlug) {
        // Same reset as getDataNew, applied to the mall list's rows and its page counter.
        dialogs.show();
        if (MallListData != null && MallListData.size() > 0) {
            MallListData.clear();
            mallOrderAdapter.notifyDataSetChanged();
        }
        mGoodsCurPage = 1;
        getMallData(moreFlug);
    }

    @Override
    public void OnItemClickListener(int position) {
        Intent intent = new Intent(MyOrderActivity.this, OrderInfoActivity.class);
        // position indexes listData, so this only resolves rows from the standard-order adapter;
        // the row's uoNum is passed to OrderInfoActivity.
        intent.putExtra("uoNum", listData.get(position).getUoNum());
        startActivity(intent);
    }

    @OnClick({R.id.myOrder_ll1, R.id.myOrder_ll2, R.id.myOrder_ll3, R.id.myOrder_ll4, R.id.myOrder_ll5, R.id.myOrder_edFilter, R.id.myOrder_ivSearch, R.id.myOrder_tvOrder1, R.id.myOrder_tvOrder2})
    public void onViewClicked(View view) {
        // Each of the five tabs moves the marker, sets the status code for whichever list is shown
        // and reloads page 1. Mall codes are "0", "1", "2", "3" and "5"; standard codes are "",
        // "0", "1", "2" and "4".
        switch (view.getId()) {
            case R.id.myOrder_ll1:
                resetTabView(myOrderView1);
                if (listType == 1) {
                    mGoodsCondition = "";
                    mUoStatus = "0";
                    getMallDataNew(false);
                } else {
                    mApplyStatus = "";
                    getDataNew(false);
                }
                break;
            case R.id.myOrder_ll2:
                resetTabView(myOrderView2);
                if (listType == 1) {
                    mGoodsCondition = "";
                    mUoStatus = "1";
                    getMallDataNew(false);
                } else {
                    mApplyStatus = "0";
                    getDataNew(false);
                }
                break;
            case R.id.myOrder_ll3:
                resetTabView(myOrderView3);
                if (listType == 1) {
                    //商城订单
                    mUoStatus = "2";
                    mGoodsCondition = "";
                    getMallDataNew(false);
                } else {
                    //标准订单
                    mApplyStatus = "1";
                    getDataNew(false);
                }
                break;
            case R.id.myOrder_ll4:
                resetTabView(myOrderView4);
                if (listType == 1) {
                    mGoodsCondition = "";
                    mUoStatus = "3";
                    getMallDataNew(false);
                } else {
                    mApplyStatus = "2";
                    getDataNew(false);
                }
                break;
            case R.id.myOrder_ll5:
                resetTabView(myOrderView5);
                if (listType == 1) {
                    mUoStatus = "5";
                    getMallDataNew(false);
                    mGoodsCondition = "";
                } else {
                    mApplyStatus = "4";
                    getDataNew(false);
                }
                break;
            case R.id.myOrder_edFilter:
                startActivity(new Intent(MyOrderActivity.this, MyOrderFilterActivity.class));
                break;
            case R.id.myOrder_ivSearch:
                // An empty or whitespace-only search is ignored. The trimmed text is stored in
                // mCondition: the mall list copies it into mGoodsCondition, while getData reads
                // mCondition directly.
                if (TextUtils.isEmpty(myOrderEdSearch.getText().toString().trim())) return;
                mCondition = myOrderEdSearch.getText().toString().trim();
                if (listType == 1) {
                    mGoodsCondition = mCondition;
                    getMallDataNew(false);
                } else {
                    getDataNew(false);
                }
                hideKeyboard(myOrderEdSearch);
                break;
            case R.id.myOrder_tvOrder1:
                // setSearchContent clears search and paging before initListType swaps the adapter
                // and reloads, so no state from the previous list carries over.
                listType = 1;
                setSearchContent(1);
                initListType();
                break;
            case R.id.myOrder_tvOrder2:
                listType = 2;
                setSearchContent(2);
                initListType();
                break;
            default:
                break;
        }
    }

    private void finishRefresh() {
        // Closes the indicator that matches the request that just returned.
        if (mMoreFlug) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Clears both search texts and the search box, resets mMore and both page counters, and
     * highlights the title of the selected list in c_FA9632.
     */
    private void setSearchContent(int p) {
        mCondition = "";
        mGoodsCondition = "";
        myOrderEdSearch.setText("");
        mMore = false;
        mCurPage = 1;
        mGoodsCurPage = 1;
        if (p == 1) {
            myOrderTvOrder1.setTextColor(getResources().getColor(R.color.c_FA9632));
            myOrderTvOrder2.setTextColor(getResources().getColor(R.color.c_323C46));
        } else {
            myOrderTvOrder2.setTextColor(getResources().getColor(R.color.c_FA9632));
            myOrderTvOrder1.setTextColor(getResources().getColor(R.color.c_323C46));
        }
    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }

    /**
     * 收起键盘
     */
    public void hideKeyboard(View view) {
        // The window token is taken from the given view. If no input manager is returned, the call
        // does nothing.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }
    }
}
