/*
 * Pairs a goods category's optId with its display name optName, both strings.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 拼多多商品分类
 */
public class PddProductModel {

    private String optId;
    private String optName;

    public String getOptId() {
        return optId;
    }

    public String getOptName() {
        return optName;
    }
}
