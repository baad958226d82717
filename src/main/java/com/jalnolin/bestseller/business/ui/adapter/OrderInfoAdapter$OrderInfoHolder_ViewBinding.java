/*
 * Finds the picture view and the delete icon of an order image row in the source view and assigns
 * them to the holder, then nulls both fields and its own target in unbind, which throws if called
 * a second time.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class OrderInfoAdapter$OrderInfoHolder_ViewBinding implements Unbinder {

  private OrderInfoAdapter.OrderInfoHolder target;

  @UiThread
  public OrderInfoAdapter$OrderInfoHolder_ViewBinding(OrderInfoAdapter.OrderInfoHolder target,
                                                      View source) {
    this.target = target;

    // Both ids must be present in the row layout with ImageView types, since the required lookup
    // fails otherwise.
    target.itemOrderInfoIv = Utils.findRequiredViewAsType(source, R.id.itemOrderInfo_iv, "field 'itemOrderInfoIv'", ImageView.class);
    target.itemOrderInfoIvDelete = Utils.findRequiredViewAsType(source, R.id.itemOrderInfo_ivDelete, "field 'itemOrderInfoIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoAdapter.OrderInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderInfoIv = null;
    target.itemOrderInfoIvDelete = null;
  }
}
