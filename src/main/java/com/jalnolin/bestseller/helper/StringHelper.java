/*
 * Builds display strings: a money amount shown in whole 万 or in 元, and a storage folder path keyed
 * by today's date.
 */
package com.jalnolin.bestseller.helper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringHelper {


    /**
     * 金额单位
     * 大于10000显示为整万，大于1000显示为元，其余为空
     */
    public static String getWanYuan(int money) {
        String moneyStr = "";
        // Amounts above 10000 drop the remainder, so 25000 gives "2万". Amounts from 1001 to 10000
        // print in full, so 1500 gives "1500元". Amounts of 1000 or less, zero and negatives give
        // "".
        if (money > 10000) {
            moneyStr = money / 10000 + "万";
        } else if (money > 1000) {
            int wan = money / 10000;
            int decade = money % 10000;
            int thousand = 0;
            if (decade > 0) {
                thousand = decade / 1000;
                decade = money % 1000;
                if (decade > 0) {
                    int hundred = decade / 100;
                }
            }
            moneyStr = (money + "元");

        }
        return moneyStr;

    }

    public static String getFileFolderByDate() {
        // Uses the device's default time zone, so a date like the 5th of March gives the folder
        // "yyyyMMdd" filled in as that day, followed by "/ldx".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(new Date()) + "/ldx";
    }
}
