package com.jalnolin.bestseller.business.ui.sku.bean;

/**
 * One attribute of a sku, such as key "颜色" with value "红色". Gson fills it from the sku's spec.
 */
public class SkuAttribute {
    private String key;
    private String value;

    public SkuAttribute() {
    }

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
