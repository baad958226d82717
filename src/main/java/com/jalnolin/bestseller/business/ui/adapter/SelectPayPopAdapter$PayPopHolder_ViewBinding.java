/*
 * Binds the bank icon, bank title and selection indicator of a SelectPayPopAdapter.PayPopHolder to
 * views in its row layout, and lets them be released once. The constructor assigns the fields, and
 * unbind nulls its own reference first and then the holder's fields.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class SelectPayPopAdapter$PayPopHolder_ViewBinding implements Unbinder {
  private SelectPayPopAdapter.PayPopHolder target;

  @UiThread
  public SelectPayPopAdapter$PayPopHolder_ViewBinding(SelectPayPopAdapter.PayPopHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name goes into that error message.
    target.popSelectPayIvBankImg = Utils.findRequiredViewAsType(source, R.id.popSelectPay_ivBankImg, "field 'popSelectPayIvBankImg'", ImageView.class);
    target.popSelectPayIvBankTitle = Utils.findRequiredViewAsType(source, R.id.popSelectPay_ivBankTitle, "field 'popSelectPayIvBankTitle'", TextView.class);
    target.popSelectPayIvBank = Utils.findRequiredViewAsType(source, R.id.popSelectPay_ivBank, "field 'popSelectPayIvBank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayPopAdapter.PayPopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popSelectPayIvBankImg = null;
    target.popSelectPayIvBankTitle = null;
    target.popSelectPayIvBank = null;
  }
}
