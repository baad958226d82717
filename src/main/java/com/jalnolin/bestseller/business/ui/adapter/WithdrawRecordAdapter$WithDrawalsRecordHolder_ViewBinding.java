/*
 * Fills the four text-view fields of a WithDrawalsRecordHolder from its item view and clears them
 * again on unbind. ButterKnife's findRequiredViewAsType fails if an id is missing or has the wrong
 * type, so the layout must contain all four as AppCompatTextView.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class WithdrawRecordAdapter$WithDrawalsRecordHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.WithDrawalsRecordHolder target;

  @UiThread
  public WithdrawRecordAdapter$WithDrawalsRecordHolder_ViewBinding(
      WithdrawRecordAdapter.WithDrawalsRecordHolder target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.WithDrawalsRecordHolder target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvDate = null;
  }
}
