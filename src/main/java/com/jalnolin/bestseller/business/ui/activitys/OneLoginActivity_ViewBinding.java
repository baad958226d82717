/*
 * Connects OneLoginActivity's layout views to its fields and sends clicks from five views to its
 * onViewClicked. The constructor looks up each view by id in the source view, throwing if a
 * required one is missing, and casts it to the field's type. unbind reverses this once: it clears
 * the fields, detaches the listeners, and then calls the base unbind.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class OneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is null after unbind, so a second call
   * throws.
   */
  private OneLoginActivity target;

  /**
   * The clickable views are held so unbind can remove their listeners; the close view has no
   * activity field, so this class keeps the only reference to it.
   */
  private View tvOtherView;
  private View ivSelectView;
  private View btnLoginView;
  private View tvMoreLoginView;
  private View ivCloseView;

  @UiThread
  public OneLoginActivity_ViewBinding(OneLoginActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneLoginActivity_ViewBinding(final OneLoginActivity target, View source) {
    // The base binding handles the base activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    target.oneLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.oneLogin_etPhone, "field 'oneLoginEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.oneLogin_tvOther, "field 'oneLoginTvOther' and method 'onViewClicked'");
    target.oneLoginTvOther = Utils.castView(view, R.id.oneLogin_tvOther, "field 'oneLoginTvOther'", TextView.class);
    tvOtherView = view;
    // The debouncing listener filters repeat clicks that come in quick succession before passing
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneLogin_ivSelect, "field 'oneLoginIvSelect' and method 'onViewClicked'");
    target.oneLoginIvSelect = Utils.castView(view, R.id.oneLogin_ivSelect, "field 'oneLoginIvSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneLoginTvSelect = Utils.findRequiredViewAsType(source, R.id.oneLogin_tvSelect, "field 'oneLoginTvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oneLogin_btnLogin, "field 'oneLoginBtnLogin' and method 'onViewClicked'");
    target.oneLoginBtnLogin = Utils.castView(view, R.id.oneLogin_btnLogin, "field 'oneLoginBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneLogin_tvMoreLogin, "field 'oneLoginTvMoreLogin' and method 'onViewClicked'");
    target.oneLoginTvMoreLogin = Utils.castView(view, R.id.oneLogin_tvMoreLogin, "field 'oneLoginTvMoreLogin'", TextView.class);
    tvMoreLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneLoginTvOperator = Utils.findRequiredViewAsType(source, R.id.oneLogin_tvOperator, "field 'oneLoginTvOperator'", TextView.class);
    // The close icon is bound for clicks only, with no field assigned.
    view = Utils.findRequiredView(source, R.id.oneLogin_ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneLoginEtPhone = null;
    target.oneLoginTvOther = null;
    target.oneLoginIvSelect = null;
    target.oneLoginTvSelect = null;
    target.oneLoginBtnLogin = null;
    target.oneLoginTvMoreLogin = null;
    target.oneLoginTvOperator = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // callbacks.
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvMoreLoginView.setOnClickListener(null);
    tvMoreLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // The base unbind runs last, after this class's bindings are cleared.
    super.unbind();
  }
}
