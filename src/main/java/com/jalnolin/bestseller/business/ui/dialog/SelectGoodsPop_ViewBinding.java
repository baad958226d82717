/*
 * Binds SelectGoodsPop's views from an inflated hierarchy and routes clicks on five of them to
 * onViewClicked. The constructor looks up each id as required and casts it into the dialog's
 * package-private fields. For each clickable view it also keeps the view in its own field and
 * installs a debouncing listener. unbind clears the target reference, nulls every bound field and
 * detaches the five listeners; a second call throws IllegalStateException.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.ui.sku.SkuSelectScrollView;

public class SelectGoodsPop_ViewBinding implements Unbinder {
  private SelectGoodsPop target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view7f090501;

  private View view7f090500;

  private View view7f090504;

  private View view7f090503;

  private View view7f0904ff;

  @UiThread
  public SelectGoodsPop_ViewBinding(SelectGoodsPop target) {
    // Without an explicit source view, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsPop_ViewBinding(final SelectGoodsPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.popGoodsInfo_ivFinish, "field 'popGoodsInfoIvFinish' and method 'onViewClicked'");
    target.popGoodsInfoIvFinish = Utils.castView(view, R.id.popGoodsInfo_ivFinish, "field 'popGoodsInfoIvFinish'", ImageView.class);
    view7f090501 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popGoodsInfo_ivClose, "field 'popGoodsInfoIvClose' and method 'onViewClicked'");
    target.popGoodsInfoIvClose = Utils.castView(view, R.id.popGoodsInfo_ivClose, "field 'popGoodsInfoIvClose'", ImageView.class);
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.popGoodsInfoTvSprice = Utils.findRequiredViewAsType(source, R.id.popGoodsInfo_tvSprice, "field 'popGoodsInfoTvSprice'", TextView.class);
    target.popGoodsInfoTvColor = Utils.findRequiredViewAsType(source, R.id.popGoodsInfo_tvColor, "field 'popGoodsInfoTvColor'", TextView.class);
    target.popGoodsInfoTvNum = Utils.findRequiredViewAsType(source, R.id.popGoodsInfo_tvNum, "field 'popGoodsInfoTvNum'", TextView.class);
    target.popGoodsInfoSku = Utils.findRequiredViewAsType(source, R.id.popGoodsInfo_sku, "field 'popGoodsInfoSku'", SkuSelectScrollView.class);
    view = Utils.findRequiredView(source, R.id.popGoodsInfo_ivJian, "field 'popGoodsInfoIvJian' and method 'onViewClicked'");
    // The minus and plus controls are bound as TextView, matching the field types declared in the
    // dialog.
    target.popGoodsInfoIvJian = Utils.castView(view, R.id.popGoodsInfo_ivJian, "field 'popGoodsInfoIvJian'", TextView.class);
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popGoodsInfoTvSelectNum = Utils.findRequiredViewAsType(source, R.id.popGoodsInfo_tvSelectNum, "field 'popGoodsInfoTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popGoodsInfo_ivJia, "field 'popGoodsInfoIvJia' and method 'onViewClicked'");
    target.popGoodsInfoIvJia = Utils.castView(view, R.id.popGoodsInfo_ivJia, "field 'popGoodsInfoIvJia'", TextView.class);
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popGoodsInfo_btn, "field 'popGoodsInfoBtn' and method 'onViewClicked'");
    target.popGoodsInfoBtn = Utils.castView(view, R.id.popGoodsInfo_btn, "field 'popGoodsInfoBtn'", Button.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popGoodsInfoIvGoods = Utils.findRequiredViewAsType(source, R.id.popGoodsInfo_ivGoods, "field 'popGoodsInfoIvGoods'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsPop target = this.target;
    // Nulling the target before clearing anything makes a repeated call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popGoodsInfoIvFinish = null;
    target.popGoodsInfoIvClose = null;
    target.popGoodsInfoTvSprice = null;
    target.popGoodsInfoTvColor = null;
    target.popGoodsInfoTvNum = null;
    target.popGoodsInfoSku = null;
    target.popGoodsInfoIvJian = null;
    target.popGoodsInfoTvSelectNum = null;
    target.popGoodsInfoIvJia = null;
    target.popGoodsInfoBtn = null;
    target.popGoodsInfoIvGoods = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
  }
}
