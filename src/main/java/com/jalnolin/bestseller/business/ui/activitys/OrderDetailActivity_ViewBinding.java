/*
 * Connects OrderDetailActivity's eight text view fields to their layout ids after the base binding
 * has run, and sets them back to null in unbind. No click listeners are attached here, so unbind
 * only clears fields before passing to the base class. Each lookup throws if its id is missing or
 * the view is not an AppCompatTextView, and the message names the field.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'mTvOrderId'", AppCompatTextView.class);
    target.mTvOrderSrc = Utils.findRequiredViewAsType(source, R.id.tv_src_value, "field 'mTvOrderSrc'", AppCompatTextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'mTvDate'", AppCompatTextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_product_type_value, "field 'mTvType'", AppCompatTextView.class);
    target.mTvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_value, "field 'mTvProductDetail'", AppCompatTextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_value, "field 'mTvLevel'", AppCompatTextView.class);
    target.mTvBonusRatio = Utils.findRequiredViewAsType(source, R.id.tv_bonus_desc_value, "field 'mTvBonusRatio'", AppCompatTextView.class);
    target.mTvBonusNum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'mTvBonusNum'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderId = null;
    target.mTvOrderSrc = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvProductDetail = null;
    target.mTvLevel = null;
    target.mTvBonusRatio = null;
    target.mTvBonusNum = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
