/*
 * Holds the token id returned after the card-binding SMS.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 绑卡短信返回的凭证
 */
public class BindInfo {

    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }
}
