/*
 * Holds a mall home entry: an int type and a list of items that each carry only an image string.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 商城首页入口
 */
public class Mall1Model {

    private int type;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
