/*
 * Holds a membership package: its id, its payment text and the list of gifts it includes. Each
 * gift is a Serializable ListBean that can also be built by hand.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.util.List;

/**
 * 会员礼包
 */
public class BuyMemberModel {

    private int id;
    private String payDesc;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a gift can be passed whole, for example in an Intent extra.
     */
    public static class ListBean implements Serializable {

        private int giftId;
        private String imageUrl;
        private String subTypeTitle;
        /**
         * The constructor leaves denomination at 0; only other means of filling the object set it.
         */
        private int denomination;

        public ListBean(int giftId, String imageUrl, String subTypeTitle) {
            this.giftId = giftId;
            this.imageUrl = imageUrl;
            this.subTypeTitle = subTypeTitle;
        }

        public int getGiftId() {
            return giftId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSubTypeTitle() {
            return subTypeTitle;
        }

        public int getDenomination() {
            return denomination;
        }
    }
}
