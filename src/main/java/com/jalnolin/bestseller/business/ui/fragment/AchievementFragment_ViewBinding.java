/*
 * Connects AchievementFragment's @BindView fields and onClick handler to views found in the
 * inflated layout, and undoes this in unbind. The constructor looks up each id under source, casts
 * the view to the field's type and assigns it. The chart and the rule icon also get click
 * listeners that route to target.onClick. The two clickable views are kept so that unbind can
 * detach their listeners after it clears the fragment's fields and before the base class unbinds.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.view.ArcChartLayout;
import com.jalnolin.bestseller.business.ui.view.XToolBar;

public class AchievementFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AchievementFragment target;

  private View arcChartView;

  private View profitIconView;

  @UiThread
  public AchievementFragment_ViewBinding(final AchievementFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent, so
    // a layout without arc_chart_layout cannot be bound.
    view = Utils.findRequiredView(source, R.id.arc_chart_layout, "field 'mArcChart' and method 'onClick'");
    target.mArcChart = Utils.castView(view, R.id.arc_chart_layout, "field 'mArcChart'", ArcChartLayout.class);
    arcChartView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that come in quick succession after
    // one has fired, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", XToolBar.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", AppCompatTextView.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'mTvProfit'", AppCompatTextView.class);
    target.mTvReceived = Utils.findRequiredViewAsType(source, R.id.tv_has_obtain_value, "field 'mTvReceived'", AppCompatTextView.class);
    target.mTvSingleMost = Utils.findRequiredViewAsType(source, R.id.tv_single_profit_value, "field 'mTvSingleMost'", AppCompatTextView.class);
    target.mTvRegisterDuration = Utils.findRequiredViewAsType(source, R.id.tv_register_duration_value, "field 'mTvRegisterDuration'", AppCompatTextView.class);
    target.mTvProfitRatio = Utils.findRequiredViewAsType(source, R.id.tv_effect_value, "field 'mTvProfitRatio'", AppCompatTextView.class);
    target.mTvDayEarn = Utils.findRequiredViewAsType(source, R.id.tv_day_earn, "field 'mTvDayEarn'", AppCompatTextView.class);
    // The rule icon has no field; only its click is wired, and the view is held so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_profit, "method 'onClick'");
    profitIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArcChart = null;
    target.mToolbar = null;
    target.mCoordinatorLayout = null;
    target.mTvLevel = null;
    target.mTvProfit = null;
    target.mTvReceived = null;
    target.mTvSingleMost = null;
    target.mTvRegisterDuration = null;
    target.mTvProfitRatio = null;
    target.mTvDayEarn = null;

    // Listeners are detached here because the views themselves are not cleared from the fragment.
    arcChartView.setOnClickListener(null);
    arcChartView = null;
    profitIconView.setOnClickListener(null);
    profitIconView = null;

    super.unbind();
  }
}
