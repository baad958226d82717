/*
 * Looks up the withdrawal activity's refresh layout and recycler view by id in the given root, or
 * in the window's decor view by default, after the base binding has bound its own views. unbind
 * clears both fields, throws if it is called a second time, and then lets the base class unbind
 * its views.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithDrawalsRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithDrawalsRecordActivity target;

  @UiThread
  public WithDrawalsRecordActivity_ViewBinding(WithDrawalsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalsRecordActivity_ViewBinding(WithDrawalsRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithDrawalsRecordActivity target = this.target;
    // A second unbind fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
