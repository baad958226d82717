package com.jalnolin.bestseller.enmus;

/**
 * 汽车产品类型，value 与 ProType 的 typeDesc 对应
 * @see com.jalnolin.bestseller.business.data.ProType
 */
public enum CarType {

    XCFQ(1, "新车分期"),
    HDCX(2, "活动车型");

    private int key;
    private String value;

    CarType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null when no constant has the key.
     */
    public static CarType getCarType(int key) {
        for (CarType val : CarType.values()) {
            if (val.key == key)
                return val;
        }
        return null;
    }
}
