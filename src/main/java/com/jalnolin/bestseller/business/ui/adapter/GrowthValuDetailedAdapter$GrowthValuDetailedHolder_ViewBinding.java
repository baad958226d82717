/*
 * Binds a GrowthValuDetailedAdapter.GrowthValuDetailedHolder to its row views. The constructor
 * looks up four ids under source and stores each view, cast to its widget type, in the holder.
 * unbind drops the target reference and nulls those fields. A missing id or wrong view type fails
 * in the constructor.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class GrowthValuDetailedAdapter$GrowthValuDetailedHolder_ViewBinding implements Unbinder {
  private GrowthValuDetailedAdapter.GrowthValuDetailedHolder target;

  @UiThread
  public GrowthValuDetailedAdapter$GrowthValuDetailedHolder_ViewBinding(
      GrowthValuDetailedAdapter.GrowthValuDetailedHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvIngetral = Utils.findRequiredViewAsType(source, R.id.tv_ingetral, "field 'tvIngetral'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthValuDetailedAdapter.GrowthValuDetailedHolder target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy still lets the fields below be reset.
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvIngetral = null;
    target.ll = null;
  }
}
