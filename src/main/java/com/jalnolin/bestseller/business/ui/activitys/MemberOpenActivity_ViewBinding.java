/*
 * Binds eight views of the member-opening layout onto MemberOpenActivity's fields and clears them
 * again. The constructor builds the base binding first, then looks up each id under a root view;
 * unbind nulls the same fields before handing off to the base binding.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.widgets.XConstraintLayout;

public class MemberOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberOpenActivity target;

  @UiThread
  public MemberOpenActivity_ViewBinding(MemberOpenActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOpenActivity_ViewBinding(MemberOpenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class;
    // the quoted name only appears in that error message.
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", AppCompatTextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'mTvDetail'", AppCompatTextView.class);
    target.mRecyclerViewPkgOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_pkg_one, "field 'mRecyclerViewPkgOne'", RecyclerView.class);
    target.mRecyclerViewPkgTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_pkg_two, "field 'mRecyclerViewPkgTwo'", RecyclerView.class);
    target.mLayGfitOne = Utils.findRequiredViewAsType(source, R.id.cl_gift_one, "field 'mLayGfitOne'", XConstraintLayout.class);
    target.mLayGfitTwo = Utils.findRequiredViewAsType(source, R.id.cl_gift_two, "field 'mLayGfitTwo'", ConstraintLayout.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", AppCompatTextView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MemberOpenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.mTvOpen = null;
    target.mTvDetail = null;
    target.mRecyclerViewPkgOne = null;
    target.mRecyclerViewPkgTwo = null;
    target.mLayGfitOne = null;
    target.mLayGfitTwo = null;
    target.mTvTitleTwo = null;
    target.mTvTitleOne = null;

    super.unbind();
  }
}
