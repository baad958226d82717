/*
 * Holds the parameters for one payment request: app id, partner id, prepay id, nonce string, time
 * stamp, package value and signature, all as strings.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 微信支付参数
 */
public class PayModel {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp is a String, not a number, so it is carried as text with no conversion.
     */
    private String timeStamp;
    private String packageValue;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
