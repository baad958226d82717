/*
 * Binds BuyMemberActivity's ten views by id into its fields. Four of them get debounced click
 * listeners: the info text, the two package tabs and the buy button. Each listener passes the
 * tapped view to onViewClicked(View), which switches on the view's id. unbind nulls every field,
 * detaches the four listeners and drops their references, then calls the superclass unbind. A
 * second call throws IllegalStateException.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class BuyMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyMemberActivity target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners.
   */
  private View tvInfoViewRef;
  private View llGift1ViewRef;
  private View llGift2ViewRef;
  private View btnBuyViewRef;

  @UiThread
  public BuyMemberActivity_ViewBinding(BuyMemberActivity target) {
    // Without an explicit root, ids are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMemberActivity_ViewBinding(final BuyMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is fetched once as a View, cast to its field type and kept for unbind,
    // then given its listener. A missing id or wrong type throws with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.buyMember_tvInfo, "field 'buyMemberTvInfo' and method 'onViewClicked'");
    target.buyMemberTvInfo = Utils.castView(view, R.id.buyMember_tvInfo, "field 'buyMemberTvInfo'", TextView.class);
    tvInfoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is forwarded so the one shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyMember_llGift1, "field 'buyMemberLlGift1' and method 'onViewClicked'");
    target.buyMemberLlGift1 = Utils.castView(view, R.id.buyMember_llGift1, "field 'buyMemberLlGift1'", LinearLayout.class);
    llGift1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyMember_llGift2, "field 'buyMemberLlGift2' and method 'onViewClicked'");
    target.buyMemberLlGift2 = Utils.castView(view, R.id.buyMember_llGift2, "field 'buyMemberLlGift2'", LinearLayout.class);
    llGift2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept for
    // unbind.
    target.buyMemberTvBuyNum = Utils.findRequiredViewAsType(source, R.id.buyMember_tvBuyNum, "field 'buyMemberTvBuyNum'", TextView.class);
    target.buyMemberRV = Utils.findRequiredViewAsType(source, R.id.buyMember_RV, "field 'buyMemberRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buyMember_btnBuy, "field 'buyMemberBtnBuy' and method 'onViewClicked'");
    target.buyMemberBtnBuy = Utils.castView(view, R.id.buyMember_btnBuy, "field 'buyMemberBtnBuy'", Button.class);
    btnBuyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyMemberTvGift10 = Utils.findRequiredViewAsType(source, R.id.buyMember_tvGift10, "field 'buyMemberTvGift10'", TextView.class);
    target.buyMemberTvGift11 = Utils.findRequiredViewAsType(source, R.id.buyMember_tvGift11, "field 'buyMemberTvGift11'", TextView.class);
    // These two ids are bound as TextView, so the layout must hold TextViews there or the lookup
    // throws.
    target.buyMemberLlGift20 = Utils.findRequiredViewAsType(source, R.id.buyMember_llGift20, "field 'buyMemberLlGift20'", TextView.class);
    target.buyMemberLlGift21 = Utils.findRequiredViewAsType(source, R.id.buyMember_llGift21, "field 'buyMemberLlGift21'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyMemberActivity target = this.target;
    // this.target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyMemberTvInfo = null;
    target.buyMemberLlGift1 = null;
    target.buyMemberLlGift2 = null;
    target.buyMemberTvBuyNum = null;
    target.buyMemberRV = null;
    target.buyMemberBtnBuy = null;
    target.buyMemberTvGift10 = null;
    target.buyMemberTvGift11 = null;
    target.buyMemberLlGift20 = null;
    target.buyMemberLlGift21 = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity through target.
    tvInfoViewRef.setOnClickListener(null);
    tvInfoViewRef = null;
    llGift1ViewRef.setOnClickListener(null);
    llGift1ViewRef = null;
    llGift2ViewRef.setOnClickListener(null);
    llGift2ViewRef = null;
    btnBuyViewRef.setOnClickListener(null);
    btnBuyViewRef = null;

    // The superclass unbind runs after this class has released its own fields and listeners.
    super.unbind();
  }
}
