/*
 * Packs data sent between pages through LiveEventBus into one object with a banner list, six
 * string slots and three int slots. Each constructor fills only some slots and leaves the rest at
 * null or 0, so the receiver has to know which constructor the sender used to read the right
 * getters.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * 页面之间通过 LiveEventBus 传递的数据
 */
public class LiveEventBusData {

    private List<BannerModel> list;
    private String string1;
    private String string2;
    private String string3;
    private String string4;
    private String string5;
    private String string6;
    private int int1;
    private int int2;
    private int int3;

    public LiveEventBusData(List<BannerModel> list) {
        this.list = list;
    }

    public LiveEventBusData(int int1) {
        this.int1 = int1;
    }

    public LiveEventBusData(String string1, String string2) {
        this.string1 = string1;
        this.string2 = string2;
    }

    /**
     * Chains to the two-string constructor for string1 and string2.
     */
    public LiveEventBusData(String string1, String string2, String string3, String string4) {
        this(string1, string2);
        this.string3 = string3;
        this.string4 = string4;
    }

    public LiveEventBusData(String string1, String string2, String string3, String string4, String string5, String string6) {
        this(string1, string2, string3, string4);
        this.string5 = string5;
        this.string6 = string6;
    }

    /**
     * The second String argument lands in string2 and the last in string3; for example (a, 1, 2,
     * 3, b, c) gives string1 a, string2 b, string3 c and int1 to int3 as 1, 2, 3.
     */
    public LiveEventBusData(String string1, int int1, int int2, int int3, String string2, String string3) {
        this(string1, string2);
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
        this.string3 = string3;
    }

    public List<BannerModel> getList() {
        return list;
    }

    public String getString1() {
        return string1;
    }

    public String getString2() {
        return string2;
    }

    public String getString3() {
        return string3;
    }

    public String getString4() {
        return string4;
    }

    public String getString5() {
        return string5;
    }

    public String getString6() {
        return string6;
    }

    public int getInt1() {
        return int1;
    }

    public int getInt2() {
        return int2;
    }

    public int getInt3() {
        return int3;
    }
}
