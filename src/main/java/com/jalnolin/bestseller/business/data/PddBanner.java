/*
 * Holds a theme's int id, name and image URL, and is Serializable so it can be passed whole.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;

/**
 * 拼多多主题
 */
public class PddBanner implements Serializable {

    private int id;
    private String name;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
