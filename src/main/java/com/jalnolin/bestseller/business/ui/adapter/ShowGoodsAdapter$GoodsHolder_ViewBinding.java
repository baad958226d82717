/*
 * Connects the image and three text views of a ShowGoodsAdapter.GoodsHolder to its row layout and
 * releases them once. The constructor fills the fields from the row view, and unbind clears its
 * own reference before nulling those fields, so it can run only once.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class ShowGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private ShowGoodsAdapter.GoodsHolder target;

  @UiThread
  public ShowGoodsAdapter$GoodsHolder_ViewBinding(ShowGoodsAdapter.GoodsHolder target, View source) {
    this.target = target;

    // The image must be a RoundedImageView in the layout; a missing view or a different type makes
    // this lookup throw with showGoodsIv in the message.
    target.showGoodsIv = Utils.findRequiredViewAsType(source, R.id.showGoods_iv, "field 'showGoodsIv'", RoundedImageView.class);
    target.showGoodsTvTitle = Utils.findRequiredViewAsType(source, R.id.showGoods_tvTitle, "field 'showGoodsTvTitle'", TextView.class);
    target.showGoodsTvMemberNum = Utils.findRequiredViewAsType(source, R.id.showGoods_tvMemberNum, "field 'showGoodsTvMemberNum'", TextView.class);
    target.showGoodsTvNum = Utils.findRequiredViewAsType(source, R.id.showGoods_tvNum, "field 'showGoodsTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowGoodsAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodsIv = null;
    target.showGoodsTvTitle = null;
    target.showGoodsTvMemberNum = null;
    target.showGoodsTvNum = null;
  }
}
