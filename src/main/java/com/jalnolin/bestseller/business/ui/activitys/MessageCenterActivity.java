/*
 * Runs a three-tab message centre: a ViewPager holds three fragments and a MagicIndicator above it
 * shows matching titles. initView reads the requested type from the intent, builds the pages, then
 * builds the indicator, binds it to the pager and picks the starting page from that type. Pages
 * and titles pair by list position, so the fragment list and title list must keep the same order.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Context;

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
import com.jalnolin.bestseller.business.ui.fragment.ConsultationFragment;
import com.jalnolin.bestseller.business.ui.fragment.NoticeFragment;
import com.jalnolin.bestseller.business.ui.fragment.RemindFragment;
import com.jalnolin.bestseller.business.view_model.MessageCenterModel;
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

@Viewable(layout = R.layout.activity_message_center)
public class MessageCenterActivity extends BaseActivity<MessageCenterModel> {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager       vp;

    private CommonNavigator commonNavigator;
    private List<String> indicatorTitle;
    private List<BaseFragment> fragmentList;
    private NoticeFragment    noticeFragment;
    private RemindFragment remindFragment;
    private ConsultationFragment consultationFragment;

    /**
     * Chooses the first page: 0 opens index 1, the consultation fragment, and 1 opens index 0; it
     * is read once in getExtras.
     */
    private int mType; // 0 咨询

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null)
            mToolbar.setMainTitle("消息中心");
    }

    @Override
    public void initView() {
        // getExtras must run first because initIndicator reads mType, and initVp must precede
        // initIndicator because ViewPager ignores setCurrentItem while it has no adapter.
        getExtras();
        initVp();
        initIndicator();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public MessageCenterModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(MessageCenterModel.class);
    }

    private void getExtras() {
        // The launching intent must carry an extras bundle; when the type key is absent the value
        // is 0.
        mType = getIntent().getExtras().getInt("type",0);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
    }

    private void initVp() {
        // Fragments are created only if absent, and are added in the order notice, consultation,
        // remind, which fixes their page indices at 0, 1 and 2.
        if (fragmentList == null)
            fragmentList = new ArrayList<>();
        if (noticeFragment == null)
            noticeFragment = new NoticeFragment();
        fragmentList.add(noticeFragment);
        if (consultationFragment == null)
            consultationFragment = new ConsultationFragment();
        fragmentList.add(consultationFragment);
        if (remindFragment == null)
            remindFragment = new RemindFragment();
        fragmentList.add(remindFragment);

        // The adapter reads fragmentList directly, so the list has to be filled before the adapter
        // is set.
        vp.setAdapter(new pagerAdapter(getSupportFragmentManager()));
    }

    private void initIndicator() {
        if (indicatorTitle == null)
            indicatorTitle = new ArrayList<>();
        // These titles line up by index with fragmentList, so title 1 labels the consultation
        // page.
        indicatorTitle.add("公告");
        indicatorTitle.add("资讯");
        indicatorTitle.add("提醒");


        commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitle == null ? 0 : indicatorTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initRewardCenterTitleView(getApplicationContext(), indicatorTitle, index);
                // Tapping a title moves the pager to that title's index; index is final so the
                // lambda can capture it.
                simplePagerTitleView.setOnClickListener(view -> vp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicatorForReward(context);
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);

        // Example: type 0 selects item 1, the consultation page under the second title; type 1
        // selects item 0; any other value leaves the pager on item 0.
        if (mType == 0) {
            vp.setCurrentItem(1);
        } else if (mType == 1) {
            vp.setCurrentItem(0);
        }
    }

    /**
     * Serves the prebuilt fragments by position: getItem returns the same instance each time
     * instead of creating one, and the page count is the list size, 3.
     */
    private class pagerAdapter extends FragmentStatePagerAdapter {
        public pagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
