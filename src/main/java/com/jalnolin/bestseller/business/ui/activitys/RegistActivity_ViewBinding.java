/*
 * Binds the registration screen's phone field, code field, label and three clickable views into
 * RegistActivity's fields, and sends clicks on the code button, the select image and the submit
 * button to the activity's one onViewClicked(View) handler. The two-argument constructor does all
 * the lookups and listener wiring, and unbind undoes it in the reverse direction. The binding
 * keeps its own references to the three clickable views so that unbind can detach their listeners
 * after the activity's fields have been nulled. Calling unbind a second time throws.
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

public class RegistActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null value marks the binding as
   * already cleared.
   */
  private RegistActivity target;

  private View btnCodeView;

  private View ivSelectView;

  private View btnLoginView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    super(target, source);

    this.target = target;

    target.registEtPhone = Utils.findRequiredViewAsType(source, R.id.regist_etPhone, "field 'registEtPhone'", EditText.class);
    target.registEtCode = Utils.findRequiredViewAsType(source, R.id.regist_etCode, "field 'registEtCode'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description ends
    // up in that exception's message.
    view = Utils.findRequiredView(source, R.id.regist_btnCode, "field 'registBtnCode' and method 'onViewClicked'");
    target.registBtnCode = Utils.castView(view, R.id.regist_btnCode, "field 'registBtnCode'", Button.class);
    btnCodeView = view;
    // Each clickable view passes itself as p0, so the shared handler must tell the three sources
    // apart by view or id. DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_ivSelect, "field 'registIvSelect' and method 'onViewClicked'");
    target.registIvSelect = Utils.castView(view, R.id.regist_ivSelect, "field 'registIvSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registTvSelect = Utils.findRequiredViewAsType(source, R.id.regist_tvSelect, "field 'registTvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_btnLogin, "field 'registBtnLogin' and method 'onViewClicked'");
    target.registBtnLogin = Utils.castView(view, R.id.regist_btnLogin, "field 'registBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registEtPhone = null;
    target.registEtCode = null;
    target.registBtnCode = null;
    target.registIvSelect = null;
    target.registTvSelect = null;
    target.registBtnLogin = null;

    // The listeners hold the activity through target, so clearing them after the field reset stops
    // the views from keeping the activity alive.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // The base binding's views are cleared only after this subclass's own views have been
    // released.
    super.unbind();
  }
}
