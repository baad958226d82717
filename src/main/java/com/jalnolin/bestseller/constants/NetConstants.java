/*
 * Collects the JSON media type, a storage bucket name and the addresses of web pages opened in the
 * app. Every page address is the H5 host plus a hash route. The getters that take an id append it
 * as a query value without encoding.
 */
package com.jalnolin.bestseller.constants;

/**
 * 网络常量与 H5 页面地址
 */
public class NetConstants {

    /**
     * These fields are public and not final, so any code can reassign them at runtime.
     */
    public static String MediaTypes = "application/json; charset=utf-8";

    public static String bucketName = "jalnolin";

    /** H5 页面域名 */
    private static final String H5_HOST = "https://m.shopsite.example/";

    public static String NOTICE_URL = H5_HOST + "notice/index.html";
    /** 后接邀请码与路由 */
    public static String URL_QR_PRE = H5_HOST + "?inviteCode=";
    public static String URL_ETC = H5_HOST + "#/pagesD/etc/index";
    public static String URL_MORE_CAR = H5_HOST + "#/pagesD/car/list";
    public static String URL_MEMBER_RULE = H5_HOST + "#/pagesE/rule/index";

    public static String getAddOilUrl() {
        return H5_HOST + "#/pagesD/oil/index";
    }

    public static String getCarDetailUrl(String carId) {
        // carId is concatenated as it is, so a null id puts the text null into the URL.
        return H5_HOST + "#/pagesD/car/detail?carId=" + carId;
    }

    public static String getCreditBankUrl(String id) {
        return H5_HOST + "#/pagesD/credit/index?id=" + id;
    }

    public static String getHotCarList() {
        return H5_HOST + "#/pagesD/car/hot";
    }

    public static String getNewPersionUrl() {
        return H5_HOST + "#/pagesA/guide/index";
    }

    public static String getZhongYuanBankUrl() {
        return H5_HOST + "#/pagesD/bank/index";
    }

    public static String FanYongUrl() {
        return H5_HOST + "#/pagesA/rebate/rule";
    }
}
