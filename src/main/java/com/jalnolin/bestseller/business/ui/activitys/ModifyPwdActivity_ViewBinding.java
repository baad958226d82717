/*
 * Binds ModifyPwdActivity's five views (the old-password and SMS-code inputs, the phone label, the
 * timer and the confirm button) and releases them on unbind. The base binding is built first and
 * released last.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class ModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPwdActivity target;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field comes from a lookup that throws if the id is missing or the view is not the
    // stated type, naming the field in the message.
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEtPwdOld'", AppCompatEditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", AppCompatEditText.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", AppCompatTextView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", AppCompatTextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvSure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind throws at the check above.
    this.target = null;

    target.mEtPwdOld = null;
    target.mEtSmsCode = null;
    target.mTvMobile = null;
    target.mTvTimer = null;
    target.mTvSure = null;

    super.unbind();
  }
}
