/*
 * Binds the eight text views of ProfitDetailActivity from its layout into the activity's fields
 * and clears them again on unbind. There are no click listeners here, so the work consists only of
 * field assignment and clearing.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;

public class ProfitDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    private ProfitDetailActivity target;

    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
        // Binds against the decor view, so the ids are searched across the activity's entire
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target, View source) {
        // The superclass binds its own views first, before this class binds the detail views.
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or the view is not an AppCompatTextView. The
        // tv_date_value view goes to mTvProfitType, matching the @BindView annotations on the
        // activity.
        target.mTvProfitTime = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'mTvProfitTime'", AppCompatTextView.class);
        target.mTvProfitSource = Utils.findRequiredViewAsType(source, R.id.tv_src_value, "field 'mTvProfitSource'", AppCompatTextView.class);

        target.mTvProfitType = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'mTvProfitType'", AppCompatTextView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type_value, "field 'mTvProductType'", AppCompatTextView.class);
        target.mTvProductDetailType = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_value, "field 'mTvProductDetailType'", AppCompatTextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level_value, "field 'mTvLevel'", AppCompatTextView.class);
        target.mTvProfitRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio_value, "field 'mTvProfitRatio'", AppCompatTextView.class);
        target.mTvProfitMoney = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'mTvProfitMoney'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ProfitDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvProfitTime = null;
        target.mTvProfitSource = null;
        target.mTvProfitType =null;
        target.mTvProductType=null;
        target.mTvProductDetailType=null;
        target.mTvLevel=null;
        target.mTvProfitRatio=null;
        target.mTvProfitMoney=null;

        // The superclass is released after this class's fields have been cleared.
        super.unbind();
    }
}
