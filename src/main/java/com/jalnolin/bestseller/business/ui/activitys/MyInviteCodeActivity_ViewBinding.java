/*
 * Wires the invite-code activity's views by looking up a ViewPager and five clickable LinearLayout
 * rows in the given root view, storing them on the activity's fields and sending each row's click
 * to the activity's single onViewClicked handler. The row views are also kept here so unbind can
 * detach their listeners. unbind clears the activity's fields, then the listeners, then hands over
 * to the base binding, and throws if it is called a second time.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class MyInviteCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyInviteCodeActivity target;

  /**
   * The clicked row views are kept here as well as on the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View wxView;

  private View wxCircleView;

  private View qqView;

  private View qqSpaceView;

  private View downloadView;

  @UiThread
  public MyInviteCodeActivity_ViewBinding(MyInviteCodeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteCodeActivity_ViewBinding(final MyInviteCodeActivity target, View source) {
    // The base binding runs first and binds the fields the activity inherits.
    super(target, source);

    this.target = target;

    // The Utils lookups throw if the id is missing from the layout or the view is not of the
    // requested type; the quoted text only names the field in that error.
    target.myInviteCodeVP = Utils.findRequiredViewAsType(source, R.id.myInviteCode_VP, "field 'myInviteCodeVP'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.myInviteCode_wx, "field 'myInviteCodeWx' and method 'onViewClicked'");
    target.myInviteCodeWx = Utils.castView(view, R.id.myInviteCode_wx, "field 'myInviteCodeWx'", LinearLayout.class);
    wxView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a row reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInviteCode_wxCircle, "field 'myInviteCodeWxCircle' and method 'onViewClicked'");
    target.myInviteCodeWxCircle = Utils.castView(view, R.id.myInviteCode_wxCircle, "field 'myInviteCodeWxCircle'", LinearLayout.class);
    wxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInviteCode_qq, "field 'myInviteCodeQq' and method 'onViewClicked'");
    target.myInviteCodeQq = Utils.castView(view, R.id.myInviteCode_qq, "field 'myInviteCodeQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInviteCode_qqSpace, "field 'myInviteCodeQqSpace' and method 'onViewClicked'");
    target.myInviteCodeQqSpace = Utils.castView(view, R.id.myInviteCode_qqSpace, "field 'myInviteCodeQqSpace'", LinearLayout.class);
    qqSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInviteCode_download, "field 'myInviteCodeDownload' and method 'onViewClicked'");
    target.myInviteCodeDownload = Utils.castView(view, R.id.myInviteCode_download, "field 'myInviteCodeDownload'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInviteCodeVP = null;
    target.myInviteCodeWx = null;
    target.myInviteCodeWxCircle = null;
    target.myInviteCodeQq = null;
    target.myInviteCodeQqSpace = null;
    target.myInviteCodeDownload = null;

    // Listeners are removed so the rows no longer hold references back to the activity.
    wxView.setOnClickListener(null);
    wxView = null;
    wxCircleView.setOnClickListener(null);
    wxCircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqSpaceView.setOnClickListener(null);
    qqSpaceView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
