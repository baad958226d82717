/*
 * Finds MyBankActivity's card list and add-card button in a view tree, stores them in its fields
 * and sends taps on the button to onViewClicked. unbind clears the fields and the listener, and
 * calling it a second time throws.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class MyBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBankActivity target;

  private View tvAddBankCardView;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyBank = Utils.findRequiredViewAsType(source, R.id.recy_bank, "field 'recyBank'", RecyclerView.class);
    View view;
    // The raw view is kept in tvAddBankCardView so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onViewClicked'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    tvAddBankCardView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.recyBank = null;
    target.tvAddBankCard = null;

    tvAddBankCardView.setOnClickListener(null);
    tvAddBankCardView = null;

    // The parent's bindings are released after this class's own fields.
    super.unbind();
  }
}
