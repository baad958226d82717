package com.jalnolin.bestseller.utils;

import com.jalnolin.bestseller.helper.UIHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtil {

    /**
     * @see UIHelper#isPhoneNumber(String)
     */
    public static boolean checkMobile(String mobile) {
        return UIHelper.isPhoneNumber(mobile);
    }

    /**
     * 通讯录号码去掉 +86 前缀、空格和横线，只留数字
     */
    public static String checkReplace(String number) {
        String num = number.replaceAll("[^0-9+]", "");
        if (num.startsWith("+86")) {
            num = num.substring(3);
        }
        return num.replace("+", "");
    }

    /**
     * 补足两位，如 3 -> "03"
     */
    public static String judgeNum(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * 金额保留两位小数，如 "42.5" -> "42.50"
     */
    public static String parseRate(String num) {
        return new BigDecimal(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 销量：满一万显示为 "1.2万"
     */
    public static String yuan2Wan(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).toPlainString() + "万";
    }
}
