/*
 * Builds a tabbed product page whose tabs and pages come from a product type list loaded by the
 * view model. onRequestData asks for that list and switches between the content and a login prompt
 * depending on login state. When the list arrives, onReceiveTitle fills mTitleList, mFragmentList
 * and mProTypes in the same order, so index i names the same type in the indicator, the pager and
 * the selection handler. It also picks a child fragment class per type description. A page-change
 * listener keeps the indicator in step with swipes and tells SubProductFragment pages their type
 * id. Event-bus operations and taps on the header image and the login button switch tabs or route
 * to login and membership screens.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.ui.adapter.SubProductPagerAdapter;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.business.view_model.ProductFragmentViewModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.CarType;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.IndicatorHelper;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.magicindicator.MagicIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.fragment_product_new)
public class ProductFragmentNew extends BaseFragment<ProductFragmentViewModel> {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * The toolbar binding is optional, so it may be null, and every use of it below checks for
     * null first.
     */
    @BindView(R.id.toolbar)
    @Nullable
    XToolBar mToolBar;

    @BindView(R.id.productNew_ivBlackBg)
    AppCompatImageView mIvTop;
    @BindView(R.id.fans_btnGoLogin)
    Button fansBtnGoLogin;

    @BindView(R.id.product_llGoLogin)
    LinearLayout productLlGoLogin;
    @BindView(R.id.product_llAll)
    LinearLayout productLlAll;

    private CommonNavigator commonNavigator;
    /**
     * The navigator adapter reads these titles for its count and views. The list is cleared and
     * refilled in place rather than replaced.
     */
    private CopyOnWriteArrayList<ProType> mTitleList = new CopyOnWriteArrayList<>();
    private SubProductPagerAdapter mPagerAdapter;
    /**
     * The same list object is cleared and refilled on each title update. It is handed to the pager
     * adapter only when that adapter is first created.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private int mCurrPos = 0;
    /**
     * Holds the latest non-empty type list, index-aligned with the pager pages. It stays null
     * until the first list arrives.
     */
    private List<ProType> mProTypes;

    @Override
    public ProductFragmentViewModel obtainViewModel() {

        // Scoping the model to this fragment returns the same instance on repeated calls while the
        // fragment lives.
        return ViewModelProviders.of(this, factory).get(ProductFragmentViewModel.class);
    }

    @Override
    public void initView() {
        onSettingToolBar();
    }

    @Override
    public void updateStatusBar() {
        super.updateStatusBar();
        if (mToolBar!=null){
            // The status bar styling is posted through the toolbar to run 200 ms after the base
            // class's own update. Without a toolbar, nothing is scheduled here.
            mToolBar.postDelayed(() ->onSetStatusBarColor(), 200);
        }

    }

    private void onSetStatusBarColor(){
        if (mActivity!=null){
            // Light mode plus a transparent colour. onResume applies the same styling again
            // directly.
            BarUtils.setStatusBarLightMode(mActivity, true);
            BarUtils.setStatusBarColor(mActivity,Color.TRANSPARENT);
        }
    }

    private void onSettingToolBar() {
        if (mToolBar != null) {
            mToolBar.showLeftIcon(false);
            mToolBar.setMainTitle("产品");
            // The coordinator is pushed down by the status bar height only when a toolbar is
            // present.
            BarUtils.addMarginTopEqualStatusBarHeight(mCoordinatorLayout);
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Scroll, selection and state events are all forwarded so the indicator follows swipes.
        // Only selection also runs page logic of its own.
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
        // Every emission goes through onReceiveTitle, which ignores null or empty lists.
        viewModel.getListMutableLiveData().observe(this, list -> onReceiveTitle(list));
        // If the user is logged out, this opens login. If logged in with a cached profile that is
        // not paid, it opens the membership sign-up. A paid profile opens the member screen. With
        // no cached profile, the tap does nothing.
        mIvTop.setOnClickListener(view -> {
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity);
                return;
            }
            if (UserCache.getInstance().getCachedUserInfoModel() != null) {
                if (!UserCache.getInstance().getCachedUserInfoModel().isPay()) {
                    //去开通会员
                    ActivityBridge.toOpenMemberActivity(mActivity);
                    return;
                }
                //我的会员
                ActivityBridge.toMemberActivity(mActivity);
            }
        });
        // The observation is tied to this fragment's lifecycle. It listens on the key taken from
        // EVENT_ROUTER_JUMP and expects Operation values.
        LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).observe(this, operation -> onDealOperation(operation));
        fansBtnGoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only when logged out. When logged in, a tap does nothing.
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                }
            }
        });
    }

    private void onDealOperation(Operation operation) {
        if (operation != null) {
            switch (operation) {
                // TO_PRODUCT_TAB selects page 1 and TO_PRODUCT_QCFQ selects page 0. ViewPager
                // clamps an index past the last page and ignores the call when it has no adapter
                // or no pages.
                case TO_PRODUCT_TAB:
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(1);
                    }
                    break;
                case TO_PRODUCT_QCFQ:
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void onReceiveTitle(List<ProType> proTypes) {
        // A null or empty list leaves the current tabs and pages untouched.
        if (CollectionUtil.isEmpty(proTypes)) {
            return;
        }
        this.mProTypes = proTypes;
        mTitleList.clear();
        mFragmentList.clear();
        mTitleList.addAll(proTypes);
        // A new navigator is built from the refilled titles before the fragments are created. Its
        // count and titles come from mTitleList.
        initIndicator();

        //加标签
        for (int i = 0; i < proTypes.size(); i++) {
            ProType proType = proTypes.get(i);
            BaseFragment baseFragment;
            // The comparison ignores case. A null description matches none of the three checks and
            // falls through to SubProductFragment. Only the two car branches write a CarType back
            // onto the ProType.
            if (StringUtils.equalsIgnoreCase(CarType.XCFQ.getValue(), proType.getTypeDesc())) {
                proType.setCarType(CarType.XCFQ);
                baseFragment = CarFragment.newInstance(CarType.XCFQ.getKey());
            } else if (StringUtils.equalsIgnoreCase(CarType.HDCX.getValue(), proType.getTypeDesc())) {
                proType.setCarType(CarType.HDCX);
                baseFragment = CarFragment.newInstance(CarType.HDCX.getKey());
            } else if (StringUtils.equalsIgnoreCase("积分兑换", proType.getTypeDesc())) {
                baseFragment = CreditFragment.newInstance(proType);
            } else {
                baseFragment = SubProductFragment.newInstance(proType);
            }
            mFragmentList.add(baseFragment);
        }

        // The pager adapter is created and given the list only once. Later updates rely on the
        // refilled list and the notifyDataSetChanged call below.
        if (mPagerAdapter == null) {
            mPagerAdapter = new SubProductPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.setData(mFragmentList);
        }
        // After every rebuild, both the indicator and the pager go back to the first tab.
        magicIndicator.onPageSelected(0);
        mViewPager.setCurrentItem(0);
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();
        // On logout, the view returns to the first tab. onRequestData then runs while logged out,
        // which requests the types again and shows the login prompt.
        if (mViewPager != null && magicIndicator != null) {
            mViewPager.setCurrentItem(0);
            magicIndicator.onPageSelected(0);
        }
        onRequestData();
    }

    protected void onPageSelectedChanged(int position) {
        mCurrPos = position;
        // Selections made before any type list has arrived only record the position.
        if (mProTypes == null) {
            return;
        }
        Fragment fragment = mPagerAdapter.getFragment(position);
        if (fragment == null) {
            return;
        }
        // Only SubProductFragment pages receive the selected type's id. This relies on mProTypes
        // having the same order as the pager pages.
        if (fragment instanceof SubProductFragment) {
            ((SubProductFragment) fragment).setOnResume(mProTypes.get(position).getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // The status bar styling is reapplied on every resume, not only through updateStatusBar.
       onSetStatusBarColor();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // The result arrives through the observer registered in addListener, not as a return
        // value.
        if (viewModel != null) {
            viewModel.onGetProTypeList();
        }

        // Login state decides whether the tabbed content or the login prompt is shown.
        if (!LoginHelper.isLogin()) {
            if (mCoordinatorLayout != null) {
                mCoordinatorLayout.setVisibility(View.GONE);
            }
            if (productLlGoLogin != null) {
                productLlGoLogin.setVisibility(View.VISIBLE);
            }
        } else {
            mCoordinatorLayout.setVisibility(View.VISIBLE);
            productLlGoLogin.setVisibility(View.GONE);
        }
    }


    @Override
    public void allPermissionsOk(String[] allPermission) {

    }


    @Override
    public void permissionsDenied(List<String> permissions) {

    }


    private void initIndicator() {
        // A new navigator replaces the previous one on every title update, with a left padding of
        // 3 dp.
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(3));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = IndicatorHelper.initProductPagerTitleView(mActivity, mTitleList, index);
                // Tapping a title selects its page. The page-change listener then moves the
                // indicator and runs the selection logic.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }
}
