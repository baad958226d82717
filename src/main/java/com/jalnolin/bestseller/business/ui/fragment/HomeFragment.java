/*
 * Builds the home screen from view-model data. initView sets up a three-column product grid and
 * requests the home banner, and onRequestData asks the view model for notice titles, recent
 * products and activity banners. addListener observes the view model's LiveData and fills the
 * views: the notice marquee, the product grid, the three activity images, and the swipeable banner
 * with its row of dots. A Handler message loop moves the banner forward every 4000 ms. Taps open
 * web pages or other screens, switch MainActivity's pager, or post an Operation on the
 * LiveEventBus router channel.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.adapter.HomeViewPagerAdapter;
import com.jalnolin.bestseller.business.ui.adapter.SubFragmentAdapter;
import com.jalnolin.bestseller.business.ui.widgets.ActualPlatformNoticeView;
import com.jalnolin.bestseller.business.ui.widgets.CustomViewPager;
import com.jalnolin.bestseller.business.view_model.HomeFragmentModel;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ARouter;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.IntentUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.fragment_home)
public class HomeFragment extends BaseFragment<HomeFragmentModel> {

    @BindView(R.id.ll_home_content)
    LinearLayout mLayContentHome;
    @BindView(R.id.apnv_platform_notice)
    ActualPlatformNoticeView mNoticeView;
    @BindView(R.id.recycler_view_product)
    RecyclerView mRecyclerProduct;
    @BindView(R.id.iv_active_left)
    ImageView mIvActiveLeft;
    @BindView(R.id.iv_active_rt)
    ImageView mIvActiveRT;
    @BindView(R.id.iv_active_rb)
    ImageView mIvActiveRB;
    @BindView(R.id.tv_more_product)
    AppCompatTextView mTvMoreProduct;
    @BindView(R.id.homeFragment_VP)
    ViewPager homeFragmentVP;
    /**
     * Rebuilt on every banner update, with one dot ImageView per banner.
     */
    @BindView(R.id.homeFragment_llBanner)
    LinearLayout homeFragmentLlBanner;//banner点
    @BindView(R.id.home_ll1)
    LinearLayout homeLl1;
    @BindView(R.id.home_ll2)
    LinearLayout homeLl2;
    @BindView(R.id.home_ll3)
    LinearLayout homeLl3;
    @BindView(R.id.home_ll4)
    LinearLayout homeLl4;
    @BindView(R.id.home_ll5)
    LinearLayout homeLl5;
    @BindView(R.id.home_ll6)
    LinearLayout homeLl6;
    @BindView(R.id.home_ll7)
    LinearLayout homeLl7;
    @BindView(R.id.home_ll8)
    LinearLayout homeLl8;
    /**
     * The adapter is given this same instance in initView. The product observer clears and refills
     * it in place rather than replacing it, so the adapter always sees the current data.
     */
    private List<ProductItem> mProductList = new ArrayList<>();
    private SubFragmentAdapter mProductAdapter;
    /**
     * Banner page views, one per BannerModel in the same order, handed to HomeViewPagerAdapter.
     * Its size is the modulus that maps pager positions to dots.
     */
    private List<ImageView> piccLists = new ArrayList<>();


    @Override
    public HomeFragmentModel obtainViewModel() {
        // factory comes from BaseFragment.
        return ViewModelProviders.of(this, factory).get(HomeFragmentModel.class);
    }

    @Override
    public void initView() {
        // Adds a top margin equal to the status bar height so the content starts below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mLayContentHome);
        onSetUI();

        // A vertical grid with three products per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mActivity, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerProduct.setLayoutManager(linearLayoutManager);
        mProductAdapter = new SubFragmentAdapter(mActivity);
        // The adapter holds the mProductList reference before any data arrives. Later updates only
        // need notifyDataSetChanged.
        mProductAdapter.setDatas(mProductList);
        mRecyclerProduct.setAdapter(mProductAdapter);
        // The banner is requested here, not in onRequestData. Its result reaches onHomeBannerData
        // through the getHomeBannerList observer.
        viewModel.getHomeBanner("1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the status bar styling when mActivity is null. Otherwise it reapplies the styling
        // on every resume.
        if (mActivity != null) {
            BarUtils.setStatusBarColor(mActivity, 0);
            BarUtils.setStatusBarLightMode(mActivity, false);
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // When viewModel is null, none of the three requests are made. Their results come back
        // through the LiveData observed in addListener.
        if (viewModel != null) {
            viewModel.onGetLeTitleList();
            viewModel.onGetRecentProductList();
            viewModel.getActiveBannerList();
        }
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        onSetUI();
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getListMutableLiveData().observe(this, data -> {
            // A null or empty list leaves the marquee showing its previous texts. Each entry
            // contributes its getConcatMsg() string, in list order.
            if (!CollectionUtil.isEmpty(data)) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getConcatMsg());
                }
                mNoticeView.setTextArraysAndClickListener(list);
                // The click listener has an empty body, so tapping a marquee line does nothing.
                mNoticeView.setMarqueeTextViewClickListener(position -> {

                });
            }
        });
        viewModel.getProductListMutableLiveData().observe(this, data -> {
            // Unlike the notice observer, a null or empty result still clears the grid, because
            // the clear runs before the emptiness check.
            mProductList.clear();
            if (!CollectionUtil.isEmpty(data)) {
                mProductList.addAll(data);
            }
            mProductAdapter.notifyDataSetChanged();
        });

        viewModel.getBannerListMutableListData().observe(this, data -> onSetActiveData(data));
        viewModel.getHomeBannerList().observe(this, data -> onHomeBannerData(data));
        // A product with a non-empty proUrl opens it in the web activity. Otherwise a short toast
        // is shown and nothing opens.
        mProductAdapter.setOnItemClickListener((item, position) -> {
            String proUrl = item.getProUrl();
            if (!StringUtils.isEmpty(proUrl)) {
                ActivityBridge.toWebActivity(mActivity, proUrl);
            } else {
                ToastUtils.showShort("产品即将上线，敬请期待！");
            }
        });
        // Posts the same TO_PRODUCT_TAB operation as the home_ll2 shortcut.
        mTvMoreProduct.setOnClickListener(v -> LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).post(Operation.TO_PRODUCT_TAB));

    }

    /**
     * A null or empty list leaves the current banner and its dots untouched. Otherwise the dots
     * and pages are rebuilt from scratch, so a repeated update does not add duplicates.
     */
    private void onHomeBannerData(List<BannerModel> data) {
        if (data != null && data.size() > 0) {
            piccLists.clear();
            homeFragmentLlBanner.removeAllViews();
            // Local to this call and captured by the page-change listener below, so each listener
            // only touches the dots of its own build.
            final ImageView[] tips = new ImageView[data.size()];
            for (int i = 0; i < data.size(); i++) {
                // Copied into a final local per iteration so each page's click handler keeps its
                // own banner's URL.
                final String dispatcherUrl = data.get(i).getDispatcherUrl();
                tips[i] = new ImageView(mActivity);
                tips[i].setImageResource(R.mipmap.icon_point);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // LinearLayout margins are in pixels, so the 3-pixel gaps between dots do not
                // scale with screen density.
                layoutParams.setMargins(3, 0, 3, 0);
                tips[i].setLayoutParams(layoutParams);
                tips[i].setAdjustViewBounds(true);
                homeFragmentLlBanner.addView(tips[i]);

                ImageView picc = new ImageView(mActivity);
                piccLists.add(picc);
                //给banner添加数据
                Glide.with(mActivity).load(data.get(i).getUrl()).error(R.mipmap.img_home_un_login).centerCrop().into(picc);
                picc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty URL makes the tap do nothing. A URL containing the member page
                        // path opens the native member screen, and any other URL opens in the web
                        // activity.
                        if (!TextUtils.isEmpty(dispatcherUrl) && !StringUtils.isEmpty(dispatcherUrl)) {
                            if (dispatcherUrl.contains("/pagesE/black/index")) {
                                ActivityBridge.toByMemberActivity(mActivity);
                            }else{
                                ActivityBridge.toWebActivity(mActivity, dispatcherUrl);
                            }
                        }
                    }
                });
            }
            //第一个点选中
            tips[0].setImageResource(R.mipmap.icon_point_pre);
            // The adapter receives the piccLists built above, so pages and dots share the same
            // order.
            HomeViewPagerAdapter viewPagerAdapter = new HomeViewPagerAdapter(homeFragmentVP, piccLists);
            homeFragmentVP.setAdapter(viewPagerAdapter);

            // Cancels any pending auto-advance before queueing a new one. Without this, each
            // banner update would start another message chain and the banner would move faster.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 4000);
            //监听
            homeFragmentVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Resets every dot before highlighting one. Example: with 3 banners, position
                    // 4 gives 4 % 3 = 1, so the second dot is lit.
                    for (int i = 0; i < piccLists.size(); i++) {
                        tips[i].setImageResource(R.mipmap.icon_point);
                    }
                    //第一张为i,第二张为i + size,依次类推
                    tips[position % piccLists.size()].setImageResource(R.mipmap.icon_point_pre);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Only the first three entries are used and any further ones are ignored. With fewer than
     * three, the remaining image slots keep their previous image and listener. Each listener
     * captures its own bean.
     */
    private void onSetActiveData(List<BannerModel> data) {
        if (CollectionUtil.isEmpty(data)) return;
        for (int i = 0; i < data.size(); i++) {
            BannerModel bean = data.get(i);
            if (i == 0) {
                Glide.with(mActivity).load(bean.getUrl()).into(mIvActiveLeft);
                mIvActiveLeft.setOnClickListener(v -> {
                    if (!StringUtils.isEmpty(bean.getDispatcherUrl())) {
                        ARouter.getInstance().onActiveJump(mActivity, bean.getDescription(), bean.getDispatcherUrl());
                    }
                });
            } else if (i == 1) {
                // The second slot shows a bundled image instead of the bean's URL. Its tap opens a
                // fixed URL from NetConstants, and the bean's dispatcher URL only decides whether
                // the tap does anything.
                Glide.with(mActivity).load(R.mipmap.banner4).into(mIvActiveRT);
                mIvActiveRT.setOnClickListener(v -> {
                    if (!StringUtils.isEmpty(bean.getDispatcherUrl())) {
                        ActivityBridge.toWebActivity(mActivity, NetConstants.getZhongYuanBankUrl());
                    }
                });
            } else if (i == 2) {
                Glide.with(mActivity).load(bean.getUrl()).into(mIvActiveRB);
                mIvActiveRB.setOnClickListener(v -> {
                    // The bean's dispatcher URL only gates the tap. The destination is always the
                    // member screen.
                    if (!StringUtils.isEmpty(bean.getDispatcherUrl())) {
                        ActivityBridge.toByMemberActivity(mActivity);
                    }
                });
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();
        onSetUI();
    }

    private void onSetUI() {
    }

    /**************首页Banner轮播**********/
    private Handler handler = new Handler() {
        // msg.what is not checked. Each message moves the pager one page forward and queues the
        // next after 4000 ms, so once onHomeBannerData starts the loop it keeps going until
        // homeFragmentVP becomes null on unbind.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (homeFragmentVP != null) {
                homeFragmentVP.setCurrentItem(homeFragmentVP.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(1, 4000);
            }
        }
    };

    @OnClick({R.id.home_ll1, R.id.home_ll2, R.id.home_ll3, R.id.home_ll4,
            R.id.home_ll5, R.id.home_ll6, R.id.home_ll7, R.id.home_ll8})
    public void onViewClicked(View view) {
        // All eight shortcut views share this handler, which dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.home_ll1:
                //消息中心
                ActivityBridge.toMessageCenterActivity(mActivity, 0);
                break;
            case R.id.home_ll2:
                LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).post(Operation.TO_PRODUCT_TAB);
                break;
            case R.id.home_ll3:
                LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).post(Operation.TO_PRODUCT_QCFQ);
                break;
            case R.id.home_ll4:
                String addOilUrl = NetConstants.getAddOilUrl();
                // The product id is appended as the only query parameter.
                String fullUrl = addOilUrl + "?proId=11";//11为最终要进入加油的商品ID
                ActivityBridge.toWebActivity(mActivity, fullUrl);
                break;
            case R.id.home_ll5:
                //帮助中心
                ActivityBridge.toHelpCenterActivity(mActivity);
                break;
            case R.id.home_ll6:
                //切换到主页第4个标签
                CustomViewPager vp = ((MainActivity) getActivity()).getViewPager();
                if (vp != null) {
                    vp.setCurrentItem(3);
                }
                break;
            case R.id.home_ll7:
                //邀请好友
                ActivityBridge.toInviteFriendsActivity(mActivity);
                break;
            case R.id.home_ll8:
                //联系客服
                Intent dialIntent = IntentUtils.getDialIntent("4000000000");
                mActivity.startActivity(dialIntent);
                break;
        }
    }
}
