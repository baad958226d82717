/*
 * Binds the filter screen's views into fields of MyOrderFilterActivity and sends clicks on five of
 * them to its onViewClicked. It implements Unbinder directly with no base binder, so it owns every
 * binding on the screen. The constructor looks up each view by id under a root view, and unbind
 * clears the fields and detaches the listeners once.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class MyOrderFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what blocks a second unbind.
   */
  private MyOrderFilterActivity target;

  /**
   * Kept only so unbind can remove the listener. It refers to the same object as the target's
   * matching field.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View restClickView;

  private View trueClickView;

  private View leftClickView;

  @UiThread
  public MyOrderFilterActivity_ViewBinding(MyOrderFilterActivity target) {
    // Requires setContentView to have run, since the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderFilterActivity_ViewBinding(final MyOrderFilterActivity target, View source) {
    this.target = target;

    View view;
    // Only looked up, not given a listener, because the grid is not one of onViewClicked's
    // sources.
    target.orderFilterRV = Utils.findRequiredViewAsType(source, R.id.orderFilter_RV, "field 'orderFilterRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orderFilter_etStartTime, "field 'orderFilterTvStartTime' and method 'onViewClicked'");
    target.orderFilterTvStartTime = Utils.castView(view, R.id.orderFilter_etStartTime, "field 'orderFilterTvStartTime'", TextView.class);
    startTimeClickView = view;
    // Repeated quick taps are debounced, so the start-date picker is not opened twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderFilter_etEndTime, "field 'orderFilterTvEndTime' and method 'onViewClicked'");
    target.orderFilterTvEndTime = Utils.castView(view, R.id.orderFilter_etEndTime, "field 'orderFilterTvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderFilter_btnRest, "field 'orderFilterBtnRest' and method 'onViewClicked'");
    target.orderFilterBtnRest = Utils.castView(view, R.id.orderFilter_btnRest, "field 'orderFilterBtnRest'", Button.class);
    restClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderFilter_btnTrue, "field 'orderFilterBtnTrue' and method 'onViewClicked'");
    target.orderFilterBtnTrue = Utils.castView(view, R.id.orderFilter_btnTrue, "field 'orderFilterBtnTrue'", Button.class);
    trueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderFilter_llLeft, "field 'orderFilterLlLeft' and method 'onViewClicked'");
    target.orderFilterLlLeft = Utils.castView(view, R.id.orderFilter_llLeft, "field 'orderFilterLlLeft'", LinearLayout.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFilterActivity target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderFilterRV = null;
    target.orderFilterTvStartTime = null;
    target.orderFilterTvEndTime = null;
    target.orderFilterBtnRest = null;
    target.orderFilterBtnTrue = null;
    target.orderFilterLlLeft = null;

    // Removing the listeners releases the activity that they capture, so the views no longer keep
    // it reachable.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    restClickView.setOnClickListener(null);
    restClickView = null;
    trueClickView.setOnClickListener(null);
    trueClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
