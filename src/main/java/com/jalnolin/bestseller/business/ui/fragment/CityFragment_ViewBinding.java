/*
 * Binds the city fragment's RecyclerView (id recycler_view) from the inflated view and clears it
 * on unbind. The base binding handles inherited fields before binding and after unbinding.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;

public class CityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CityFragment target;

  @UiThread
  public CityFragment_ViewBinding(CityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    super.unbind();
  }
}
