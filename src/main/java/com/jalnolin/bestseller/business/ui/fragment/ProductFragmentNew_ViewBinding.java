/*
 * Connects the views of ProductFragmentNew by id: the constructor looks up each one in source and
 * assigns it into the fragment's matching field. The toolbar lookup is optional and yields null
 * when the layout lacks it. Every other lookup is required and fails if its view is missing.
 * unbind clears all those fields, and calling it a second time throws. The base binding is
 * constructed first and unbound last.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.view.XToolBar;
import com.jalnolin.bestseller.magicindicator.MagicIndicator;

public class ProductFragmentNew_ViewBinding extends BaseFragment_ViewBinding {
  private ProductFragmentNew target;

  @UiThread
  public ProductFragmentNew_ViewBinding(ProductFragmentNew target, View source) {
    super(target, source);
    this.target = target;

    // Optional lookup, so a layout without this id leaves the field null, which is why the
    // fragment null-checks the toolbar.
    target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", XToolBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.productNew_ivBlackBg, "field 'mIvTop'", AppCompatImageView.class);
    target.fansBtnGoLogin = Utils.findRequiredViewAsType(source, R.id.fans_btnGoLogin, "field 'fansBtnGoLogin'", Button.class);
    target.productLlGoLogin = Utils.findRequiredViewAsType(source, R.id.product_llGoLogin, "field 'productLlGoLogin'", LinearLayout.class);
    target.productLlAll = Utils.findRequiredViewAsType(source, R.id.product_llAll, "field 'productLlAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductFragmentNew target = this.target;
    // target doubles as the bound flag, so a second unbind call throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mViewPager = null;
    target.mCoordinatorLayout = null;
    target.magicIndicator = null;
    target.mIvTop = null;
    target.fansBtnGoLogin = null;
    target.productLlGoLogin = null;
    target.productLlAll = null;

    // The fields of this subclass are cleared before the base binding releases its own.
    super.unbind();
  }
}
