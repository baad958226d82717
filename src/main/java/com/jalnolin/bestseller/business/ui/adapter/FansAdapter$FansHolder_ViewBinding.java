/*
 * Assigns the twelve view fields of a FansAdapter.FansHolder from one item view and sets all
 * twelve back to null on unbind. The holder reference is kept only between the two calls.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class FansAdapter$FansHolder_ViewBinding implements Unbinder {
  private FansAdapter.FansHolder target;

  @UiThread
  public FansAdapter$FansHolder_ViewBinding(FansAdapter.FansHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type: itemFans_ivUser must be a RoundedImageView,
    // itemFans_Rv a RecyclerView and the two page buttons Buttons, or construction throws.
    target.itemFansIvUser = Utils.findRequiredViewAsType(source, R.id.itemFans_ivUser, "field 'itemFansIvUser'", RoundedImageView.class);
    target.itemFansTvName = Utils.findRequiredViewAsType(source, R.id.itemFans_tvName, "field 'itemFansTvName'", TextView.class);
    target.itemFansIvLevel = Utils.findRequiredViewAsType(source, R.id.itemFans_ivLevel, "field 'itemFansIvLevel'", ImageView.class);
    target.itemFansTvPhone = Utils.findRequiredViewAsType(source, R.id.itemFans_tvPhone, "field 'itemFansTvPhone'", TextView.class);
    target.itemFansTvFansNum = Utils.findRequiredViewAsType(source, R.id.itemFans_tvFansNum, "field 'itemFansTvFansNum'", TextView.class);
    target.itemFansRv = Utils.findRequiredViewAsType(source, R.id.itemFans_Rv, "field 'itemFansRv'", RecyclerView.class);
    target.itemFansTvDate = Utils.findRequiredViewAsType(source, R.id.itemFans_tvDate, "field 'itemFansTvDate'", TextView.class);
    target.itemFansTvTotal = Utils.findRequiredViewAsType(source, R.id.itemFans_tvTotal, "field 'itemFansTvTotal'", TextView.class);
    target.itemFansLlYouFans = Utils.findRequiredViewAsType(source, R.id.itemFans_llYouFans, "field 'itemFansLlYouFans'", LinearLayout.class);
    target.itemFansBtnBack = Utils.findRequiredViewAsType(source, R.id.itemFans_BtnBack, "field 'itemFansBtnBack'", Button.class);
    target.itemFansBtnNext = Utils.findRequiredViewAsType(source, R.id.itemFans_BtnNext, "field 'itemFansBtnNext'", Button.class);
    target.itemFansLlBtn = Utils.findRequiredViewAsType(source, R.id.itemFans_llBtn, "field 'itemFansLlBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.FansHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder outlive its views without keeping them reachable.
    target.itemFansIvUser = null;
    target.itemFansTvName = null;
    target.itemFansIvLevel = null;
    target.itemFansTvPhone = null;
    target.itemFansTvFansNum = null;
    target.itemFansRv = null;
    target.itemFansTvDate = null;
    target.itemFansTvTotal = null;
    target.itemFansLlYouFans = null;
    target.itemFansBtnBack = null;
    target.itemFansBtnNext = null;
    target.itemFansLlBtn = null;
  }
}
