/*
 * Two share targets that carry no data beyond the constants themselves.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 分享渠道：微信好友、朋友圈
 */
public enum SocialType {

    WECHAT,
    TIME_LINE
}
