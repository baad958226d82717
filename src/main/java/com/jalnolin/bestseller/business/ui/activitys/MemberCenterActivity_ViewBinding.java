/*
 * Connects MemberCenterActivity to its layout: the constructor looks up each required view by id
 * under a root view and assigns it to the activity's field, and attaches a debounced click handler
 * to the growth-rule text. unbind reverses this by nulling every field, detaching that click
 * listener, and then letting the base binding clean up. A second unbind call throws, because the
 * target reference is cleared on the first call.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class MemberCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private MemberCenterActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the activity's own field is
   * nulled.
   */
  private View view7f0906bc;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // With no root view given, lookups start from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    // The base binding runs first so that inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // A missing view or a wrong view type fails with an exception that names the field in the
    // given description, rather than leaving the field null.
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", AppCompatImageView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", AppCompatTextView.class);
    // Bound as a plain View, so no type cast is needed.
    target.viewWhiteBg = Utils.findRequiredView(source, R.id.view_white_bg, "field 'viewWhiteBg'");
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", AppCompatTextView.class);
    target.tvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'tvCurrentIntegral'", AppCompatTextView.class);
    target.progressVip = Utils.findRequiredViewAsType(source, R.id.progress_vip, "field 'progressVip'", ProgressBar.class);
    target.imgVipLevelOne = Utils.findRequiredViewAsType(source, R.id.img_vip_level_one, "field 'imgVipLevelOne'", AppCompatImageView.class);
    target.imgVipLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_vip_level_two, "field 'imgVipLevelTwo'", AppCompatImageView.class);
    target.imgVipLevelThree = Utils.findRequiredViewAsType(source, R.id.img_vip_level_three, "field 'imgVipLevelThree'", AppCompatImageView.class);
    target.imgVipLevelFoure = Utils.findRequiredViewAsType(source, R.id.img_vip_level_foure, "field 'imgVipLevelFoure'", AppCompatImageView.class);
    target.imgVipLevelFive = Utils.findRequiredViewAsType(source, R.id.img_vip_level_five, "field 'imgVipLevelFive'", AppCompatImageView.class);
    target.tvNextGradeL = Utils.findRequiredViewAsType(source, R.id.tv_next_grade_l, "field 'tvNextGradeL'", AppCompatTextView.class);
    target.tvNextGradeM = Utils.findRequiredViewAsType(source, R.id.tv_next_grade_m, "field 'tvNextGradeM'", AppCompatTextView.class);
    target.tvNextGradeR = Utils.findRequiredViewAsType(source, R.id.tv_next_grade_r, "field 'tvNextGradeR'", AppCompatTextView.class);
    // The view is looked up once and used both as the field and as the click target, so the
    // description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.tv_how_get_growth_value, "field 'tvHowGetGrowthValue' and method 'onViewClicked'");
    target.tvHowGetGrowthValue = Utils.castView(view, R.id.tv_how_get_growth_value, "field 'tvHowGetGrowthValue'", AppCompatTextView.class);
    view7f0906bc = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPersionTask = Utils.findRequiredViewAsType(source, R.id.tv_persion_task, "field 'tvPersionTask'", AppCompatTextView.class);
    target.recyPersonTask = Utils.findRequiredViewAsType(source, R.id.recy_person_task, "field 'recyPersonTask'", RecyclerView.class);
    target.tvInviteTask = Utils.findRequiredViewAsType(source, R.id.tv_invite_task, "field 'tvInviteTask'", AppCompatTextView.class);
    target.recyInviteTask = Utils.findRequiredViewAsType(source, R.id.recy_invite_task, "field 'recyInviteTask'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable and clears the field, so that a repeated unbind hits
    // the exception.
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBg = null;
    target.imgUserIcon = null;
    target.tvUserName = null;
    target.tvIntegral = null;
    target.viewWhiteBg = null;
    target.tvTotalIntegral = null;
    target.tvCurrentIntegral = null;
    target.progressVip = null;
    target.imgVipLevelOne = null;
    target.imgVipLevelTwo = null;
    target.imgVipLevelThree = null;
    target.imgVipLevelFoure = null;
    target.imgVipLevelFive = null;
    target.tvNextGradeL = null;
    target.tvNextGradeM = null;
    target.tvNextGradeR = null;
    target.tvHowGetGrowthValue = null;
    target.tvPersionTask = null;
    target.recyPersonTask = null;
    target.tvInviteTask = null;
    target.recyInviteTask = null;
    target.nestedScrollView = null;

    // The anonymous listener captures the activity. Removing it stops the view from keeping the
    // activity reachable after unbind.
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;

    // Base fields are cleared last, after this class's own cleanup.
    super.unbind();
  }
}
