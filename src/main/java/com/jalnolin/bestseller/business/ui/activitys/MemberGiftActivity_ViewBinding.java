/*
 * Connects each bound view field of MemberGiftActivity to its view by id, and clears those fields
 * again on unbind. The constructor first passes the target and root to the base binding, then
 * looks up twenty fields in that root. unbind may run only once, after which those view fields are
 * null.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class MemberGiftActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberGiftActivity target;

  @UiThread
  public MemberGiftActivity_ViewBinding(MemberGiftActivity target) {
    // With no root given, it searches the window's decor view, which holds the activity's whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberGiftActivity_ViewBinding(MemberGiftActivity target, View source) {
    super(target, source);

    // Kept so unbind can reach the activity again and detect a second call.
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type, so the layout must contain every one of these ids.
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", AppCompatTextView.class);
    target.tvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvAddressHint'", AppCompatTextView.class);
    target.mLayAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'mLayAddress'", ConstraintLayout.class);
    target.mLayChooseAddress = Utils.findRequiredViewAsType(source, R.id.lay_choose_address, "field 'mLayChooseAddress'", ConstraintLayout.class);
    target.tvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddrName'", AppCompatTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvMobile'", AppCompatTextView.class);
    target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddrDetail'", AppCompatTextView.class);
    target.openBlackIv1 = Utils.findRequiredViewAsType(source, R.id.openBlack_iv1, "field 'openBlackIv1'", ImageView.class);
    target.openBlackTv1 = Utils.findRequiredViewAsType(source, R.id.openBlack_tv1, "field 'openBlackTv1'", TextView.class);
    target.openBlackLl1 = Utils.findRequiredViewAsType(source, R.id.openBlack_ll1, "field 'openBlackLl1'", LinearLayout.class);
    target.openBlackIv2 = Utils.findRequiredViewAsType(source, R.id.openBlack_iv2, "field 'openBlackIv2'", ImageView.class);
    target.openBlackTv2 = Utils.findRequiredViewAsType(source, R.id.openBlack_tv2, "field 'openBlackTv2'", TextView.class);
    target.openBlackLl2 = Utils.findRequiredViewAsType(source, R.id.openBlack_ll2, "field 'openBlackLl2'", LinearLayout.class);
    target.openBlackIv3 = Utils.findRequiredViewAsType(source, R.id.openBlack_iv3, "field 'openBlackIv3'", ImageView.class);
    target.openBlackTv3 = Utils.findRequiredViewAsType(source, R.id.openBlack_tv3, "field 'openBlackTv3'", TextView.class);
    target.openBlackLl3 = Utils.findRequiredViewAsType(source, R.id.openBlack_ll3, "field 'openBlackLl3'", LinearLayout.class);
    target.tvToAdd = Utils.findRequiredViewAsType(source, R.id.tv_to_add, "field 'tvToAdd'", AppCompatTextView.class);
    target.ivArrRight = Utils.findRequiredViewAsType(source, R.id.iv_arr_right, "field 'ivArrRight'", AppCompatImageView.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestScrollView'", NestedScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MemberGiftActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields makes any later unbind fail through the check
    // above.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity keeps no references to these
    // views.
    target.mTvOpen = null;
    target.tvAddressHint = null;
    target.mLayAddress = null;
    target.mLayChooseAddress = null;
    target.tvAddrName = null;
    target.tvMobile = null;
    target.tvAddrDetail = null;
    target.openBlackIv1 = null;
    target.openBlackTv1 = null;
    target.openBlackLl1 = null;
    target.openBlackIv2 = null;
    target.openBlackTv2 = null;
    target.openBlackLl2 = null;
    target.openBlackIv3 = null;
    target.openBlackTv3 = null;
    target.openBlackLl3 = null;
    target.tvToAdd = null;
    target.ivArrRight = null;
    target.nestScrollView = null;
    target.tvPrice = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
