/*
 * Connects MyInComeFilterActivity's annotated fields and click handler to the inflated views. The
 * constructor finds each view by id, casts it into the matching activity field, keeps its own
 * reference to each clickable view and gives it a debouncing listener. That listener forwards to
 * onViewClicked, whose switch on the view id picks the action. unbind reverses all of this by
 * clearing the activity fields and removing the listeners, and a second call throws because target
 * is already null.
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

public class MyInComeFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private MyInComeFilterActivity target;

  /**
   * Kept apart from the activity fields so unbind can still remove listeners after those fields
   * are nulled. llLestView has no activity field at all.
   */
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll6View;
  private View etStartTimeView;
  private View etEndTimeView;
  private View btnRestView;
  private View btnTrueView;
  private View llLestView;

  /**
   * Binds against the window's decor view, so every id is looked up across the whole inflated
   * layout.
   */
  @UiThread
  public MyInComeFilterActivity_ViewBinding(MyInComeFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInComeFilterActivity_ViewBinding(final MyInComeFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.myInComeFilter_ll1, "field 'myInComeFilterLl1' and method 'onViewClicked'");
    target.myInComeFilterLl1 = Utils.castView(view, R.id.myInComeFilter_ll1, "field 'myInComeFilterLl1'", LinearLayout.class);
    ll1View = view;
    // The debouncing listener drops rapid repeat taps and then forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_ll2, "field 'myInComeFilterLl2' and method 'onViewClicked'");
    target.myInComeFilterLl2 = Utils.castView(view, R.id.myInComeFilter_ll2, "field 'myInComeFilterLl2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_ll3, "field 'myInComeFilterLl3' and method 'onViewClicked'");
    target.myInComeFilterLl3 = Utils.castView(view, R.id.myInComeFilter_ll3, "field 'myInComeFilterLl3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_ll4, "field 'myInComeFilterLl4' and method 'onViewClicked'");
    target.myInComeFilterLl4 = Utils.castView(view, R.id.myInComeFilter_ll4, "field 'myInComeFilterLl4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_ll5, "field 'myInComeFilterLl5' and method 'onViewClicked'");
    target.myInComeFilterLl5 = Utils.castView(view, R.id.myInComeFilter_ll5, "field 'myInComeFilterLl5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_ll6, "field 'myInComeFilterLl6' and method 'onViewClicked'");
    target.myInComeFilterLl6 = Utils.castView(view, R.id.myInComeFilter_ll6, "field 'myInComeFilterLl6'", LinearLayout.class);
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound by type only and gets no listener, because taps on its items go through
    // the adapter callback.
    target.myInComeFilterRV = Utils.findRequiredViewAsType(source, R.id.myInComeFilter_RV, "field 'myInComeFilterRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myInComeFilter_etStartTime, "field 'myInComeFilterEtStartTime' and method 'onViewClicked'");
    target.myInComeFilterEtStartTime = Utils.castView(view, R.id.myInComeFilter_etStartTime, "field 'myInComeFilterEtStartTime'", TextView.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_etEndTime, "field 'myInComeFilterEtEndTime' and method 'onViewClicked'");
    target.myInComeFilterEtEndTime = Utils.castView(view, R.id.myInComeFilter_etEndTime, "field 'myInComeFilterEtEndTime'", TextView.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_btnRest, "field 'myInComeFilterBtnRest' and method 'onViewClicked'");
    target.myInComeFilterBtnRest = Utils.castView(view, R.id.myInComeFilter_btnRest, "field 'myInComeFilterBtnRest'", Button.class);
    btnRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInComeFilter_btnTrue, "field 'myInComeFilterBtnTrue' and method 'onViewClicked'");
    target.myInComeFilterBtnTrue = Utils.castView(view, R.id.myInComeFilter_btnTrue, "field 'myInComeFilterBtnTrue'", Button.class);
    btnTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area needs only a click route, so it is looked up but never cast or stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.myInComeFilter_llLest, "method 'onViewClicked'");
    llLestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once per binding. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local first lets the field be nulled at once while the local still
    // reaches the activity's fields.
    MyInComeFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree.
    target.myInComeFilterLl1 = null;
    target.myInComeFilterLl2 = null;
    target.myInComeFilterLl3 = null;
    target.myInComeFilterLl4 = null;
    target.myInComeFilterLl5 = null;
    target.myInComeFilterLl6 = null;
    target.myInComeFilterRV = null;
    target.myInComeFilterEtStartTime = null;
    target.myInComeFilterEtEndTime = null;
    target.myInComeFilterBtnRest = null;
    target.myInComeFilterBtnTrue = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    btnRestView.setOnClickListener(null);
    btnRestView = null;
    btnTrueView.setOnClickListener(null);
    btnTrueView = null;
    llLestView.setOnClickListener(null);
    llLestView = null;
  }
}
