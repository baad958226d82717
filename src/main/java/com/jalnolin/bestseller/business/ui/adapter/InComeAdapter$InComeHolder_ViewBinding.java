/*
 * Connects the seven TextView fields of an income row holder to the views in its row, and later
 * releases them. The constructor resolves each id in the row view and stores the result in the
 * holder. unbind hands the holder back by clearing those fields, and it may run only once per
 * binding.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class InComeAdapter$InComeHolder_ViewBinding implements Unbinder {
  private InComeAdapter.InComeHolder target;

  @UiThread
  public InComeAdapter$InComeHolder_ViewBinding(InComeAdapter.InComeHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is absent from the row or
    // is not a TextView, so the row layout must contain all seven.
    target.itemMyIncomeTv1 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv1, "field 'itemMyIncomeTv1'", TextView.class);
    target.itemMyIncomeTv2 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv2, "field 'itemMyIncomeTv2'", TextView.class);
    target.itemMyIncomeTv3 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv3, "field 'itemMyIncomeTv3'", TextView.class);
    target.itemMyIncomeTv4 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv4, "field 'itemMyIncomeTv4'", TextView.class);
    target.itemMyIncomeTv5 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv5, "field 'itemMyIncomeTv5'", TextView.class);
    target.itemMyIncomeTv6 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv6, "field 'itemMyIncomeTv6'", TextView.class);
    target.itemMyIncomeTv7 = Utils.findRequiredViewAsType(source, R.id.itemMyIncome_tv7, "field 'itemMyIncomeTv7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InComeAdapter.InComeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyIncomeTv1 = null;
    target.itemMyIncomeTv2 = null;
    target.itemMyIncomeTv3 = null;
    target.itemMyIncomeTv4 = null;
    target.itemMyIncomeTv5 = null;
    target.itemMyIncomeTv6 = null;
    target.itemMyIncomeTv7 = null;
  }
}
