/*
 * Hosts the invitation page, which swaps one frame between a login prompt, an empty "no
 * invitations" view and a two-tab pager of direct and indirect friends. The login state picks the
 * view: logged out shows the prompt, and logged in asks the view model for data, whose haveData
 * result chooses between the pager and the empty view. Login, logout and view creation all run the
 * same check, and the status bar is reset to light mode with a transparent color on resume and
 * after base status-bar updates.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.business.view_model.InvitationFragmentModel;
import com.jalnolin.bestseller.helper.IndicatorHelper;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.magicindicator.MagicIndicator;
import com.jalnolin.bestseller.magicindicator.ViewPagerHelper;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐好友的fragment，上面两个子栏目
 * 1、直接好友 2间接好友
 */

@Viewable(layout = R.layout.fragment_invitation)
public class InvitationFragment extends BaseFragment<InvitationFragmentModel> {
    @BindView(R.id.tool_bar)
    XToolBar mToolbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.fl)
    FrameLayout flContent;
    //没有邀请数据
    private View noDataView;
    //没有登录
    private View viewLogin;
    /**
     * The inflated pager layout holding the tab indicator and the ViewPager.
     */
    private View viewHaveData;

    /**
     * The tab titles, kept in the same order as fragmentList so that index 0 is the direct-friends
     * tab and index 1 the indirect-friends tab.
     */
    private List<String> indicatorTitle = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private CommonNavigator commonNavigator;
    private DirectFriendsFragment directFriendsFragment;
    private IndirectFriendsFragment indirectFriendsFragment;

    @Override
    public InvitationFragmentModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(InvitationFragmentModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        onSetStatusBarColor();
    }

    @Override
    public void updateStatusBar() {
        super.updateStatusBar();
        if (mToolbar != null)
            mToolbar.postDelayed(() -> onSetStatusBarColor(), 200);
    }

    private void onSetStatusBarColor() {
        if (mActivity != null) {
            BarUtils.setStatusBarLightMode(mActivity, true);
            BarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT);
        }
    }

    @Override
    public void initView() {
        onSettingToolbar();
        observable();
        // The toolbar and observers are set before the frame's content views are built.
        addAllView();
    }

    private void addAllView() {
        // Clearing the frame first keeps repeated calls from stacking duplicate copies of the
        // three views.
        flContent.removeAllViews();
        viewLogin = LayoutInflater.from(mActivity).inflate(R.layout.view_no_login, null);
        noDataView = View.inflate(getContext().getApplicationContext(), R.layout.item_no_bank_card, null);
        viewHaveData = View.inflate(getContext().getApplicationContext(), R.layout.item_invitation, null);

        // Children added later draw on top in a FrameLayout, so the login view is topmost and the
        // pager view bottommost; show() hides the ones not wanted.
        if (flContent != null && viewHaveData != null) {
            flContent.addView(viewHaveData);
            magicIndicator = viewHaveData.findViewById(R.id.magic_indicator);
            viewPager = viewHaveData.findViewById(R.id.view_pager);
            initData();
            //初始化Indicator与viewPager
            initIndicatorAndViewPager();
        }

        if (flContent != null && noDataView != null) {
            flContent.addView(noDataView);
            TextView textView = noDataView.findViewById(R.id.tv_no_data);
            // Reuses a generic empty-state layout, replacing its top icon and text with
            // invitation-specific ones.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.mipmap.icon_invitation_no_data), null, null);
            textView.setText("暂无邀请");
        }

        if (flContent != null && viewLogin != null) {
            flContent.addView(viewLogin);
            AppCompatTextView appCompat = viewLogin.findViewById(R.id.tv_to_login);
            appCompat.setOnClickListener(v -> toLogin());
        }
    }

    private void observable() {
        // Existing observers are removed first, so re-running initView does not register a second
        // callback for the same owner.
        viewModel.getHaveData().removeObservers(this);
        viewModel.getHaveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Results that arrive while logged out are ignored, so the login prompt is not
                // replaced by data views.
                if (!LoginHelper.isLogin())
                    return;
                if (aBoolean)
                    show(false, false, true);
                else
                    show(false, true, false);
            }
        });
    }

    /**
     * Exactly one of the three arguments is passed as true by the callers, so one view is visible
     * at a time; null views are skipped.
     */
    private void show(boolean loginShow, boolean nodataShow, boolean haveDataShow) {
        if (viewLogin != null)
            if (loginShow) viewLogin.setVisibility(View.VISIBLE);
            else viewLogin.setVisibility(View.GONE);
        if (noDataView != null)
            if (nodataShow) noDataView.setVisibility(View.VISIBLE);
            else noDataView.setVisibility(View.GONE);
        if (viewHaveData != null)
            if (haveDataShow) {
                // Showing the data view always returns the pager to the first tab, the direct
                // friends.
                if (viewPager != null)
                    viewPager.setCurrentItem(0);
                viewHaveData.setVisibility(View.VISIBLE);
            } else viewHaveData.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login check runs once the view exists, so the first visible state matches the
        // current session.
        onCheckLogin();
    }

    private void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.showRightIcon(false);
            mToolbar.showLeftIcon(false);
            mToolbar.setMainTitle("邀请");

            // Adds a top margin equal to the status bar height, so the content sits below the
            // transparent status bar instead of under it.
            BarUtils.addMarginTopEqualStatusBarHeight(mCoordinatorLayout);
            BarUtils.setStatusBarLightMode(mActivity, true);
        }
    }

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();
        // Logging out switches back to the login prompt through the same check.
        onCheckLogin();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        onCheckLogin();
    }

    @Override
    protected void onCheckLogin() {
        boolean loginToken = LoginHelper.isLogin();
        if (!loginToken) {
            // Only the login prompt is shown; no data is requested while logged out.
            show(true, false, false);
        } else {
            //已登录则刷新数据
            viewModel.getData();
        }
    }

    @Override
    public void toLogin() {
        ActivityBridge.toLoginPwdActivity(mActivity);
    }

    private void initData() {
        if (indicatorTitle == null)
            indicatorTitle = new ArrayList<>();
        // Lists are cleared before refilling, so repeated calls still yield exactly two titles and
        // two fragments.
        indicatorTitle.clear();
        indicatorTitle.add("直接好友");
        indicatorTitle.add("间接好友");

        if (fragmentList == null)
            fragmentList = new ArrayList<>();
        fragmentList.clear();

        // The child fragments are created once and reused, so rebuilding the views keeps the same
        // instances.
        if (directFriendsFragment == null)
            directFriendsFragment = new DirectFriendsFragment();
        fragmentList.add(directFriendsFragment);

        if (indirectFriendsFragment == null)
            indirectFriendsFragment = new IndirectFriendsFragment();
        fragmentList.add(indirectFriendsFragment);
    }

    /*
    顶部指示器
     */
    private void initIndicatorAndViewPager() {
        // The adapter shares fragmentList by reference, and child fragments are managed by this
        // fragment's own child FragmentManager.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        commonNavigator = new CommonNavigator(getContext().getApplicationContext());
        // Adjust mode spreads the tab titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitle == null ? 0 : indicatorTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initRewardCenterTitleView(InvitationFragment.this.getContext().getApplicationContext(), indicatorTitle, index);
                // Tapping a title selects the page with the same index.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicatorForReward(context);
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and line in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionsDeniedForever) {

    }

    /**
     * 适配
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the fragments in page order; the list is the same object as the outer
         * fragmentList.
         */
        private List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance for the position instead of creating a new fragment.
            return list.get(position);
        }

        @Override
        public int getCount() {
            if (list == null)
                return 0;
            return list.size();
        }
    }
}
