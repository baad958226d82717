/*
 * Holds a banner's id, image url, click target url and description, read only.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 轮播图：url 为图片，dispatcherUrl 为点击跳转地址
 */
public class BannerModel {

    private String id;
    private String url;
    private String dispatcherUrl;
    private String description;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getDispatcherUrl() {
        return dispatcherUrl;
    }

    public String getDescription() {
        return description;
    }
}
