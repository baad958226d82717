/*
 * Groups other charge products under one titleType string; each list entry gives an int id, a
 * title and a title image.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 其他充值产品
 */
public class ProModel {

    private String titleType;
    private List<ListBean> list;

    public String getTitleType() {
        return titleType;
    }

    /**
     * Returns the list field itself, so a caller that changes it changes this model.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String titleImg;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }
    }
}
