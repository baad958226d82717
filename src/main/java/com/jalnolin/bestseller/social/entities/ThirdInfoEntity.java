/*
 * Holds the WeChat user info from a third-party login, fixed when it is built.
 */
package com.jalnolin.bestseller.social.entities;

/**
 * 第三方登录得到的用户信息
 */
public class ThirdInfoEntity {

    private final WXInfoEntity wxInfo;

    public ThirdInfoEntity(WXInfoEntity wxInfo) {
        this.wxInfo = wxInfo;
    }

    public WXInfoEntity getWxInfo() {
        return wxInfo;
    }
}
