/*
 * Summarizes performance earnings: a total, received and preRebate amounts, today's figure and
 * order count, plus a nested ListBean whose rows are individual earning records with product,
 * numNo, status, name, rebate, promoter and type. Rows are reached through getList() then
 * getRows(), and either step is null when that part was never set.
 */
package com.jalnolin.bestseller.business.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 业绩明细
 */
public class MyInComeModel {

    /**
     * The summary amounts use three types, total a double, received and preRebate BigDecimal, and
     * today a String, so combining them needs conversion first.
     */
    private double total;
    private BigDecimal received;
    private BigDecimal preRebate;
    private String today;
    private int todayOrder;
    private ListBean list;

    public double getTotal() {
        return total;
    }

    public BigDecimal getReceived() {
        return received;
    }

    public BigDecimal getPreRebate() {
        return preRebate;
    }

    public String getToday() {
        return today;
    }

    public int getTodayOrder() {
        return todayOrder;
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

            private String gmtCreate;
            private String proName;
            private String numNo;
            private int status;
            private String name;
            private BigDecimal rebate;
            private String promoter;
            private int type;

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getProName() {
                return proName;
            }

            public String getNumNo() {
                return numNo;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public BigDecimal getRebate() {
                return rebate;
            }

            public String getPromoter() {
                return promoter;
            }

            public int getType() {
                return type;
            }
        }
    }
}
