/*
 * Holds one local loan-platform entry as a title, a description and an int icon, set and read
 * through plain setters and getters.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 贷款平台，本地数据
 */
public class LoanPlatform {

    private String title;
    private String desc;
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
