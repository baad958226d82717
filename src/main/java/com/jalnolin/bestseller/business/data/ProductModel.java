/*
 * Groups ProductItem entries under one type description, with the list returned as stored.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 按类型分组的产品
 */
public class ProductModel {

    private String typeDesc;
    private List<ProductItem> list;

    public String getTypeDesc() {
        return typeDesc;
    }

    public List<ProductItem> getList() {
        return list;
    }
}
