/*
 * Connects a DirectFriendsFragment to the views under a root view. Each annotated field is looked
 * up by ID, and the lookup fails with a message naming the field if the view is missing or has the
 * wrong type. The rule icon also gets a click listener that forwards to onViewClicked. unbind
 * clears every field and the listener, and it may run only once per binding.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DirectFriendsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DirectFriendsFragment target;

  /**
   * Holds the clickable rule icon, so unbind can remove its listener.
   */
  private View view7f09021c;

  @UiThread
  public DirectFriendsFragment_ViewBinding(final DirectFriendsFragment target, View source) {
    // The base class binds its own fields before this class binds the fragment's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvActivationFriends = Utils.findRequiredViewAsType(source, R.id.tv_activation_friends, "field 'tvActivationFriends'", TextView.class);
    target.tvActivationRatio = Utils.findRequiredViewAsType(source, R.id.tv_activation_ratio, "field 'tvActivationRatio'", TextView.class);
    // The lookup and the cast are separate steps because the same view both fills a field and
    // receives the click listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.img_watch_rule, "field 'imgWatchRule' and method 'onViewClicked'");
    target.imgWatchRule = Utils.castView(view, R.id.img_watch_rule, "field 'imgWatchRule'", ImageView.class);
    view7f09021c = view;
    // The debouncing listener drops further clicks until the current click has been handled, so
    // one tap cannot open the rule screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DirectFriendsFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriends = null;
    target.tvActivationFriends = null;
    target.tvActivationRatio = null;
    target.imgWatchRule = null;
    target.tvRegisterTime = null;
    target.tvPhone = null;
    target.tvLevel = null;
    target.tvStatus = null;
    target.tvRemind = null;
    target.recy = null;
    target.smartRefreshLayout = null;

    // Removing the listener keeps the view from holding a reference to the fragment after
    // unbinding.
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;

    // The base class unbinds its own fields last, after this class has cleared its fields.
    super.unbind();
  }
}
