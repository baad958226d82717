package com.jalnolin.bestseller.utils;

import com.jalnolin.bestseller.helper.UIHelper;

public class RegexUtils {

    /**
     * 是否为手机号码
     * @see UIHelper#isPhoneNumber(String)
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && UIHelper.isPhoneNumber(input.toString());
    }
}
