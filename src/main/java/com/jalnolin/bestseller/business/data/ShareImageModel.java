/*
 * Holds one invitation-poster background, an id and its image url, read-only.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 邀请海报底图
 */
public class ShareImageModel {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
