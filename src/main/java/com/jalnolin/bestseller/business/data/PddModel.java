package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 拼多多商品搜索
 */
public class PddModel {

    private GoodsSearchResponseBean goodsSearchResponse;

    public GoodsSearchResponseBean getGoodsSearchResponse() {
        return goodsSearchResponse;
    }

    public static class GoodsSearchResponseBean {

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean implements Serializable {

            private long goodsId;
            private String goodsName;
            private String goodsImageUrl;
            private BigDecimal minNormalPrice;
            private BigDecimal couponMinOrderAmount;
            private BigDecimal promotionRate;
            private String salesTip;
            private String mallName;
            private long couponStartTime;
            private long couponEndTime;

            public long getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public BigDecimal getMinNormalPrice() {
                return minNormalPrice;
            }

            public BigDecimal getCouponMinOrderAmount() {
                return couponMinOrderAmount;
            }

            public BigDecimal getPromotionRate() {
                return promotionRate;
            }

            public String getSalesTip() {
                return salesTip;
            }

            public String getMallName() {
                return mallName;
            }

            public long getCouponStartTime() {
                return couponStartTime;
            }

            public long getCouponEndTime() {
                return couponEndTime;
            }
        }
    }
}
