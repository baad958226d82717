/*
 * Connects a OneRecommendAdapter.RecommendHolder to the four text views, image and layout of one
 * recommendation row by resource id, and releases them on unbind. unbind may run only once per
 * binding.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class OneRecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private OneRecommendAdapter.RecommendHolder target;

  @UiThread
  public OneRecommendAdapter$RecommendHolder_ViewBinding(OneRecommendAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, if an id is missing or the view has a different
    // class, so the inflated row must define all six ids.
    target.oneFragmentTv1 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tv1, "field 'oneFragmentTv1'", TextView.class);
    target.oneFragmentTv2 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tv2, "field 'oneFragmentTv2'", TextView.class);
    target.oneFragmentTv3 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tv3, "field 'oneFragmentTv3'", TextView.class);
    target.oneFragmentIv1 = Utils.findRequiredViewAsType(source, R.id.oneFragment_iv1, "field 'oneFragmentIv1'", ImageView.class);
    target.oneFragmentTv4 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tv4, "field 'oneFragmentTv4'", TextView.class);
    target.oneFragmentLl1 = Utils.findRequiredViewAsType(source, R.id.oneFragment_ll1, "field 'oneFragmentLl1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneRecommendAdapter.RecommendHolder target = this.target;
    // A repeated unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field ends the holder's references to the row views.
    target.oneFragmentTv1 = null;
    target.oneFragmentTv2 = null;
    target.oneFragmentTv3 = null;
    target.oneFragmentIv1 = null;
    target.oneFragmentTv4 = null;
    target.oneFragmentLl1 = null;
  }
}
