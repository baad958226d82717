package com.jalnolin.bestseller.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 秒级时间戳转日期 yyyy-MM-dd
     */
    public static String UNIX2Date(long seconds) {
        return millis2Date(seconds * 1000);
    }

    /**
     * 毫秒时间戳转日期 yyyy-MM-dd
     */
    public static String millis2Date(long millis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 取日期部分 yyyy-MM-dd，无法解析时为空字符串
     */
    public static String data(String time) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        try {
            return format.format(format.parse(time));
        } catch (Exception e) {
            return "";
        }
    }
}
