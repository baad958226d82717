/*
 * A single password type whose key 1, read through getKey, is sent as the type parameter.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 密码类型，key 作为请求参数 type
 */
public enum PwdType {

    LOGIN_PWD(1, "登录密码");

    private int key;
    private String value;

    PwdType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }
}
