/*
 * Connects OrderPaySuccessActivity's fields to its layout and sends clicks on the back icon, the
 * back button and the order button to onViewClicked. The constructor finds each required view in
 * the source view and stores it in the activity. It also keeps the three clickable views so unbind
 * can remove their listeners. unbind clears the target first, so a second call throws. It then
 * nulls the fields, detaches the listeners and finishes with the base binding.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class OrderPaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private OrderPaySuccessActivity target;

    /**
     * The clickable views are held only for unbind, which removes their click listeners.
     */
    private View view7f0904ca;
    private View view7f0904c8;
    private View view7f0904c9;

    @UiThread
    public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
        // The window's decor view is used as the root of every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of another type makes this lookup throw, so binding fails at once
        // rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.orderPaySuccess_ivBack, "field 'orderPaySuccessIvBack' and method 'onViewClicked'");
        target.orderPaySuccessIvBack = Utils.castView(view, R.id.orderPaySuccess_ivBack, "field 'orderPaySuccessIvBack'", ImageView.class);
        view7f0904ca = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderPaySuccessTvPrice = Utils.findRequiredViewAsType(source, R.id.orderPaySuccess_tvPrice, "field 'orderPaySuccessTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.orderPaySuccess_btnBack, "field 'orderPaySuccessBtnBack' and method 'onViewClicked'");
        target.orderPaySuccessBtnBack = Utils.castView(view, R.id.orderPaySuccess_btnBack, "field 'orderPaySuccessBtnBack'", Button.class);
        view7f0904c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderPaySuccess_btnOrder, "field 'orderPaySuccessBtnOrder' and method 'onViewClicked'");
        target.orderPaySuccessBtnOrder = Utils.castView(view, R.id.orderPaySuccess_btnOrder, "field 'orderPaySuccessBtnOrder'", Button.class);
        view7f0904c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderPaySuccessRV = Utils.findRequiredViewAsType(source, R.id.orderPaySuccess_RV, "field 'orderPaySuccessRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as released even if a later step
        // throws.
        this.target = null;


        target.orderPaySuccessIvBack = null;
        target.orderPaySuccessTvPrice = null;
        target.orderPaySuccessBtnBack = null;
        target.orderPaySuccessBtnOrder = null;
        target.orderPaySuccessRV = null;

        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
        view7f0904c8.setOnClickListener(null);
        view7f0904c8 = null;
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;

        // Base bindings are released last.
        super.unbind();
    }
}
