/*
 * Finds the code input, timer, confirm button, amount label and phone label of a CashActivity by
 * resource id and assigns them to its fields, then nulls them on unbind. The single-argument
 * constructor passes the window's decor view to the two-argument one, which runs the base binding
 * first.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class CashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashActivity target;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(CashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", AppCompatEditText.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvTimer'", AppCompatTextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvSure'", AppCompatTextView.class);
    target.mTvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'mTvCashAmount'", AppCompatTextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // Calling unbind twice throws here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.mTvTimer = null;
    target.mTvSure = null;
    target.mTvCashAmount = null;
    target.mTvMobile = null;

    // The base binding is released only after this class's five fields are nulled.
    super.unbind();
  }
}
