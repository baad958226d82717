/*
 * Fills the six view fields of a YouFansAdapter.youFansHolder from its item view and clears them
 * on unbind. The avatar is a RoundedImageView, the level badge a plain ImageView, and name, phone,
 * date and total are TextViews. ButterKnife's findRequiredViewAsType fails when an id is absent or
 * the view is of another type.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class YouFansAdapter$youFansHolder_ViewBinding implements Unbinder {
  private YouFansAdapter.youFansHolder target;

  @UiThread
  public YouFansAdapter$youFansHolder_ViewBinding(YouFansAdapter.youFansHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its description string, which ButterKnife uses in the failure
    // message when the view is missing.
    target.itemYouFansIvUser = Utils.findRequiredViewAsType(source, R.id.itemYouFans_ivUser, "field 'itemYouFansIvUser'", RoundedImageView.class);
    target.itemYouFansTvName = Utils.findRequiredViewAsType(source, R.id.itemYouFans_tvName, "field 'itemYouFansTvName'", TextView.class);
    target.itemYouFansIvLevel = Utils.findRequiredViewAsType(source, R.id.itemYouFans_ivLevel, "field 'itemYouFansIvLevel'", ImageView.class);
    target.itemYouFansTvPhone = Utils.findRequiredViewAsType(source, R.id.itemYouFans_tvPhone, "field 'itemYouFansTvPhone'", TextView.class);
    target.itemYouFansTvDate = Utils.findRequiredViewAsType(source, R.id.itemYouFans_tvDate, "field 'itemYouFansTvDate'", TextView.class);
    target.itemYouFansTvTotal = Utils.findRequiredViewAsType(source, R.id.itemYouFans_tvTotal, "field 'itemYouFansTvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouFansAdapter.youFansHolder target = this.target;
    // The target is set to null on the first call, so calling unbind twice throws instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so the holder no longer keeps its views.
    target.itemYouFansIvUser = null;
    target.itemYouFansTvName = null;
    target.itemYouFansIvLevel = null;
    target.itemYouFansTvPhone = null;
    target.itemYouFansTvDate = null;
    target.itemYouFansTvTotal = null;
  }
}
