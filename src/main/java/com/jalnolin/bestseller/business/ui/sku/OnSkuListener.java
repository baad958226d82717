package com.jalnolin.bestseller.business.ui.sku;

import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.ui.sku.bean.SkuAttribute;

/**
 * Told of each tap on a value of SkuSelectScrollView.
 */
public interface OnSkuListener {

    /** A value was tapped off again. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was picked while some attribute still has none. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value, and this is the sku they make. */
    void onSkuSelected(GoodsInfoModel.ListBean sku);
}
