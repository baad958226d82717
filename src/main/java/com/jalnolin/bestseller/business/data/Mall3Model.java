/*
 * Holds a list of goods entries, each with item and seller ids, title, picture URL, final price,
 * coupon amount and validity times, commission rate, sales volume, shop nick and share and click
 * URLs. Only the nested MapDataBean is Serializable, so a single entry can be passed as a
 * serialized object but the outer Mall3Model cannot.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 淘宝商品列表
 */
public class Mall3Model {

    private List<MapDataBean> map_data;

    public List<MapDataBean> getMap_data() {
        return map_data;
    }

    public static class MapDataBean implements Serializable {

        /**
         * item_id and seller_id are longs, so ids past the int limit of 2147483647 still fit.
         */
        private long item_id;
        private String title;
        private String pict_url;
        private BigDecimal zk_final_price;
        private BigDecimal coupon_amount;
        private BigDecimal commission_rate;
        private int volume;
        private String nick;
        private String coupon_share_url;
        private String click_url;
        private long seller_id;
        /**
         * Coupon start and end times are kept as strings, so any comparison with the current time
         * needs parsing first.
         */
        private String coupon_start_time;
        private String coupon_end_time;

        public long getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public BigDecimal getZk_final_price() {
            return zk_final_price;
        }

        public BigDecimal getCoupon_amount() {
            return coupon_amount;
        }

        public BigDecimal getCommission_rate() {
            return commission_rate;
        }

        public int getVolume() {
            return volume;
        }

        public String getNick() {
            return nick;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public long getSeller_id() {
            return seller_id;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }
    }
}
