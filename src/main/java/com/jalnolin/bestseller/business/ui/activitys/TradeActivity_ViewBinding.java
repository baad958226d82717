/*
 * Binds TradeActivity's five views by id after the base class binding has run with the same source
 * view. On unbind it nulls those fields and then calls super.unbind.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class TradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TradeActivity target;

  @UiThread
  public TradeActivity_ViewBinding(TradeActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeActivity_ViewBinding(TradeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType fails at once if the id is missing from the layout.
    target.mLayBank = Utils.findRequiredViewAsType(source, R.id.cl_bank, "field 'mLayBank'", ConstraintLayout.class);
    target.mLayWeChat = Utils.findRequiredViewAsType(source, R.id.cl_wechat, "field 'mLayWeChat'", ConstraintLayout.class);
    target.mImgBank = Utils.findRequiredViewAsType(source, R.id.img_check_box_bank, "field 'mImgBank'", AppCompatImageView.class);
    target.mImgWeChat = Utils.findRequiredViewAsType(source, R.id.img_check_box_wechat, "field 'mImgWeChat'", AppCompatImageView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TradeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayBank = null;
    target.mLayWeChat = null;
    target.mImgBank = null;
    target.mImgWeChat = null;
    target.mTvSure = null;

    // Base bindings are released after this class's own fields are cleared.
    super.unbind();
  }
}
