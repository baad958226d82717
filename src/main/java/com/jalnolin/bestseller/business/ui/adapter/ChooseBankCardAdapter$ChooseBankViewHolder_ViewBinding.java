/*
 * Connects the bank-card row holder's fields to the views of an inflated row, and later releases
 * them. The constructor finds each view by id, checks its type and stores it on the target. unbind
 * sets those fields and the target to null and works only once. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class ChooseBankCardAdapter$ChooseBankViewHolder_ViewBinding implements Unbinder {
  private ChooseBankCardAdapter.ChooseBankViewHolder target;

  @UiThread
  public ChooseBankCardAdapter$ChooseBankViewHolder_ViewBinding(
      ChooseBankCardAdapter.ChooseBankViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field given in the quoted
    // text.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", androidx.appcompat.widget.AppCompatImageView.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", AppCompatTextView.class);
    target.tvBankCardType = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tvBankCardType'", AppCompatTextView.class);
    target.imgBechoosed = Utils.findRequiredViewAsType(source, R.id.img_bechoosed, "field 'imgBechoosed'", androidx.appcompat.widget.AppCompatImageView.class);
    target.ccBankCard = Utils.findRequiredViewAsType(source, R.id.cl_bank_card, "field 'ccBankCard'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankCardAdapter.ChooseBankViewHolder target = this.target;
    // A second unbind call ends here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvBankCardName = null;
    target.tvBankCardType = null;
    target.imgBechoosed = null;
    target.ccBankCard = null;
  }
}
