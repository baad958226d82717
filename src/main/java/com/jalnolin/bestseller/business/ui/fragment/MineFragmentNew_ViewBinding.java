/*
 * Connects MineFragmentNew's fields to the views in its layout and routes clicks on three of those
 * views to target.onViewClicked. The constructor runs the base binding first. It then looks up
 * each required view in source, assigns it to its field, and attaches a debounced listener where
 * one is needed. unbind undoes this in the same shape: it nulls every field, detaches the three
 * listeners and then calls the base unbind. The target reference is the state shared by both
 * methods. It is set once in the constructor and cleared on the first unbind, so each binding can
 * be unbound only once.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.view.XImageButton;
import com.youth.banner.Banner;

public class MineFragmentNew_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it and treats null as a sign that unbind has already run.
   */
  private MineFragmentNew target;

  /**
   * This and the next two fields keep the views that received click listeners, so unbind can
   * detach those listeners later.
   */
  private View view7f09066e;

  private View view7f09075c;

  private View view7f09075d;

  @UiThread
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    // The base binding runs first so that the inherited bindings exist before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type; the quoted description goes into that error message.
    target.mLayUserInfo = Utils.findRequiredViewAsType(source, R.id.cl_user_info, "field 'mLayUserInfo'", ConstraintLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    target.mLayLevel = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'mLayLevel'", ConstraintLayout.class);
    target.mLayDataTop = Utils.findRequiredViewAsType(source, R.id.cl_data_top, "field 'mLayDataTop'", ConstraintLayout.class);
    target.mLayDataBottom = Utils.findRequiredViewAsType(source, R.id.cl_data_bottom, "field 'mLayDataBottom'", ConstraintLayout.class);
    target.mLayPrivilege = Utils.findRequiredViewAsType(source, R.id.ll_privilege, "field 'mLayPrivilege'", LinearLayout.class);
    target.mLayMemberDatas = Utils.findRequiredViewAsType(source, R.id.ll_datas, "field 'mLayMemberDatas'", LinearLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", AppCompatTextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", AppCompatTextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", AppCompatTextView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", AppCompatTextView.class);
    // Finding and casting are done in separate steps because the same view instance is also needed
    // for the click listener. The description names both the field and the method so that a
    // missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.tv_black_desc, "field 'tvBlackDesc' and method 'onViewClicked'");
    target.tvBlackDesc = Utils.castView(view, R.id.tv_black_desc, "field 'tvBlackDesc'", AppCompatTextView.class);
    view7f09066e = view;
    // DebouncingOnClickListener ignores further clicks until the previous click's re-enable post
    // has run, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not through this.target, so the call
        // still reaches the fragment as long as the listener stays attached.
        target.onViewClicked(v);
      }
    });
    target.IvUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'IvUserIcon'", AppCompatImageView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mBtnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mBtnOrder'", XImageButton.class);
    target.mBtnFans = Utils.findRequiredViewAsType(source, R.id.btn_fans, "field 'mBtnFans'", XImageButton.class);
    target.mBtnPurse = Utils.findRequiredViewAsType(source, R.id.btn_purse, "field 'mBtnPurse'", XImageButton.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", XImageButton.class);
    target.mBtnHelpCenter = Utils.findRequiredViewAsType(source, R.id.btn_help_center, "field 'mBtnHelpCenter'", XImageButton.class);
    target.mBtnGuide = Utils.findRequiredViewAsType(source, R.id.btn_new_guide, "field 'mBtnGuide'", XImageButton.class);
    target.mBtnAboutUs = Utils.findRequiredViewAsType(source, R.id.btn_about_us, "field 'mBtnAboutUs'", XImageButton.class);
    target.mBtnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'mBtnSetting'", XImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_total_evaluation, "field 'mTvTotalEvaluation' and method 'onViewClicked'");
    target.mTvTotalEvaluation = Utils.castView(view, R.id.tv_total_evaluation, "field 'mTvTotalEvaluation'", AppCompatTextView.class);
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRemainCash = Utils.findRequiredViewAsType(source, R.id.tv_remain_cash, "field 'mTvRemainCash'", AppCompatTextView.class);
    target.mTvTodayEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_today_evaluation, "field 'mTvTodayEvaluation'", AppCompatTextView.class);
    target.mTvTodayBonus = Utils.findRequiredViewAsType(source, R.id.tv_today_bonus, "field 'mTvTodayBonus'", AppCompatTextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFansNum'", AppCompatTextView.class);
    target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", AppCompatTextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.mineNew_ivLevel, "field 'ivLevel'", ImageView.class);
    target.mineFragmentBanner = Utils.findRequiredViewAsType(source, R.id.mineFragment_banner, "field 'mineFragmentBanner'", Banner.class);
    // This view gets only a listener and no field, so view7f09075d is the only reference to it
    // that unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_total_evaluation1, "method 'onViewClicked'");
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragmentNew target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the fragment no longer holds the old view tree after
    // unbinding.
    target.mLayUserInfo = null;
    target.tvUserName = null;
    target.mLayLevel = null;
    target.mLayDataTop = null;
    target.mLayDataBottom = null;
    target.mLayPrivilege = null;
    target.mLayMemberDatas = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.tvProgress = null;
    target.tvUpgrade = null;
    target.tvBlackDesc = null;
    target.IvUserIcon = null;
    target.ivNotify = null;
    target.mProgressBar = null;
    target.mBtnOrder = null;
    target.mBtnFans = null;
    target.mBtnPurse = null;
    target.mBtnShare = null;
    target.mBtnHelpCenter = null;
    target.mBtnGuide = null;
    target.mBtnAboutUs = null;
    target.mBtnSetting = null;
    target.mTvTotalEvaluation = null;
    target.mTvRemainCash = null;
    target.mTvTodayEvaluation = null;
    target.mTvTodayBonus = null;
    target.mTvFansNum = null;
    target.mTvTodayOrder = null;
    target.ivLevel = null;
    target.mineFragmentBanner = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // listener classes.
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;

    // The base unbind runs last, after this subclass has cleared its own bindings.
    super.unbind();
  }
}
