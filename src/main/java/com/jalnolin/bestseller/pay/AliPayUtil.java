/*
 * Holds a lazily created process-wide singleton with no payment behaviour yet; getInstance uses
 * double-checked locking on the class over a volatile field.
 */
package com.jalnolin.bestseller.pay;

/**
 * 支付宝支付功能封装
 */
public class AliPayUtil {
    private static volatile AliPayUtil mInstance;


    private AliPayUtil() {

    }

    public static AliPayUtil getInstance() {
        if (mInstance == null) {
            synchronized (AliPayUtil.class) {
                if (mInstance == null) {
                    mInstance = new AliPayUtil();
                }
            }
        }
        return mInstance;
    }


}
