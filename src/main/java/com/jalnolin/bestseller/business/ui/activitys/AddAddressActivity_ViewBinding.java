/*
 * Binds AddAddressActivity's form views from a source view tree and routes clicks on both the city
 * row and the confirm button to onViewClicked, which tells them apart by view id. The one-argument
 * constructor binds against the window's decor view. unbind clears the fields, removes both
 * listeners and then calls the base unbind. A second unbind throws because target is already null.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.jalnolin.bestseller.business.ui.widgets.common.SwitchView;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressActivity target;

  /**
   * City row view, kept so its listener can be removed in unbind after the field is cleared.
   */
  private View view7f090356;

  /**
   * Confirm button view; the activity has no field for it, so this is the only reference used to
   * detach its listener.
   */
  private View view7f09073a;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", AppCompatEditText.class);
    // Looked up once and then cast, because the same view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_chooce_city, "field 'llChooceCity' and method 'onViewClicked'");
    target.llChooceCity = Utils.castView(view, R.id.ll_chooce_city, "field 'llChooceCity'", LinearLayout.class);
    view7f090356 = view;
    // Debounced so rapid repeat taps are dropped before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'editDetailedAddress'", AppCompatEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchbtn, "field 'mSwitchButton'", SwitchView.class);
    // tv_sure is bound only for its click, so no cast or target field is involved.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f09073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.llChooceCity = null;
    target.editDetailedAddress = null;
    target.tvCity = null;
    target.mSwitchButton = null;

    // Listeners are detached through the saved views because the activity's fields were cleared
    // above.
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09073a.setOnClickListener(null);
    view7f09073a = null;

    super.unbind();
  }
}
