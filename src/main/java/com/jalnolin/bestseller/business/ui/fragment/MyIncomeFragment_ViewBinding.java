/*
 * Looks up the income screen's views in the inflated layout and stores them in the fragment's
 * fields. It also routes clicks on six of them to the fragment's single onViewClicked: the search
 * icon, the filter text, the three ll layouts and the YaoQing button. onViewClicked receives the
 * clicked view, which is how it tells them apart. The constructor lets the base binding run first
 * and then binds this screen. unbind works in reverse, clearing these fields and listeners before
 * calling super.unbind, and it uses the six clickable views kept here because the fragment's own
 * references are already null by then.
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

public class MyIncomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment; unbind sets it to null, and a null here is how a second unbind is
   * detected.
   */
  private MyIncomeFragment target;

  /**
   * Each of these six fields holds a clickable view only so that unbind can remove its listener
   * after the fragment's own reference has been cleared.
   */
  private View ivSearchView;

  private View edFilterView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View btnYaoQingView;

  @UiThread
  public MyIncomeFragment_ViewBinding(final MyIncomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails here at bind time rather than later.
    target.myIncomeTvNum1 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum1, "field 'myIncomeTvNum1'", TextView.class);
    target.myIncomeTvNum2 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum2, "field 'myIncomeTvNum2'", TextView.class);
    target.myIncomeTvNum3 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum3, "field 'myIncomeTvNum3'", TextView.class);
    target.myIncomeTvNum4 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum4, "field 'myIncomeTvNum4'", TextView.class);
    target.myIncomeTvNum5 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum5, "field 'myIncomeTvNum5'", TextView.class);
    target.myIncomeTvNum6 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum6, "field 'myIncomeTvNum6'", TextView.class);
    target.myIncomeEdSearch = Utils.findRequiredViewAsType(source, R.id.myIncome_edSearch, "field 'myIncomeEdSearch'", EditText.class);
    // The description names both the field and the method, so an error about a missing view points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.myIncome_ivSearch, "field 'myIncomeIvSearch' and method 'onViewClicked'");
    // castView does the type check as a separate step, because the untyped view is also needed
    // below for the listener.
    target.myIncomeIvSearch = Utils.castView(view, R.id.myIncome_ivSearch, "field 'myIncomeIvSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener keeps a reference to target, which is why unbind must remove it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myIncome_edFilter, "field 'myIncomeEdFilter' and method 'onViewClicked'");
    target.myIncomeEdFilter = Utils.castView(view, R.id.myIncome_edFilter, "field 'myIncomeEdFilter'", TextView.class);
    edFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so only the view's presence is checked, not its type.
    target.myIncomeView1 = Utils.findRequiredView(source, R.id.myIncome_view1, "field 'myIncomeView1'");
    view = Utils.findRequiredView(source, R.id.myIncome_ll1, "field 'myIncomeLl1' and method 'onViewClicked'");
    target.myIncomeLl1 = Utils.castView(view, R.id.myIncome_ll1, "field 'myIncomeLl1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIncomeView2 = Utils.findRequiredView(source, R.id.myIncome_view2, "field 'myIncomeView2'");
    view = Utils.findRequiredView(source, R.id.myIncome_ll2, "field 'myIncomeLl2' and method 'onViewClicked'");
    target.myIncomeLl2 = Utils.castView(view, R.id.myIncome_ll2, "field 'myIncomeLl2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIncomeView3 = Utils.findRequiredView(source, R.id.myIncome_view3, "field 'myIncomeView3'");
    view = Utils.findRequiredView(source, R.id.myIncome_ll3, "field 'myIncomeLl3' and method 'onViewClicked'");
    target.myIncomeLl3 = Utils.castView(view, R.id.myIncome_ll3, "field 'myIncomeLl3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIncomeTvNum7 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum7, "field 'myIncomeTvNum7'", TextView.class);
    target.myIncomeTvNum8 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum8, "field 'myIncomeTvNum8'", TextView.class);
    target.myIncomeTvNum9 = Utils.findRequiredViewAsType(source, R.id.myIncome_tvNum9, "field 'myIncomeTvNum9'", TextView.class);
    target.showGoodsAppBarLayout = Utils.findRequiredViewAsType(source, R.id.showGoods_appBarLayout, "field 'showGoodsAppBarLayout'", AppBarLayout.class);
    target.myIncomeRv = Utils.findRequiredViewAsType(source, R.id.myIncome_Rv, "field 'myIncomeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myIncome_btnYaoQing, "field 'myIncomeBtnYaoQing' and method 'onViewClicked'");
    target.myIncomeBtnYaoQing = Utils.castView(view, R.id.myIncome_btnYaoQing, "field 'myIncomeBtnYaoQing'", Button.class);
    btnYaoQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeFragment target = this.target;
    // A second call to unbind throws here instead of clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so the binding counts as cleared even if a later step
    // fails.
    this.target = null;

    target.myIncomeTvNum1 = null;
    target.myIncomeTvNum2 = null;
    target.myIncomeTvNum3 = null;
    target.myIncomeTvNum4 = null;
    target.myIncomeTvNum5 = null;
    target.myIncomeTvNum6 = null;
    target.myIncomeEdSearch = null;
    target.myIncomeIvSearch = null;
    target.myIncomeEdFilter = null;
    target.myIncomeView1 = null;
    target.myIncomeLl1 = null;
    target.myIncomeView2 = null;
    target.myIncomeLl2 = null;
    target.myIncomeView3 = null;
    target.myIncomeLl3 = null;
    target.myIncomeTvNum7 = null;
    target.myIncomeTvNum8 = null;
    target.myIncomeTvNum9 = null;
    target.showGoodsAppBarLayout = null;
    target.myIncomeRv = null;
    target.myIncomeBtnYaoQing = null;

    // Listeners are removed before the view references are dropped; otherwise the views would keep
    // the fragment reachable through the target captured in each listener.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    edFilterView.setOnClickListener(null);
    edFilterView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    btnYaoQingView.setOnClickListener(null);
    btnYaoQingView = null;

    // The base bindings are released last, the reverse of the order the constructor used.
    super.unbind();
  }
}
