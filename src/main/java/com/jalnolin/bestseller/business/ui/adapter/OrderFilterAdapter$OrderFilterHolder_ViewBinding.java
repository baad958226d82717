/*
 * Finds the two views of an order filter row in the given source view and stores them on the
 * holder's fields, and later clears those fields again; unbind may be called at most once per
 * binding.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;

public class OrderFilterAdapter$OrderFilterHolder_ViewBinding implements Unbinder {

    private OrderFilterAdapter.OrderFilterHolder target;

    @UiThread
    public OrderFilterAdapter$OrderFilterHolder_ViewBinding(
            OrderFilterAdapter.OrderFilterHolder target,
            View source) {
        this.target = target;

        // Both lookups are required, so the row layout must contain each id with a view of the
        // named type, or binding fails.
        target.orderFilterTvName = Utils.findRequiredViewAsType(source, R.id.orderFilter_tvName, "field 'orderFilterTvName'", TextView.class);
        target.orderFilterLlName = Utils.findRequiredViewAsType(source, R.id.orderFilter_llName, "field 'orderFilterLlName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFilterAdapter.OrderFilterHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding object can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderFilterTvName = null;
        target.orderFilterLlName = null;
    }
}
