/*
 * Holds a list of mall rebate orders, each row with a parent trade id, item title and image, total
 * price and rebate as strings, an int status, a paid time and an order type.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 商城返佣订单
 */
public class MallOrderData {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String tradeParentId;
        private String itemTitle;
        private String itemImg;
        /**
         * alipayTotalPrice and rebate are Strings, so showing them needs no conversion but any
         * arithmetic needs parsing first.
         */
        private String alipayTotalPrice;
        private String rebate;
        private int status;
        private String tkPaidTime;
        private String orderType;

        public String getTradeParentId() {
            return tradeParentId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemImg() {
            return itemImg;
        }

        public String getAlipayTotalPrice() {
            return alipayTotalPrice;
        }

        public String getRebate() {
            return rebate;
        }

        public int getStatus() {
            return status;
        }

        public String getTkPaidTime() {
            return tkPaidTime;
        }

        public String getOrderType() {
            return orderType;
        }
    }
}
