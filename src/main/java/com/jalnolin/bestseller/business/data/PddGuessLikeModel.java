/*
 * Holds guess-you-like goods nested two levels deep: the model wraps a response bean whose list
 * holds the goods. Each item gives a goods id, name, image URL, minimum normal price, coupon
 * minimum order amount, promotion rate, sales tip, mall name and coupon start and end times. Only
 * the innermost ListBean is Serializable, and PddModel's search items extend it.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 拼多多猜你喜欢
 */
public class PddGuessLikeModel {

    private GoodsBasicDetailResponseBean goodsBasicDetailResponse;

    /**
     * Reaching an item takes getGoodsBasicDetailResponse() then getList(), and either returns null
     * when that level was never set.
     */
    public GoodsBasicDetailResponseBean getGoodsBasicDetailResponse() {
        return goodsBasicDetailResponse;
    }

    public static class GoodsBasicDetailResponseBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private long goodsId;
            private String goodsName;
            private String goodsImageUrl;
            private BigDecimal minNormalPrice;
            private BigDecimal couponMinOrderAmount;
            private BigDecimal promotionRate;
            private String salesTip;
            private String mallName;
            /**
             * couponStartTime and couponEndTime are longs, unlike the string coupon times in
             * Mall3Model; their unit is not fixed by this class.
             */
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
