/*
 * Shows an earnings summary, a swipeable twelve-month calendar and the profit orders for a chosen
 * date. initView wires the calendar header bar and its indicator to the ViewPager and sets up the
 * order list. onRequestData, only when logged in, fills the summary from the cached account model
 * or fetches it, builds the month pages and queries orders for the current date. Results come back
 * through the view model's live data, observed in addListener, and the fetched account model is
 * written to MemoryCache so that the next initData can skip the fetch.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.HomeAccountModel;
import com.jalnolin.bestseller.business.data.ProfitOrder;
import com.jalnolin.bestseller.business.ui.adapter.AchievementAdapter;
import com.jalnolin.bestseller.business.ui.adapter.MonthPagerAdapter;
import com.jalnolin.bestseller.business.ui.calender.CalenderManager;
import com.jalnolin.bestseller.business.ui.calender.CalenderYearMonthBar;
import com.jalnolin.bestseller.business.ui.calender.MonthView;
import com.jalnolin.bestseller.business.view_model.AchievementViewModel;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.magicindicator.MagicIndicator;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ; 业绩详情页面
 */
@Viewable(layout = R.layout.activity_achievement)
public class AchievementActivity extends BaseActivity<AchievementViewModel> {
    @BindView(R.id.tv_total_earn_value)
    AppCompatTextView mTvTotalValue;
    @BindView(R.id.tv_has_obtain_value)
    AppCompatTextView mTvReceived;
    @BindView(R.id.tv_need_obtain_value)
    AppCompatTextView mTvPreReceive;
    @BindView(R.id.tv_day_earn_value)
    AppCompatTextView mTvYesterDay;
    @BindView(R.id.tv_month_earn_value)
    AppCompatTextView mTvMonth;
    @BindView(R.id.calender_header_bar)
    CalenderYearMonthBar mCalenderHeaderBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_back_to_today)
    AppCompatTextView mTvBackToday;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MagicIndicator magicIndicator;
    private List<MonthView> mMonthList = new ArrayList<>();
    private MonthPagerAdapter mMonthPagerArdapter;
    private List<ProfitOrder> mDataList = new ArrayList<>();
    private AchievementAdapter mAdapter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("业绩详情页");
        }
    }

    @Override
    public AchievementViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(AchievementViewModel.class);
    }

    @Override
    public void initView() {
        mCalenderHeaderBar.bindViewPager(mViewPager);
        // initListener's page callbacks forward to this indicator, so it is taken from the header
        // bar before that listener is added. The month list handed to the pager adapter just below
        // is still empty and is filled in onSetCalendarData.
        magicIndicator = mCalenderHeaderBar.getMagicIndicator();
        // vp 适配器
        mMonthPagerArdapter = new MonthPagerAdapter(this);
        // 设置数据
        mMonthPagerArdapter.setData(mMonthList);
        // viewpager 绑定 适配器
        mViewPager.setAdapter(mMonthPagerArdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new AchievementAdapter(this);
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // When logged out, no summary, calendar pages or orders are loaded, and the view model is
        // never asked.
        if (!LoginHelper.isLogin()) return;
        initData();
    }

    private void initData() {
        // A cached model is shown without a network call; otherwise onGetAccountInfo's result
        // reaches the observer in addListener, which also caches it.
        HomeAccountModel model = MemoryCache.getInstance().getHomeAccountModel();
        if (model == null) {
            viewModel.onGetAccountInfo();
        } else {
            onUpdateData(model);
        }
        onSetCalendarData();
        // Before any date is tapped, orders are queried for CalenderManager's current date.
        viewModel.onQueryProfitList(CalenderManager.getInstance().getCurrDate());
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getHomeAccountModelMutableLiveData().observe(this, data -> {
            // Caching before display lets the next initData show the same figures without
            // fetching.
            MemoryCache.getInstance().setHomeAccountModel(data);
            onUpdateData(data);
        });
        viewModel.getProfitOrderListMutableLiveData().observe(this, data -> onQueryOrderListSuccess(data));
        // A clicked order opens its detail page by the item's id.
        mAdapter.setOnItemClickListener((data, position) -> {
            ActivityBridge.toOrderDetailActivity(mActivity, data.getId());
        });
    }

    private void onQueryOrderListSuccess(List<ProfitOrder> data) {
        // Replaces rather than appends, so the list shows only the latest query's result.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    private void onUpdateData(HomeAccountModel data) {
        // A null model leaves all five amount views as they were.
        if (data != null) {
            UIHelper.setMoneyTextWithYuan(mTvTotalValue, data.getTotal());
            UIHelper.setMoneyTextWithYuan(mTvReceived, data.getReceived());
            UIHelper.setMoneyTextWithYuan(mTvPreReceive, data.getPreReceive());
            UIHelper.setMoneyTextWithYuan(mTvYesterDay, data.getYesterday());
            UIHelper.setMoneyTextWithYuan(mTvMonth, data.getMonth());
        }

    }

    private void onSetCalendarData() {
        // Builds one page per month index 0 to 11 of the current year. A page's index equals the
        // month passed to setDate, which setCurrentItem(getCurrMonth()) relies on to land on this
        // month.
        for (int i = 0; i < 12; i++) {
            final MonthView monthView = new MonthView(this);
            monthView.setDate(CalenderManager.getInstance().getCurrYear(), i);
            mMonthList.add(monthView);
            // monthView is final and captured, so each listener updates the page it belongs to.
            monthView.setOnDateClickListener(date -> {
                // Taps on days outside this page's month are ignored.
                if (date.isCurrMonth()) {
                    date.setChecked(true);
                    monthView.update(date);
                    ToastUtils.showShort(date.getData());
                    // date.getData() is passed as the query's date string, the same kind of value
                    // that initData sends from CalenderManager.
                    viewModel.onQueryProfitList(date.getData());
                }
            });
        }
        // The adapter already holds mMonthList, so notifying it is enough to show the new pages.
        // Selecting the current month is then posted so that it runs after the pager has handled
        // this change.
        mMonthPagerArdapter.notifyDataSetChanged();
        // 默认选中当前月
        mViewPager.post(() -> mViewPager.setCurrentItem(CalenderManager.getInstance().getCurrMonth()));
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionList) {

    }

    @OnClick({R.id.tv_back_to_today})
    public void onClick(View view) {
        // Uses the same posted selection as onSetCalendarData to return the pager to the current
        // month.
        int id = view.getId(); if(id == R.id.tv_back_to_today){
            if (mViewPager != null) {
            mViewPager.post(() -> mViewPager.setCurrentItem(CalenderManager.getInstance().getCurrMonth()));
        }

        }


    }

    private void initListener() {
        // Every scroll, selection and state event is also forwarded to the header bar's indicator,
        // so it follows the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                onPageSelectedChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void onPageSelectedChanged(int position) {
    }
}
