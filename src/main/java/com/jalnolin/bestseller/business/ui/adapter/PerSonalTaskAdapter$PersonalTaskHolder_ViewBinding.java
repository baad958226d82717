/*
 * Finds the task name, growth amount, state label and row container views of a task row in the
 * source view and assigns them to the holder; unbind reverses that once, throwing on a second
 * call.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class PerSonalTaskAdapter$PersonalTaskHolder_ViewBinding implements Unbinder {

  private PerSonalTaskAdapter.PersonalTaskHolder target;

  @UiThread
  public PerSonalTaskAdapter$PersonalTaskHolder_ViewBinding(
          PerSonalTaskAdapter.PersonalTaskHolder target,
          View source) {
    this.target = target;

    // All four views are looked up as AppCompatTextView or ConstraintLayout; a missing id or a
    // different view type in the layout fails the lookup.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", AppCompatTextView.class);
    target.tvIncreaseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_increase_integral, "field 'tvIncreaseIntegral'", AppCompatTextView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvTaskState'", AppCompatTextView.class);
    target.conBg = Utils.findRequiredViewAsType(source, R.id.con_bg, "field 'conBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerSonalTaskAdapter.PersonalTaskHolder target = this.target;
    // target is nulled before the fields, so any second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvIncreaseIntegral = null;
    target.tvTaskState = null;
    target.conBg = null;
  }
}
