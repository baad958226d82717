/*
 * Finds the background image, title and both price views of a product row in the source view and
 * stores them on the holder; unbind nulls the four fields and the target so the binding no longer
 * reaches the holder.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class OrderPaySuccessAdapter$OrderPayHolder_ViewBinding implements Unbinder {

    private OrderPaySuccessAdapter.OrderPayHolder target;

    @UiThread
    public OrderPaySuccessAdapter$OrderPayHolder_ViewBinding(
                OrderPaySuccessAdapter.OrderPayHolder target,
                View source) {
        this.target = target;

        // Each lookup requires the id to exist with the given view type, so the row layout must
        // carry all four ids.
        target.itemPaySuccessIvBg = Utils.findRequiredViewAsType(source, R.id.itemPaySuccess_ivBg, "field 'itemPaySuccessIvBg'", ImageView.class);
        target.itemPaySuccessTvTitle = Utils.findRequiredViewAsType(source, R.id.itemPaySuccess_tvTitle, "field 'itemPaySuccessTvTitle'", TextView.class);
        target.itemPaySuccessTvNewPrice = Utils.findRequiredViewAsType(source, R.id.itemPaySuccess_tvNewPrice, "field 'itemPaySuccessTvNewPrice'", TextView.class);
        target.itemPaySuccessTvOldPrice = Utils.findRequiredViewAsType(source, R.id.itemPaySuccess_tvOldPrice, "field 'itemPaySuccessTvOldPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPaySuccessAdapter.OrderPayHolder target = this.target;
        // Clearing target first makes a repeated unbind hit the null check and throw instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPaySuccessIvBg = null;
        target.itemPaySuccessTvTitle = null;
        target.itemPaySuccessTvNewPrice = null;
        target.itemPaySuccessTvOldPrice = null;
    }
}
