/*
 * Keeps the WebView cookie store in step with app state. setCookie writes platform, version,
 * domain and login cookies for a URL, clearCookie wipes all cookies and web storage, and getUrlQR
 * builds a registration link from the cached invitation code. Login state is read from
 * LoginHelper, UserCache and MemoryCache at call time, so setCookie has to run again after a login
 * or logout before pages see the change.
 */
package com.jalnolin.bestseller.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.helper.LoginHelper;

import org.apache.commons.lang3.StringUtils;

public class WebUtil {
    /**
     * 设置cookie
     */
    public static void setCookie(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared before anything is written, and none of the cookies written
        // below carries an expiry.
        cookieManager.removeSessionCookie();

        // One builder is reused for every cookie string and emptied each time with delete(0,
        // length).
        StringBuilder stringBuilder = new StringBuilder();
        // version cookie
        String versionCookie = stringBuilder.append("version=").append(AppUtil.getVersionCode(context)).toString();
        cookieManager.setCookie(url, "platform=Android");
        cookieManager.setCookie(url, versionCookie);
        LogUtils.e(" versionCookie >>  " + versionCookie);
        cookieManager.setCookie(url, "Domain=.shopsite.example");
        if (LoginHelper.isLogin()) {
            //分销-login
            //login cookie
            String token = UserCache.getInstance().getCurrToken();
            if (!StringUtils.isEmpty(token)) {
                // A null or empty token adds no Authorization cookie, but ldx-loginState is still
                // set to 1.
                cookieManager.setCookie(url, stringBuilder.delete(0, stringBuilder.length()).append("Authorization=").append(token).toString());
            }
            //inviteCode
            String invitationCode = MemoryCache.getInstance().getInvitationCode();
            LogUtils.e("invitationCode >> " + invitationCode);
            if (!StringUtils.isEmpty(invitationCode)) {
                // The invitation code is written under both spellings, so a page reading either
                // name gets the same value.
                cookieManager.setCookie(url, stringBuilder.delete(0, stringBuilder.length()).append("lds-inviteCode=").append(invitationCode).toString());
                cookieManager.setCookie(url, stringBuilder.delete(0, stringBuilder.length()).append("ldsInviteCode=").append(invitationCode).toString());
            }
            cookieManager.setCookie(url, "ldx-loginState=1");
        } else {
            //未登录
            cookieManager.setCookie(url, "ldx-loginState=0");
        }

        // Pushes the in-memory cookies to storage through the legacy sync manager created at the
        // start of the method.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 清除cookie
     */
    public static void clearCookie(Context context) {
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();

        // API 21 and later use removeSessionCookies plus flush. Older versions fall back to the
        // legacy calls and CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // A failure to delete web storage is only logged, so this step never propagates an
        // exception.
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 获取分享渠道二维码连接
     */
    public static String getUrlQR() {
        LoginModel loginModel = UserCache.getInstance().getCachedLoginModel();
        if (loginModel != null) {
            // For example, invitation code ABC gives URL_QR_PRE + "ABC#/pagesC/register/index".
            // With no cached login the result is an empty string.
            return NetConstants.URL_QR_PRE + loginModel.getInvitationCode() + "#/pagesC/register/index";
        }
        return "";
    }
}
