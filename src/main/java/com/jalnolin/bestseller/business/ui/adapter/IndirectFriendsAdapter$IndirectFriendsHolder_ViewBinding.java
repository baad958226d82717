/*
 * Attaches the six view fields of an invited-friend row holder, five TextViews and one
 * LinearLayout, to the views in its row, and detaches them on unbind. Lookups happen once in the
 * constructor, and each fails if its id is missing or belongs to another view type.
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

public class IndirectFriendsAdapter$IndirectFriendsHolder_ViewBinding implements Unbinder {
  private IndirectFriendsAdapter.IndirectFriendsHolder target;

  @UiThread
  public IndirectFriendsAdapter$IndirectFriendsHolder_ViewBinding(
      IndirectFriendsAdapter.IndirectFriendsHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvActivationStatus = Utils.findRequiredViewAsType(source, R.id.tv_activation_status, "field 'tvActivationStatus'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndirectFriendsAdapter.IndirectFriendsHolder target = this.target;
    // Checking the stored holder first makes a repeat unbind fail loudly instead of nulling fields
    // of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPhone = null;
    target.tvLevel = null;
    target.tvActivationStatus = null;
    target.tvRemind = null;
    target.llRemind = null;
  }
}
