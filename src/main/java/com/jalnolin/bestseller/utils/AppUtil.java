/*
 * Reads this app's own version name and code from the package manager, returning fallbacks instead
 * of throwing.
 */
package com.jalnolin.bestseller.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 asks only for the basic package info, which already holds both version fields.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, so callers can show it or join it directly.
            return "";
        }
    }

    /**
     * 版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
