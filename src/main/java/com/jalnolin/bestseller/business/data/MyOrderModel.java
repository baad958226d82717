/*
 * Holds a list of product application orders, each row with a uoNum, product name, mobile,
 * application status, audit description, a needCommit int and gmtCreateTime and gmtModify strings.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 产品申请订单列表
 */
public class MyOrderModel {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String uoNum;
        private String proName;
        private String mobile;
        /**
         * applyStatus and needCommit are ints whose code values are not defined here; an unset one
         * reads as 0, the same as an explicit 0.
         */
        private int applyStatus;
        private String auditDesc;
        private int needCommit;
        private String gmtCreateTime;
        private String gmtModify;

        public String getUoNum() {
            return uoNum;
        }

        public String getProName() {
            return proName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getAuditDesc() {
            return auditDesc;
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
    }
}
