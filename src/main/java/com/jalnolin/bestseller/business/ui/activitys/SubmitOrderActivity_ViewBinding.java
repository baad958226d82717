/*
 * Connects SubmitOrderActivity's annotated view fields to views found under a root view, and sends
 * clicks on the address row, the ticket row and the save button to onViewClicked. Each lookup uses
 * a ButterKnife "required" helper, which throws if the id is missing or the view has the wrong
 * type. The three clickable views are kept in fields so unbind can detach their listeners. unbind
 * nulls every field and may run only once per binding.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class SubmitOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  private SubmitOrderActivity target;

  /**
   * The address row, kept so unbind can clear its click listener.
   */
  private View view7f090608;

  /**
   * The ticket row, kept for the same listener cleanup.
   */
  private View view7f09060a;

  /**
   * The save button, kept for the same listener cleanup.
   */
  private View view7f090604;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    // The base binding handles fields declared in the parent activity class before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.submitOrderTvPersionName = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvPersionName, "field 'submitOrderTvPersionName'", TextView.class);
    target.submitOrderTvPersionPhone = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvPersionPhone, "field 'submitOrderTvPersionPhone'", TextView.class);
    target.submitOrderTvAddress = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvAddress, "field 'submitOrderTvAddress'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast into the field, stored
    // for cleanup and given a listener.
    view = Utils.findRequiredView(source, R.id.submitOrder_llSelectAddress, "field 'submitOrderLlSelectAddress' and method 'onViewClicked'");
    target.submitOrderLlSelectAddress = Utils.castView(view, R.id.submitOrder_llSelectAddress, "field 'submitOrderLlSelectAddress'", LinearLayout.class);
    view7f090608 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitOrderIvGoodsBg = Utils.findRequiredViewAsType(source, R.id.submitOrder_ivGoodsBg, "field 'submitOrderIvGoodsBg'", RoundedImageView.class);
    target.submitOrderTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvGoodsTitle, "field 'submitOrderTvGoodsTitle'", TextView.class);
    target.submitOrderTvGoodsColor = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvGoodsColor, "field 'submitOrderTvGoodsColor'", TextView.class);
    target.submitOrderTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvGoodsPrice, "field 'submitOrderTvGoodsPrice'", TextView.class);
    target.submitOrderTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvGoodsNum, "field 'submitOrderTvGoodsNum'", TextView.class);
    target.submitOrderTvTicketFlug = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvTicketFlug, "field 'submitOrderTvTicketFlug'", TextView.class);
    // The ticket row is routed to onViewClicked like the other two clickable views.
    view = Utils.findRequiredView(source, R.id.submitOrder_llSelectTicket, "field 'submitOrderLlSelectTicket' and method 'onViewClicked'");
    target.submitOrderLlSelectTicket = Utils.castView(view, R.id.submitOrder_llSelectTicket, "field 'submitOrderLlSelectTicket'", LinearLayout.class);
    view7f09060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitOrderTvGoodsPriceAll = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvGoodsPriceAll, "field 'submitOrderTvGoodsPriceAll'", TextView.class);
    target.submitOrderTvFreight = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvFreight, "field 'submitOrderTvFreight'", TextView.class);
    target.submitOrderTvFreightPrice = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvFreightPrice, "field 'submitOrderTvFreightPrice'", TextView.class);
    target.submitOrderTvAddressWarning = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvAddressWarning, "field 'submitOrderTvAddressWarning'", TextView.class);
    target.submitOrderTvPrice = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvPrice, "field 'submitOrderTvPrice'", TextView.class);
    // The save button's clicks lead to the order save in onViewClicked.
    view = Utils.findRequiredView(source, R.id.submitOrder_btnSave, "field 'submitOrderBtnSave' and method 'onViewClicked'");
    target.submitOrderBtnSave = Utils.castView(view, R.id.submitOrder_btnSave, "field 'submitOrderBtnSave'", Button.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.submitOrderTvAddress1 = Utils.findRequiredViewAsType(source, R.id.submitOrder_tvAddress1, "field 'submitOrderTvAddress1'", TextView.class);
    target.submitOrderLlAddress = Utils.findRequiredViewAsType(source, R.id.submitOrder_llAddress, "field 'submitOrderLlAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitOrderTvPersionName = null;
    target.submitOrderTvPersionPhone = null;
    target.submitOrderTvAddress = null;
    target.submitOrderLlSelectAddress = null;
    target.submitOrderIvGoodsBg = null;
    target.submitOrderTvGoodsTitle = null;
    target.submitOrderTvGoodsColor = null;
    target.submitOrderTvGoodsPrice = null;
    target.submitOrderTvGoodsNum = null;
    target.submitOrderTvTicketFlug = null;
    target.submitOrderLlSelectTicket = null;
    target.submitOrderTvGoodsPriceAll = null;
    target.submitOrderTvFreight = null;
    target.submitOrderTvFreightPrice = null;
    target.submitOrderTvAddressWarning = null;
    target.submitOrderTvPrice = null;
    target.submitOrderBtnSave = null;
    target.submitOrderTvAddress1 = null;
    target.submitOrderLlAddress = null;

    // Detaching listeners stops the views' listeners from keeping a reference to the activity
    // after unbinding.
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;

    // The parent bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
