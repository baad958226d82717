/*
 * Binds the order list screen's views into fields of MyOrderActivity and sends clicks from nine of
 * them to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under a root view, which defaults to the window's decor view, and casts it to the
 * field's type. Each clickable view is also saved in a private field so that unbind can detach its
 * listener later. The superclass binds the base activity's views: the constructor calls it first,
 * and unbind calls it last. Bindings live from construction until one call to unbind, and a second
 * call throws.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subclass of the base activity binder, so one instance covers both the shared base views and the
 * order screen's own views.
 */
public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null to mark that the bindings are cleared.
   */
  private MyOrderActivity target;

  /**
   * Each of these click-view fields refers to the same object as a field on the target, and is
   * kept only so unbind can remove its listener after the target's fields are nulled.
   */
  private View ivSearchClickView;

  private View edFilterClickView;

  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  private View tvOrder1ClickView;

  private View tvOrder2ClickView;

  private View ll5ClickView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the whole window, so every required id must already be in the content view, meaning
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    // Base bindings are done first, so the base activity's fields are filled before any of this
    // screen's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Utils throws IllegalStateException if the id is missing or the view has another type; the
    // quoted text only names the field in that error.
    target.myOrderEdSearch = Utils.findRequiredViewAsType(source, R.id.myOrder_edSearch, "field 'myOrderEdSearch'", EditText.class);
    // Looked up as a plain View first because the same object is both cast into a typed field and
    // kept as a click source.
    view = Utils.findRequiredView(source, R.id.myOrder_ivSearch, "field 'myOrderIvSearch' and method 'onViewClicked'");
    target.myOrderIvSearch = Utils.castView(view, R.id.myOrder_ivSearch, "field 'myOrderIvSearch'", ImageView.class);
    ivSearchClickView = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the tapped view, so the
        // activity must tell sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder_edFilter, "field 'myOrderEdFilter' and method 'onViewClicked'");
    target.myOrderEdFilter = Utils.castView(view, R.id.myOrder_edFilter, "field 'myOrderEdFilter'", TextView.class);
    edFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderLlSearch = Utils.findRequiredViewAsType(source, R.id.myOrder_llSearch, "field 'myOrderLlSearch'", LinearLayout.class);
    // No cast here because the field is a plain View.
    target.myOrderView1 = Utils.findRequiredView(source, R.id.myOrder_view1, "field 'myOrderView1'");
    view = Utils.findRequiredView(source, R.id.myOrder_ll1, "field 'myOrderLl1' and method 'onViewClicked'");
    target.myOrderLl1 = Utils.castView(view, R.id.myOrder_ll1, "field 'myOrderLl1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderView2 = Utils.findRequiredView(source, R.id.myOrder_view2, "field 'myOrderView2'");
    view = Utils.findRequiredView(source, R.id.myOrder_ll2, "field 'myOrderLl2' and method 'onViewClicked'");
    target.myOrderLl2 = Utils.castView(view, R.id.myOrder_ll2, "field 'myOrderLl2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderView3 = Utils.findRequiredView(source, R.id.myOrder_view3, "field 'myOrderView3'");
    view = Utils.findRequiredView(source, R.id.myOrder_ll3, "field 'myOrderLl3' and method 'onViewClicked'");
    target.myOrderLl3 = Utils.castView(view, R.id.myOrder_ll3, "field 'myOrderLl3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder_ll4, "field 'myOrderLl4' and method 'onViewClicked'");
    target.myOrderLl4 = Utils.castView(view, R.id.myOrder_ll4, "field 'myOrderLl4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderView4 = Utils.findRequiredView(source, R.id.myOrder_view4, "field 'myOrderView4'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myOrder_tvOrder1, "field 'myOrderTvOrder1' and method 'onViewClicked'");
    target.myOrderTvOrder1 = Utils.castView(view, R.id.myOrder_tvOrder1, "field 'myOrderTvOrder1'", TextView.class);
    tvOrder1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder_tvOrder2, "field 'myOrderTvOrder2' and method 'onViewClicked'");
    target.myOrderTvOrder2 = Utils.castView(view, R.id.myOrder_tvOrder2, "field 'myOrderTvOrder2'", TextView.class);
    tvOrder2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrdertvView = Utils.findRequiredViewAsType(source, R.id.myOrder_tvView, "field 'myOrdertvView'", TextView.class);
    target.myOrderTv1 = Utils.findRequiredViewAsType(source, R.id.myOrder_tv1, "field 'myOrderTv1'", TextView.class);
    target.myOrderTv2 = Utils.findRequiredViewAsType(source, R.id.myOrder_tv2, "field 'myOrderTv2'", TextView.class);
    target.myOrderTv3 = Utils.findRequiredViewAsType(source, R.id.myOrder_tv3, "field 'myOrderTv3'", TextView.class);
    target.myOrderTv4 = Utils.findRequiredViewAsType(source, R.id.myOrder_tv4, "field 'myOrderTv4'", TextView.class);
    target.myOrderTv5 = Utils.findRequiredViewAsType(source, R.id.myOrder_tv5, "field 'myOrderTv5'", TextView.class);
    target.myOrderView5 = Utils.findRequiredView(source, R.id.myOrder_view5, "field 'myOrderView5'");
    view = Utils.findRequiredView(source, R.id.myOrder_ll5, "field 'myOrderLl5' and method 'onViewClicked'");
    target.myOrderLl5 = Utils.castView(view, R.id.myOrder_ll5, "field 'myOrderLl5'", LinearLayout.class);
    ll5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderLlAlert = Utils.findRequiredViewAsType(source, R.id.myOrder_llAlert, "field 'myOrderLlAlert'", LinearLayout.class);
    target.refreshLlAll = Utils.findRequiredViewAsType(source, R.id.refresh_llAll, "field 'refreshLlAll'", LinearLayout.class);
    target.myOrderLlNoData = Utils.findRequiredViewAsType(source, R.id.myOrder_llNoData, "field 'myOrderLlNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step fails the binder counts as unbound.
    this.target = null;

    // Drops the activity's references to the views so they are not used after unbinding.
    target.myOrderEdSearch = null;
    target.myOrderIvSearch = null;
    target.myOrderEdFilter = null;
    target.myOrderLlSearch = null;
    target.myOrderView1 = null;
    target.myOrderLl1 = null;
    target.myOrderView2 = null;
    target.myOrderLl2 = null;
    target.myOrderView3 = null;
    target.myOrderLl3 = null;
    target.myOrderLl4 = null;
    target.myOrderView4 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.myOrderTvOrder1 = null;
    target.myOrderTvOrder2 = null;
    target.myOrdertvView = null;
    target.myOrderTv1 = null;
    target.myOrderTv2 = null;
    target.myOrderTv3 = null;
    target.myOrderTv4 = null;
    target.myOrderTv5 = null;
    target.myOrderView5 = null;
    target.myOrderLl5 = null;
    target.myOrderLlAlert = null;
    target.refreshLlAll = null;
    target.myOrderLlNoData = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through the view tree.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    edFilterClickView.setOnClickListener(null);
    edFilterClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    tvOrder1ClickView.setOnClickListener(null);
    tvOrder1ClickView = null;
    tvOrder2ClickView.setOnClickListener(null);
    tvOrder2ClickView = null;
    ll5ClickView.setOnClickListener(null);
    ll5ClickView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
