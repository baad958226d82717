/*
 * Looks up the image and four text views of one goods-list row inside a given root view and stores
 * them in the GoodsListHolder fields; unbind sets them back to null. A missing id or a view of the
 * wrong type stops binding with an error that names the field.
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

public class GoodsListAdapter$GoodsListHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.GoodsListHolder target;

  @UiThread
  public GoodsListAdapter$GoodsListHolder_ViewBinding(GoodsListAdapter.GoodsListHolder target,
      View source) {
    this.target = target;

    // Each call needs its id in the row layout, and the view must be an instance of the class
    // given.
    target.goodsListIv = Utils.findRequiredViewAsType(source, R.id.goodsList_iv, "field 'goodsListIv'", ImageView.class);
    target.goodsListTv1 = Utils.findRequiredViewAsType(source, R.id.goodsList_tv1, "field 'goodsListTv1'", TextView.class);
    target.goodsListTv2 = Utils.findRequiredViewAsType(source, R.id.goodsList_tv2, "field 'goodsListTv2'", TextView.class);
    target.goodsListTv3 = Utils.findRequiredViewAsType(source, R.id.goodsList_tv3, "field 'goodsListTv3'", TextView.class);
    target.goodsListTv4 = Utils.findRequiredViewAsType(source, R.id.goodsList_tv4, "field 'goodsListTv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.GoodsListHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListIv = null;
    target.goodsListTv1 = null;
    target.goodsListTv2 = null;
    target.goodsListTv3 = null;
    target.goodsListTv4 = null;
  }
}
