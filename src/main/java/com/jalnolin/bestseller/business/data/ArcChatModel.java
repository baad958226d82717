/*
 * Holds a total and a map from string keys to PercentBarModel entries for the ring chart.
 */
package com.jalnolin.bestseller.business.data;

import java.util.HashMap;

/**
 * 业绩环形图数据，本地组装
 */
public class ArcChatModel {

    private double total;
    /**
     * HashMap keeps no key order, so the chart cannot rely on entry order.
     */
    private HashMap<String, PercentBarModel> map;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public HashMap<String, PercentBarModel> getMap() {
        return map;
    }

    public void setMap(HashMap<String, PercentBarModel> map) {
        this.map = map;
    }
}
