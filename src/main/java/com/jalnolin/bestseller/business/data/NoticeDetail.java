/*
 * Holds one notice's subtitle, online time, read count and content; readCount is an int that
 * defaults to 0 when unset.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 公告详情
 */
public class NoticeDetail {

    private String subtitle;
    private String onlineTime;
    private int readCount;
    private String content;

    public String getSubtitle() {
        return subtitle;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getContent() {
        return content;
    }
}
