/*
 * Maps weekday keys from 0 for Sunday to 6 for Saturday, one less than Calendar.DAY_OF_WEEK, to
 * single-character Chinese labels used as week bar headers.
 */
package com.jalnolin.bestseller.business.ui.calender;

public enum Week {

    SUN(0, "日"), MON(1, "一"), TUE(2, "二"), WED(3, "三"), THU(4, "四"), FRI(5, "五"), SAT(6, "六");

    private int key;
    private String value;

    Week(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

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
     * Returns null for keys outside 0 to 6, while getProductTypeByKey falls back to SUN.
     */
    public static String getValueByKey(int key) {
        for (Week s : Week.values()) {
            if (s.key == key) {
                return s.value;
            }
        }
        return null;
    }

    public static Week getProductTypeByKey(int key) {
        for (Week s : Week.values()) {
            if (s.key == key) {
                return s;
            }
        }

        return SUN;
    }
}
