/*
 * Holds one help-center question's title, content and gmtCreate value, all kept as plain strings.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 帮助中心问题详情
 */
public class HelpQuestionDetailModel {

    private String title;
    private String content;
    private String gmtCreate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }
}
