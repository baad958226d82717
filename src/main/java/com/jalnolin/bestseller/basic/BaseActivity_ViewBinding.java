/*
 * Links BaseActivity's toolbar field to the layout through ButterKnife's Unbinder contract and
 * clears it again on unbind. The one-argument constructor searches from the window's decor view,
 * so it finds only views already set as content. BaseActivity therefore binds after
 * setContentView. Unbinding is allowed once; a second call throws.
 */
package com.jalnolin.bestseller.basic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.view.XToolBar;

/**
 * Binds BaseActivity's optional toolbar. Screens without R.id.toolbar get a null mToolbar.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view holds the whole window, so R.id.toolbar is found anywhere inside the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", XToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
