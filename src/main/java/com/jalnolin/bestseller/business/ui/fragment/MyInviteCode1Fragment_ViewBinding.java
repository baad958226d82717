/*
 * Fills the four image and text fields of MyInviteCode1Fragment from a view and clears them again
 * on unbind. It implements Unbinder directly rather than extending the base binding, so there is
 * no super call on either side. A view that is missing or of the wrong type makes the constructor
 * throw.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class MyInviteCode1Fragment_ViewBinding implements Unbinder {
  private MyInviteCode1Fragment target;

  @UiThread
  public MyInviteCode1Fragment_ViewBinding(MyInviteCode1Fragment target, View source) {
    this.target = target;

    target.inviteCodeFragmentIvCodeBg = Utils.findRequiredViewAsType(source, R.id.inviteCodeFragment_ivCodeBg, "field 'inviteCodeFragmentIvCodeBg'", ImageView.class);
    target.inviteCodeFragmentTvInviteCode = Utils.findRequiredViewAsType(source, R.id.inviteCodeFragment_tvInviteCode, "field 'inviteCodeFragmentTvInviteCode'", TextView.class);
    target.inviteCodeFragmentTvs = Utils.findRequiredViewAsType(source, R.id.inviteCodeFragment_tvs, "field 'inviteCodeFragmentTvs'", TextView.class);
    target.inviteCodeFragmentIvQrCode = Utils.findRequiredViewAsType(source, R.id.inviteCodeFragment_ivQrCode, "field 'inviteCodeFragmentIvQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteCode1Fragment target = this.target;
    // A second unbind throws here, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeFragmentIvCodeBg = null;
    target.inviteCodeFragmentTvInviteCode = null;
    target.inviteCodeFragmentTvs = null;
    target.inviteCodeFragmentIvQrCode = null;
  }
}
