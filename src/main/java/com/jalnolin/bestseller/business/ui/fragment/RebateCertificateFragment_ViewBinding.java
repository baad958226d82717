package com.jalnolin.bestseller.business.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment_ViewBinding;

public class RebateCertificateFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind; a second unbind throws.
   */
  private RebateCertificateFragment target;

  @UiThread
  public RebateCertificateFragment_ViewBinding(RebateCertificateFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws an exception naming recy if the layout lacks that id or the view is not a
    // RecyclerView.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RebateCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    // Lets the base binding clear the base fragment's views last.
    super.unbind();
  }
}
