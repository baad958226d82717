/*
 * Looks up the smart refresh layout, recycler view and recycler banner of a CarSellActivity by
 * resource id and stores them in the activity's fields, then clears those fields on unbind. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument constructor, which runs the base binding first.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.widgets.banner.RecyclerBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarSellActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarSellActivity target;

  @UiThread
  public CarSellActivity_ViewBinding(CarSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSellActivity_ViewBinding(CarSellActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'mRecyclerBanner'", RecyclerBanner.class);
  }

  @Override
  public void unbind() {
    CarSellActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerBanner = null;

    // The base binding is released last, after this class has cleared its own three fields.
    super.unbind();
  }
}
