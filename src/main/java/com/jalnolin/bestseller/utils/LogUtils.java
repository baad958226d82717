package com.jalnolin.bestseller.utils;

import android.util.Log;

/**
 * 日志工具，多个参数以空格拼接
 */
public class LogUtils {

    private static final String TAG = "bestseller";

    public static void d(Object... contents) {
        log(Log.DEBUG, TAG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, TAG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, TAG, contents);
    }

    public static void aTag(String tag, Object... contents) {
        log(Log.ASSERT, tag, contents);
    }

    private static void log(int priority, String tag, Object... contents) {
        StringBuilder builder = new StringBuilder();
        for (Object content : contents) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(content);
        }
        Log.println(priority, tag, builder.toString());
    }
}
