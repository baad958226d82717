/*
 * Describes an available app update: the version name, its description text and the url to
 * download it from.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 新版本信息
 */
public class VersionModel {

    private String versionName;
    private String content;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
