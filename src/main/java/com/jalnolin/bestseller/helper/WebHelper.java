/*
 * Gives one shared instance, created lazily with double-checked locking; volatile makes the
 * finished object visible to other threads. getNoticeUrl adds "?" and the param, unencoded, to the
 * notice base URL.
 */
package com.jalnolin.bestseller.helper;

import com.jalnolin.bestseller.constants.NetConstants;

public class WebHelper {

    private static volatile WebHelper mInstance;

    private WebHelper() {

    }

    public static WebHelper getInstance() {
        if (mInstance == null) {
            synchronized (WebHelper.class) {
                if (mInstance == null) {
                    mInstance = new WebHelper();
                }
            }
        }
        return mInstance;
    }


    public String getNoticeUrl(String param) {
        return NetConstants.NOTICE_URL + "?" + param;
    }


}
