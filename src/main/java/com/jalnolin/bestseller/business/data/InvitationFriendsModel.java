/*
 * Holds invited friends as rows together with overall counts and a page number; each row gives an
 * id, mobile, level name, int payStatus and gmtCreate string.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 我邀请的好友
 */
public class InvitationFriendsModel {

    /**
     * total and activeTotal are independent ints; nothing here keeps activeTotal at or below total
     * or ties either one to the size of rows.
     */
    private int total;
    private int activeTotal;
    private int page;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public int getActiveTotal() {
        return activeTotal;
    }

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String mobile;
        private String levelName;
        private int payStatus;
        private String gmtCreate;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
