/*
 * Holds search results as a response bean whose goodsList holds items that add no fields to the
 * guess-you-like item they extend.
 */
package com.jalnolin.bestseller.business.data;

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

        /**
         * Returns null rather than an empty list when goodsList was never set.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * The same item as the guess-you-like list's.
         */
        public static class GoodsListBean extends PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean {
        }
    }
}
