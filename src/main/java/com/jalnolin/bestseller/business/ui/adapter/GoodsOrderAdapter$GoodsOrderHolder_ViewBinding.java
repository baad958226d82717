/*
 * Binds a GoodsOrderAdapter.GoodsOrderHolder to the views of one order row. The constructor looks
 * up each of twelve view ids under the source view and stores each view, cast to its widget type,
 * in the matching holder field. unbind drops the target reference and sets all twelve fields to
 * null. Construction must come before unbind, and unbind works only once, since a second call
 * throws.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class GoodsOrderAdapter$GoodsOrderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private GoodsOrderAdapter.GoodsOrderHolder target;

  @UiThread
  public GoodsOrderAdapter$GoodsOrderHolder_ViewBinding(GoodsOrderAdapter.GoodsOrderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class, so a layout that lacks any of these ids fails here rather than at first use; the
    // quoted string names the field in that error.
    target.itemGoodsOrderTvDate = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvDate, "field 'itemGoodsOrderTvDate'", TextView.class);
    target.itemGoodsOrderTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvOrderStatus, "field 'itemGoodsOrderTvOrderStatus'", TextView.class);
    target.itemGoodsOrderIvBg = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_ivBg, "field 'itemGoodsOrderIvBg'", ImageView.class);
    target.itemGoodsOrderTvTitle = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvTitle, "field 'itemGoodsOrderTvTitle'", TextView.class);
    target.itemGoodsOrderTvColor = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvColor, "field 'itemGoodsOrderTvColor'", TextView.class);
    target.itemGoodsOrderTvPrice = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvPrice, "field 'itemGoodsOrderTvPrice'", TextView.class);
    target.itemGoodsOrderTvSum = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvSum, "field 'itemGoodsOrderTvSum'", TextView.class);
    target.itemGoodsOrderTvSumAll = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvSumAll, "field 'itemGoodsOrderTvSumAll'", TextView.class);
    target.itemGoodsOrderTvPriceAll = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvPriceAll, "field 'itemGoodsOrderTvPriceAll'", TextView.class);
    target.itemGoodsOrderTvCancel = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvCancel, "field 'itemGoodsOrderTvCancel'", TextView.class);
    target.itemGoodsOrderTvTrue = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_tvTrue, "field 'itemGoodsOrderTvTrue'", TextView.class);
    target.itemGoodsOrderLlBtn = Utils.findRequiredViewAsType(source, R.id.itemGoodsOrder_llBtn, "field 'itemGoodsOrderLlBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderAdapter.GoodsOrderHolder target = this.target;
    // A null target means unbind already ran, so a second call is reported as an error instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy lets the writes below still
    // reach the holder.
    this.target = null;

    // After unbind, the holder keeps no references to the row's views.
    target.itemGoodsOrderTvDate = null;
    target.itemGoodsOrderTvOrderStatus = null;
    target.itemGoodsOrderIvBg = null;
    target.itemGoodsOrderTvTitle = null;
    target.itemGoodsOrderTvColor = null;
    target.itemGoodsOrderTvPrice = null;
    target.itemGoodsOrderTvSum = null;
    target.itemGoodsOrderTvSumAll = null;
    target.itemGoodsOrderTvPriceAll = null;
    target.itemGoodsOrderTvCancel = null;
    target.itemGoodsOrderTvTrue = null;
    target.itemGoodsOrderLlBtn = null;
  }
}
