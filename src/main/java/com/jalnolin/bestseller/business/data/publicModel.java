/*
 * Exposes a phone number and an integer payId, both read-only and without setters.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 银行卡支付短信返回
 */
public class publicModel {

    private String mobile;
    private int payId;

    public String getMobile() {
        return mobile;
    }

    public int getPayId() {
        return payId;
    }
}
