/*
 * Connects OneLoginRegistActivity's view fields to their layout ids and sends clicks on the
 * other-option text, the checkbox and the login button to onViewClicked. The constructor finds
 * each required view under the source view and assigns it to the target. It also keeps the three
 * clickable views so unbind can detach their listeners. unbind clears everything and may run only
 * once.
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

public class OneLoginRegistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OneLoginRegistActivity target;

  private View tvOtherView;

  private View ivSelectView;

  private View btnLoginView;

  @UiThread
  public OneLoginRegistActivity_ViewBinding(OneLoginRegistActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneLoginRegistActivity_ViewBinding(final OneLoginRegistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequiredView variants throw when the id is missing or the view has the wrong type.
    // The description string names the field in that error.
    target.oneLoginRegistEtPhone = Utils.findRequiredViewAsType(source, R.id.oneLoginRegist_etPhone, "field 'oneLoginRegistEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oneLoginRegist_tvOther, "field 'oneLoginRegistTvOther' and method 'onViewClicked'");
    target.oneLoginRegistTvOther = Utils.castView(view, R.id.oneLoginRegist_tvOther, "field 'oneLoginRegistTvOther'", TextView.class);
    tvOtherView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneLoginRegist_ivSelect, "field 'oneLoginRegistIvSelect' and method 'onViewClicked'");
    target.oneLoginRegistIvSelect = Utils.castView(view, R.id.oneLoginRegist_ivSelect, "field 'oneLoginRegistIvSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oneLoginRegistTvSelect = Utils.findRequiredViewAsType(source, R.id.oneLoginRegist_tvSelect, "field 'oneLoginRegistTvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oneLoginRegist_btnLogin, "field 'oneLoginRegistBtnLogin' and method 'onViewClicked'");
    target.oneLoginRegistBtnLogin = Utils.castView(view, R.id.oneLoginRegist_btnLogin, "field 'oneLoginRegistBtnLogin'", Button.class);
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
    OneLoginRegistActivity target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneLoginRegistEtPhone = null;
    target.oneLoginRegistTvOther = null;
    target.oneLoginRegistIvSelect = null;
    target.oneLoginRegistTvSelect = null;
    target.oneLoginRegistBtnLogin = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
