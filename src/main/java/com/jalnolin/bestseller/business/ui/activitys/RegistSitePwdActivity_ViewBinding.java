/*
 * Binds the two password fields, the inviter phone field and the submit button into
 * RegistSitePwdActivity, and sends clicks on the button to its no-argument onViewClicked(). The
 * constructor does the lookups, and unbind nulls the fields and detaches the button's listener.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class RegistSitePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistSitePwdActivity target;

  private View btnLoginView;

  @UiThread
  public RegistSitePwdActivity_ViewBinding(RegistSitePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSitePwdActivity_ViewBinding(final RegistSitePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.registEtPwd = Utils.findRequiredViewAsType(source, R.id.registSitePwd_etPwd, "field 'registEtPwd'", EditText.class);
    target.registEtPwd2 = Utils.findRequiredViewAsType(source, R.id.registSitePwd_etPwd2, "field 'registEtPwd2'", EditText.class);
    target.registEtPhone = Utils.findRequiredViewAsType(source, R.id.registSitePwd_etPhone, "field 'registEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.registSitePwd_btnLogin, "field 'registBtnLogin' and method 'onViewClicked'");
    target.registBtnLogin = Utils.castView(view, R.id.registSitePwd_btnLogin, "field 'registBtnLogin'", Button.class);
    // Kept so that unbind can still remove the listener after target.registBtnLogin has been
    // nulled.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistSitePwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registEtPwd = null;
    target.registEtPwd2 = null;
    target.registEtPhone = null;
    target.registBtnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
