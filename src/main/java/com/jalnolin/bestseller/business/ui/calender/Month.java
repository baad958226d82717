/*
 * Maps zero-based month indices, the same numbering as Calendar.MONTH, to their Chinese month
 * labels, with lookups from an index to a label or to a constant.
 */
package com.jalnolin.bestseller.business.ui.calender;

public enum Month {

    JAN(0, "1月"),
    FEB(1, "2月"),
    MAR(2, "3月"),
    APR(3, "4月"),
    MAY(4, "5月"),
    JUN(5, "6月"),
    JUL(6, "7月"),
    AUG(7, "8月"),
    SEP(8, "9月"),
    OCT(9, "10月"),
    NOV(10, "11月"),
    DEC(11, "12月");

    private int key;
    private String value;

    Month(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    /**
     * The setters change the shared enum constants, so the lookups below match against whatever
     * keys are current.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns null when no constant has the key, for example 12.
     */
    public static String getValueByKey(int key) {
        for (Month m : Month.values()) {
            if (m.key == key) {
                return m.value;
            }
        }
        return null;
    }

    /**
     * Unlike getValueByKey, an unknown key falls back to JAN instead of null.
     */
    public static Month getProductTypeByKey(int key) {
        for (Month m : Month.values()) {
            if (m.key == key) {
                return m;
            }
        }

        return JAN;
    }
}
