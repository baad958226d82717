/*
 * Connects the logo image and four text views of a SubFragmentAdapter.SubProductHolder to its row
 * layout and later releases them. The constructor assigns each field from the row view, and unbind
 * drops its own reference first and then nulls the fields, so a second call fails.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class SubFragmentAdapter$SubProductHolder_ViewBinding implements Unbinder {
  private SubFragmentAdapter.SubProductHolder target;

  @UiThread
  public SubFragmentAdapter$SubProductHolder_ViewBinding(SubFragmentAdapter.SubProductHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row or the view is not the
    // expected AppCompat type, naming the field in the message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", AppCompatTextView.class);
    target.tvTimeSettlement = Utils.findRequiredViewAsType(source, R.id.tv_time_settlement, "field 'tvTimeSettlement'", AppCompatTextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubFragmentAdapter.SubProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvName = null;
    target.tvCycle = null;
    target.tvTimeSettlement = null;
    target.tvBonus = null;
  }
}
