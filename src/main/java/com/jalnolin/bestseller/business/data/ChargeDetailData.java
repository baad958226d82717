/*
 * Holds a list of charge-product specification entries, each pairing a detailId and a category
 * label with a price kept both as text and as a BigDecimal.
 */
package com.jalnolin.bestseller.business.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 充值产品的规格列表
 */
public class ChargeDetailData {

    private List<CatesBean> cates;

    public List<CatesBean> getCates() {
        return cates;
    }

    public static class CatesBean {

        private int detailId;
        private String category;
        /**
         * categoryPrice is a String while price is a BigDecimal, so only price supports exact
         * arithmetic without parsing.
         */
        private String categoryPrice;
        private BigDecimal price;

        public int getDetailId() {
            return detailId;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryPrice() {
            return categoryPrice;
        }

        public BigDecimal getPrice() {
            return price;
        }
    }
}
