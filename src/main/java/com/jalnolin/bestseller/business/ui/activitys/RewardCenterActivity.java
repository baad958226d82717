/*
 * Shows a reward center screen with three tabs over a ViewPager, each page a CardTicketFragment
 * built with a different integer argument. initView first fills the tab titles and the fragment
 * list and attaches the pager adapter. It then builds a CommonNavigator whose titles come from the
 * same list, and hands the indicator and pager to ViewPagerHelper.bind. Titles and fragments are
 * paired by position, so the two lists must keep the same length and order. The view model comes
 * from the base class factory, and the permission callbacks do nothing.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.fragment.CardTicketFragment;
import com.jalnolin.bestseller.business.ui.popwindow.RewardCenterRulePop;
import com.jalnolin.bestseller.business.view_model.RewardCenterModel;
import com.jalnolin.bestseller.helper.IndicatorHelper;
import com.jalnolin.bestseller.magicindicator.MagicIndicator;
import com.jalnolin.bestseller.magicindicator.ViewPagerHelper;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_reward_center)
public class RewardCenterActivity extends BaseActivity<RewardCenterModel> {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private CommonNavigator commonNavigator;
    /**
     * Labels for the indicator; the title at index i belongs to the page at fragmentList index i.
     */
    private List<String> indicatorTitle;
    private List<BaseFragment> fragmentList;
    /**
     * Kept as fields as well as in fragmentList, but the pager adapter reads only fragmentList.
     */
    private CardTicketFragment ticketFragment;
    private CardTicketFragment rebateCertificateFragment;
    private CardTicketFragment realGoodsFragment;


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("奖励中心");
        }
    }

    @Override
    public RewardCenterModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RewardCenterModel.class);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void initView() {
        // Order matters: initData sets the titles and the pager adapter that the navigator built
        // in initIndicator reads through getCount and setCurrentItem.
        initData();
        initIndicator();
    }

    private void initData() {
        if (indicatorTitle == null) {
            indicatorTitle = new ArrayList<>();
        }
        indicatorTitle.add("全部");
        indicatorTitle.add("卡券");
        indicatorTitle.add("实物奖品");

        fragmentList = new ArrayList<>();
        // The three pages differ only by the argument handed to CardTicketFragment.newInstance: 6,
        // 7 and 7001.
        ticketFragment = CardTicketFragment.newInstance(6);
        rebateCertificateFragment = CardTicketFragment.newInstance(7);
        realGoodsFragment = CardTicketFragment.newInstance(7001);
        fragmentList.add(ticketFragment);
        fragmentList.add(rebateCertificateFragment);
        fragmentList.add(realGoodsFragment);
        // The activity's own fragment manager is used because these fragments belong to the
        // activity and not to a parent fragment.
        viewpager.setAdapter(new pagerAdapter(getSupportFragmentManager()));
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is null-safe, so with no titles the navigator is empty and nothing
                // crashes.
                return indicatorTitle == null ? 0 : indicatorTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is built from the list and its index using the application context.
                // The click lambda captures index, so tapping title 2 moves the pager to page 2.
                SimplePagerTitleView titleView = IndicatorHelper.initRewardCenterTitleView(getApplicationContext(), indicatorTitle, index);
                titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicatorForReward(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Returns the fragments built in initData by position instead of creating new ones. For
     * example, getCount is 3 and getItem(1) returns rebateCertificateFragment.
     */
    private class pagerAdapter extends FragmentStatePagerAdapter {
        public pagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Builds the rule popup with six empty strings and a callback that does nothing. It shows the
     * popup centred over the toolbar, but only when the popup yields a window.
     */
    private void showRulePop() {
        RewardCenterRulePop pop = new RewardCenterRulePop(getApplicationContext(), "", "", "",
                "", "", "", new RewardCenterRulePop.CallBack() {
            @Override
            public void search() {

            }
        });
        PopupWindow popupWindow = pop.getPopupWindow();
        if (popupWindow != null) {
            popupWindow.showAtLocation(mToolbar, Gravity.CENTER, 0, 0);
        }
    }
}
