/*
 * Connects OrderInfoActivity's fields to the views of its layout and routes clicks on the notice
 * link, the cancel button and the save button to onViewClicked. The constructor looks up each view
 * in the source view and stores it in the activity's field. It also keeps the three clickable
 * views so unbind can detach their listeners. unbind may run once: it clears the target, nulls
 * every bound field, removes the click listeners and then lets the base binding do its own
 * clearing.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class OrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private OrderInfoActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0904c1;
    private View view7f0904bd;
    private View view7f0904be;

    @UiThread
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        // With no explicit source, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        // The base binding runs first, before this class binds its own fields.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout mismatch shows up at bind time rather than as a null field.
        target.orderInfoTvOrderName = Utils.findRequiredViewAsType(source, R.id.orderInfo_tvOrderName, "field 'orderInfoTvOrderName'", TextView.class);
        target.orderInfoTvOrderNum = Utils.findRequiredViewAsType(source, R.id.orderInfo_tvOrderNum, "field 'orderInfoTvOrderNum'", TextView.class);
        target.orderInfoTvOrderPhone = Utils.findRequiredViewAsType(source, R.id.orderInfo_tvOrderPhone, "field 'orderInfoTvOrderPhone'", TextView.class);
        target.orderInfoTvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.orderInfo_tvOrderStartTime, "field 'orderInfoTvOrderStartTime'", TextView.class);
        target.orderInfoTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.orderInfo_tvOrderEndTime, "field 'orderInfoTvOrderEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.orderInfo_tvNotice, "field 'orderInfoTvNotice' and method 'onViewClicked'");
        target.orderInfoTvNotice = Utils.castView(view, R.id.orderInfo_tvNotice, "field 'orderInfoTvNotice'", TextView.class);
        view7f0904c1 = view;
        // The debouncing listener ignores rapid repeat clicks before they reach onViewClicked,
        // which limits duplicate save or notice requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderInfoRV = Utils.findRequiredViewAsType(source, R.id.orderInfo_RV, "field 'orderInfoRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.orderInfo_btnCancel, "field 'orderInfoBtnCancel' and method 'onViewClicked'");
        target.orderInfoBtnCancel = Utils.castView(view, R.id.orderInfo_btnCancel, "field 'orderInfoBtnCancel'", Button.class);
        view7f0904bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderInfo_btnSave, "field 'orderInfoBtnSave' and method 'onViewClicked'");
        target.orderInfoBtnSave = Utils.castView(view, R.id.orderInfo_btnSave, "field 'orderInfoBtnSave'", Button.class);
        view7f0904be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderInfoLlXuZhi = Utils.findRequiredViewAsType(source, R.id.orderInfo_llXuZhi, "field 'orderInfoLlXuZhi'", LinearLayout.class);
        target.orderInfoLlBottom = Utils.findRequiredViewAsType(source, R.id.orderInfo_llBottom, "field 'orderInfoLlBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.orderInfoTvOrderName = null;
        target.orderInfoTvOrderNum = null;
        target.orderInfoTvOrderPhone = null;
        target.orderInfoTvOrderStartTime = null;
        target.orderInfoTvOrderEndTime = null;
        target.orderInfoTvNotice = null;
        target.orderInfoRV = null;
        target.orderInfoBtnCancel = null;
        target.orderInfoBtnSave = null;
        target.orderInfoLlXuZhi = null;
        target.orderInfoLlBottom = null;

        // Listeners are removed so the views no longer call back into the released activity.
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
        view7f0904bd.setOnClickListener(null);
        view7f0904bd = null;
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;

        // Base bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
