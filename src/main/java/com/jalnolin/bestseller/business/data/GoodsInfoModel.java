/*
 * Describes one goods item for a detail view: name, description, two prices, an image gallery, a
 * content image and a list of specification variants, each with its own id, image, price text,
 * freight and remaining stock. Both the class and its ListBean implement Serializable, so a whole
 * instance with its variants can be passed as one serialized object.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfoModel implements Serializable {

    private String name;
    private String description;
    private BigDecimal price;
    /**
     * showPrice here is a BigDecimal, whereas each variant's showPrice is a String.
     */
    private BigDecimal showPrice;
    private List<String> imgs;
    private String contentImg;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getContentImg() {
        return contentImg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int specGoodsId;
        private String image;
        private String showPrice;
        private BigDecimal freight;
        /**
         * inventoryLeft is an int that defaults to 0 when unset, so an unset value cannot be told
         * apart from zero stock.
         */
        private int inventoryLeft;
        private String spec;

        public int getSpecGoodsId() {
            return specGoodsId;
        }

        public String getImage() {
            return image;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public BigDecimal getFreight() {
            return freight;
        }

        public int getInventoryLeft() {
            return inventoryLeft;
        }

        public String getSpec() {
            return spec;
        }
    }
}
