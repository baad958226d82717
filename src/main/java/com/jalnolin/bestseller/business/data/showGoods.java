/*
 * Holds one recommended product: id, name, two image urls and three BigDecimal price fields.
 * price, showPrice and priceShow are separate fields with separate getters, so a caller must pick
 * the one its screen needs; nothing here relates them.
 */
package com.jalnolin.bestseller.business.data;

import java.math.BigDecimal;

/**
 * 推荐商品
 */
public class showGoods {

    private int id;
    private String name;
    private BigDecimal price;
    private BigDecimal showPrice;
    private BigDecimal priceShow;
    private String tinyImg;
    private String likeImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public BigDecimal getPriceShow() {
        return priceShow;
    }

    public String getTinyImg() {
        return tinyImg;
    }

    public String getLikeImg() {
        return likeImg;
    }
}
