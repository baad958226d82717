/*
 * Binds AchievementActivity's view fields to views found in a source view tree and sends clicks on
 * the back-to-today text to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that source. unbind clears every bound field,
 * detaches the click listener and then runs the base class unbind. Because unbind nulls target
 * first, a second call throws IllegalStateException.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.calender.CalenderYearMonthBar;

public class AchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AchievementActivity target;

  /**
   * Keeps the back-to-today view so unbind can remove its listener after the target's field has
   * been set to null.
   */
  private View view7f090664;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    // The base binding runs first, so the base class's fields are bound before this subclass's.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id in source and casts it to the given class; the
    // quoted text names the field in the error raised when the view is missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvYesterDay = Utils.findRequiredViewAsType(source, R.id.tv_day_earn_value, "field 'mTvYesterDay'", AppCompatTextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month_earn_value, "field 'mTvMonth'", AppCompatTextView.class);
    target.mTvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_value, "field 'mTvTotalValue'", AppCompatTextView.class);
    target.mTvReceived = Utils.findRequiredViewAsType(source, R.id.tv_has_obtain_value, "field 'mTvReceived'", AppCompatTextView.class);
    target.mTvPreReceive = Utils.findRequiredViewAsType(source, R.id.tv_need_obtain_value, "field 'mTvPreReceive'", AppCompatTextView.class);
    // Looked up with findRequiredView and then cast, rather than in one call, because the same
    // view also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_back_to_today, "field 'mTvBackToday' and method 'onClick'");
    target.mTvBackToday = Utils.castView(view, R.id.tv_back_to_today, "field 'mTvBackToday'", AppCompatTextView.class);
    view7f090664 = view;
    // The debouncing listener drops rapid repeat clicks before handing the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalenderHeaderBar = Utils.findRequiredViewAsType(source, R.id.calender_header_bar, "field 'mCalenderHeaderBar'", CalenderYearMonthBar.class);
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    // Makes unbind usable once per binding: target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mTvYesterDay = null;
    target.mTvMonth = null;
    target.mTvTotalValue = null;
    target.mTvReceived = null;
    target.mTvPreReceive = null;
    target.mTvBackToday = null;
    target.mCalenderHeaderBar = null;

    // The listener is removed through the saved view, since target.mTvBackToday was already
    // cleared above.
    view7f090664.setOnClickListener(null);
    view7f090664 = null;

    // Base fields are released last, after this subclass's own state.
    super.unbind();
  }
}
