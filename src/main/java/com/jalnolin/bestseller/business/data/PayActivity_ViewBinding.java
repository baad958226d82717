/*
 * Binds the nine PayActivity view fields by looking each id up under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root. The parent binding is set up first and released last. After unbind, the target is dropped,
 * so a second unbind fails.
 */
package com.jalnolin.bestseller.business.data;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Using the decor view lets every view in the activity's layout be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvTimer'", AppCompatTextView.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", AppCompatTextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", AppCompatTextView.class);
    target.mLayChoseBank = Utils.findRequiredViewAsType(source, R.id.cl_choose_bank, "field 'mLayChoseBank'", ConstraintLayout.class);
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", AppCompatImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", AppCompatTextView.class);
    target.mTvBankDesc = Utils.findRequiredViewAsType(source, R.id.tv_bank_desc, "field 'mTvBankDesc'", AppCompatTextView.class);
    target.mEtSmsCodec = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCodec'", AppCompatEditText.class);
    target.mTvTimeRemain = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTimeRemain'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Nulling target on the first call makes a second unbind fail here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity's null checks on mTvTimer in the countdown callbacks skip their
    // view updates.
    target.mTvTimer = null;
    target.mTvPhoneNum = null;
    target.mTvSure = null;
    target.mLayChoseBank = null;
    target.mIvBank = null;
    target.mTvBankName = null;
    target.mTvBankDesc = null;
    target.mEtSmsCodec = null;
    target.mTvTimeRemain = null;

    // The parent's bindings are released only after this class's own fields have been cleared.
    super.unbind();
  }
}
