/*
 * Wraps a list of top-up records: rows holds one RowsBean per record, each carrying the product
 * name, phone number, price, image, status and creation time, all kept as strings as the response
 * gives them, with no parsing here.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 充值记录
 */
public class RechangeListModel {

    /**
     * Has no initial value and no setter, so it stays null unless deserialization fills it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String chargeName;
        private String mobile;
        private String price;
        private String image;
        private String status;
        private String gmtCreate;

        public String getChargeName() {
            return chargeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getStatus() {
            return status;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
