/*
 * Connects ForgetPwdActivity's annotated fields and its click handler to views in its layout. The
 * constructor looks up each view by id under the source view and casts it to the field's type. The
 * code button and the submit button each get a debouncing listener that forwards to onViewClicked.
 * unbind undoes all of this and may be called only once.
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

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  private View tvGetCodeView;

  private View tvBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With only the activity given, its window's decor view becomes the root that all ids are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", AppCompatEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", AppCompatEditText.class);
    // The code button is kept in tvGetCodeView as well as the field, so unbind can still remove
    // its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvTimer' and method 'onViewClicked'");
    target.mTvTimer = Utils.castView(view, R.id.tv_get_code, "field 'mTvTimer'", AppCompatTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGetCode = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);
    target.deviderGetCode = Utils.findRequiredView(source, R.id.devider_get_code, "field 'deviderGetCode'");
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.mTvTimer = null;
    target.llGetCode = null;
    target.deviderGetCode = null;
    target.tvBtn = null;

    // The listeners are removed so the views stop referring back to the activity through
    // onViewClicked.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;

    super.unbind();
  }
}
