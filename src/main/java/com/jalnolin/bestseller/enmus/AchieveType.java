/*
 * Maps the day, month and year choices to the numeric key sent as the time parameter; value holds
 * a label that has no getter.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 业绩分析时间维度，key 作为请求参数 time
 */
public enum AchieveType {

    DAY(1, "日"),
    MONTH(2, "月"),
    YEAR(3, "年");

    private int key;
    private String value;

    AchieveType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }
}
