package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 我的粉丝
 */
public class FansModel {

    private int funs;
    private int today;
    private int yesterday;
    private float total;
    private ListBean list;

    public int getFuns() {
        return funs;
    }

    public int getToday() {
        return today;
    }

    public int getYesterday() {
        return yesterday;
    }

    public float getTotal() {
        return total;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private int userId;
            private String image;
            private String name;
            private String mobile;
            private float contribute;
            private int isVisitor;
            private String type;
            private String gmtCreate;

            public int getUserId() {
                return userId;
            }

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
}
