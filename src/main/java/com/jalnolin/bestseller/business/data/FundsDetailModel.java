/*
 * Carries a funds statement: overall incoming and outgoing totals plus a nested ListBean whose
 * rows are individual money movements, each with date, time, both amounts, source, type and invite
 * level. Reading a row takes two steps, getList() then getRows(), and either step yields null when
 * that part was never set.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 资金明细
 */
public class FundsDetailModel {

    /**
     * Both totals are Strings, so any sum or comparison needs parsing first, and an unset total is
     * null rather than zero.
     */
    private String totalEnterMoney;
    private String totalOutMoney;
    private ListBean list;

    public String getTotalEnterMoney() {
        return totalEnterMoney;
    }

    public String getTotalOutMoney() {
        return totalOutMoney;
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

            private String id;
            private String name;
            /**
             * date and time are separate strings, so combining them for display or sorting is left
             * to the caller.
             */
            private String date;
            private String time;
            private String enterMoney;
            private String outMoney;
            private String source;
            private String type;
            private String inviteLevel;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }

            public String getEnterMoney() {
                return enterMoney;
            }

            public String getOutMoney() {
                return outMoney;
            }

            public String getSource() {
                return source;
            }

            public String getType() {
                return type;
            }

            public String getInviteLevel() {
                return inviteLevel;
            }
        }
    }
}
