/*
 * Binds the growth-record screen's refresh layout and list to GrowthDetailedActivity fields with
 * ButterKnife. Construction fails with IllegalStateException if either id is missing from the root
 * view, and unbind nulls both fields before releasing the base binding.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrowthDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GrowthDetailedActivity target;

  @UiThread
  public GrowthDetailedActivity_ViewBinding(GrowthDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthDetailedActivity_ViewBinding(GrowthDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrowthDetailedActivity target = this.target;
    // Throws on a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
