/*
 * Binds BindPhoneActivity's phone, code and invite-code inputs, agreement text, code button,
 * checkbox, confirm button and two layout containers to their views by id. No click listeners are
 * installed here; the activity sets its own in addListener. unbind nulls all nine fields and then
 * defers to the base binding, and it throws if called a second time.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'editPhone'", AppCompatEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'editCode'", AppCompatEditText.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", AppCompatTextView.class);
    // The code button is stored as mTvTimer because the activity rewrites its text during the
    // countdown.
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvTimer'", AppCompatTextView.class);
    target.llGetCode = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.img_check_box, "field 'imgCheckBox'", AppCompatImageView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", AppCompatEditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", AppCompatTextView.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.bindPhoneIl = Utils.findRequiredView(source, R.id.bindPhone_il, "field 'bindPhoneIl'");
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tvProtocol = null;
    target.mTvTimer = null;
    target.llGetCode = null;
    target.imgCheckBox = null;
    target.etInviteCode = null;
    target.tvSure = null;
    target.bindPhoneIl = null;

    super.unbind();
  }
}
