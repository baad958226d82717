/*
 * Wires SubmitOrderPayActivity's views. Each required view is looked up in the source view by id
 * and cast into the activity's fields. The close icon, the pay-method row and the pay button each
 * get a DebouncingOnClickListener that forwards to onViewClicked, so one switch handles all three.
 * unbind clears the fields and listeners, and can run only once.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class SubmitOrderPayActivity_ViewBinding implements Unbinder {
  private SubmitOrderPayActivity target;

  /**
   * Holds the close icon so unbind can remove its listener.
   */
  private View view7f090605;

  /**
   * Holds the pay-method row so unbind can remove its listener.
   */
  private View view7f090609;

  /**
   * Holds the pay button so unbind can remove its listener.
   */
  private View view7f090603;

  @UiThread
  public SubmitOrderPayActivity_ViewBinding(SubmitOrderPayActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderPayActivity_ViewBinding(final SubmitOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id, rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.submitOrder_ivClose, "field 'submitOrderIvClose' and method 'onViewClicked'");
    target.submitOrderIvClose = Utils.castView(view, R.id.submitOrder_ivClose, "field 'submitOrderIvClose'", ImageView.class);
    view7f090605 = view;
    // Debouncing filters rapid repeated taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitOrderTvPayNum = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvPayNum, "field 'submitOrderTvPayNum'", TextView.class);
    target.submitOrderTvAccount = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvAccount, "field 'submitOrderTvAccount'", TextView.class);
    target.submitOrderTvPayType = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvPayType, "field 'submitOrderTvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder_llSelectPay, "field 'submitOrderLlSelectPay' and method 'onViewClicked'");
    target.submitOrderLlSelectPay = Utils.castView(view, R.id.submitOrder_llSelectPay, "field 'submitOrderLlSelectPay'", LinearLayout.class);
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrder_btnPay, "field 'submitOrderBtnPay' and method 'onViewClicked'");
    target.submitOrderBtnPay = Utils.castView(view, R.id.submitOrder_btnPay, "field 'submitOrderBtnPay'", Button.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderPayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitOrderIvClose = null;
    target.submitOrderTvPayNum = null;
    target.submitOrderTvAccount = null;
    target.submitOrderTvPayType = null;
    target.submitOrderLlSelectPay = null;
    target.submitOrderBtnPay = null;

    // Removing the listeners drops their reference to the activity.
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
  }
}
