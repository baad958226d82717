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

        /**
         * A fan's row: the same as the row of a fan's own fans, with the fan's id.
         */
        public static class RowsBean extends YouFansModel.RowsBean {

            private int userId;

            public int getUserId() {
                return userId;
            }
        }
    }
}
