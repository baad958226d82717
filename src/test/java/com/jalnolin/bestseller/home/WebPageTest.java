/*
 * Builds WebActivity on the member-rule URL and drives the script bridge registered as "android"
 * directly, without running any page script. call() builds the message JSON from a type and a raw
 * param, hands it to miaoyoucheJsCallAndroid, then idles the main looper so any work the bridge
 * posts runs before the asserts. The tests cover the fallback title, the share dialog, loadNative
 * routing, closeWebView, and the login prompt when sharing logged out.
 */
package com.jalnolin.bestseller.home;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.AddBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;
import com.jalnolin.bestseller.business.ui.view.ProgressWebView;
import com.jalnolin.bestseller.constants.NetConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity: the page it is given, its title, and the page's calls into the app (share, loadNative, close). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private WebActivity web;
    /**
     * The activity's ProgressWebView; its shadow exposes the loaded URL, the client and the bridge
     * object.
     */
    private ProgressWebView page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", NetConstants.URL_MEMBER_RULE);
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        page = web.findViewById(R.id.progress_web_view);
    }

    /**
     * param goes into the message unquoted, so callers must pass JSON object text such as "{}".
     */
    private void call(String type, String param) {
        ((ProgressWebView.AndroidJavaScript) shadowOf(page).getJavascriptInterface("android"))
                .miaoyoucheJsCallAndroid("{\"type\":\"" + type + "\",\"param\":" + param + "}");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageLoadsWithTitleAndItsCallsReachTheApp() {
        TestServer.loginSeedUser();
        open();
        assertEquals(NetConstants.URL_MEMBER_RULE, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, NetConstants.URL_MEMBER_RULE); // a page without a title
        // With no page title, the toolbar falls back to "乐多销".
        assertEquals("乐多销", text(web, R.id.tv_title));

        // The share call only stores the share data; the right toolbar icon then opens the share
        // dialog.
        call("share", "{\"title\":\"会员规则\",\"content\":\"看看\",\"url\":\"https://m.shopsite.example/\",\"shareType\":\"1\"}");
        web.findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        // The share dialog is expected to be the activity's first fragment.
        DialogFragment share = (DialogFragment) web.getSupportFragmentManager().getFragments().get(0);
        share.getDialog().findViewById(R.id.ll_wechat).performClick();
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        // "LOGIN" routes to PhoneLoginActivity and "RealName" to AddBankCardActivity, titled
        // "实名认证".
        call("loadNative", "{\"url\":\"LOGIN\"}");
        started(web, PhoneLoginActivity.class);
        call("loadNative", "{\"url\":\"RealName\"}");
        assertEquals("实名认证", started(web, AddBankCardActivity.class).getStringExtra("title"));
        // closeWebView finishes the activity.
        call("closeWebView", "{}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void loggedOutShareAsksForLogin() {
        open();
        // Without a login, a share call sends the user to PhoneLoginActivity instead of opening a
        // dialog.
        call("share", "{\"title\":\"t\",\"url\":\"https://m.shopsite.example/\",\"shareType\":\"0\"}");
        started(web, PhoneLoginActivity.class);
    }
}
