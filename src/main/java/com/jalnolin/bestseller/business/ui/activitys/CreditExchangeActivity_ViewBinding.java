/*
 * Generated ButterKnife binding that finds the category container and the query text view by id,
 * assigns them to the activity and clears both again on unbind.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class CreditExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreditExchangeActivity target;

  @UiThread
  public CreditExchangeActivity_ViewBinding(CreditExchangeActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditExchangeActivity_ViewBinding(CreditExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.mLayCate = Utils.findRequiredViewAsType(source, R.id.ll_credit_cat, "field 'mLayCate'", LinearLayout.class);
    target.mTvQueryDesc = Utils.findRequiredViewAsType(source, R.id.tv_query_desc, "field 'mTvQueryDesc'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CreditExchangeActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayCate = null;
    target.mTvQueryDesc = null;

    super.unbind();
  }
}
