/*
 * Binds the views of ShowGoodsFragment: the constructor finds each view by id in source, casts it
 * and stores it in the fragment's field. Six clickable views also get a DebouncingOnClickListener
 * that forwards to onViewClicked. Those six are kept in fields so that unbind can detach their
 * listeners after nulling every injected field. Construction needs the inflated layout, since a
 * missing id makes the required-view lookups throw, and unbind may be called only once.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;

public class ShowGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null so that a second unbind can be detected.
   */
  private ShowGoodsFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewEdSearch;
  private View viewEdFilter;
  private View viewLlAllGoods;
  private View viewTvSalec;
  private View viewLlSprice;

  private View viewBtnGoLogin;

  @UiThread
  public ShowGoodsFragment_ViewBinding(final ShowGoodsFragment target, View source) {
    // The base class binds its own fields before this class binds the fragment's fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method, and the ButterKnife lookup uses it in the
    // message when the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.showGoods_edSearch, "field 'showGoodsEdSearch' and method 'onViewClicked'");
    target.showGoodsEdSearch = Utils.castView(view, R.id.showGoods_edSearch, "field 'showGoodsEdSearch'", EditText.class);
    viewEdSearch = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked with
    // the clicked view, whose id the fragment switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showGoods_edFilter, "field 'showGoodsEdFilter' and method 'onViewClicked'");
    target.showGoodsEdFilter = Utils.castView(view, R.id.showGoods_edFilter, "field 'showGoodsEdFilter'", TextView.class);
    viewEdFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept here.
    target.showGoodsLlSearch = Utils.findRequiredViewAsType(source, R.id.showGoods_llSearch, "field 'showGoodsLlSearch'", LinearLayout.class);
    target.showGoodsHotRv = Utils.findRequiredViewAsType(source, R.id.showGoods_hotRv, "field 'showGoodsHotRv'", RecyclerView.class);
    target.showGoodsIvAllGoods = Utils.findRequiredViewAsType(source, R.id.showGoods_ivAllGoods, "field 'showGoodsIvAllGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showGoods_llAllGoods, "field 'showGoodsLlAllGoods' and method 'onViewClicked'");
    target.showGoodsLlAllGoods = Utils.castView(view, R.id.showGoods_llAllGoods, "field 'showGoodsLlAllGoods'", LinearLayout.class);
    viewLlAllGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showGoods_tvSalec, "field 'showGoodsTvSalec' and method 'onViewClicked'");
    target.showGoodsTvSalec = Utils.castView(view, R.id.showGoods_tvSalec, "field 'showGoodsTvSalec'", TextView.class);
    viewTvSalec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showGoods_llSprice, "field 'showGoodsLlSprice' and method 'onViewClicked'");
    target.showGoodsLlSprice = Utils.castView(view, R.id.showGoods_llSprice, "field 'showGoodsLlSprice'", LinearLayout.class);
    viewLlSprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showGoodsRv = Utils.findRequiredViewAsType(source, R.id.showGoods_Rv, "field 'showGoodsRv'", RecyclerView.class);
    target.showGoodsLlSelect = Utils.findRequiredViewAsType(source, R.id.showGoods_llSelect, "field 'showGoodsLlSelect'", LinearLayout.class);
    target.showGoodsTvAllGoods = Utils.findRequiredViewAsType(source, R.id.showGoods_tvAllGoods, "field 'showGoodsTvAllGoods'", TextView.class);
    target.showGoodsIvPriceTop = Utils.findRequiredViewAsType(source, R.id.showGoods_ivPriceTop, "field 'showGoodsIvPriceTop'", ImageView.class);
    target.showGoodsIvPriceBottom = Utils.findRequiredViewAsType(source, R.id.showGoods_ivPriceBottom, "field 'showGoodsIvPriceBottom'", ImageView.class);
    // The login button follows the same pattern and forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.showGoods_btnGoLogin, "field 'showGoodsBtnGoLogin' and method 'onViewClicked'");
    target.showGoodsBtnGoLogin = Utils.castView(view, R.id.showGoods_btnGoLogin, "field 'showGoodsBtnGoLogin'", Button.class);
    viewBtnGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound last; the fragment reads them only in onResume and the tap
    // handlers.
    target.showGoodsLlGoLogin = Utils.findRequiredViewAsType(source, R.id.showGoods_llGoLogin, "field 'showGoodsLlGoLogin'", LinearLayout.class);
    target.showGoodsAppBarLayout = Utils.findRequiredViewAsType(source, R.id.showGoods_appBarLayout, "field 'showGoodsAppBarLayout'", AppBarLayout.class);
    target.showGoodsLlTopAll = Utils.findRequiredViewAsType(source, R.id.showGoods_llTopAll, "field 'showGoodsLlTopAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowGoodsFragment target = this.target;
    // A second unbind fails here instead of touching the nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every injected field is nulled so that the fragment holds no views after unbinding.
    target.showGoodsEdSearch = null;
    target.showGoodsEdFilter = null;
    target.showGoodsLlSearch = null;
    target.showGoodsHotRv = null;
    target.showGoodsIvAllGoods = null;
    target.showGoodsLlAllGoods = null;
    target.showGoodsTvSalec = null;
    target.showGoodsLlSprice = null;
    target.showGoodsRv = null;
    target.showGoodsLlSelect = null;
    target.showGoodsTvAllGoods = null;
    target.showGoodsIvPriceTop = null;
    target.showGoodsIvPriceBottom = null;
    target.showGoodsBtnGoLogin = null;
    target.showGoodsLlGoLogin = null;
    target.showGoodsAppBarLayout = null;
    target.showGoodsLlTopAll = null;

    // Listeners are removed so that the kept views no longer point back to the fragment.
    viewEdSearch.setOnClickListener(null);
    viewEdSearch = null;
    viewEdFilter.setOnClickListener(null);
    viewEdFilter = null;
    viewLlAllGoods.setOnClickListener(null);
    viewLlAllGoods = null;
    viewTvSalec.setOnClickListener(null);
    viewTvSalec = null;
    viewLlSprice.setOnClickListener(null);
    viewLlSprice = null;
    viewBtnGoLogin.setOnClickListener(null);
    viewBtnGoLogin = null;

    // The base class fields are released last, after this class has cleared its own.
    super.unbind();
  }
}
