/*
 * Connects an AQiYiPWDHolder to its row view. The constructor finds the two required text views by
 * resource id and stores them in the holder's fields, and unbind sets them back to null; unbind
 * works only once, after construction.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class AQiYiPWDAdapter$AQiYiPWDHolder_ViewBinding implements Unbinder {
  private AQiYiPWDAdapter.AQiYiPWDHolder target;

  @UiThread
  public AQiYiPWDAdapter$AQiYiPWDHolder_ViewBinding(AQiYiPWDAdapter.AQiYiPWDHolder target,
      View source) {
    this.target = target;

    target.itemAQiYiTvNum = Utils.findRequiredViewAsType(source, R.id.itemAQiYi_tvNum, "field 'itemAQiYiTvNum'", TextView.class);
    target.itemAQiYiTvCopy = Utils.findRequiredViewAsType(source, R.id.itemAQiYi_tvCopy, "field 'itemAQiYiTvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AQiYiPWDAdapter.AQiYiPWDHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAQiYiTvNum = null;
    target.itemAQiYiTvCopy = null;
  }
}
