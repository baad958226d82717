/*
 * Wires the three text views of a RemindAdapter.RemindHolder to the views in its row layout and
 * releases them again. The constructor fills the holder's fields from the row view, and unbind
 * later nulls both those fields and its own reference, so the pair works once per holder.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class RemindAdapter$RemindHolder_ViewBinding implements Unbinder {
  private RemindAdapter.RemindHolder target;

  @UiThread
  public RemindAdapter$RemindHolder_ViewBinding(RemindAdapter.RemindHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindAdapter.RemindHolder target = this.target;
    // A second unbind call finds target already null and throws here, before any holder field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
