/*
 * Factories for the two kinds of share. Each one leaves the fields of the other kind null, and an
 * image share also gets imgRes 0.
 */
package com.jalnolin.bestseller.social.entities;

/**
 * 微信分享内容；isTimeLine 为 true 分享到朋友圈，否则分享给好友
 */
public class WXShareEntity {

    /**
     * 分享本地图片
     */
    public static ShareEntity createImageInfo(boolean isTimeLine, String imgPath) {
        return new ShareEntity(isTimeLine, imgPath, null, 0, null, null);
    }

    /**
     * 分享网页，imgRes 为缩略图
     */
    public static ShareEntity createWebPageInfo(boolean isTimeLine, String webUrl, int imgRes, String title, String summary) {
        return new ShareEntity(isTimeLine, null, webUrl, imgRes, title, summary);
    }
}
