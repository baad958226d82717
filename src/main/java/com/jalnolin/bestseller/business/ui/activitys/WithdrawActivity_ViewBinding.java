/*
 * Binds the nine annotated views of WithdrawActivity by id and clears them again, on top of the
 * base activity's bindings. The binding is built with either an explicit root view or the window's
 * decor view.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.widgets.XEditLayout;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mEditAliName = Utils.findRequiredViewAsType(source, R.id.edit_layout_ali_name, "field 'mEditAliName'", XEditLayout.class);
    target.mEditAliAccount = Utils.findRequiredViewAsType(source, R.id.edit_layout_ali_account, "field 'mEditAliAccount'", XEditLayout.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'mTvTimer'", AppCompatTextView.class);
    target.mTvMoneyRemain = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvMoneyRemain'", AppCompatTextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_value, "field 'mTvMobile'", AppCompatTextView.class);
    target.mTvWithdrawAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'mTvWithdrawAll'", AppCompatTextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", AppCompatTextView.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSms'", AppCompatEditText.class);
    target.mEtCash = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'mEtCash'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind fails because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, activity code running later, such as the countdown callbacks, must
    // check views like mTvTimer for null.
    target.mEditAliName = null;
    target.mEditAliAccount = null;
    target.mTvTimer = null;
    target.mTvMoneyRemain = null;
    target.mTvMobile = null;
    target.mTvWithdrawAll = null;
    target.mTvSubmit = null;
    target.mEtSms = null;
    target.mEtCash = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
