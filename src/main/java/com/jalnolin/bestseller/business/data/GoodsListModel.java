/*
 * Holds a list of goods rows, each with an int id, name, description, an image string and two
 * BigDecimal prices, price and showPrice.
 */
package com.jalnolin.bestseller.business.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsListModel {

    /**
     * getRows returns this list reference itself, so changes made by a caller are seen by every
     * holder of the model.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int id;
        private String name;
        private String description;
        private String mediuImg;
        /**
         * price and showPrice are independent BigDecimal values, and either is null when unset.
         */
        private BigDecimal price;
        private BigDecimal showPrice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getMediuImg() {
            return mediuImg;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getShowPrice() {
            return showPrice;
        }
    }
}
