/*
 * Finds each of RewardDetailActivity's bound views by id in a root view and assigns it to the
 * matching activity field; unbind clears them all. The image and text fields are checked against
 * their class, while the transport view is bound as a plain View. Every lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another class, fails at bind time rather
 * than later.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class RewardDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RewardDetailActivity target;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // Without an explicit root, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvBuy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'mIvBuy'", AppCompatImageView.class);
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'mIvDone'", AppCompatImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddress'", AppCompatTextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", AppCompatTextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_pkg_desc, "field 'mTvSubTitle'", AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_pkg_time, "field 'mTvTime'", AppCompatTextView.class);
    target.mTvTraceNo = Utils.findRequiredViewAsType(source, R.id.tv_trace_no, "field 'mTvTraceNo'", AppCompatTextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", AppCompatTextView.class);
    target.mTvWuLiu = Utils.findRequiredViewAsType(source, R.id.tv_logistic, "field 'mTvWuLiu'", AppCompatTextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", RoundedImageView.class);
    // Plain findRequiredView with no class check, since the field is declared as View.
    target.mViewTransport = Utils.findRequiredView(source, R.id.view_transporting, "field 'mViewTransport'");
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBuy = null;
    target.mIvDone = null;
    target.mTvAddress = null;
    target.mTvMobile = null;
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mTvTraceNo = null;
    target.mTvBuy = null;
    target.mTvWuLiu = null;
    target.mIvGift = null;
    target.mViewTransport = null;

    // The base class bindings are released after this class's own fields.
    super.unbind();
  }
}
