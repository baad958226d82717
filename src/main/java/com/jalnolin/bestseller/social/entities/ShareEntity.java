/*
 * Immutable share content passed to sending. Its package-private constructor lets only code in
 * this package, such as WXShareEntity's factories, build one.
 */
package com.jalnolin.bestseller.social.entities;

/**
 * 一次分享的内容，由 WXShareEntity 创建，交给 SocialHelper.shareWX 发送
 */
public class ShareEntity {

    private final boolean timeLine;
    private final String imgPath;
    private final String webUrl;
    private final int imgRes;
    private final String title;
    private final String summary;

    /**
     * An image share leaves webUrl, title and summary null and imgRes 0. A web-page share leaves
     * imgPath null and uses imgRes as the thumbnail.
     */
    ShareEntity(boolean timeLine, String imgPath, String webUrl, int imgRes, String title, String summary) {
        this.timeLine = timeLine;
        this.imgPath = imgPath;
        this.webUrl = webUrl;
        this.imgRes = imgRes;
        this.title = title;
        this.summary = summary;
    }

    public boolean isTimeLine() {
        return timeLine;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
