/*
 * Holds the parameters a web page passes to native code: a title, content, a URL and a share type
 * string.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 网页调用原生时传入的参数
 */
public class JSParams {

    private String title;
    private String content;
    private String url;
    private String shareType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getShareType() {
        return shareType;
    }
}
