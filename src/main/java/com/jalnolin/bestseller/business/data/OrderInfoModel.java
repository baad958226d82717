/*
 * Holds one product application order's details: uoNum, product name, mobile, a needCommit int,
 * gmtCreateTime and gmtModify strings, and a list of images each holding only a path string.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 产品申请订单详情
 */
public class OrderInfoModel {

    private String uoNum;
    private String proName;
    private String mobile;
    private int needCommit;
    private String gmtCreateTime;
    private String gmtModify;
    private List<ImagesBean> images;

    public String getUoNum() {
        return uoNum;
    }

    public String getProName() {
        return proName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNeedCommit() {
        return needCommit;
    }

    public String getGmtCreateTime() {
        return gmtCreateTime;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    /**
     * Returns the images list itself, which is null rather than empty when the field was never
     * set.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
