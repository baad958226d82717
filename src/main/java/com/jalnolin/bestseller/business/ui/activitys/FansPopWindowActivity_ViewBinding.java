/*
 * Wires the views of FansPopWindowActivity's layout into the activity's fields and routes their
 * clicks back to it. The two-argument constructor looks up each required view by id under a root
 * view, casts it to the field's widget type and stores it on the target. The ten clickable views
 * also get a debouncing listener that forwards the clicked View to target.onViewClicked, and they
 * are kept in private fields here. unbind() must be called once, after construction, to null the
 * target's fields and detach those listeners; a second call throws.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class FansPopWindowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats a null value here as
   * proof that it has already run.
   */
  private FansPopWindowActivity target;

  /**
   * Kept only so unbind() can clear the click listener set on this view; the nine other View
   * fields below serve the same purpose.
   */
  private View fansPopIvFinishView;

  private View fansPopBtnTrueView;

  private View fansPopInviteIvFinishView;

  private View fansPopInviteTvCopyView;

  private View fansPopInviteIv3View;

  private View fansPopInviteIv4View;

  private View fansPopInviteBtn4View;

  private View fansPopInviteIv5View;

  private View isFirstLoginBtnFalseView;

  private View isFirstLoginBtnTrueView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The content layout must already be inflated, otherwise the required lookups fail.
   */
  @UiThread
  public FansPopWindowActivity_ViewBinding(FansPopWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls it long after this
   * constructor has returned.
   */
  @UiThread
  public FansPopWindowActivity_ViewBinding(final FansPopWindowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method only so that the error message points at them.
    view = Utils.findRequiredView(source, R.id.fansPop_ivFinish, "field 'fansPopIvFinish' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change of widget type in the
    // layout fails here at bind time.
    target.fansPopIvFinish = Utils.castView(view, R.id.fansPop_ivFinish, "field 'fansPopIvFinish'", ImageView.class);
    // Saved separately so unbind() can still reach this exact view after the target's field has
    // been nulled.
    fansPopIvFinishView = view;
    // Every clickable view funnels into the same onViewClicked(View), which must tell them apart
    // by the View passed as p0. The debouncing wrapper drops a repeat click that lands before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.fansPopTvYesterdayAdd = Utils.findRequiredViewAsType(source, R.id.fansPop_tvYesterdayAdd, "field 'fansPopTvYesterdayAdd'", TextView.class);
    target.fansPopTvAdd1 = Utils.findRequiredViewAsType(source, R.id.fansPop_tvAdd1, "field 'fansPopTvAdd1'", TextView.class);
    target.fansPopTvAdd = Utils.findRequiredViewAsType(source, R.id.fansPop_tvAdd, "field 'fansPopTvAdd'", TextView.class);
    target.fansPopTvBlackGoldAdd1 = Utils.findRequiredViewAsType(source, R.id.fansPop_tvBlackGoldAdd1, "field 'fansPopTvBlackGoldAdd1'", TextView.class);
    target.fansPopTvBlackGoldAdd = Utils.findRequiredViewAsType(source, R.id.fansPop_tvBlackGoldAdd, "field 'fansPopTvBlackGoldAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fansPop_btnTrue, "field 'fansPopBtnTrue' and method 'onViewClicked'");
    target.fansPopBtnTrue = Utils.castView(view, R.id.fansPop_btnTrue, "field 'fansPopBtnTrue'", Button.class);
    fansPopBtnTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansPopLlFans = Utils.findRequiredViewAsType(source, R.id.fansPop_llFans, "field 'fansPopLlFans'", LinearLayout.class);
    // The fansPopInvite_ views live in the same window as the fansPop_ and isFirstLogin_ views,
    // and all three groups are bound in this one pass. Each group must exist in the layout even
    // while it is hidden, or its required lookup throws.
    view = Utils.findRequiredView(source, R.id.fansPopInvite_ivFinish, "field 'fansPopInviteIvFinish' and method 'onViewClicked'");
    target.fansPopInviteIvFinish = Utils.castView(view, R.id.fansPopInvite_ivFinish, "field 'fansPopInviteIvFinish'", ImageView.class);
    fansPopInviteIvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansPopInviteIvUser = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_ivUser, "field 'fansPopInviteIvUser'", RoundedImageView.class);
    target.fansPopInviteTvName = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_tvName, "field 'fansPopInviteTvName'", TextView.class);
    target.fansPopInviteWXName = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_WXName, "field 'fansPopInviteWXName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fansPopInvite_tvCopy, "field 'fansPopInviteTvCopy' and method 'onViewClicked'");
    target.fansPopInviteTvCopy = Utils.castView(view, R.id.fansPopInvite_tvCopy, "field 'fansPopInviteTvCopy'", TextView.class);
    fansPopInviteTvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansPopInviteLlInvite = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_llInvite, "field 'fansPopInviteLlInvite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fansPopInvite_iv3, "field 'fansPopInviteIv3' and method 'onViewClicked'");
    target.fansPopInviteIv3 = Utils.castView(view, R.id.fansPopInvite_iv3, "field 'fansPopInviteIv3'", ImageView.class);
    fansPopInviteIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansPopInviteLl3 = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_ll3, "field 'fansPopInviteLl3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fansPopInvite_iv4, "field 'fansPopInviteIv4' and method 'onViewClicked'");
    target.fansPopInviteIv4 = Utils.castView(view, R.id.fansPopInvite_iv4, "field 'fansPopInviteIv4'", ImageView.class);
    fansPopInviteIv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike fansPopInviteIv4 just above, fansPopInviteIv41 is display-only and gets no listener.
    target.fansPopInviteIv41 = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_iv41, "field 'fansPopInviteIv41'", ImageView.class);
    target.fansPopInviteTv4Status = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_tv4Status, "field 'fansPopInviteTv4Status'", TextView.class);
    target.fansPopInviteTv4Result = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_tv4Result, "field 'fansPopInviteTv4Result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fansPopInvite_btn4, "field 'fansPopInviteBtn4' and method 'onViewClicked'");
    target.fansPopInviteBtn4 = Utils.castView(view, R.id.fansPopInvite_btn4, "field 'fansPopInviteBtn4'", Button.class);
    fansPopInviteBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansPopInviteLl4 = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_ll4, "field 'fansPopInviteLl4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fansPopInvite_iv5, "field 'fansPopInviteIv5' and method 'onViewClicked'");
    target.fansPopInviteIv5 = Utils.castView(view, R.id.fansPopInvite_iv5, "field 'fansPopInviteIv5'", ImageView.class);
    fansPopInviteIv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fansPopInviteTvContent = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_tvContent, "field 'fansPopInviteTvContent'", TextView.class);
    target.fansPopInviteLl5 = Utils.findRequiredViewAsType(source, R.id.fansPopInvite_ll5, "field 'fansPopInviteLl5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.isFirstLogin_btnFalse, "field 'isFirstLoginBtnFalse' and method 'onViewClicked'");
    target.isFirstLoginBtnFalse = Utils.castView(view, R.id.isFirstLogin_btnFalse, "field 'isFirstLoginBtnFalse'", Button.class);
    isFirstLoginBtnFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isFirstLogin_btnTrue, "field 'isFirstLoginBtnTrue' and method 'onViewClicked'");
    target.isFirstLoginBtnTrue = Utils.castView(view, R.id.isFirstLogin_btnTrue, "field 'isFirstLoginBtnTrue'", Button.class);
    isFirstLoginBtnTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LinearLayout containers are bound as plain fields; nothing here changes their
    // visibility.
    target.isFirstLoginLlAll = Utils.findRequiredViewAsType(source, R.id.isFirstLogin_llAll, "field 'isFirstLoginLlAll'", LinearLayout.class);
    target.fansPopTvAdd2 = Utils.findRequiredViewAsType(source, R.id.fansPop_tvAdd2, "field 'fansPopTvAdd2'", TextView.class);
    target.fansPopTvWhiteAdd = Utils.findRequiredViewAsType(source, R.id.fansPop_tvWhiteAdd, "field 'fansPopTvWhiteAdd'", TextView.class);
    // This field is filled from the isFirstLogin_tvWarning id even though its name carries the
    // fansPop prefix, so renaming either side must keep this pairing.
    target.fansPopTvWarning = Utils.findRequiredViewAsType(source, R.id.isFirstLogin_tvWarning, "field 'fansPopTvWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansPopWindowActivity target = this.target;
    // Makes a second call fail with a clear message instead of a NullPointerException on the
    // assignments below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any use of these fields
    // after unbind() throws a NullPointerException.
    target.fansPopIvFinish = null;
    target.fansPopTvYesterdayAdd = null;
    target.fansPopTvAdd1 = null;
    target.fansPopTvAdd = null;
    target.fansPopTvBlackGoldAdd1 = null;
    target.fansPopTvBlackGoldAdd = null;
    target.fansPopBtnTrue = null;
    target.fansPopLlFans = null;
    target.fansPopInviteIvFinish = null;
    target.fansPopInviteIvUser = null;
    target.fansPopInviteTvName = null;
    target.fansPopInviteWXName = null;
    target.fansPopInviteTvCopy = null;
    target.fansPopInviteLlInvite = null;
    target.fansPopInviteIv3 = null;
    target.fansPopInviteLl3 = null;
    target.fansPopInviteIv4 = null;
    target.fansPopInviteIv41 = null;
    target.fansPopInviteTv4Status = null;
    target.fansPopInviteTv4Result = null;
    target.fansPopInviteBtn4 = null;
    target.fansPopInviteLl4 = null;
    target.fansPopInviteIv5 = null;
    target.fansPopInviteTvContent = null;
    target.fansPopInviteLl5 = null;
    target.isFirstLoginBtnFalse = null;
    target.isFirstLoginBtnTrue = null;
    target.isFirstLoginLlAll = null;
    target.fansPopTvAdd2 = null;
    target.fansPopTvWhiteAdd = null;
    target.fansPopTvWarning = null;

    // Each anonymous listener holds the activity. Removing them stops views that outlive the
    // binding from keeping it alive or calling onViewClicked on an activity whose fields are null.
    fansPopIvFinishView.setOnClickListener(null);
    fansPopIvFinishView = null;
    fansPopBtnTrueView.setOnClickListener(null);
    fansPopBtnTrueView = null;
    fansPopInviteIvFinishView.setOnClickListener(null);
    fansPopInviteIvFinishView = null;
    fansPopInviteTvCopyView.setOnClickListener(null);
    fansPopInviteTvCopyView = null;
    fansPopInviteIv3View.setOnClickListener(null);
    fansPopInviteIv3View = null;
    fansPopInviteIv4View.setOnClickListener(null);
    fansPopInviteIv4View = null;
    fansPopInviteBtn4View.setOnClickListener(null);
    fansPopInviteBtn4View = null;
    fansPopInviteIv5View.setOnClickListener(null);
    fansPopInviteIv5View = null;
    isFirstLoginBtnFalseView.setOnClickListener(null);
    isFirstLoginBtnFalseView = null;
    isFirstLoginBtnTrueView.setOnClickListener(null);
    isFirstLoginBtnTrueView = null;
  }
}
