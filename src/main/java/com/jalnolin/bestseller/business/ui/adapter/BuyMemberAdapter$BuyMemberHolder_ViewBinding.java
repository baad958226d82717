/*
 * Binds a BuyMemberHolder's three view fields to the views with matching ids in an item layout,
 * and clears them again on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. unbind works once: it nulls the stored holder, so a second call finds it
 * null and throws.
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

public class BuyMemberAdapter$BuyMemberHolder_ViewBinding implements Unbinder {
    private BuyMemberAdapter.BuyMemberHolder target;

    @UiThread
    public BuyMemberAdapter$BuyMemberHolder_ViewBinding(BuyMemberAdapter.BuyMemberHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails when the id is missing or the view has another type;
        // the quoted field name is used in that error message.
        target.itemBuyMemberIv = Utils.findRequiredViewAsType(source, R.id.itemBuyMember_iv, "field 'itemBuyMemberIv'", ImageView.class);
        target.itemBuyMemberIvCheck = Utils.findRequiredViewAsType(source, R.id.itemBuyMember_ivCheck, "field 'itemBuyMemberIvCheck'", ImageView.class);
        target.itemBuyMemberTvName = Utils.findRequiredViewAsType(source, R.id.itemBuyMember_tvName, "field 'itemBuyMemberTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyMemberAdapter.BuyMemberHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBuyMemberIv = null;
        target.itemBuyMemberIvCheck = null;
        target.itemBuyMemberTvName = null;
    }
}
