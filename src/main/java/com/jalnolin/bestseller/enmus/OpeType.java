/*
 * Enumerates the home-screen entry types, each pairing a numeric key with a display label, and
 * looks up an entry by its key.
 */
package com.jalnolin.bestseller.enmus;

/**
 * 首页功能入口类型
 * @see com.jalnolin.bestseller.business.data.OperateModel
 */
public enum OpeType {

    ZXZX(1,"最新资讯"),
    HDCX(2,"活动车型"),
    QCFQ(3,"汽车分期"),
    YHJY(4,"优惠加油"),
    XSBD(5,"新手必读"),
    WDYQ(6,"粉丝"),
    FXZX(7,"分享赚钱"),
    LXWM(8,"联系我们");

    private int key;
    private String value;

    OpeType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    /**
     * The constant is shared, so a new key takes effect for every user, and the lookups below then
     * match the new value.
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
     * Scans all constants in order and returns the label of the first key match, or null when none
     * matches; for example, 3 gives 汽车分期.
     */
    public static String getValueByKey(int key){
        for (OpeType val : OpeType.values()) {
            if (val.key == key)
                return val.value;
        }
        return null;
    }

    /**
     * Same scan as getValueByKey, but it returns the constant itself, or null for an unknown key.
     */
    public static OpeType getCarType(int key){
        for (OpeType val : OpeType.values()) {
            if (val.key == key)
                return val;
        }
        return null;
    }

}
