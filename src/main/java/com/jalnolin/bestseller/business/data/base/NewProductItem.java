/*
 * Groups products under one loan type: loanType names the group and list holds its ProductItem
 * entries, both read-only.
 */
package com.jalnolin.bestseller.business.data.base;

import com.jalnolin.bestseller.business.data.ProductItem;

import java.util.List;

/**
 * 按贷款类型分组的产品
 */
public class NewProductItem {

    private String loanType;
    private List<ProductItem> list;

    public String getLoanType() {
        return loanType;
    }

    public List<ProductItem> getList() {
        return list;
    }
}
