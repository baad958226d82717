/*
 * Connects a MyOrderAdapter.orderHolder to the views of one order row, and later releases them.
 * The constructor finds ten views by resource id in the given row view, checks each against its
 * widget class and stores it in the holder's package-private fields. unbind then sets the same
 * fields back to null. The two are paired: construct once per holder, and unbind at most once.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class MyOrderAdapter$orderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null so that a second unbind can be detected.
   */
  private MyOrderAdapter.orderHolder target;

  @UiThread
  public MyOrderAdapter$orderHolder_ViewBinding(MyOrderAdapter.orderHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing or the view
    // has a different class, so the inflated row must contain all ten ids.
    target.itemMyOrderTv1 = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_tv1, "field 'itemMyOrderTv1'", TextView.class);
    target.itemMyOrderTv2 = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_tv2, "field 'itemMyOrderTv2'", TextView.class);
    target.itemMyOrderTv3 = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_tv3, "field 'itemMyOrderTv3'", TextView.class);
    target.itemMyOrderTv4 = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_tv4, "field 'itemMyOrderTv4'", TextView.class);
    target.itemMyOrderTv5 = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_tv5, "field 'itemMyOrderTv5'", TextView.class);
    target.itemMyOrderTv6 = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_tv6, "field 'itemMyOrderTv6'", TextView.class);
    target.itemMyOrderIvPoint = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_ivPoint, "field 'itemMyOrderIvPoint'", ImageView.class);
    target.itemMyOrderIvOrderType = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_ivOrderType, "field 'itemMyOrderIvOrderType'", ImageView.class);
    target.itemMyOrderBtnSave = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_btnSave, "field 'itemMyOrderBtnSave'", Button.class);
    target.itemMyOrderLlShenHeStatus = Utils.findRequiredViewAsType(source, R.id.itemMyOrder_llShenHeStatus, "field 'itemMyOrderLlShenHeStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.orderHolder target = this.target;
    // A second call finds target already null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's references lets the row views be released even if the holder object
    // stays alive.
    target.itemMyOrderTv1 = null;
    target.itemMyOrderTv2 = null;
    target.itemMyOrderTv3 = null;
    target.itemMyOrderTv4 = null;
    target.itemMyOrderTv5 = null;
    target.itemMyOrderTv6 = null;
    target.itemMyOrderIvPoint = null;
    target.itemMyOrderIvOrderType = null;
    target.itemMyOrderBtnSave = null;
    target.itemMyOrderLlShenHeStatus = null;
  }
}
