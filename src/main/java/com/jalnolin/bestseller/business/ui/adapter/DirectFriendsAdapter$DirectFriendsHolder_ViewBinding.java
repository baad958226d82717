/*
 * Fills the five TextView fields of a DirectFriendsHolder by view id and clears them again on
 * unbind. The constructor looks each id up under the given source view, and the object keeps the
 * holder only until unbind.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class DirectFriendsAdapter$DirectFriendsHolder_ViewBinding implements Unbinder {
  private DirectFriendsAdapter.DirectFriendsHolder target;

  @UiThread
  public DirectFriendsAdapter$DirectFriendsHolder_ViewBinding(
      DirectFriendsAdapter.DirectFriendsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so the
    // layout must contain all five ids as TextViews.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvActivationStatus = Utils.findRequiredViewAsType(source, R.id.tv_activation_status, "field 'tvActivationStatus'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectFriendsAdapter.DirectFriendsHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so afterwards this object holds
    // nothing even though the holder lives on.
    this.target = null;

    target.tvTime = null;
    target.tvPhone = null;
    target.tvLevel = null;
    target.tvActivationStatus = null;
    target.tvRemind = null;
  }
}
