/*
 * Two login-state events. getValue returns the string used as the event bus key, so posting code
 * and observing code must use the same constant.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 登录状态事件，value 作为 LiveEventBus 的 key
 */
public enum EventType {

    LOGIN_SUCCESS(1, "login_success"),
    LOGOUT_SUCCESS(2, "logout_success");

    private int key;
    private String value;

    EventType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
