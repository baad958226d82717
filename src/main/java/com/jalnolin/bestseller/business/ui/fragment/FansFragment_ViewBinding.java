/*
 * Connects FansFragment's annotated fields to views in the inflated layout and routes clicks to
 * its onViewClicked. The constructor looks up each view in source by id, stores it in the target's
 * field, and for the eleven clickable ids also keeps the view in a private field and attaches a
 * click listener. unbind reverses this: it clears the target's fields, detaches and forgets the
 * listeners, then lets the base class clear its own bindings. A second unbind throws.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;

public class FansFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  private FansFragment target;

  /**
   * Clickable views kept here so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View fansEdFilterView;
  private View tvFansView;
  private View fansIvWhy1View;
  private View fansMyInviteView;
  private View fansTvTotalNumView;
  private View fansTvIncomeNumView;
  private View searchIvView;
  private View fansBtnGoLoginView;
  private View fansTvShouYiView;
  private View fansLlYesterdayNumView;
  private View fansLlTodayNumView;

  /**
   * Touches views, so it must run on the main thread.
   */
  @UiThread
  public FansFragment_ViewBinding(final FansFragment target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // Finds the view and casts it in one step, throwing with a message naming the field if it is
    // missing or of the wrong type.
    target.fansEdSearch = Utils.findRequiredViewAsType(source, R.id.fans_edSearch, "field 'fansEdSearch'", EditText.class);
    // Clickable views are looked up and cast in two steps because the same view is both stored in
    // the field and used as the click source; the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.fans_edFilter, "field 'fansEdFilter' and method 'onViewClicked'");
    target.fansEdFilter = Utils.castView(view, R.id.fans_edFilter, "field 'fansEdFilter'", TextView.class);
    fansEdFilterView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansLlSearch = Utils.findRequiredViewAsType(source, R.id.fans_llSearch, "field 'fansLlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_ivWhy1, "field 'fansIvWhy1' and method 'onViewClicked'");
    target.fansIvWhy1 = Utils.castView(view, R.id.fans_ivWhy1, "field 'fansIvWhy1'", ImageView.class);
    fansIvWhy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_MyInvite, "field 'fansMyInvite' and method 'onViewClicked'");
    target.fansMyInvite = Utils.castView(view, R.id.fans_MyInvite, "field 'fansMyInvite'", AppCompatTextView.class);
    fansMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired like the others; its case in onViewClicked only breaks.
    view = Utils.findRequiredView(source, R.id.fans_tvTotalNum, "field 'fansTvTotalNum' and method 'onViewClicked'");
    target.fansTvTotalNum = Utils.castView(view, R.id.fans_tvTotalNum, "field 'fansTvTotalNum'", AppCompatTextView.class);
    fansTvTotalNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks need just the one lookup and no private copy.
    target.clFans = Utils.findRequiredViewAsType(source, R.id.cl_fans, "field 'clFans'", ConstraintLayout.class);
    target.fansIvYesterdayNum = Utils.findRequiredViewAsType(source, R.id.fans_ivYesterdayNum, "field 'fansIvYesterdayNum'", ImageView.class);
    target.fansIvTodayNum = Utils.findRequiredViewAsType(source, R.id.fans_ivTodayNum, "field 'fansIvTodayNum'", ImageView.class);
    target.fansTvYesterdayNum = Utils.findRequiredViewAsType(source, R.id.fans_tvYesterdayNum, "field 'fansTvYesterdayNum'", TextView.class);
    target.fansTvTodayNum = Utils.findRequiredViewAsType(source, R.id.fans_tvTodayNum, "field 'fansTvTodayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_tvIncomeNum, "field 'fansTvIncomeNum' and method 'onViewClicked'");
    target.fansTvIncomeNum = Utils.castView(view, R.id.fans_tvIncomeNum, "field 'fansTvIncomeNum'", TextView.class);
    fansTvIncomeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansRv = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'fansRv'", RecyclerView.class);
    // The field is named searchIv while the id is fans_ivSearch; the messages use the field name
    // so errors point at the Java field.
    view = Utils.findRequiredView(source, R.id.fans_ivSearch, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.fans_ivSearch, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's scroll listener and login switch depend on this view being bound.
    target.fansSV = Utils.findRequiredViewAsType(source, R.id.fans_SV, "field 'fansSV'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fans_btnGoLogin, "field 'fansBtnGoLogin' and method 'onViewClicked'");
    target.fansBtnGoLogin = Utils.castView(view, R.id.fans_btnGoLogin, "field 'fansBtnGoLogin'", Button.class);
    fansBtnGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansLlGoLogin = Utils.findRequiredViewAsType(source, R.id.fans_llGoLogin, "field 'fansLlGoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fans_tvShouYi, "field 'fansTvShouYi' and method 'onViewClicked'");
    target.fansTvShouYi = Utils.castView(view, R.id.fans_tvShouYi, "field 'fansTvShouYi'", TextView.class);
    fansTvShouYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two counter rows bind as LinearLayout because their ids belong to the containers, not to
    // the numbers inside.
    view = Utils.findRequiredView(source, R.id.fans_llYesterdayNum, "field 'fansLlYesterdayNum' and method 'onViewClicked'");
    target.fansLlYesterdayNum = Utils.castView(view, R.id.fans_llYesterdayNum, "field 'fansLlYesterdayNum'", LinearLayout.class);
    fansLlYesterdayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_llTodayNum, "field 'fansLlTodayNum' and method 'onViewClicked'");
    target.fansLlTodayNum = Utils.castView(view, R.id.fans_llTodayNum, "field 'fansLlTodayNum'", LinearLayout.class);
    fansLlTodayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // Binding and unbinding must pair up exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above.
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment lives on;
    // fragment code that reads these fields afterwards sees null.
    target.fansEdSearch = null;
    target.fansEdFilter = null;
    target.fansLlSearch = null;
    target.tvFans = null;
    target.fansIvWhy1 = null;
    target.fansMyInvite = null;
    target.fansTvTotalNum = null;
    target.clFans = null;
    target.fansIvYesterdayNum = null;
    target.fansIvTodayNum = null;
    target.fansTvYesterdayNum = null;
    target.fansTvTodayNum = null;
    target.fansTvIncomeNum = null;
    target.fansRv = null;
    target.searchIv = null;
    target.fansSV = null;
    target.fansBtnGoLogin = null;
    target.fansLlGoLogin = null;
    target.fansTvShouYi = null;
    target.fansLlYesterdayNum = null;
    target.fansLlTodayNum = null;

    // Each listener holds the target, so it is detached and the view reference dropped to keep the
    // views from holding the fragment.
    fansEdFilterView.setOnClickListener(null);
    fansEdFilterView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    fansIvWhy1View.setOnClickListener(null);
    fansIvWhy1View = null;
    fansMyInviteView.setOnClickListener(null);
    fansMyInviteView = null;
    fansTvTotalNumView.setOnClickListener(null);
    fansTvTotalNumView = null;
    fansTvIncomeNumView.setOnClickListener(null);
    fansTvIncomeNumView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    fansBtnGoLoginView.setOnClickListener(null);
    fansBtnGoLoginView = null;
    fansTvShouYiView.setOnClickListener(null);
    fansTvShouYiView = null;
    fansLlYesterdayNumView.setOnClickListener(null);
    fansLlYesterdayNumView = null;
    fansLlTodayNumView.setOnClickListener(null);
    fansLlTodayNumView = null;

    // The base class's bindings are cleared last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
