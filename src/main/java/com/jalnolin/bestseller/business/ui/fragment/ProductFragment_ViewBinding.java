/*
 * Binds nine views of the product fragment layout into the fragment's fields, then clears them
 * again on unbind. The constructor first lets the base binding handle the base fragment's views.
 * It then looks up each view by id in source and stores it on the target. unbind clears this
 * class's fields before handing off to the base unbind, and one instance can unbind only once.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.business.ui.widgets.banner.RecyclerBanner;

public class ProductFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view is of
    // another type, so the layout must carry all nine ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", XToolBar.class);
    target.mRecyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recycler_view_car_service, "field 'mRecyclerViewCar'", RecyclerView.class);
    target.mRecyclerViewFinance = Utils.findRequiredViewAsType(source, R.id.recycler_view_finance_service, "field 'mRecyclerViewFinance'", RecyclerView.class);
    target.mRecyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.recycler_view_people_service, "field 'mRecyclerViewPeople'", RecyclerView.class);
    target.mTvBanner = Utils.findRequiredViewAsType(source, R.id.tv_car_service, "field 'mTvBanner'", AppCompatTextView.class);
    target.mLayCar = Utils.findRequiredViewAsType(source, R.id.cl_car, "field 'mLayCar'", ConstraintLayout.class);
    target.mLayFinance = Utils.findRequiredViewAsType(source, R.id.cl_finance, "field 'mLayFinance'", ConstraintLayout.class);
    target.mLayPeople = Utils.findRequiredViewAsType(source, R.id.cl_people, "field 'mLayPeople'", ConstraintLayout.class);
    target.mRecyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler_banner, "field 'mRecyclerBanner'", RecyclerBanner.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind fails loudly rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerViewCar = null;
    target.mRecyclerViewFinance = null;
    target.mRecyclerViewPeople = null;
    target.mTvBanner = null;
    target.mLayCar = null;
    target.mLayFinance = null;
    target.mLayPeople = null;
    target.mRecyclerBanner = null;

    // Runs last, so the base class's fields are cleared after this class's own.
    super.unbind();
  }
}
