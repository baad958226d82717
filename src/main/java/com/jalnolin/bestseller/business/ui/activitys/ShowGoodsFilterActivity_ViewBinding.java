/*
 * Connects ShowGoodsFilterActivity to its layout: the constructor looks up each annotated view by
 * id, stores it in the activity's field, and attaches debounced click listeners that forward to
 * onViewClicked. The views that receive listeners are also kept in this object's fields so unbind
 * can detach them. unbind clears the activity's view fields and those listeners, then hands off to
 * the base binding; a second call throws.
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

public class ShowGoodsFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ShowGoodsFilterActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0905be;

  private View view7f0905bb;

  private View view7f0905c1;

  private View view7f0905c6;

  private View view7f0905c4;

  @UiThread
  public ShowGoodsFilterActivity_ViewBinding(ShowGoodsFilterActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowGoodsFilterActivity_ViewBinding(final ShowGoodsFilterActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.showGoodsFilter_ivBack, "field 'showGoodsFilterIvBack' and method 'onViewClicked'");
    target.showGoodsFilterIvBack = Utils.castView(view, R.id.showGoodsFilter_ivBack, "field 'showGoodsFilterIvBack'", ImageView.class);
    view7f0905be = view;
    // The debouncing wrapper lets only one click through in a short window before forwarding to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast, and no reference to them is kept
    // here.
    target.showGoodsFilterEdSearch = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_edSearch, "field 'showGoodsFilterEdSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.showGoodsFilter_edFilter, "field 'showGoodsFilterEdFilter' and method 'onViewClicked'");
    target.showGoodsFilterEdFilter = Utils.castView(view, R.id.showGoodsFilter_edFilter, "field 'showGoodsFilterEdFilter'", TextView.class);
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showGoodsFilterLlSearch = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_llSearch, "field 'showGoodsFilterLlSearch'", LinearLayout.class);
    target.showGoodsFilterTvAllGoods = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_tvAllGoods, "field 'showGoodsFilterTvAllGoods'", TextView.class);
    target.showGoodsFilterIvAllGoods = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_ivAllGoods, "field 'showGoodsFilterIvAllGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showGoodsFilter_llAllGoods, "field 'showGoodsFilterLlAllGoods' and method 'onViewClicked'");
    target.showGoodsFilterLlAllGoods = Utils.castView(view, R.id.showGoodsFilter_llAllGoods, "field 'showGoodsFilterLlAllGoods'", LinearLayout.class);
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showGoodsFilter_tvSalec, "field 'showGoodsFilterTvSalec' and method 'onViewClicked'");
    target.showGoodsFilterTvSalec = Utils.castView(view, R.id.showGoodsFilter_tvSalec, "field 'showGoodsFilterTvSalec'", TextView.class);
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showGoodsFilterIvPriceTop = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_ivPriceTop, "field 'showGoodsFilterIvPriceTop'", ImageView.class);
    target.showGoodsFilterIvPriceBottom = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_ivPriceBottom, "field 'showGoodsFilterIvPriceBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showGoodsFilter_llSprice, "field 'showGoodsFilterLlSprice' and method 'onViewClicked'");
    target.showGoodsFilterLlSprice = Utils.castView(view, R.id.showGoodsFilter_llSprice, "field 'showGoodsFilterLlSprice'", LinearLayout.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The popup in showPopWindow is anchored below this view.
    target.showGoodsFilterLlSelect = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_llSelect, "field 'showGoodsFilterLlSelect'", LinearLayout.class);
    target.showGoodsFilterRV = Utils.findRequiredViewAsType(source, R.id.showGoodsFilter_RV, "field 'showGoodsFilterRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowGoodsFilterActivity target = this.target;
    // unbind may run only once; the target is cleared at the start so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no references to the released views.
    target.showGoodsFilterIvBack = null;
    target.showGoodsFilterEdSearch = null;
    target.showGoodsFilterEdFilter = null;
    target.showGoodsFilterLlSearch = null;
    target.showGoodsFilterTvAllGoods = null;
    target.showGoodsFilterIvAllGoods = null;
    target.showGoodsFilterLlAllGoods = null;
    target.showGoodsFilterTvSalec = null;
    target.showGoodsFilterIvPriceTop = null;
    target.showGoodsFilterIvPriceBottom = null;
    target.showGoodsFilterLlSprice = null;
    target.showGoodsFilterLlSelect = null;
    target.showGoodsFilterRV = null;

    // Each stored clickable view has its listener removed, so later clicks no longer reach the
    // activity.
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;

    // The base class is unbound last, after this class's own bindings are cleared.
    super.unbind();
  }
}
