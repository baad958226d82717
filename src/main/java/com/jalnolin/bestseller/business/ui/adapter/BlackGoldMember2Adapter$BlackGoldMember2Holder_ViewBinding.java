/*
 * Wires a BlackGoldMember2Holder to its row. The constructor assigns the holder's image view and
 * two text views by resource id, and unbind sets them back to null. A second unbind throws because
 * target is already cleared.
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

public class BlackGoldMember2Adapter$BlackGoldMember2Holder_ViewBinding implements Unbinder {
  private BlackGoldMember2Adapter.BlackGoldMember2Holder target;

  @UiThread
  public BlackGoldMember2Adapter$BlackGoldMember2Holder_ViewBinding(
      BlackGoldMember2Adapter.BlackGoldMember2Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field from the quoted description.
    target.itemBuyMemberIv = Utils.findRequiredViewAsType(source, R.id.itemBuyMember_iv, "field 'itemBuyMemberIv'", ImageView.class);
    target.itemBuyMemberTvName = Utils.findRequiredViewAsType(source, R.id.itemBuyMember_tvName, "field 'itemBuyMemberTvName'", TextView.class);
    target.itemBuyMemberTvnum = Utils.findRequiredViewAsType(source, R.id.itemBuyMember_tvNum, "field 'itemBuyMemberTvnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackGoldMember2Adapter.BlackGoldMember2Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBuyMemberIv = null;
    target.itemBuyMemberTvName = null;
    target.itemBuyMemberTvnum = null;
  }
}
