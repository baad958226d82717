/*
 * Connects CashOutActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link on unbind. The constructor looks up each view by id under the given root, casts
 * it to the field's type and stores it on the target. The five clickable views are also kept in
 * fields here so that unbind can remove their listeners. Each listener is a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, which then
 * switches on its id.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class CashOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashOutActivity target;

  private View ccBankCardView;

  private View imgCancleView;

  private View tvAllCashOutView;

  private View tvBtnView;

  private View ivBackView;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    // The window's decor view is used as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the view is absent from the layout or is of another type, this lookup throws; the quoted
    // text names the field in that error.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", AppCompatImageView.class);
    target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'tvAddBankCard'", AppCompatTextView.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", AppCompatTextView.class);
    target.tvBankCardType = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tvBankCardType'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler. The view is cast separately and kept
    // in ccBankCardView for unbind.
    view = Utils.findRequiredView(source, R.id.cc_bank_card, "field 'ccBankCard' and method 'onViewClicked'");
    target.ccBankCard = Utils.castView(view, R.id.cc_bank_card, "field 'ccBankCard'", ConstraintLayout.class);
    ccBankCardView = view;
    // DebouncingOnClickListener suppresses quick repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editInputMoney = Utils.findRequiredViewAsType(source, R.id.edit_input_money, "field 'editInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'onViewClicked'");
    target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", AppCompatImageView.class);
    imgCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_money, "field 'tvCashOutMoney'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_cash_out, "field 'tvAllCashOut' and method 'onViewClicked'");
    target.tvAllCashOut = Utils.castView(view, R.id.tv_all_cash_out, "field 'tvAllCashOut'", AppCompatTextView.class);
    tvAllCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashOutServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_service_charge, "field 'tvCashOutServiceCharge'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashOutTip = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_tip, "field 'tvCashOutTip'", AppCompatTextView.class);
    // The back button has no field, only the click handler, so it is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashOutActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.imgIcon = null;
    target.tvAddBankCard = null;
    target.tvBankCardName = null;
    target.tvBankCardType = null;
    target.ccBankCard = null;
    target.editInputMoney = null;
    target.imgCancle = null;
    target.tvCashOutMoney = null;
    target.tvMoney = null;
    target.tvAllCashOut = null;
    target.tvCashOutServiceCharge = null;
    target.tvBtn = null;
    target.tvCashOutTip = null;

    // Listeners are removed before the stored views are cleared, so the views no longer point back
    // at the activity.
    ccBankCardView.setOnClickListener(null);
    ccBankCardView = null;
    imgCancleView.setOnClickListener(null);
    imgCancleView = null;
    tvAllCashOutView.setOnClickListener(null);
    tvAllCashOutView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is released last.
    super.unbind();
  }
}
