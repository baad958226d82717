/*
 * Holds the storage path string given back for an uploaded image.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 上传图片的存储路径
 */
public class ImageUploadModel {

    private String store;

    public String getStore() {
        return store;
    }
}
