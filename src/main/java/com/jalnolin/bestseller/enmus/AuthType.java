/*
 * A single certification type whose string value, read through getValue, is sent as the type
 * parameter; key has no getter.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 认证类型，value 作为请求参数 type
 */
public enum AuthType {

    CERT(1, "1");

    private int key;
    private String value;

    AuthType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
