/*
 * Builds the user's profile page and routes its buttons and banner to other screens. initView
 * first applies a default layout from the cached user via onSetUi and asks the view model for
 * banner data. onResume then calls onRequestData, which fetches user and personal info only when
 * logged in. addListener observes the view model's three LiveData streams and routes them into
 * onUpdateUI, setBanner and onSetPersonalData. mUserInfoModel is the state the click handlers
 * share, and it stays null until onUpdateUI has delivered a model, so the handlers guarded by it
 * do nothing before then.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.PersonInfo;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.activitys.AboutUsActivity;
import com.jalnolin.bestseller.business.ui.activitys.AccountTransactionActivity;
import com.jalnolin.bestseller.business.ui.activitys.BlackGoldMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyOrderActivity;
import com.jalnolin.bestseller.business.ui.activitys.RewardCenterActivity;
import com.jalnolin.bestseller.business.ui.adapter.ImagesBannerAdapter;
import com.jalnolin.bestseller.business.ui.view.XImageButton;
import com.jalnolin.bestseller.business.ui.widgets.CustomViewPager;
import com.jalnolin.bestseller.business.view_model.MineFragmentModelNew;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.BarUtils;
import com.jalnolin.bestseller.utils.ClipboardUtils;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.fragment_mine_new)
public class MineFragmentNew extends BaseFragment<MineFragmentModelNew> {

  @BindView(R.id.img_user_icon)
  AppCompatImageView IvUserIcon;
  @BindView(R.id.iv_notify)
  AppCompatImageView ivNotify;
  @BindView(R.id.cl_user_info)
  ConstraintLayout mLayUserInfo;
  @BindView(R.id.tv_copy)
  AppCompatTextView tvCopy;
  @BindView(R.id.tv_user_name)
  AppCompatTextView tvUserName;
  @BindView(R.id.tv_invite_code)
  AppCompatTextView tvInviteCode;
  @BindView(R.id.mineNew_ivLevel)
  ImageView ivLevel;
  @BindView(R.id.tv_upgrade)
  AppCompatTextView tvUpgrade;
  @BindView(R.id.cl_progress)
  ConstraintLayout mLayLevel;
  @BindView(R.id.tv_progress)
  AppCompatTextView tvProgress;
  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;
  @BindView(R.id.cl_data_top)
  ConstraintLayout mLayDataTop;
  @BindView(R.id.cl_data_bottom)
  ConstraintLayout mLayDataBottom;
  @BindView(R.id.tv_total_evaluation)
  AppCompatTextView mTvTotalEvaluation;
  @BindView(R.id.tv_today_evaluation)
  AppCompatTextView mTvTodayEvaluation;
  @BindView(R.id.tv_today_bonus)
  AppCompatTextView mTvTodayBonus;
  @BindView(R.id.tv_today_order)
  AppCompatTextView mTvTodayOrder;
  @BindView(R.id.btn_order)
  XImageButton mBtnOrder;
  @BindView(R.id.btn_fans)
  XImageButton mBtnFans;
  @BindView(R.id.tv_fans)
  AppCompatTextView mTvFansNum;
  @BindView(R.id.tv_remain_cash)
  AppCompatTextView mTvRemainCash;
  @BindView(R.id.btn_purse)
  XImageButton mBtnPurse;
  @BindView(R.id.btn_share)
  XImageButton mBtnShare;
  @BindView(R.id.btn_help_center)
  XImageButton mBtnHelpCenter;
  @BindView(R.id.btn_new_guide)
  XImageButton mBtnGuide;
  @BindView(R.id.btn_about_us)
  XImageButton mBtnAboutUs;
  @BindView(R.id.btn_setting)
  XImageButton mBtnSetting;
  @BindView(R.id.ll_privilege)
  LinearLayout mLayPrivilege;
  @BindView(R.id.ll_datas)
  LinearLayout mLayMemberDatas;
  @BindView(R.id.mineFragment_banner)
  Banner mineFragmentBanner;
  @BindView(R.id.tv_black_desc)
  AppCompatTextView tvBlackDesc;

  /**
   * Set only through setMemberDesc from onUpdateUI; the copy, withdraw and tv_black_desc handlers
   * check it for null.
   */
  private UserInfoModel mUserInfoModel;
  /**
   * Used as the progress bar maximum and as the denominator of the growth text, e.g. growth 1200
   * shows "成长值 1200/50000".
   */
  private static final int USER_GROWTH_LIMITE = 50000;


  @Override
  public MineFragmentModelNew obtainViewModel() {
    // Scopes the view model to this fragment, built by the factory the base class provides.
    return ViewModelProviders.of(this, factory).get(MineFragmentModelNew.class);
  }


  @Override
  public void initView() {
    // onResume makes the status bar transparent, so the header is pushed down by the bar's height
    // to keep it from being drawn under it.
    BarUtils.addMarginTopEqualStatusBarHeight(mLayUserInfo);
    // 在onRequestData 之前设置 界面
    onSetUi();
    // The result comes back through getBannerData, which addListener observes and passes to
    // setBanner.
    viewModel.getHomeBanner();
  }

  @Override
  protected void addListener() {
    super.addListener();
    ivNotify.setOnClickListener(view -> ActivityBridge.toMessageCenterActivity(mActivity, 0));
    tvUpgrade.setOnClickListener(view -> ActivityBridge.toMemberActivity(getActivity()));
    tvCopy.setOnClickListener(view -> {

      // Tapping before onUpdateUI has stored a model does nothing.
      if (mUserInfoModel != null) {
        ClipboardUtils.copyText(mUserInfoModel.getInvitationCode());
        ToastUtils.showShort("已复制");
      }
    });

    //订单
    mBtnOrder.setOnClickListener(view -> {
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity);
        return;
      }
      startActivity(new Intent(mActivity, MyOrderActivity.class));
    });
    //粉丝
    mBtnFans.setOnClickListener(view -> goRewardCenter());
    //钱包
    mBtnPurse.setOnClickListener(view -> {
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity);
        return;
      }
      //提现
      UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();

      // These checks read the cached model, not mUserInfoModel, so they can differ from what the
      // screen last rendered.
      int payStatus = userInfoModel.getPayStatus();
      int authStatus = userInfoModel.getAuthStatus();
      boolean hasBankCard = userInfoModel.isHasBankCard();
      //无实名 会员
      String idCard = userInfoModel.getIdCard();

      // A missing ID card or bank card is checked before any status, e.g. an empty idCard with
      // hasBankCard true still opens the add-card screen.
      if (TextUtils.isEmpty(idCard) || !hasBankCard) {
        ActivityBridge.toAddBankCardActivity(mActivity, "");
        return;
      }

      // 普通用户充值 或者 会员充值

      if (payStatus == 0 && authStatus == 0) {
        // 无充值记录 去充值
        startActivity(new Intent(mActivity, BuyMemberActivity.class));
      } else {
        //去提现
        if (mUserInfoModel != null) {
          // Reached when either status is non-zero, e.g. payStatus 0 and authStatus 1, and only if
          // onUpdateUI has already stored a model.
          ActivityBridge.toWithdrawActivity(mActivity,
              mUserInfoModel == null ? 0.0F : mUserInfoModel.getAccountBal());
        }

      }

    });
    //分享
    mBtnShare.setOnClickListener(view -> ActivityBridge.toInviteFriendsActivity(mActivity));
    mBtnHelpCenter.setOnClickListener(view -> ActivityBridge.toHelpCenterActivity(mActivity));
    mBtnGuide.setOnClickListener(
        view -> ActivityBridge.toWebActivity(mActivity, NetConstants.getNewPersionUrl()));
    mBtnAboutUs.setOnClickListener(
        view -> startActivity(new Intent(mActivity, AboutUsActivity.class)));
    mBtnSetting.setOnClickListener(
        view -> LoginHelper.isLogin(mActivity, true).subscribe(new SettingLoginObserver(this)));
    mLayUserInfo.setOnClickListener(
        view -> LoginHelper.isLogin(mActivity, true).subscribe(new PersonalInfoLoginObserver(this)));

    // 更新ui
    viewModel.getUserInfoModelMutableLiveData()
        .observe(this, this::onUpdateUI);

    // Observing with the fragment as lifecycle owner delivers values only while it is started and
    // removes the observer when it is destroyed.
    viewModel.getPersonInfoMutableLiveData()
        .observe(this, this::onSetPersonalData);

    viewModel.getBannerData().observe(this, this::setBanner);
  }

  /**
   * A null or empty list leaves the banner untouched; each non-empty delivery replaces the adapter
   * and indicator and restarts the banner.
   */
  private void setBanner(List<BannerModel> data) {
    if (data != null && data.size() > 0) {
      mineFragmentBanner.setAdapter(new ImagesBannerAdapter(getActivity(),data));
      mineFragmentBanner.setIndicator(new CircleIndicator(getActivity()));
      // Rounds the banner corners by 5dp converted to pixels.
      mineFragmentBanner.setBannerRound(BannerUtils.dp2px(5));
      mineFragmentBanner.start();
      mineFragmentBanner.setOnBannerListener(new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
          if (!LoginHelper.isLogin()) {
            ActivityBridge.toLoginPwdActivity(mActivity);
            return;
          }
          // The cast relies on the adapter's items being the BannerModel list passed in above.
          String dispatcherUrl = ((BannerModel) data).getDispatcherUrl();

          if (!TextUtils.isEmpty(dispatcherUrl) && !StringUtils.isEmpty(dispatcherUrl)) {
            // Links containing this path open the native member purchase screen instead of a web
            // page.
            if (dispatcherUrl.contains("/pagesE/black/index")) {
              ActivityBridge.toByMemberActivity(mActivity);
              return;
            }
            ActivityBridge.toWebActivity(mActivity, dispatcherUrl);
          }

        }
      });
    }

  }

  /**
   * Assumes a non-null model, since every line dereferences it.
   */
  private void onSetPersonalData(PersonInfo model) {
    UIHelper.setMoneyText(mTvTotalEvaluation, model.getTotal());
    UIHelper.setMoneyText(mTvTodayBonus, model.getGiftRebate());
    mTvTodayEvaluation.setText(model.getToday() + "");
    UIHelper.setMoneyText(mTvTodayOrder, model.getToday()); // 今日下单
    // Replaces the money text set on the line above, so this view ends up showing the order count.
    mTvTodayOrder.setText(String.valueOf(model.getOrders())); // 订单
    mTvFansNum.setText(String.valueOf(model.getFuns())); //总粉丝, 团队
    UIHelper.setMoneyText(mTvRemainCash, model.getBalance()); //现金钱包

  }

  /**
   * onSetUi resets every section from the cache first, and the steps below overwrite it; a null
   * model leaves just that reset state.
   */
  private void onUpdateUI(UserInfoModel userInfoModel) {
    onSetUi();
    if (userInfoModel != null) {
      // Loads with the application context; a failed load falls back to the logged-out icon.
      Glide.with(mActivity.getApplicationContext())
          .load(userInfoModel.getHeadPortraitUrl())
          .error(R.mipmap.icon_user_icon_not_logged_in)
          .into(IvUserIcon);
      UIHelper.setUserName(tvUserName, userInfoModel);

      // Chooses the level icon from the status pair: (0,0) member, payStatus 1 black gold, (0,1)
      // white gold. Any other pair, or an empty token, keeps the icon onSetUi set.
      if (LoginHelper.isLogin()) {
        String token = UserCache.getInstance().getCurrToken();
        if (!TextUtils.isEmpty(token)
            && userInfoModel.getPayStatus() == 0
            && userInfoModel.getAuthStatus() == 0) {
          ivLevel.setImageResource(R.mipmap.mine_member);
          tvBlackDesc.setText("购买会员大礼包领2000元现金券");

        } else if (token != null
            && !TextUtils.isEmpty(token)
            && userInfoModel.getPayStatus() == 1) {
          ivLevel.setImageResource(R.mipmap.mine_black);
          tvBlackDesc.setText("查看更多黑金权益");
        } else if (!TextUtils.isEmpty(token)
            && userInfoModel.getPayStatus() == 0
            && userInfoModel.getAuthStatus() == 1) {
          ivLevel.setImageResource(R.mipmap.white_gold);
          tvBlackDesc.setText("购买会员大礼包领2000元现金券");
        }

      } else {
        // A logged-out user gets the visitor icon and the purchase prompt.
        ivLevel.setImageResource(R.mipmap.mine_youke);
        tvBlackDesc.setText("购买会员大礼包领2000元现金券");
      }
      // Must run before the next two lines, because it stores the model for the click handlers and
      // sets the progress bar.
      setMemberDesc(userInfoModel);
      tvInviteCode.setText(String.format("邀请码：%s", userInfoModel.getInvitationCode()));
      // Runs after onSetUserGrowth, so this text, built from the uncast getUserGrowth value, is
      // the one left on screen.
      tvProgress.setText("成长值 " + String.format("%s/%s", userInfoModel.getUserGrowth() + "", USER_GROWTH_LIMITE));
    }
  }

  private void setMemberDesc(UserInfoModel memberInfoModel) {

    mUserInfoModel = memberInfoModel;
    onSetUserGrowth(memberInfoModel);
  }

  private void onSetUserGrowth(UserInfoModel userInfoModel) {
    // Returns early when the views are not bound or no model is given.
    if (mProgressBar == null || userInfoModel == null || tvProgress == null) {
      return;
    }
    // The cast drops any fraction; a value above the limit fills the bar, since ProgressBar clamps
    // progress to its max.
    int userGrowth = (int) userInfoModel.getUserGrowth();
    tvProgress.setText(String.format("成长值 %s/%s", userGrowth + "", USER_GROWTH_LIMITE));
    // The max is set before the progress, so the new value is not clamped against an older max.
    mProgressBar.setMax(USER_GROWTH_LIMITE);
    mProgressBar.setProgress(userGrowth);
  }


  @Override
  public void onResume() {
    super.onResume();
    if (mActivity != null) {
      BarUtils.setStatusBarLightMode(mActivity, false); // 白色文字
      BarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT);
    }
    // Data is refreshed on every resume, not just the first display.
    onRequestData();
  }

  @Override
  public void allPermissionsOk(String[] granted) {

  }

  @Override
  public void permissionsDenied(List<String> permissions) {

  }

  @Override
  public void onRequestData() {
    super.onRequestData();
    // When logged out, only the cached-state reset runs and nothing is requested.
    if (LoginHelper.isLogin()) {
      if (viewModel != null) {
        viewModel.onRequestUserInfo(mActivity);
        viewModel.onGetPersonalInfo();
      }
    } else {
      onSetUi();
    }
  }

  /**
   * Picks which sections are visible from the cached status pair, then always zeroes the growth
   * bar and invite code text, so real values must come later from onUpdateUI. Exceptions are
   * printed rather than thrown.
   */
  private void onSetUi() {
    try {
      UserInfoModel userInfoModel = UserCache.getInstance()
          .getCachedUserInfoModel();
      if (userInfoModel != null) {
        int payStatus = userInfoModel.getPayStatus();
        int authStatus = userInfoModel.getAuthStatus();
        //判断是普通会员还是黑金会员
        if (payStatus == 0 && authStatus == 0) {
          //普通用户
          NoMember();
        } else if (payStatus == 0 && authStatus == 1) {
          //白金用户
          NoMember();
          // A white gold user keeps the non-member layout but can see and copy the invite code.
          tvInviteCode.setVisibility(View.VISIBLE);
          tvCopy.setVisibility(View.VISIBLE);
        } else if (payStatus == 1) {
          // 黑金用户
          mLayPrivilege.setVisibility(View.GONE);
          // A black gold user swaps the privilege block for the member data, level and earnings
          // sections.
          mLayMemberDatas.setVisibility(View.VISIBLE);
          mLayLevel.setVisibility(View.VISIBLE);
          mLayDataTop.setVisibility(View.VISIBLE);
          mLayDataBottom.setVisibility(View.VISIBLE);
          tvInviteCode.setVisibility(View.VISIBLE);
          tvCopy.setVisibility(View.VISIBLE);
          tvBlackDesc.setText("查看更多黑金权益");
        }
      }else {
        NoMember();
      }
      // Setting progress to 0 before the max is harmless, because 0 fits any max.
      mProgressBar.setProgress(0);
      mProgressBar.setMax(USER_GROWTH_LIMITE);
      tvProgress.setText("成长值 " + String.format("%s/%s", "0", USER_GROWTH_LIMITE));
      tvInviteCode.setText("邀请码 --");
    } catch (Exception e) {
      e.printStackTrace();
    }


  }

  /**
   * Shows the non-member layout: privilege block visible, member data hidden, and placeholder
   * name, icon and prompt text.
   */
  private void NoMember() {

    mLayPrivilege.setVisibility(View.VISIBLE);
    mLayMemberDatas.setVisibility(View.GONE);
    mLayLevel.setVisibility(View.GONE);
    mLayDataTop.setVisibility(View.GONE);
    mLayDataBottom.setVisibility(View.GONE);
    // Even a logged-in white gold user sees this placeholder name until onUpdateUI sets the real
    // one.
    tvUserName.setText("请登录");
    ivLevel.setImageResource(R.mipmap.mine_youke);
    tvProgress.setText("成长值 " + String.format("%s/%s", "0", USER_GROWTH_LIMITE - 1));
    tvInviteCode.setVisibility(View.GONE);
    tvCopy.setVisibility(View.GONE);
    tvBlackDesc.setText("购买会员大礼包领2000元现金券");
  }


  /**
   * Posts TO_INVITE_TAB on the bus channel keyed by the EVENT_ROUTER_JUMP value, for whichever
   * subscriber switches tabs.
   */
  private void toInvitationTab() {
    // 跳转切换Tab页面
    LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class)
        .post(Operation.TO_INVITE_TAB);
  }

  /**
   * Opens the invite screen once the login check emits; errors are ignored.
   */
  private void onPreInviteFirends() {
    LoginHelper.isLogin(mActivity, true)
        .subscribe(new SimpleObserver<Boolean>() {
          @Override
          public void onNext(Boolean unused) {
            goInviteFriends();
          }

          @Override
          public void onHandleError(ApiException e) {

          }

        });
  }


  @Override
  public void onLogoutSuccess() {
    super.onLogoutSuccess();
    // After logout the view is reset from whatever the cache then holds.
    onSetUi();
  }

  /**
   * Unlike onPreInviteFirends, a login check error is shown as a toast.
   */
  private void toPersonalInfoCheckLogin() {
    LoginHelper.isLogin(mActivity, true)
        .subscribe(new SimpleObserver<Boolean>() {
          @Override
          public void onNext(Boolean unused) {
            ActivityBridge.toPersonalInformationActivity(mActivity);
          }

          @Override
          public void onHandleError(ApiException e) {
            ToastUtils.showShort(e.getMessage());
          }

        });
  }

  private void goAccountTransaction() {
    startActivity(new Intent(getContext(), AccountTransactionActivity.class));
  }

  // 现金提现处理逻辑
  private void goCashOut() {
    //去提现
    if (!LoginHelper.isLogin()) {
      ActivityBridge.toLoginPwdActivity(mActivity);
      return;
    }

    if (mUserInfoModel != null) {
      if (!mUserInfoModel.isAuth()) {
        ActivityBridge.toAddBankCardActivity(mActivity, "实名认证");
        return;
      }

      if (mUserInfoModel.isPay()) {
        ActivityBridge.toWithdrawActivity(mActivity,
            mUserInfoModel == null ? 0.0F : mUserInfoModel.getAccountBal());
      }
    }
  }

  /**
   * Used by the fans button; a logged-out user is sent to password login instead.
   */
  private void goRewardCenter() {
    if (!LoginHelper.isLogin()) {
      ActivityBridge.toLoginPwdActivity(mActivity);
      return;
    }
    startActivity(new Intent(getContext(), RewardCenterActivity.class));
  }

  private void goInviteFriends() {
    ActivityBridge.toInviteFriendsActivity(mActivity);
  }


  @OnClick({R.id.tv_total_evaluation1, R.id.tv_total_evaluation, R.id.tv_black_desc})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_black_desc:
        if (!LoginHelper.isLogin()) {
          ActivityBridge.toLoginPwdActivity(mActivity);
        } else if (mUserInfoModel != null) {
          //黑金会员跳转黑金权益界面
          if (!mUserInfoModel.isPay()) {
            startActivity(new Intent(mActivity, BuyMemberActivity.class));//buyMember
          } else {
            startActivity(new Intent(mActivity, BlackGoldMemberActivity.class));
          }
        }

        break;
      case R.id.tv_total_evaluation1:
      case R.id.tv_total_evaluation: {
        // Assumes the host activity is MainActivity; the cast fails in any other host.
        CustomViewPager viewPager = ((MainActivity) getActivity()).getViewPager();
        if (viewPager != null) {
          // Switches the main pager to the page at index 2.
          viewPager.setCurrentItem(2);
        }
      }
      break;
      default:
        break;
    }
  }
}
