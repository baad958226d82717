/*
 * Hosts a five-page ViewPager of fragments that is kept in step with a bottom navigation bar, plus
 * a membership banner whose visibility follows the cached user info. initView builds the pages,
 * wires the navigation bar and pager listeners, requests the home banner and a version check, and
 * opens a popup on first login. addListener subscribes to LiveEventBus channels for login, logout,
 * operations, product category jumps and app exit, and routes most operations through
 * onDealOperation, which maps each Operation to a page index. mCurrPos tracks the selected page
 * and is shared by onResume, onPageSelected and onKeyDown. mProTypeList is filled by MainFragment
 * through getProTyleData and lets the "RecommendCard" event pick a product category.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.fragment.IncomeFragment;
import com.jalnolin.bestseller.business.ui.fragment.MainFragment;
import com.jalnolin.bestseller.business.ui.fragment.MallNewFragment;
import com.jalnolin.bestseller.business.ui.fragment.MyFragment;
import com.jalnolin.bestseller.business.ui.fragment.TwoFragment;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.business.ui.widgets.CustomViewPager;
import com.jalnolin.bestseller.business.view_model.MainViewModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.EventType;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.AppUtil;
import com.jalnolin.bestseller.utils.CheckVersionUtil;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.WebUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主页
 */
@Viewable(layout = R.layout.activity_main, needPermissions = {
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA})
public class MainActivity extends BaseActivity<MainViewModel> implements MainFragment.OnListener {
    // Assigned by MainActivity_ViewBinding and reset to null when it unbinds.
    @BindView(R.id.main_viewpager)
    CustomViewPager mainViewpager;
    @BindView(R.id.bnv_main)
    BottomNavigationView bnvMain;
    @BindView(R.id.cl_vip)
    ConstraintLayout mLayVip;

    // Page order is fixed by initViewPager: home, product, achievement, invitation, mine at
    // indices 0 to 4. The bottom menu positions and the indices used in onDealOperation depend on
    // this order.
    private List<BaseFragment> fragmentList;
    private MallNewFragment goodsFragment;
    private MainFragment oneFragment;
    private MyFragment myFragment;
    private TwoFragment twoFragment;
    private IncomeFragment incomeFragment;
    private List<BannerModel> mBannerData;

    // Index of the selected page, updated in onPageSelected. It is used to refresh that page's
    // status bar on resume and to decide whether back returns to page 0 or exits.
    private int mCurrPos = 0;
    // Product categories delivered by MainFragment. This stays null until a non-empty list
    // arrives; until then RecommendCard events only switch pages.
    private List<ProType> mProTypeList;
    // Time in ms of the last back press on page 0 that showed the exit hint. It starts at zero, so
    // the first press always shows the hint.
    private long mExitTime;

    @Override
    protected void initToolBar(XToolBar toolBar) {
        super.initToolBar(toolBar);
        onSettingToolbar();
    }

    @Override
    public MainViewModel obtainViewModel() {
        // Obtained through the base class's factory, so the activity gets the same MainViewModel
        // instance across configuration changes.
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    protected boolean onBackClick() {
        return true;
    }

    @Override
    public void initView() {
        adjustNavigationIcoSize(bnvMain);
        initViewPager();
        addLisenter();
        //默认选择第一个fragment
        mainViewpager.setCurrentItem(0);
        viewModel.getHomeBanner("1");

        //检查版本
        if (viewModel != null) {
            // The installed version name is sent for comparison. The result arrives through
            // getVersionModelMutableLiveData, which is observed in addListener.
            String version = AppUtil.getVersionName(mActivity);
            viewModel.onCheckUpdate(version);
        }

        // TextUtils.isEmpty treats both null and "" as a first login, so either value starts the
        // popup activity with type "IsFirstLogin".
        String isfirst = UserCache.getInstance().getIsFirstLogin();
        if (TextUtils.isEmpty(isfirst)) { //首次登录弹窗
            Intent introintent = new Intent(this, FansPopWindowActivity.class);
            introintent.putExtra("type", "IsFirstLogin");
            startActivity(introintent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bounds check guards against resuming before initViewPager has filled the list, or
        // with an index outside it.
        if (!CollectionUtil.isEmpty(fragmentList) && mCurrPos < fragmentList.size()) {
            fragmentList.get(mCurrPos).updateStatusBar();
        }
        // The banner state is recomputed on every resume, so payment made on other screens is
        // reflected when the user returns.
        onCheckVip();
    }

    // Has four outcomes. Logged in and paid hides the banner. Logged in but unpaid, or logged out,
    // shows it and routes clicks through onPreJump. Logged in with no cached info shows it and
    // opens the member screen directly. Each visible case replaces the click listener set in
    // addLisenter.
    private void onCheckVip() {
        //更新vip显示
        if (LoginHelper.isLogin()) {
            UserInfoModel data = UserCache.getInstance().getCachedUserInfoModel();
            if (data != null) {
                if (data.isPay()) {
                    mLayVip.setVisibility(View.GONE);
                } else {
                    mLayVip.setVisibility(View.VISIBLE);
                    mLayVip.setOnClickListener(v -> onPreJump());
                }
            } else {
                if (mLayVip != null) {
                    mLayVip.setVisibility(View.VISIBLE);
                    mLayVip.setOnClickListener(v -> ActivityBridge.toOpenMemberActivity(mActivity));
                }
            }
        } else {
            if (mLayVip != null && mActivity != null) {
                mLayVip.setVisibility(View.VISIBLE);
                mLayVip.setOnClickListener(v -> onPreJump());
            }
        }
    }

    // 判断是否要开通vip
    private void onPreJump() {
        // Re-reads the cache at click time, so a user who has paid since the banner was shown is
        // not sent to the purchase screen.
        UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();
        if (userInfoModel == null || !userInfoModel.isPay()) {
            startActivity(new Intent(mActivity, BuyMemberActivity.class));
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // When the version check returns data, CheckVersionUtil handles it; null results are
        // ignored.
        viewModel.getVersionModelMutableLiveData().observe(this, data -> {
            if (data != null) {
                CheckVersionUtil.CheckVersionUtil(this, data);
            }
        });

        //登录成功
        LiveEventBus.get(EventType.LOGIN_SUCCESS.getValue(), LoginModel.class)
                .observe(this, data -> {
                    // 数据加载主页，并加载我的
                    if (data != null) {
                        // Every page gets onLoginSuccess and then onRequestData.
                        onReloadHomeData();
                        //切换账号清除已存在的账号cookie
                        WebUtil.clearCookie(mActivity);
                    }
                });

        //退出登录成功后刷新数据
        LiveEventBus.get(EventType.LOGOUT_SUCCESS.getValue())
                .observe(this, data -> {
                    ToastUtils.showShort("退出成功");
                    // Logout is passed to each page in list order, so fragmentList must already be
                    // built when this event arrives.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        fragmentList.get(i).onLogoutSuccess();
                    }
                });

        /**
         * 更新用户信息
         */
        LiveEventBus.get(Operation.UPDATE_USER_INFO.getValue(), Operation.class)
                .observe(this, operation -> {
                    // The handler switches on the posted Operation value, not on the channel key,
                    // so each value runs its own case.
                    onDealOperation(operation);
                });

        /**
         * 检查用户会员
         */
        LiveEventBus.get(Operation.CHECK_VIP.getValue(), Operation.class)
                .observe(this, operation -> {
                    onDealOperation(operation);
                });

        /**
         * 页面跳转的处理
         */
        LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class)
                .observe(this, operation -> {
                    // Any Operation posted on this channel picks its own action. For example,
                    // TO_INVITE_TAB switches to page 3, and a value with no case in
                    // onDealOperation does nothing.
                    onDealOperation(operation);
                });

        /**
         * 支付开通黑名单成功后
         */
        LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class)
                .observe(this, operation -> {
                    // Only the mine page is refreshed after this event.
                    if (myFragment != null) {
                        myFragment.refreshData();
                    }
                });
        /**
         * 切换到成就Tab
         */
        LiveEventBus.get(Operation.TO_ACHIEVEMENT_TAB.getValue(), Operation.class)
                .observe(this, operation -> onDealOperation(operation));

        /**
         * 切换到产品Tab并选中对应类别
         */
        LiveEventBus.get("RecommendCard", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                // Any non-empty type switches to the product page (index 1), even if no category
                // matches afterwards.
                if (TextUtils.isEmpty(type)) return;
                if (mainViewpager != null) {
                    mainViewpager.setCurrentItem(1);
                }
                // The first matching entry's id and description are posted on the "ProductTab"
                // channel. Type "1" looks for id "5", "2" looks for "6", and "3" looks for "3";
                // any other type, or no match, posts nothing.
                if (mProTypeList != null && mProTypeList.size() > 0) {
                    // 主类别
                    if (type.equals("1")) {
                        for (int i = 0; i < mProTypeList.size(); i++) {
                            if (mProTypeList.get(i).getId().equals("5")) {
                                String typeId = mProTypeList.get(i).getId();
                                String typeName = mProTypeList.get(i).getTypeDesc();
                                LiveEventBus.get("ProductTab").post(new LiveEventBusData(typeId, typeName));
                                return;
                            }
                        }
                    }
                    //主类别
                    else if (type.equals("2")) {
                        for (int i = 0; i < mProTypeList.size(); i++) {
                            if (mProTypeList.get(i).getId().equals("6")) {
                                String typeId = mProTypeList.get(i).getId();
                                String typeName = mProTypeList.get(i).getTypeDesc();
                                LiveEventBus.get("ProductTab").post(new LiveEventBusData(typeId, typeName));
                                return;
                            }
                        }
                    }
                    //主类别
                    else if (type.equals("3")) {
                        if (mProTypeList != null && mProTypeList.size() >= 1) {
                            for (int i = 0; i < mProTypeList.size(); i++) {
                                if (mProTypeList.get(i).getId().equals("3")) {
                                    String typeId = mProTypeList.get(i).getId();
                                    String typeName = mProTypeList.get(i).getTypeDesc();
                                    LiveEventBus.get("ProductTab").post(new LiveEventBusData(typeId, typeName));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });

        /**
         * 退出应用程序
         */
        LiveEventBus.get("ExitApp", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String exitStr) {
                // Only the exact string "ExitApp" finishes the activity; other values on this
                // channel are ignored.
                if (!TextUtils.isEmpty(exitStr) && exitStr.equals("ExitApp")) {
                    finish();
                }
            }
        });
    }

    // Page indices follow the fixed order in initViewPager: the invite cases go to 3, achievement
    // to 2, and the product cases to 1. UPDATE_USER_INFO re-runs the mine page's onResume, and
    // CHECK_VIP recomputes the banner. Null or unlisted values do nothing.
    private void onDealOperation(Operation operation) {
        if (operation != null) {
            switch (operation) {
                case UPDATE_USER_INFO:
                    if (myFragment != null) {
                        //更新我的信息
                        myFragment.onResume();
                    }
                    break;
                case Check_GoodsList:
                case TO_INVITE_TAB:
                    // 邀约Tab
                    if (mainViewpager != null) {
                        mainViewpager.setCurrentItem(3);
                    }
                    break;
                case TO_ACHIEVEMENT_TAB:
                    // 成就Tab
                    if (mainViewpager != null) {
                        mainViewpager.setCurrentItem(2);
                    }
                    break;
                case CHECK_VIP:
                    onCheckVip();
                    break;
                case TO_PRODUCT_QCFQ:
                case TO_PRODUCT_HDCX:
                case TO_PRODUCT_TAB:
                    //产品Tab
                    if (mainViewpager != null) {
                        mainViewpager.setCurrentItem(1);
                    }
                    break;
            }
        }
    }

    // Null entries are skipped. Each page is told of the login before its data request is issued.
    private void onReloadHomeData() {
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                BaseFragment fragment = fragmentList.get(i);
                if (fragment != null) {
                    fragment.onLoginSuccess();
                    fragment.onRequestData();
                }
            }
        }
    }

    // Sets each bottom menu item's icon to 20dp square by reaching into the
    // BottomNavigationMenuView at child 0.
    private void adjustNavigationIcoSize(BottomNavigationView navigation) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
            View smallLableV = menuView.getChildAt(i).findViewById(R.id.title);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            // applyDimension converts dp to pixels for the screen density, and the cast truncates
            // the result. For example, at density 3.0, 20dp becomes 60 px.
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
            iconView.setLayoutParams(layoutParams);
        }
    }

    // Serves fragments straight from the shared list. getCount reports 0 for a null list, while
    // getItem expects a valid index.
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }
    }

    // Builds the pages in a fixed order from 0 to 4, creating each fragment only if its field is
    // still null. Only the home page gets the listener that delivers product categories.
    private void initViewPager() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        if (oneFragment == null) {
            // 0
            oneFragment = new MainFragment();
            // 设置滚动到产品Tab切换处理
            oneFragment.setListener(this);
        }
        fragmentList.add(oneFragment);

        if (twoFragment == null) {
            // 1
            twoFragment = new TwoFragment();
        }
        fragmentList.add(twoFragment);

        if (incomeFragment == null) {
            // 2
            incomeFragment = new IncomeFragment();
        }
        fragmentList.add(incomeFragment);

        if (goodsFragment == null) {
            // 3
            goodsFragment = new MallNewFragment();
        }
        fragmentList.add(goodsFragment);

        if (myFragment == null) {
            //4
            myFragment = new MyFragment();
        }
        fragmentList.add(myFragment);

        // A limit of 5 on each side covers all five pages, so they stay alive once created and tab
        // switches do not recreate them.
        mainViewpager.setOffscreenPageLimit(5);
        mainViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @SuppressLint("RestrictedApi")
    private void addLisenter() {
        // Default banner click; onCheckVip may later replace it.
        mLayVip.setOnClickListener(v -> ActivityBridge.toOpenMemberActivity(mActivity));
        // Each menu item selects the page at its own index; home, product and mine also call their
        // fragment's onResume first. Returning true marks the item selected, while an unknown id
        // returns false and leaves the selection unchanged.
        bnvMain.setOnNavigationItemSelectedListener(item -> {
            Preconditions.checkNotNull(item);
            Preconditions.checkNotNull(mainViewpager);
            switch (item.getItemId()) {
                case R.id.menu_main_bottom_home:
                    if (oneFragment != null) {
                        oneFragment.onResume();
                    }
                    mainViewpager.setCurrentItem(0);
                    return true;
                case R.id.menu_main_bottom_product:
                    if (twoFragment != null) {
                        twoFragment.onResume();
                    }
                    mainViewpager.setCurrentItem(1);
                    return true;
                case R.id.menu_main_bottom_achievement:
                    mainViewpager.setCurrentItem(2);
                    return true;
                case R.id.menu_main_bottom_invitation:
                    mainViewpager.setCurrentItem(3);
                    return true;
                case R.id.menu_main_bottom_mine:
                    if (myFragment != null) {
                        myFragment.onResume();
                    }
                    mainViewpager.setCurrentItem(4);
                    return true;
            }
            return false;
        });

        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and taps both end in the outer method, which keeps the navigation bar and
                // the pager in step.
                MainActivity.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    // Calls onResume on the new page only when the index changes, then records the index and
    // checks the menu item at the same position. This relies on menu positions matching page
    // indices.
    @SuppressLint("RestrictedApi")
    private void onPageSelected(final int position) {
        if (!CollectionUtil.isEmpty(fragmentList)) {
            if (mCurrPos != position) {
                if (position < fragmentList.size()) {
                    fragmentList.get(position).onResume();
                }
            }
        }
        mCurrPos = position;
        Preconditions.checkNotNull(bnvMain);
        Preconditions.checkNotNull(bnvMain.getMenu());
        Preconditions.checkNotNull(bnvMain.getMenu().getItem(position));
        bnvMain.getMenu().getItem(position).setChecked(true);
    }

    @Override
    public void getProTyleData(@NotNull List<? extends ProType> data) {
        // Null or empty lists are ignored, so any categories stored earlier are kept. The cast
        // stores the caller's list reference.
        if (data != null && data.size() > 0) this.mProTypeList = (List<ProType>) data;
    }

    public CustomViewPager getViewPager() {
        return mainViewpager;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on any page other than home returns to page 0. On home, a second press within 2000
        // ms finishes the activity. Example: with presses at 10000 and 11500 ms, the first shows
        // the hint and stores 10000, and the second sees 1500, which is not over 2000, so it
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCurrPos > 0) {
                mainViewpager.setCurrentItem(0);
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSettingToolbar() {
    }

    @Override
    public void permissionsDenied(List<String> perms) {
    }

    @Override
    public void allPermissionsOk(String[] allPerms) {
    }
}
