/*
 * Fills an AccountTransactionHolder's five view fields, four AppCompatTextViews and one
 * LinearLayout, from the row view by resource id, and clears them in unbind. Each lookup is
 * required, so a row layout missing any of these ids fails at bind time rather than leaving a null
 * field.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class AccountTransactionAdapter$AccountTransactionHolder_ViewBinding implements Unbinder {
  private AccountTransactionAdapter.AccountTransactionHolder target;

  @UiThread
  public AccountTransactionAdapter$AccountTransactionHolder_ViewBinding(
      AccountTransactionAdapter.AccountTransactionHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent or of
    // another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvOperationType = Utils.findRequiredViewAsType(source, R.id.tv_operation_type, "field 'tvOperationType'", AppCompatTextView.class);
    target.tvCapitalAccess = Utils.findRequiredViewAsType(source, R.id.tv_capital_access, "field 'tvCapitalAccess'", AppCompatTextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", AppCompatTextView.class);
    target.llTransaction = Utils.findRequiredViewAsType(source, R.id.ll_transaction, "field 'llTransaction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionAdapter.AccountTransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, so the fields below are released only
    // once.
    this.target = null;

    target.tvTime = null;
    target.tvOperationType = null;
    target.tvCapitalAccess = null;
    target.tvAccountBalance = null;
    target.llTransaction = null;
  }
}
