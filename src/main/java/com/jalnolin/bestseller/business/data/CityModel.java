/*
 * Holds one province or city as a code paired with a display name.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 省、市
 */
public class CityModel {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
