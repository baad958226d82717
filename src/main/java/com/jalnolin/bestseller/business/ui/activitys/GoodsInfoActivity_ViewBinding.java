/*
 * Binds views from a layout root into the fields of GoodsInfoActivity and wires four of them to
 * its onViewClicked method, and unbind reverses both steps. The constructor looks up each view by
 * id, casts it to its field type and stores it on the target. For the clickable views it also
 * keeps the view in a local field and attaches a debounced listener. unbind clears the target's
 * fields, detaches those listeners and then lets the base class release its own bindings.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class GoodsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; setting it to null afterwards is what marks
   * the bindings as cleared.
   */
  private GoodsInfoActivity target;

  /**
   * This field and the next three hold the four clickable views, so unbind can remove their
   * listeners after the target's fields are already null.
   */
  private View view7f0901a4;

  private View view7f0901a8;

  private View view7f0901a6;

  private View view7f0901a3;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // With no root given, the window's decor view is used, so the lookup covers the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    // The base class binds its own fields first; this class then adds the ones specific to this
    // screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method so that failure says what was expected.
    view = Utils.findRequiredView(source, R.id.goodsInfo_ivBack, "field 'goodsInfoIvBack' and method 'onViewClicked'");
    target.goodsInfoIvBack = Utils.castView(view, R.id.goodsInfo_ivBack, "field 'goodsInfoIvBack'", ImageView.class);
    view7f0901a4 = view;
    // The debounced listener ignores rapid repeated taps; each of the four listeners forwards to
    // the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a view of the wrong class fails
    // here during binding rather than later.
    target.goodsInfoVP = Utils.findRequiredViewAsType(source, R.id.goodsInfo_VP, "field 'goodsInfoVP'", ViewPager.class);
    target.goodsInfoTvNumStart = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tvNumStart, "field 'goodsInfoTvNumStart'", TextView.class);
    target.goodsInfoTvNumEnd = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tvNumEnd, "field 'goodsInfoTvNumEnd'", TextView.class);
    target.goodsInfoTvMemberNum = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tvMemberNum, "field 'goodsInfoTvMemberNum'", TextView.class);
    target.goodsInfoTvNum = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tvNum, "field 'goodsInfoTvNum'", TextView.class);
    target.goodsInfoTv1 = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tv1, "field 'goodsInfoTv1'", TextView.class);
    target.goodsInfoTv2 = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tv2, "field 'goodsInfoTv2'", TextView.class);
    target.goodsInfoTvSelect = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tvSelect, "field 'goodsInfoTvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsInfo_llSelect, "field 'goodsInfoLlSelect' and method 'onViewClicked'");
    target.goodsInfoLlSelect = Utils.castView(view, R.id.goodsInfo_llSelect, "field 'goodsInfoLlSelect'", LinearLayout.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsInfoTvAddress = Utils.findRequiredViewAsType(source, R.id.goodsInfo_tvAddress, "field 'goodsInfoTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsInfo_llAddress, "field 'goodsInfoLlAddress' and method 'onViewClicked'");
    target.goodsInfoLlAddress = Utils.castView(view, R.id.goodsInfo_llAddress, "field 'goodsInfoLlAddress'", LinearLayout.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsInfoLlImageBG = Utils.findRequiredViewAsType(source, R.id.goodsInfo_llImageBG, "field 'goodsInfoLlImageBG'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goodsInfo_btnBuy, "field 'goodsInfoBtnBuy' and method 'onViewClicked'");
    target.goodsInfoBtnBuy = Utils.castView(view, R.id.goodsInfo_btnBuy, "field 'goodsInfoBtnBuy'", Button.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsInfoIvImageBG = Utils.findRequiredViewAsType(source, R.id.goodsInfo_ivImageBG, "field 'goodsInfoIvImageBG'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsInfoIvBack = null;
    target.goodsInfoVP = null;
    target.goodsInfoTvNumStart = null;
    target.goodsInfoTvNumEnd = null;
    target.goodsInfoTvMemberNum = null;
    target.goodsInfoTvNum = null;
    target.goodsInfoTv1 = null;
    target.goodsInfoTv2 = null;
    target.goodsInfoTvSelect = null;
    target.goodsInfoLlSelect = null;
    target.goodsInfoTvAddress = null;
    target.goodsInfoLlAddress = null;
    target.goodsInfoLlImageBG = null;
    target.goodsInfoBtnBuy = null;
    target.goodsInfoIvImageBG = null;

    // Detaching the listeners matters because each anonymous listener captures target, and a view
    // would otherwise keep the activity reachable.
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;

    // The base class is unbound last, after this class has cleared everything it added.
    super.unbind();
  }
}
