/*
 * Wires PersonalInformationActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it on the
 * activity. Six of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked, and this class keeps them in its own fields. unbind reverses
 * all of this once: it clears the activity's fields, detaches the six listeners, then lets the
 * base binding release its part.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class PersonalInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released.
   */
  private PersonalInformationActivity target;

  /**
   * This field and the five below hold the views that received a click listener, so unbind can
   * detach them without another lookup.
   */
  private View viewReUserIcon;

  private View viewReCertificatio;

  private View viewReMyBankCard;

  private View viewReMyAddress;

  private View viewTvLogout;

  private View viewSettingLlCheckVersion;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    // The base class binds its own fields first, from the same root view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView throws
    // if the view is not of the field's type, so a layout edit that drops or retypes one of these
    // views fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
    target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.re_user_icon, "field 'reUserIcon' and method 'onViewClicked'");
    target.reUserIcon = Utils.castView(view, R.id.re_user_icon, "field 'reUserIcon'", RelativeLayout.class);
    viewReUserIcon = view;
    // Debouncing filters rapid repeat taps before they reach the shared onViewClicked, which tells
    // the six clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_certificatio, "field 'reCertificatio' and method 'onViewClicked'");
    target.reCertificatio = Utils.castView(view, R.id.re_certificatio, "field 'reCertificatio'", RelativeLayout.class);
    viewReCertificatio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_my_bank_card, "field 'reMyBankCard' and method 'onViewClicked'");
    target.reMyBankCard = Utils.castView(view, R.id.re_my_bank_card, "field 'reMyBankCard'", RelativeLayout.class);
    viewReMyBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_my_address, "field 'reMyAddress' and method 'onViewClicked'");
    target.reMyAddress = Utils.castView(view, R.id.re_my_address, "field 'reMyAddress'", RelativeLayout.class);
    viewReMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reIdCard is bound but gets no listener, so taps on it are not forwarded to the activity.
    view = Utils.findRequiredView(source, R.id.re_id_card, "field 'reIdCard'");
    target.reIdCard = Utils.castView(view, R.id.re_id_card, "field 'reIdCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIDCardNo'");
    target.tvIDCardNo = Utils.castView(view, R.id.tv_id_card_no, "field 'tvIDCardNo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'");
    target.tvBankCardNo = Utils.castView(view, R.id.tv_bank_card_no, "field 'tvBankCardNo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    // Stored as a plain View with no cast, so any view type carrying this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_renZheng, "field 'viewRenZheng'");
    target.viewRenZheng = view;
    view = Utils.findRequiredView(source, R.id.setting_tvCheckVersion, "field 'settingTvCheckVersion'");
    target.settingTvCheckVersion = Utils.castView(view, R.id.setting_tvCheckVersion, "field 'settingTvCheckVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_llCheckVersion, "field 'settingLlCheckVersion' and method 'onViewClicked'");
    target.settingLlCheckVersion = Utils.castView(view, R.id.setting_llCheckVersion, "field 'settingLlCheckVersion'", LinearLayout.class);
    viewSettingLlCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tvProtocol, "field 'settingTvProtocol'");
    target.settingTvProtocol = Utils.castView(view, R.id.setting_tvProtocol, "field 'settingTvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, before any other work, so
    // every repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserIcon = null;
    target.reUserIcon = null;
    target.reCertificatio = null;
    target.reMyBankCard = null;
    target.reMyAddress = null;
    target.reIdCard = null;
    target.tvLogout = null;
    target.tvUserName = null;
    target.tvIDCardNo = null;
    target.tvBankCardNo = null;
    target.tvAddress = null;
    target.viewRenZheng = null;
    target.settingTvCheckVersion = null;
    target.settingLlCheckVersion = null;
    target.settingTvProtocol = null;

    // The anonymous listeners hold the target activity, so they are removed from the saved views;
    // left attached, those views would keep referencing the activity.
    viewReUserIcon.setOnClickListener(null);
    viewReUserIcon = null;
    viewReCertificatio.setOnClickListener(null);
    viewReCertificatio = null;
    viewReMyBankCard.setOnClickListener(null);
    viewReMyBankCard = null;
    viewReMyAddress.setOnClickListener(null);
    viewReMyAddress = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewSettingLlCheckVersion.setOnClickListener(null);
    viewSettingLlCheckVersion = null;

    // Base cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
