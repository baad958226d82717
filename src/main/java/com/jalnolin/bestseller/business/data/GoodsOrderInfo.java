/*
 * Holds the full detail of one mall order: its uoNum and numeric status, money amounts, the bought
 * goods and spec, the receiver's contact and address, gmtCreate strings, and logistics number and
 * info.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 商城订单详情
 */
public class GoodsOrderInfo {

    private String uoNum;
    /**
     * uoStatus is a plain int whose code values are not defined in this class, and an unset status
     * reads as 0.
     */
    private int uoStatus;
    /**
     * uoMoney and price are doubles while freight is a String, so adding freight to a total needs
     * parsing first, and double sums can carry binary rounding, for example 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double uoMoney;
    private int amount;
    private double price;
    private String freight;
    private String goodsName;
    private String spec;
    private String image;
    private String receiver;
    private String mobile;
    private String address;
    private String gmtCreate;
    private String gmtCreateTime;
    private String logisticsNo;
    private String logisticsInfo;

    public String getUoNum() {
        return uoNum;
    }

    public int getUoStatus() {
        return uoStatus;
    }

    public double getUoMoney() {
        return uoMoney;
    }

    public int getAmount() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public String getImage() {
        return image;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtCreateTime() {
        return gmtCreateTime;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }
}
