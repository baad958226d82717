/*
 * Holds a list of mall order summaries, each row giving the order id, goods name, spec, image,
 * unit price, amount, uoMoney, numeric status, a type string and a gmtCreateTime string.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 商城订单列表
 */
public class GoodsOrderListModel {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String orderId;
        private String goodsName;
        private String spec;
        private String image;
        /**
         * price and amount sit beside uoMoney, but nothing here derives one from the others, so
         * uoMoney is not checked to equal price times amount.
         */
        private double price;
        private int amount;
        private double uoMoney;
        private int uoStatus;
        private String type;
        private String gmtCreateTime;

        public String getOrderId() {
            return orderId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpec() {
            return spec;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public double getUoMoney() {
            return uoMoney;
        }

        public int getUoStatus() {
            return uoStatus;
        }

        public String getType() {
            return type;
        }

        public String getGmtCreateTime() {
            return gmtCreateTime;
        }
    }
}
