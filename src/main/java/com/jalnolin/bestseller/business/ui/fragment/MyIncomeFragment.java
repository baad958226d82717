/*
 * Shows the user's income: summary figures at the top, a paged list of income rows, and tab,
 * search and filter controls. onResume, the tabs and the search button all reset mCurPage to 1,
 * clear listData and call getInComeList with the current filter fields. Results arrive through the
 * getListData observer, which appends rows to listData, the same list InComeAdapter displays.
 * Scrolling down to the last fully visible row asks for the next page. isCanScroll blocks further
 * page requests until a response with rows comes back. Filter choices arrive on the
 * "MyInComeFilter" LiveEventBus channel and only update fields, so they take effect on the next
 * reload, such as onResume after the filter screen closes.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BaseModel;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.MyInComeModel;
import com.jalnolin.bestseller.business.ui.activitys.MyInComeFilterActivity;
import com.jalnolin.bestseller.business.ui.adapter.InComeAdapter;
import com.jalnolin.bestseller.business.view_model.MyIncomeViewModel;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_my_income)
public class MyIncomeFragment extends BaseFragment<MyIncomeViewModel> {
    @BindView(R.id.myIncome_ivSearch)
    ImageView myIncomeIvSearch;
    @BindView(R.id.myIncome_edSearch)
    EditText myIncomeEdSearch;
    @BindView(R.id.myIncome_edFilter)
    TextView myIncomeEdFilter;
    @BindView(R.id.myIncome_Rv)
    RecyclerView myIncomeRv;
    /**
     * myIncomeTvNum1 through myIncomeTvNum6 show the summary from getTopData: balance, total,
     * today, yesterday, month and preRebate, in that order.
     */
    @BindView(R.id.myIncome_tvNum1)
    TextView myIncomeTvNum1;
    @BindView(R.id.myIncome_tvNum2)
    TextView myIncomeTvNum2;
    @BindView(R.id.myIncome_tvNum3)
    TextView myIncomeTvNum3;
    @BindView(R.id.myIncome_tvNum4)
    TextView myIncomeTvNum4;
    @BindView(R.id.myIncome_tvNum5)
    TextView myIncomeTvNum5;
    @BindView(R.id.myIncome_tvNum6)
    TextView myIncomeTvNum6;
    @BindView(R.id.myIncome_ll1)
    LinearLayout myIncomeLl1;
    @BindView(R.id.myIncome_ll2)
    LinearLayout myIncomeLl2;
    @BindView(R.id.myIncome_ll3)
    LinearLayout myIncomeLl3;
    /**
     * Underline indicators for the three tabs; resetTabView keeps at most one of them visible.
     */
    @BindView(R.id.myIncome_view1)
    View myIncomeView1;
    @BindView(R.id.myIncome_view2)
    View myIncomeView2;
    @BindView(R.id.myIncome_view3)
    View myIncomeView3;
    /**
     * Shown in place of the list whenever the accumulated list is empty.
     */
    @BindView(R.id.myIncome_btnYaoQing)
    Button myIncomeBtnYaoQing;
    /**
     * myIncomeTvNum7 through myIncomeTvNum9 show the list response totals: preRebate, received and
     * total, respectively.
     */
    @BindView(R.id.myIncome_tvNum7)
    TextView myIncomeTvNum7;
    @BindView(R.id.myIncome_tvNum8)
    TextView myIncomeTvNum8;
    @BindView(R.id.myIncome_tvNum9)
    TextView myIncomeTvNum9;
    @BindView(R.id.showGoods_appBarLayout)
    AppBarLayout showGoodsAppBarLayout;
    private InComeAdapter inComeAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Taken from the search box text, trimmed, each time a query is sent.
     */
    private String mCondition;//查询条件
    /**
     * mStart and mEnd come from the filter event's getString3 and getString4 values and are passed
     * through unchanged.
     */
    private String mEnd;
    /**
     * Set to an empty string when the filter event sends an empty value or "-1".
     */
    private String mProId;//查询项目
    private String mStart;
    private String mSource = "0";
    private String mStatus = "";
    /**
     * The tabs set this to "0", "1" or "2"; it starts at "0" to match the first tab.
     */
    private String mType = "0";
    @Override
    public MyIncomeViewModel obtainViewModel() {
        return ViewModelProviders.of(this,factory).get(MyIncomeViewModel.class);
    }

    /**
     * 1-based page number: reset to 1 for every fresh query and incremented by LoadMoreListener.
     */
    private int mCurPage = 1;
    @Override
    public void initView() {
        // initRecyclerView must assign layoutManager before any scroll event, because
        // LoadMoreListener reads it.
        initRecyclerView();
        initAdapter();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, source and status go back to their defaults, dropping
        // those filter picks; mProId, mStart and mEnd are kept.
        if (isVisibleToUser){
            mSource="0";
            mStatus="";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is fetched for a logged-out user; the viewModel null check guards against a
        // resume before the view model exists.
        if (LoginHelper.isLogin()){
            if (viewModel != null) {
                mCurPage = 1;
                viewModel.getTopNumData();
                getDataNew();
            }
        }

    }

    private void getData() {
        // The search box is read on every request, so text typed without tapping search also
        // affects later page loads.
        mCondition = myIncomeEdSearch.getText().toString().trim();
        viewModel.getInComeList(mCondition, mStatus, mType, mProId, mStart, mEnd,mSource, mCurPage);
    }
    private void getDataNew() {
        // Old rows are cleared and the adapter is notified before the request, so stale rows
        // disappear at once; the observer appends the new rows.
        if (listData != null && listData.size() > 0) {
            listData.clear();
        }
        inComeAdapter.notifyDataSetChanged();
        getData();
    }
    /**
     * The adapter holds this same list, so it must be changed in place with clear or addAll and
     * never reassigned.
     */
    private List<MyInComeModel.ListBean.RowsBean> listData = new ArrayList<>();
    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getTopData().observe(this, new Observer<BaseModel>() {
            @Override
            public void onChanged(BaseModel saleModel) {
                if (saleModel != null) {

                    // The double figures are shown through string concatenation: 12.5 becomes
                    // "12.5" and 10 becomes "10.0".
                    double balance = saleModel.getBalance();
                    Object month = saleModel.getMonth();
                    double preRebate = saleModel.getPreRebate();
                    Object today = saleModel.getToday();
                    double total = saleModel.getTotal();
                    Object yesterday = saleModel.getYesterday();
                    // String.valueOf(null) yields "null", and the lines below show that case as
                    // "0.0".
                    String s1 = String.valueOf(month);
                    String s2 = String.valueOf(today);
                    String s3 = String.valueOf(yesterday);
                    myIncomeTvNum1.setText(balance + "");
                    myIncomeTvNum2.setText(total + "");
                    myIncomeTvNum3.setText(s2.equals("null") ? "0.0" : s2);
                    myIncomeTvNum4.setText(s3.equals("null") ? "0.0" : s3);
                    myIncomeTvNum5.setText(s1.equals("null") ? "0.0" : s1);
                    myIncomeTvNum6.setText(preRebate + "");
                }
            }
        });
        viewModel.getListData().observe(this, new Observer<MyInComeModel>() {
            @Override
            public void onChanged(MyInComeModel mineModel) {
                if (mineModel != null) {
                    double total = mineModel.getTotal();
                    BigDecimal received = mineModel.getReceived();
                    BigDecimal preRebate = mineModel.getPreRebate();
                    myIncomeTvNum9.setText(total + "");
                    // Concatenating a BigDecimal uses its toString value; a null value would print
                    // as "null".
                    myIncomeTvNum8.setText(received + "");
                    myIncomeTvNum7.setText(preRebate + "");
                    List<MyInComeModel.ListBean.RowsBean> rows = mineModel.getList().getRows();
                    //集合不等于空才加载更多
                    if (rows != null && rows.size() > 0) {
                        // Paging is re-enabled only when the page had rows; an empty page leaves
                        // isCanScroll false, which stops further load-more requests.
                        isCanScroll = true;
                    }
                    if (rows != null) {
                        // Rows are appended rather than replaced; a fresh query empties listData
                        // first in getDataNew.
                        listData.addAll(rows);
                    }
                    if (listData != null && listData.size() > 0) {
                        myIncomeBtnYaoQing.setVisibility(View.GONE);
                        myIncomeRv.setVisibility(View.VISIBLE);
                    } else {
                        myIncomeBtnYaoQing.setVisibility(View.VISIBLE);
                        myIncomeRv.setVisibility(View.GONE);
                    }
                    inComeAdapter.notifyDataSetChanged();
                }
            }
        });
        LiveEventBus.get("MyInComeFilter", LiveEventBusData.class).observe(this, new Observer<LiveEventBusData>() {
            @Override
            public void onChanged(LiveEventBusData liveEventBusData) {
                liveEventBusData.getString1();
                // Only the fields are updated here; no request is sent until the next reload.
                mCurPage=1;
                String string2 = liveEventBusData.getString2();
                if (!TextUtils.isEmpty(string2)&&!string2.equals("-1")){
                    mProId=string2;
                }else {
                    mProId="";
                }
                mStart = liveEventBusData.getString3();
                mEnd = liveEventBusData.getString4();
                mSource=liveEventBusData.getString5();
                mStatus=liveEventBusData.getString6();
            }
        });
    }

    /**
     * True when another page may be requested; LoadMoreListener clears it and the list observer
     * sets it again.
     */
    private boolean isCanScroll = true;

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mActivity);
        myIncomeRv.setLayoutManager(layoutManager);
        myIncomeRv.addOnScrollListener(new LoadMoreListener());

    }

    private class LoadMoreListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //屏幕中最后一个完全可见子项的position
            int visiableItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            //列表子项总数
            int itemCount = recyclerView.getLayoutManager().getItemCount();
            // With 20 items, the check passes only when position 19 is fully visible.
            if ((itemCount - 1 == visiableItemPosition)) {
                //第一个条件是加载完数据以后可以禁止上拉加载再变为可用
                //第二个条件是上拉加载数据上拉的时候滚动条会动所以我在此处进行判断！
                if (isCanScroll && (dy > 0)) {
                    // Cleared before the request so that further scroll events during the wait do
                    // not request the same page again.
                    isCanScroll = false;
                    mCurPage++;
                    getData();
                }
            }
        }
    }

    private void initAdapter() {

        // The adapter gets the listData reference itself, which is why later in-place changes show
        // up after notifyDataSetChanged.
        inComeAdapter = new InComeAdapter(mActivity, listData);
        myIncomeRv.setAdapter(inComeAdapter);
    }

    @OnClick({R.id.myIncome_ivSearch, R.id.myIncome_edFilter, R.id.myIncome_ll1, R.id.myIncome_ll2, R.id.myIncome_ll3, R.id.myIncome_btnYaoQing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myIncome_ivSearch:
                mCondition = myIncomeEdSearch.getText().toString().trim();
                mCurPage = 1;
                // getDataNew calls getData, which reads the search box again, so the assignment
                // just above is repeated there.
                getDataNew();
                UIUtils.hideKeyboard(myIncomeEdSearch);
                break;
            case R.id.myIncome_edFilter:
                // The filter screen receives the current source, status and project; its result
                // comes back through the "MyInComeFilter" event, not an activity result.
                Intent intent=new Intent(mActivity, MyInComeFilterActivity.class);
                intent.putExtra("source",mSource);
                intent.putExtra("status",mStatus);
                intent.putExtra("proId",mProId);
                startActivity(intent);
                break;
            case R.id.myIncome_ll1:
                // Each tab moves the indicator, sets mType and reloads from page 1.
                resetTabView(myIncomeView1);
                mType = "0";
                mCurPage = 1;
                getDataNew();
                break;
            case R.id.myIncome_ll2:
                resetTabView(myIncomeView2);
                mType = "1";
                mCurPage = 1;
                getDataNew();
                break;
            case R.id.myIncome_ll3:
                resetTabView(myIncomeView3);
                mCurPage = 1;
                mType = "2";
                getDataNew();
                break;

            case R.id.myIncome_btnYaoQing:
                ActivityBridge.toInviteFriendsActivity(mActivity);
                break;
        }
    }

    private void resetTabView(View selected) {
        // Hides all three indicators first; a null argument leaves all of them hidden.
        myIncomeView1.setVisibility(View.GONE);
        myIncomeView2.setVisibility(View.GONE);
        myIncomeView3.setVisibility(View.GONE);
        if (selected != null) {
            selected.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Permission callbacks from the base class; this fragment takes no action on either result.
     */
    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> denieds) {

    }
}
