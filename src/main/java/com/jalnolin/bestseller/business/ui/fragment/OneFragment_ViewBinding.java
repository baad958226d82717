/*
 * Connects the views of one fragment's layout to that fragment's fields and routes clicks on
 * several of those views to the fragment's single onViewClicked method. The constructor looks up
 * every view by resource id in the given root view, casts it to the declared widget type, stores
 * it in the fragment, and attaches a debounced click listener where a click handler is wanted.
 * Views that carry listeners are also kept in fields of this class so that unbind can detach them
 * later. unbind clears the fragment's view fields and those listeners, then hands off to the base
 * class, and may run only once per binding.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;
import com.jalnolin.bestseller.business.ui.widgets.ActualPlatformNoticeView;
import com.youth.banner.Banner;

public class OneFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private OneFragment target;

  /**
   * This and the other View fields below hold each view that received a click listener, so unbind
   * can remove the listener even after the fragment's own field for that view is cleared.
   */
  private View buyGoldView;

  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  private View llTab4View;

  private View llTab5View;

  private View llTab6View;

  private View llTab7View;

  private View llTab8View;

  private View ivBottom1View;

  private View ivBottom2View;

  private View ivBottom3View;

  private View tvBuyGoldView;

  private View llTab9View;

  /**
   * Must run on the UI thread, because it reads the view tree and sets listeners on it. A missing
   * id or a view of the wrong class makes the Utils lookups throw IllegalStateException, and the
   * quoted description in each call names the field in that message.
   */
  @UiThread
  public OneFragment_ViewBinding(OneFragment target, View source) {
    // Lets the base binding fill the fields it declares before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, because that view is needed three times: to cast it into the
    // fragment field, to keep it here, and to attach its listener.
    View view;
    // Plain fields with no click handling need only a lookup and a cast in one call, and nothing
    // is kept here for them.
    target.oneFragmentTvNumAll = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvNumAll, "field 'oneFragmentTvNumAll'", TextView.class);
    target.oneFragmentTvTodayNum = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvTodayNum, "field 'oneFragmentTvTodayNum'", TextView.class);
    target.oneFragmentTvFansNum = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvFansNum, "field 'oneFragmentTvFansNum'", TextView.class);
    // For clickable views, the lookup and the cast are separate calls so that the uncast View can
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.oneFragment_buyGold, "field 'oneFragmentBuyGold' and method 'onViewClicked'");
    target.oneFragmentBuyGold = Utils.castView(view, R.id.oneFragment_buyGold, "field 'oneFragmentBuyGold'", LinearLayout.class);
    // Kept before the listener is set, so that unbind can later reach this view and detach the
    // listener.
    buyGoldView = view;
    // DebouncingOnClickListener drops a click that comes in before the re-enable step it posts to
    // the view has run. Its enabled flag is shared by all such listeners, so a quick tap on a
    // second bound view right after the first one is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same fragment method with the view that was clicked, so
        // the fragment has to tell the sources apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The tab containers follow the same pattern as the view above: find, cast to LinearLayout,
    // keep, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab1, "field 'oneFragmentLlTab1' and method 'onViewClicked'");
    target.oneFragmentLlTab1 = Utils.castView(view, R.id.oneFragment_llTab1, "field 'oneFragmentLlTab1'", LinearLayout.class);
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab2, "field 'oneFragmentLlTab2' and method 'onViewClicked'");
    target.oneFragmentLlTab2 = Utils.castView(view, R.id.oneFragment_llTab2, "field 'oneFragmentLlTab2'", LinearLayout.class);
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab3, "field 'oneFragmentLlTab3' and method 'onViewClicked'");
    target.oneFragmentLlTab3 = Utils.castView(view, R.id.oneFragment_llTab3, "field 'oneFragmentLlTab3'", LinearLayout.class);
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab4, "field 'oneFragmentLlTab4' and method 'onViewClicked'");
    target.oneFragmentLlTab4 = Utils.castView(view, R.id.oneFragment_llTab4, "field 'oneFragmentLlTab4'", LinearLayout.class);
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab5, "field 'oneFragmentLlTab5' and method 'onViewClicked'");
    target.oneFragmentLlTab5 = Utils.castView(view, R.id.oneFragment_llTab5, "field 'oneFragmentLlTab5'", LinearLayout.class);
    llTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab6, "field 'oneFragmentLlTab6' and method 'onViewClicked'");
    target.oneFragmentLlTab6 = Utils.castView(view, R.id.oneFragment_llTab6, "field 'oneFragmentLlTab6'", LinearLayout.class);
    llTab6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab7, "field 'oneFragmentLlTab7' and method 'onViewClicked'");
    target.oneFragmentLlTab7 = Utils.castView(view, R.id.oneFragment_llTab7, "field 'oneFragmentLlTab7'", LinearLayout.class);
    llTab7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab8, "field 'oneFragmentLlTab8' and method 'onViewClicked'");
    target.oneFragmentLlTab8 = Utils.castView(view, R.id.oneFragment_llTab8, "field 'oneFragmentLlTab8'", LinearLayout.class);
    llTab8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A custom notice widget from the app's own widgets package. The cast checks it against
    // ActualPlatformNoticeView, so the layout must declare exactly that class or a subclass of it.
    target.oneFragmentNotice = Utils.findRequiredViewAsType(source, R.id.oneFragment_notice, "field 'oneFragmentNotice'", ActualPlatformNoticeView.class);
    target.oneFragmentTvCar11 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar11, "field 'oneFragmentTvCar11'", TextView.class);
    target.oneFragmentTvCar12 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar12, "field 'oneFragmentTvCar12'", TextView.class);
    target.oneFragmentTvCar13 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar13, "field 'oneFragmentTvCar13'", TextView.class);
    target.oneFragmentIvCar1 = Utils.findRequiredViewAsType(source, R.id.oneFragment_ivCar1, "field 'oneFragmentIvCar1'", ImageView.class);
    target.oneFragmentTvCar21 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar21, "field 'oneFragmentTvCar21'", TextView.class);
    target.oneFragmentTvCar22 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar22, "field 'oneFragmentTvCar22'", TextView.class);
    target.oneFragmentTvCar23 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar23, "field 'oneFragmentTvCar23'", TextView.class);
    target.oneFragmentIvCar2 = Utils.findRequiredViewAsType(source, R.id.oneFragment_ivCar2, "field 'oneFragmentIvCar2'", ImageView.class);
    target.oneFragmentTvCar31 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar31, "field 'oneFragmentTvCar31'", TextView.class);
    target.oneFragmentTvCar32 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar32, "field 'oneFragmentTvCar32'", TextView.class);
    target.oneFragmentTvCar33 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar33, "field 'oneFragmentTvCar33'", TextView.class);
    target.oneFragmentIvCar3 = Utils.findRequiredViewAsType(source, R.id.oneFragment_ivCar3, "field 'oneFragmentIvCar3'", ImageView.class);
    target.oneFragmentTvCar41 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar41, "field 'oneFragmentTvCar41'", TextView.class);
    target.oneFragmentTvCar42 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar42, "field 'oneFragmentTvCar42'", TextView.class);
    target.oneFragmentTvCar43 = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvCar43, "field 'oneFragmentTvCar43'", TextView.class);
    target.oneFragmentIvCar4 = Utils.findRequiredViewAsType(source, R.id.oneFragment_ivCar4, "field 'oneFragmentIvCar4'", ImageView.class);
    // Only the RecyclerView reference is stored here; setting its layout manager and adapter is
    // left to the fragment.
    target.oneFragmentRv = Utils.findRequiredViewAsType(source, R.id.oneFragment_rv, "field 'oneFragmentRv'", RecyclerView.class);
    // The bottom ImageViews are clickable too and forward to the same handler as the tabs.
    view = Utils.findRequiredView(source, R.id.oneFragment_ivBottom1, "field 'oneFragmentIvBottom1' and method 'onViewClicked'");
    target.oneFragmentIvBottom1 = Utils.castView(view, R.id.oneFragment_ivBottom1, "field 'oneFragmentIvBottom1'", ImageView.class);
    ivBottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_ivBottom2, "field 'oneFragmentIvBottom2' and method 'onViewClicked'");
    target.oneFragmentIvBottom2 = Utils.castView(view, R.id.oneFragment_ivBottom2, "field 'oneFragmentIvBottom2'", ImageView.class);
    ivBottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneFragment_ivBottom3, "field 'oneFragmentIvBottom3' and method 'onViewClicked'");
    target.oneFragmentIvBottom3 = Utils.castView(view, R.id.oneFragment_ivBottom3, "field 'oneFragmentIvBottom3'", ImageView.class);
    ivBottom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These LinearLayouts are bound without listeners, so clicks on them are not routed to the
    // fragment by this class.
    target.oneFragmentLlCar11 = Utils.findRequiredViewAsType(source, R.id.oneFragment_llCar11, "field 'oneFragmentLlCar11'", LinearLayout.class);
    target.oneFragmentLlCar21 = Utils.findRequiredViewAsType(source, R.id.oneFragment_llCar21, "field 'oneFragmentLlCar21'", LinearLayout.class);
    target.oneFragmentLlCar31 = Utils.findRequiredViewAsType(source, R.id.oneFragment_llCar31, "field 'oneFragmentLlCar31'", LinearLayout.class);
    target.oneFragmentLlCar41 = Utils.findRequiredViewAsType(source, R.id.oneFragment_llCar41, "field 'oneFragmentLlCar41'", LinearLayout.class);
    target.oneFragmentTvContent = Utils.findRequiredViewAsType(source, R.id.oneFragment_tvContent, "field 'oneFragmentTvContent'", TextView.class);
    // A second buy-gold view, a TextView, reaches the same handler as the buy-gold LinearLayout
    // above. Both views are found by separate ids and each has its own listener.
    view = Utils.findRequiredView(source, R.id.oneFragment_tvBuyGold, "field 'oneFragmentTvBuyGold' and method 'onViewClicked'");
    target.oneFragmentTvBuyGold = Utils.castView(view, R.id.oneFragment_tvBuyGold, "field 'oneFragmentTvBuyGold'", TextView.class);
    tvBuyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The second RecyclerView is bound here exactly as the field name spells it, so the layout id
    // and the fragment field must keep that spelling.
    target.oneFragmentRvRecomRmend = Utils.findRequiredViewAsType(source, R.id.oneFragment_rvRecomRmend, "field 'oneFragmentRvRecomRmend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.oneFragment_llTab9, "field 'oneFragmentLlTab9' and method 'onViewClicked'");
    target.oneFragmentLlTab9 = Utils.castView(view, R.id.oneFragment_llTab9, "field 'oneFragmentLlTab9'", LinearLayout.class);
    llTab9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Banner is a view class from an external library. Only the lookup and the cast happen here,
    // and setting it up is left to the fragment.
    target.oneFragmentBanner = Utils.findRequiredViewAsType(source, R.id.oneFragment_banner, "field 'oneFragmentBanner'", Banner.class);
  }

  /**
   * Releases everything the constructor set up. It has to be called at most once, after the
   * fragment's view is no longer needed, so that the fragment and its listeners stop holding on to
   * the view tree.
   */
  @Override
  public void unbind() {
    // Copied into a local first, because the field is nulled right below while the fragment's
    // fields still need clearing.
    OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call hits the check above and
    // throws at once.
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a layout that is being torn
    // down. Code in the fragment that reads them after unbind will see null.
    target.oneFragmentTvNumAll = null;
    target.oneFragmentTvTodayNum = null;
    target.oneFragmentTvFansNum = null;
    target.oneFragmentBuyGold = null;
    target.oneFragmentLlTab1 = null;
    target.oneFragmentLlTab2 = null;
    target.oneFragmentLlTab3 = null;
    target.oneFragmentLlTab4 = null;
    target.oneFragmentLlTab5 = null;
    target.oneFragmentLlTab6 = null;
    target.oneFragmentLlTab7 = null;
    target.oneFragmentLlTab8 = null;
    target.oneFragmentNotice = null;
    target.oneFragmentTvCar11 = null;
    target.oneFragmentTvCar12 = null;
    target.oneFragmentTvCar13 = null;
    target.oneFragmentIvCar1 = null;
    target.oneFragmentTvCar21 = null;
    target.oneFragmentTvCar22 = null;
    target.oneFragmentTvCar23 = null;
    target.oneFragmentIvCar2 = null;
    target.oneFragmentTvCar31 = null;
    target.oneFragmentTvCar32 = null;
    target.oneFragmentTvCar33 = null;
    target.oneFragmentIvCar3 = null;
    target.oneFragmentTvCar41 = null;
    target.oneFragmentTvCar42 = null;
    target.oneFragmentTvCar43 = null;
    target.oneFragmentIvCar4 = null;
    target.oneFragmentRv = null;
    target.oneFragmentIvBottom1 = null;
    target.oneFragmentIvBottom2 = null;
    target.oneFragmentIvBottom3 = null;
    target.oneFragmentLlCar11 = null;
    target.oneFragmentLlCar21 = null;
    target.oneFragmentLlCar31 = null;
    target.oneFragmentLlCar41 = null;
    target.oneFragmentTvContent = null;
    target.oneFragmentTvBuyGold = null;
    target.oneFragmentRvRecomRmend = null;
    target.oneFragmentLlTab9 = null;
    target.oneFragmentBanner = null;

    // Each listener captures the fragment. Removing it stops a still-attached view from keeping
    // the fragment reachable or calling onViewClicked after unbind.
    buyGoldView.setOnClickListener(null);
    buyGoldView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    llTab5View.setOnClickListener(null);
    llTab5View = null;
    llTab6View.setOnClickListener(null);
    llTab6View = null;
    llTab7View.setOnClickListener(null);
    llTab7View = null;
    llTab8View.setOnClickListener(null);
    llTab8View = null;
    ivBottom1View.setOnClickListener(null);
    ivBottom1View = null;
    ivBottom2View.setOnClickListener(null);
    ivBottom2View = null;
    ivBottom3View.setOnClickListener(null);
    ivBottom3View = null;
    tvBuyGoldView.setOnClickListener(null);
    tvBuyGoldView = null;
    llTab9View.setOnClickListener(null);
    llTab9View = null;

    // The base class is unbound last, after this class has released the fields and listeners it
    // owns.
    super.unbind();
  }
}
