/*
 * Holds one profit order of a given day: id, order number, name, a double rebate and whether the
 * profit has arrived.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 某日的收益订单
 */
public class ProfitOrder {

    private String id;
    private String orderNo;
    private String name;
    /**
     * rebate is a double, so sums of many rebates can carry binary rounding.
     */
    private double rebate;
    private boolean hasObtain;

    /**
     * 收益是否已到账
     */
    public boolean hasObtain() {
        return hasObtain;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public double getRebate() {
        return rebate;
    }
}
