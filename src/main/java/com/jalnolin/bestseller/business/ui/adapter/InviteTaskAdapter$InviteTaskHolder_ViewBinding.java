/*
 * Binds the task-row holder's tvTaskName, tvIncreaseIntegral and tvTaskState TextViews, plus its
 * conBg ConstraintLayout, to the row view, and releases them in unbind. Each lookup throws if the
 * id is missing or has another type. unbind works only once, because it clears its holder
 * reference first.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class InviteTaskAdapter$InviteTaskHolder_ViewBinding implements Unbinder {
  private InviteTaskAdapter.InviteTaskHolder target;

  @UiThread
  public InviteTaskAdapter$InviteTaskHolder_ViewBinding(InviteTaskAdapter.InviteTaskHolder target,
      View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvIncreaseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_increase_integral, "field 'tvIncreaseIntegral'", TextView.class);
    target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvTaskState'", TextView.class);
    target.conBg = Utils.findRequiredViewAsType(source, R.id.con_bg, "field 'conBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteTaskAdapter.InviteTaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder object itself
    // lives on.
    target.tvTaskName = null;
    target.tvIncreaseIntegral = null;
    target.tvTaskState = null;
    target.conBg = null;
  }
}
