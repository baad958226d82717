/*
 * Defines a single binding type whose key 3, returned by getKey, matches the bindType list above;
 * value has no getter.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 提现/绑定第三方类型 bindType：1 微信 2 QQ 3 支付宝
 */
public enum CashType {

    ALIPAY(3, "支付宝");

    private int key;
    private String value;

    CashType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }
}
