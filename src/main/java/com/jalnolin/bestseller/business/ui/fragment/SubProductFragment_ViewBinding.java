/*
 * Generated view binding for SubProductFragment. The constructor looks up the RecyclerView and
 * assigns it to the fragment, and unbind clears it before delegating to the base binding for
 * inherited views.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;

public class SubProductFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubProductFragment target;

  @UiThread
  public SubProductFragment_ViewBinding(SubProductFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws if no view with this id exists in the source tree or if it is not a
    // RecyclerView.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubProductFragment target = this.target;
    // Nulling target on the first unbind makes any second call fail here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    super.unbind();
  }
}
