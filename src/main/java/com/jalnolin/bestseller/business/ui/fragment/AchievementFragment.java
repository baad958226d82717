/*
 * Shows a logged-in user's achievement screen, made of a set of summary text views, an arc chart
 * of analysis data and a nested ProfitFragment. onResume asks the view model for the summary and
 * for the analysis of the selected AchieveType. Two LiveData observers set up in addListener push
 * those results into the views. Picking a chart type in ArcChartLayout stores it in mAchieveType
 * and requests new analysis, so later resumes reuse that choice. Login and logout callbacks are
 * also forwarded to the nested fragment.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.ArcChatModel;
import com.jalnolin.bestseller.business.data.HomeAchievementModel;
import com.jalnolin.bestseller.business.data.PercentBarModel;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.view.ArcChartLayout;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.business.view_model.AchievementFragmentModel;
import com.jalnolin.bestseller.enmus.AchieveType;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;

import java.util.HashMap;
import java.util.List;

@Viewable(layout = R.layout.fragment_achievement)
public class AchievementFragment extends BaseFragment<AchievementFragmentModel> {

    @BindView(R.id.arc_chart_layout)
    ArcChartLayout mArcChart;
    @BindView(R.id.toolbar)
    XToolBar mToolbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tv_level)
    AppCompatTextView mTvLevel;
    @BindView(R.id.tv_profit_value)
    AppCompatTextView mTvProfit;
    @BindView(R.id.tv_has_obtain_value)
    AppCompatTextView mTvReceived;
    @BindView(R.id.tv_single_profit_value)
    AppCompatTextView mTvSingleMost;
    @BindView(R.id.tv_register_duration_value)
    AppCompatTextView mTvRegisterDuration;
    @BindView(R.id.tv_effect_value)
    AppCompatTextView mTvProfitRatio;
    @BindView(R.id.tv_day_earn)
    AppCompatTextView mTvDayEarn;
    private ProfitFragment carFragment;
    private MainActivity mainActivity;
    /**
     * Analysis period last chosen on the chart. It starts at DAY and is sent with every onResume
     * request.
     */
    private AchieveType mAchieveType = AchieveType.DAY;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        onSetStatusBarColor();
        // Both requests are skipped when not logged in, so the views keep whatever they showed
        // before.
        if (LoginHelper.isLogin()) {
            viewModel.onGetAchievement();
            viewModel.onGetAchieveAnalysis(mAchieveType);
        }
    }

    @Override
    public void updateStatusBar() {
        super.updateStatusBar();
        // The toolbar is null before binding and after unbind. Posting through it reapplies the
        // light status bar with colour 0 (transparent) 200 ms later, and only while the view
        // exists.
        if (mToolbar != null) {
            mToolbar.postDelayed(() -> onSetStatusBarColor(), 200);
        }
    }

    private void onSetStatusBarColor() {
        // mActivity can be null when the fragment is not attached, and then the status bar is left
        // as it is.
        if (mActivity != null) {
            BarUtils.setStatusBarLightMode(mActivity, true);
            BarUtils.setStatusBarColor(mActivity, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public AchievementFragmentModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(AchievementFragmentModel.class);
    }

    @Override
    public void initView() {
        onSettingToolbar();
        onAddFragment();
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
    }

    private void onSettingToolbar() {
        if (mToolbar != null) {
            // The search icon and its click handler are configured below, while
            // showRightIcon(false) keeps the icon hidden.
            mToolbar.showRightIcon(false);
            mToolbar.showLeftIcon(false);
            mToolbar.setMainTitle("业绩");
            mToolbar.setRightIcon(R.mipmap.icon_search);
            mToolbar.setOnRightClickListener(() -> {
                ActivityBridge.toProfitActivity(mActivity);
            });
            // Pushes the coordinator down by the status bar height, so content starts below the
            // bar that onSetStatusBarColor makes transparent.
            BarUtils.addMarginTopEqualStatusBarHeight(mCoordinatorLayout);
        }
    }


    @Override
    protected void addListener() {
        super.addListener();
        mArcChart.setOnChartTypeListener(type -> onChartTypeChange(type));
        viewModel.getHomeAchievementModelMutableLiveData().observe(this, homeAchievementModel -> onUpdateData(homeAchievementModel));
        viewModel.getPercentBarModelMutableLiveData().observe(this, percentBarModels -> {
            // Builds the chart model from the analysis list. total sums getData() of every item,
            // while the map keeps only items whose name equals one of three fixed category names.
            // For data 100, 50 and 30 where only the first two names match, total is 180 and the
            // map has two entries. A repeated name overwrites the earlier map entry but still adds
            // to total.
            ArcChatModel model = new ArcChatModel();
            double total = 0;
            HashMap<String, PercentBarModel> map = new HashMap<>();
            for (int i = 0; i < percentBarModels.size(); i++) {
                PercentBarModel temp = percentBarModels.get(i);
                total += temp.getData();
                if ("汽车分期".equals(temp.getName())) {
                    map.put("汽车分期", temp);
                } else if ("消费金融".equals(temp.getName())) {
                    map.put("消费金融", temp);
                } else if ("便民服务".equals(temp.getName())) {
                    map.put("便民服务", temp);
                }
            }
            model.setTotal(total);
            model.setMap(map);
            mArcChart.setDatas(model);
            // The same total is also written to the earnings text through the money-with-yuan
            // formatter.
            UIHelper.setMoneyTextWithYuan(mTvDayEarn, total);
        });
    }

    private void onUpdateData(HomeAchievementModel model) {
        // A null summary leaves every text view unchanged.
        if (model != null) {
            UIHelper.setMoneyTextWithYuan(mTvProfit, model.getTotal());
            UIHelper.setMoneyTextWithYuan(mTvReceived, model.getReceived());
            mTvProfitRatio.setText(String.format("%s", model.getRatio()));
            // Days are turned into a string and a fixed suffix is appended, so 12 shows as 12
            // followed by that suffix.
            mTvRegisterDuration.setText(String.format("%s天", model.getDays() + ""));
            // Unlike the other amounts, the largest single rebate uses setMoneyText rather than
            // the yuan formatter.
            UIHelper.setMoneyText(mTvSingleMost, model.getMaxRebate());
            mTvLevel.setText(model.getLevelName());
        }
    }

    private void onChartTypeChange(AchieveType achieveType) {
        // A null type from the chart is ignored, so the previous period stays selected.
        if (achieveType != null) {
            mAchieveType = achieveType;
            viewModel.onGetAchieveAnalysis(mAchieveType);
        }
    }

    @Override
    public boolean checkLogin() {
        return true;
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    private void onAddFragment() {
        // Each initView call adds a new ProfitFragment into fl_profit through the activity's
        // fragment manager, not this fragment's child manager. The reference is kept so login
        // state can be forwarded to it.
        carFragment = ProfitFragment.newInstance(1);
        mActivity.getSupportFragmentManager().beginTransaction().add(R.id.fl_profit, carFragment).commit();
    }

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();
        // On logout the nested fragment is told before onCheckLogin runs; on login it is told
        // after.
        if (carFragment != null) {
            carFragment.onLogoutSuccess();
        }
        onCheckLogin();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        onCheckLogin();
        if (carFragment != null) {
            carFragment.onLoginSuccess();
        }
    }

    @OnClick({R.id.iv_profit, R.id.arc_chart_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_profit:
                // 规则
                ActivityBridge.toProfitRuleActivity(mActivity);
                break;
            // Chart clicks reach onClick but change nothing here; type changes arrive through
            // setOnChartTypeListener instead.
            case R.id.arc_chart_layout:
                break;
            default:
                break;
        }
    }

}
