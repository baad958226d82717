/*
 * Pairs one NewProductItem with a view type and derives a span count from that type in the
 * constructor.
 */
package com.jalnolin.bestseller.business.data;

import com.jalnolin.bestseller.business.data.base.NewProductItem;

/**
 * 显示数据
 */
public class GridData {



    public static final int TYPE_LINEAR =0 ;
    public static final int TYPE_GRIDE = 1;

    public NewProductItem data;
    public  int viewType = 1;
    public int spanCount = 1;

    public GridData(int viewType, NewProductItem data) {
        this.viewType = viewType;
        this.data = data;
        // Only TYPE_GRIDE gives spanCount 1. TYPE_LINEAR or any other value gives 3, replacing the
        // field's initial value of 1.
        if (viewType == TYPE_GRIDE){
            spanCount =1;
        }else {
            spanCount = 3;
        }
    }
}
