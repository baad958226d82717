/*
 * Looks up the tip, three time labels, card code label and QR image of a CarWashCodeActivity by
 * resource id and assigns them to its fields, then nulls them on unbind. The one-argument
 * constructor searches from the window's decor view by delegating to the two-argument form, which
 * calls the base binding first.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class CarWashCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarWashCodeActivity target;

  @UiThread
  public CarWashCodeActivity_ViewBinding(CarWashCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarWashCodeActivity_ViewBinding(CarWashCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTimeL = Utils.findRequiredViewAsType(source, R.id.tv_time_l, "field 'tvTimeL'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeR = Utils.findRequiredViewAsType(source, R.id.tv_time_r, "field 'tvTimeR'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarWashCodeActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvTimeL = null;
    target.tvTimeM = null;
    target.tvTimeR = null;
    target.tvCardCode = null;
    target.imgQrCode = null;

    // The base binding is released only after all six of this class's fields are nulled.
    super.unbind();
  }
}
