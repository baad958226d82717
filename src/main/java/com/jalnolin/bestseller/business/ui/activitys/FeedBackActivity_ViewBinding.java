/*
 * Binds FeedBackActivity's five views on top of the base activity's bindings and sends taps on
 * tv_post to onViewClicked(). The parent constructor runs first. unbind() clears this class's
 * fields and listener before handing off to super.unbind(), so the base bindings stay valid
 * throughout the subclass step.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  private View tvPostView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup root is the given source view, and each required lookup throws if its id is absent
   * there.
   */
  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.recyUpPic = Utils.findRequiredViewAsType(source, R.id.recy_up_pic, "field 'recyUpPic'", RecyclerView.class);
    target.requestDes = Utils.findRequiredViewAsType(source, R.id.edit_request, "field 'requestDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind() fails here, before super.unbind() can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.recyUpPic = null;
    target.requestDes = null;
    target.tvPost = null;
    target.tvInputNum = null;

    tvPostView.setOnClickListener(null);
    tvPostView = null;

    super.unbind();
  }
}
