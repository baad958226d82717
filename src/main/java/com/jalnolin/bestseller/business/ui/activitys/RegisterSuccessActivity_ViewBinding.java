/*
 * Binds RegisterSuccessActivity's description text, back text and QR image into its fields. unbind
 * nulls the three fields before the base binding clears its own views. Neither this binding nor
 * the one-argument constructor adds listeners; the activity attaches them itself. The one-argument
 * form looks views up from the decor view, so the layout must be set first.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class RegisterSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterSuccessActivity target;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or its view is not the requested AppCompat type.
    target.mTvMemberDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_desc, "field 'mTvMemberDesc'", AppCompatTextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'mTvBack'", AppCompatTextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQr'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMemberDesc = null;
    target.mTvBack = null;
    target.mIvQr = null;

    super.unbind();
  }
}
