/*
 * Binds the card-ticket fragment's RecyclerView (id recy) and SmartRefreshLayout (id srl) from the
 * inflated view, then clears both fields on unbind. The base binding runs first when binding and
 * last when unbinding, so inherited fields are handled around these.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CardTicketFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CardTicketFragment target;

  @UiThread
  public CardTicketFragment_ViewBinding(CardTicketFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardTicketFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrl = null;

    super.unbind();
  }
}
