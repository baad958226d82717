/*
 * Holds the bound account's open id and display name, read only.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 已绑定的第三方（支付宝）账号
 */
public class AuthModel {

    private String openId;
    private String openName;

    public String getOpenId() {
        return openId;
    }

    public String getOpenName() {
        return openName;
    }
}
