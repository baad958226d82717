/*
 * Binds mTvSure on top of the base-class bindings. The super constructor runs first, so the base
 * fields are bound before this one. unbind clears its own field and then calls super.unbind(),
 * which reverses that order.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvSure'", AppCompatTextView.class);
  }

  /**
   * A second call throws because target is already null, and in that case super.unbind() is not
   * reached.
   */
  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvSure = null;

    super.unbind();
  }
}
