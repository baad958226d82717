/*
 * Connects PayResultActivity's three view fields and its click method to views found under a root
 * view, and unbind later undoes this. The one-argument constructor uses the window's decor view as
 * that root. It therefore has to run after setContentView, which PayResultActivity does before
 * calling ButterKnife.bind. A missing id makes the lookup fail at bind time instead of leaving the
 * field null.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * This reference is kept only so that unbind can detach the click listener after the target's
   * fields have been cleared.
   */
  private View payResultTvTrueView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivPaySuccess = Utils.findRequiredViewAsType(source, R.id.iv_pay_success, "field 'ivPaySuccess'", AppCompatImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", AppCompatTextView.class);
    // The confirm view serves both as a field and as a click source. It is looked up once and then
    // cast, and the description string names both uses in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.payResult_tvTrue, "field 'payResultTvTrue' and method 'onViewClicked'");
    target.payResultTvTrue = Utils.castView(view, R.id.payResult_tvTrue, "field 'payResultTvTrue'", AppCompatTextView.class);
    payResultTvTrueView = view;
    // DebouncingOnClickListener ignores rapid repeated taps. A double tap therefore starts
    // MainActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Works only once: the first call nulls the target, so a second call throws
   * IllegalStateException. Clearing the fields and the listener releases the views and the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivPaySuccess = null;
    target.tvSuccess = null;
    target.payResultTvTrue = null;

    payResultTvTrueView.setOnClickListener(null);
    payResultTvTrueView = null;
  }
}
