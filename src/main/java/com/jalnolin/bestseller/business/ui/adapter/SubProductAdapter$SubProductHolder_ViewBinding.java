/*
 * Connects the title text, nested RecyclerView and title row of a
 * SubProductAdapter.SubProductHolder to its row layout and releases them once. This constructor
 * must finish before the holder uses productNewRV, since the holder sets the grid layout manager
 * right after binding; unbind nulls its reference first, then the fields.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class SubProductAdapter$SubProductHolder_ViewBinding implements Unbinder {
  private SubProductAdapter.SubProductHolder target;

  @UiThread
  public SubProductAdapter$SubProductHolder_ViewBinding(SubProductAdapter.SubProductHolder target,
      View source) {
    this.target = target;

    target.productNewTvTitle = Utils.findRequiredViewAsType(source, R.id.productNew_tvTitle, "field 'productNewTvTitle'", TextView.class);
    target.productNewRV = Utils.findRequiredViewAsType(source, R.id.productNew_RV, "field 'productNewRV'", RecyclerView.class);
    target.productNewLlTitle = Utils.findRequiredViewAsType(source, R.id.productNew_llTitle, "field 'productNewLlTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubProductAdapter.SubProductHolder target = this.target;
    // A second unbind finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNewTvTitle = null;
    target.productNewRV = null;
    target.productNewLlTitle = null;
  }
}
