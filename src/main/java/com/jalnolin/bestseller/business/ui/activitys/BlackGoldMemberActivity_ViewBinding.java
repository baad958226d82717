/*
 * Binds BlackGoldMemberActivity's views: the constructor looks up each view by id in source and
 * stores it in the matching activity field. It also puts a debounced click listener on the buy
 * button that calls onViewClicked(). unbind reverses this by nulling the activity fields,
 * detaching the listener and then calling the superclass unbind. It can succeed only once per
 * binding.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class BlackGoldMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BlackGoldMemberActivity target;

  /**
   * The buy button is kept here so unbind can detach its listener without another lookup.
   */
  private View btnBuyViewRef;

  @UiThread
  public BlackGoldMemberActivity_ViewBinding(BlackGoldMemberActivity target) {
    // The one-argument form searches the window's decor view, so ids are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackGoldMemberActivity_ViewBinding(final BlackGoldMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not of the given type.
    target.blackGoldMemberRV = Utils.findRequiredViewAsType(source, R.id.blackGoldMember_RV, "field 'blackGoldMemberRV'", RecyclerView.class);
    target.blackGoldMemberRV2 = Utils.findRequiredViewAsType(source, R.id.blackGoldMember_RV2, "field 'blackGoldMemberRV2'", RecyclerView.class);
    View view;
    // The button is fetched once as a plain View, then cast for the field and kept for unbind. The
    // description names both the field and the click method, for the failure message.
    view = Utils.findRequiredView(source, R.id.blackGoldMember_btnBuy, "field 'blackGoldMemberBtnBuy' and method 'onViewClicked'");
    target.blackGoldMemberBtnBuy = Utils.castView(view, R.id.blackGoldMember_btnBuy, "field 'blackGoldMemberBtnBuy'", Button.class);
    btnBuyViewRef = view;
    // DebouncingOnClickListener suppresses repeated clicks that land before it re-enables itself
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.blackGoldMemberTvGiftNum = Utils.findRequiredViewAsType(source, R.id.blackGoldMember_tvGiftNum, "field 'blackGoldMemberTvGiftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackGoldMemberActivity target = this.target;
    // this.target is cleared on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackGoldMemberRV = null;
    target.blackGoldMemberRV2 = null;
    target.blackGoldMemberBtnBuy = null;
    target.blackGoldMemberTvGiftNum = null;

    btnBuyViewRef.setOnClickListener(null);
    btnBuyViewRef = null;

    // The superclass unbind runs after this class has released its own fields and listener.
    super.unbind();
  }
}
