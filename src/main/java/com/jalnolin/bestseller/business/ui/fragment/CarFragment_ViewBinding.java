/*
 * Assigns CarFragment's recycler view and more-link fields from the layout, throwing if either id
 * is missing, and clears both fields on unbind.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;

public class CarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CarFragment target;

  @UiThread
  public CarFragment_ViewBinding(CarFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_more_car, "field 'mTvCar'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCar = null;

    super.unbind();
  }
}
