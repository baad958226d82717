/*
 * Holds the result of a phone-number lookup: the province the number belongs to and a list of
 * top-up options, each with an id, a face value and a selling price, kept as BigDecimal so amounts
 * stay exact.
 */
package com.jalnolin.bestseller.business.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 手机号归属地及充值面额
 */
public class TellQueryModel {

    private String province;
    private List<ListBean> list;

    public String getProvince() {
        return province;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private BigDecimal denomination;
        private BigDecimal price;

        public int getId() {
            return id;
        }

        public BigDecimal getDenomination() {
            return denomination;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }
}
