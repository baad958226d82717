/*
 * Binds the profit fragment's seven views (refresh layout, the two mode layouts, search box and
 * button, "more" text and list) into its fields, then clears them on unbind. The base binding
 * handles the base fragment's views first on binding and last on unbinding.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProfitFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is why a second unbind throws.
   */
  private ProfitFragment target;

  @UiThread
  public ProfitFragment_ViewBinding(ProfitFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view is
    // of another type, so both modes' layouts must be present in the XML.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mLaySearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mLaySearch'", ConstraintLayout.class);
    target.mLayMore = Utils.findRequiredViewAsType(source, R.id.cl_more, "field 'mLayMore'", ConstraintLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", AppCompatEditText.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", AppCompatImageView.class);
    target.mTvMoreProfit = Utils.findRequiredViewAsType(source, R.id.tv_day_earn, "field 'mTvMoreProfit'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfitFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mLaySearch = null;
    target.mLayMore = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mTvMoreProfit = null;
    target.mRecyclerView = null;

    // Called after this class's fields are cleared.
    super.unbind();
  }
}
