/*
 * Connects the holder's image and three text fields to the views with the matching
 * itemRecommendCard ids in the row, and clears all four fields on unbind. Each lookup fails if its
 * view is missing or has another type.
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

public class RecommendCardAdapter$RecommendCardHolder_ViewBinding implements Unbinder {
  private RecommendCardAdapter.RecommendCardHolder target;

  @UiThread
  public RecommendCardAdapter$RecommendCardHolder_ViewBinding(RecommendCardAdapter.RecommendCardHolder target,
      View source) {
    this.target = target;
    target.itemRecommendCardIv = Utils.findRequiredViewAsType(source, R.id.itemRecommendCard_iv, "field 'itemRecommendCardIv'", ImageView.class);
    target.itemRecommendCardTv1 = Utils.findRequiredViewAsType(source, R.id.itemRecommendCard_tv1, "field 'itemRecommendCardTv1'", TextView.class);
    target.itemRecommendCardTv2 = Utils.findRequiredViewAsType(source, R.id.itemRecommendCard_tv2, "field 'itemRecommendCardTv2'", TextView.class);
    target.itemRecommendCardTv3 = Utils.findRequiredViewAsType(source, R.id.itemRecommendCard_tv3, "field 'itemRecommendCardTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCardAdapter.RecommendCardHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding keeps no reference to
    // the holder afterwards.
    this.target = null;

    target.itemRecommendCardIv = null;
    target.itemRecommendCardTv1 = null;
    target.itemRecommendCardTv2 = null;
    target.itemRecommendCardTv3 = null;
  }
}
