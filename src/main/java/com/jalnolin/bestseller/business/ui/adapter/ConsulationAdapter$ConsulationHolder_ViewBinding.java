/*
 * Connects the consultation row holder's six fields to the views of an inflated row, and later
 * releases them. The constructor finds each view by id, checks its type and stores it. unbind sets
 * the fields and the stored target to null and may run only once. ButterKnife.bind in
 * ConsulationHolder's constructor finds this class by the holder's class name.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class ConsulationAdapter$ConsulationHolder_ViewBinding implements Unbinder {
  private ConsulationAdapter.ConsulationHolder target;

  @UiThread
  public ConsulationAdapter$ConsulationHolder_ViewBinding(ConsulationAdapter.ConsulationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used only in that error message.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'mLayItem'", ConstraintLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", androidx.appcompat.widget.AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsulationAdapter.ConsulationHolder target = this.target;
    // Guards against a second unbind call after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.imgIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvNum = null;
  }
}
