/*
 * Connects AddBankCardActivity's fields to views in its layout and wires three of those views to
 * the activity's single click handler. The constructor first passes the target and root view to
 * the base binding, then looks up each view by resource id and assigns it to the activity. For the
 * three clickable views it also installs a debouncing listener that calls onViewClicked. unbind
 * reverses this: it detaches those listeners, nulls every bound field and then lets the base class
 * release its own bindings, and a second call throws.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class AddBankCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind treats a null value here as proof of an
   * earlier call.
   */
  private AddBankCardActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view object later.
   */
  private View viewLlChooseBankName;

  private View viewTvGetCode;

  private View viewTvSure;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view has another type. A layout change therefore fails at bind time rather
    // than as a later null.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.editBankCard = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'editBankCard'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", AppCompatEditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_bank_name, "field 'llChooseBankName' and method 'onViewClicked'");
    target.llChooseBankName = Utils.castView(view, R.id.ll_choose_bank_name, "field 'llChooseBankName'", LinearLayout.class);
    viewLlChooseBankName = view;
    // All three listeners forward the clicked view to the same onViewClicked, so the activity has
    // to tell the bank picker, code button and confirm button apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvTimer' and method 'onViewClicked'");
    target.mTvTimer = Utils.castView(view, R.id.tv_get_code, "field 'mTvTimer'", AppCompatTextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", AppCompatTextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBankCardLlUser = Utils.findRequiredViewAsType(source, R.id.addBankCard_llUser, "field 'addBankCardLlUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editIdCard = null;
    target.editBankCard = null;
    target.editBankName = null;
    target.etPhoneNum = null;
    target.etSmsCode = null;
    target.llChooseBankName = null;
    target.mTvTimer = null;
    target.mTvSure = null;
    target.addBankCardLlUser = null;

    // Detaching the listeners drops the anonymous listeners that hold the activity captured in the
    // constructor.
    viewLlChooseBankName.setOnClickListener(null);
    viewLlChooseBankName = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;

    super.unbind();
  }
}
