/*
 * Binds BecomeMemberActivity's share button, purchase button and bottom bar to their layout views.
 * Both buttons' clicks go through debouncing listeners to the activity's onViewClicked. unbind
 * detaches those listeners, clears the fields and then defers to the base binding; a second call
 * throws.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class BecomeMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BecomeMemberActivity target;

  /**
   * Held only so unbind can clear the listener on the exact view it was set on.
   */
  private View viewTvShare;

  private View viewTvBtn;

  @UiThread
  public BecomeMemberActivity_ViewBinding(BecomeMemberActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeMemberActivity_ViewBinding(final BecomeMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails immediately if the layout lacks this id; the message names both the field and the
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is bound without a click handler.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BecomeMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.tvBtn = null;
    target.llBottom = null;

    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;

    super.unbind();
  }
}
