/*
 * Connects HomeFragment's annotated fields to views in the inflated layout and wires the eight
 * home_ll shortcut views to onViewClicked. The constructor looks up each id and fails at once if a
 * required view is missing or has the wrong type. It also keeps its own references to the
 * clickable views. unbind reverses this: it clears the fragment's fields, detaches the listeners
 * and then delegates to the base class. A second unbind throws.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.widgets.ActualPlatformNoticeView;

/**
 * Extends BaseFragment_ViewBinding, so the base class binds its views first in the constructor and
 * releases them last in unbind.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, and used as the marker that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Kept separately from the target's fields so unbind can still detach the listeners after the
   * target's fields are nulled.
   */
  private View homeLl1;

  private View homeLl2;

  private View homeLl3;

  private View homeLl4;

  private View homeLl5;

  private View homeLl6;

  private View homeLl7;

  private View homeLl8;

  /**
   * Must run on the main thread, since it looks up views and attaches listeners.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field in the error thrown when the id is missing or the
    // view has the wrong type.
    target.mLayContentHome = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLayContentHome'", LinearLayout.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.apnv_platform_notice, "field 'mNoticeView'", ActualPlatformNoticeView.class);
    target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_product, "field 'mRecyclerProduct'", RecyclerView.class);
    target.mIvActiveLeft = Utils.findRequiredViewAsType(source, R.id.iv_active_left, "field 'mIvActiveLeft'", ImageView.class);
    target.mIvActiveRT = Utils.findRequiredViewAsType(source, R.id.iv_active_rt, "field 'mIvActiveRT'", ImageView.class);
    target.mIvActiveRB = Utils.findRequiredViewAsType(source, R.id.iv_active_rb, "field 'mIvActiveRB'", ImageView.class);
    target.mTvMoreProduct = Utils.findRequiredViewAsType(source, R.id.tv_more_product, "field 'mTvMoreProduct'", AppCompatTextView.class);
    target.homeFragmentVP = Utils.findRequiredViewAsType(source, R.id.homeFragment_VP, "field 'homeFragmentVP'", ViewPager.class);
    target.homeFragmentLlBanner = Utils.findRequiredViewAsType(source, R.id.homeFragment_llBanner, "field 'homeFragmentLlBanner'", LinearLayout.class);
    // Each shortcut view is found once and cast for the typed field. The raw view is kept for
    // unbind, and a listener is attached to it.
    view = Utils.findRequiredView(source, R.id.home_ll1, "field 'homeLl1' and method 'onViewClicked'");
    target.homeLl1 = Utils.castView(view, R.id.home_ll1, "field 'homeLl1'", LinearLayout.class);
    homeLl1 = view;
    // The debouncing listener drops extra clicks that arrive before it is re-enabled on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll2, "field 'homeLl2' and method 'onViewClicked'");
    target.homeLl2 = Utils.castView(view, R.id.home_ll2, "field 'homeLl2'", LinearLayout.class);
    homeLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll3, "field 'homeLl3' and method 'onViewClicked'");
    target.homeLl3 = Utils.castView(view, R.id.home_ll3, "field 'homeLl3'", LinearLayout.class);
    homeLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll4, "field 'homeLl4' and method 'onViewClicked'");
    target.homeLl4 = Utils.castView(view, R.id.home_ll4, "field 'homeLl4'", LinearLayout.class);
    homeLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll5, "field 'homeLl5' and method 'onViewClicked'");
    target.homeLl5 = Utils.castView(view, R.id.home_ll5, "field 'homeLl5'", LinearLayout.class);
    homeLl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll6, "field 'homeLl6' and method 'onViewClicked'");
    target.homeLl6 = Utils.castView(view, R.id.home_ll6, "field 'homeLl6'", LinearLayout.class);
    homeLl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll7, "field 'homeLl7' and method 'onViewClicked'");
    target.homeLl7 = Utils.castView(view, R.id.home_ll7, "field 'homeLl7'", LinearLayout.class);
    homeLl7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll8, "field 'homeLl8' and method 'onViewClicked'");
    target.homeLl8 = Utils.castView(view, R.id.home_ll8, "field 'homeLl8'", LinearLayout.class);
    homeLl8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Catches a second unbind instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayContentHome = null;
    target.mNoticeView = null;
    target.mRecyclerProduct = null;
    target.mIvActiveLeft = null;
    target.mIvActiveRT = null;
    target.mIvActiveRB = null;
    target.mTvMoreProduct = null;
    target.homeFragmentVP = null;
    target.homeFragmentLlBanner = null;
    target.homeLl1 = null;
    target.homeLl2 = null;
    target.homeLl3 = null;
    target.homeLl4 = null;
    target.homeLl5 = null;
    target.homeLl6 = null;
    target.homeLl7 = null;
    target.homeLl8 = null;

    // Uses the locally kept views, because target.homeLl1 to homeLl8 are already null at this
    // point. Removing the listeners drops their reference to the fragment.
    homeLl1.setOnClickListener(null);
    homeLl1 = null;
    homeLl2.setOnClickListener(null);
    homeLl2 = null;
    homeLl3.setOnClickListener(null);
    homeLl3 = null;
    homeLl4.setOnClickListener(null);
    homeLl4 = null;
    homeLl5.setOnClickListener(null);
    homeLl5 = null;
    homeLl6.setOnClickListener(null);
    homeLl6 = null;
    homeLl7.setOnClickListener(null);
    homeLl7 = null;
    homeLl8.setOnClickListener(null);
    homeLl8 = null;

    // The base class is released last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
