/*
 * Holds a list of the fans of one fan: total comes as its own number next to rows, and each row
 * carries avatar image, name, phone, a float contribution amount, a visitor flag, a type string
 * and the creation time.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 某个粉丝的粉丝
 */
public class YouFansModel {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String image;
        private String name;
        private String mobile;
        private float contribute;
        /**
         * Kept as an int rather than a boolean, so callers compare it against a number themselves.
         */
        private int isVisitor;
        private String type;
        private String gmtCreate;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public float getContribute() {
            return contribute;
        }

        public int getIsVisitor() {
            return isVisitor;
        }

        public String getType() {
            return type;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
