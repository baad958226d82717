/*
 * Pairs a goods category name with its int materialId.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 淘宝商品分类
 */
public class Mall2Model {

    private int materialId;
    private String category;

    public int getMaterialId() {
        return materialId;
    }

    public String getCategory() {
        return category;
    }
}
