/*
 * Builds MainActivity against the stub server and checks the home tab. It covers the server-filled
 * notice, banners and lists, the screens that rows, tiles and banners open, and the update prompt,
 * both with the seed user logged in and logged out. startMain sets the first-login flag, builds
 * the activity and waits for both lists and both banners to fill. Tests that need a user call
 * loginSeedUser before startMain. The update test lowers the installed version through the shadow
 * package manager and then builds the activity a second time.
 */
package com.jalnolin.bestseller.home;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.FansActivity;
import com.jalnolin.bestseller.business.ui.activitys.ItemInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MallSearchActivity;
import com.jalnolin.bestseller.business.ui.activitys.MessageCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeActivity;
import com.jalnolin.bestseller.business.ui.activitys.RecommendCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.RichTextActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab (MainFragment) and MainActivity's banners and update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set by startMain; banner(), clickBanner() and the tests read it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private void startMain() {
        // "1" is the value every test here sets before building MainActivity.
        UserCache.getInstance().setIsFirstLogin("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The later asserts read both banners' adapters and both lists' rows, so the wait covers
        // all four rather than just the first to load.
        TestServer.await(() -> count(main, R.id.MainFragment_rvCar) > 0 && count(main, R.id.mainFM_rvMall) > 0
                && banner(R.id.mainFragment_banner).getAdapter() != null && banner(R.id.mainFragment_banner2).getAdapter() != null);
    }

    private Banner<?, ?> banner(int id) {
        return main.findViewById(id);
    }

    private void clickBanner(int id) {
        ViewPager2 pager = banner(id).getViewPager2();
        // Passes the pager's first attached child together with the current item position, so
        // clickRow acts on the banner page now on screen.
        clickRow(pager.getChildAt(0), pager.getCurrentItem());
    }

    @Test
    public void homeTabShowsTheServerDataAndOpensTheNamedScreens() {
        TestServer.loginSeedUser();
        startMain();
        assertTrue(has(main.findViewById(R.id.MainFragment_notice), "成功办理招商银行信用卡"));
        // The top banner holds three real items and the second holds two; getRealCount leaves out
        // the banner's own looping pages.
        assertEquals(3, banner(R.id.mainFragment_banner).getAdapter().getRealCount());
        assertEquals(2, banner(R.id.mainFragment_banner2).getAdapter().getRealCount());
        assertEquals(5, count(main, R.id.mainFM_rvProduct)); // six types less "积分兑换"
        View cards = main.findViewById(R.id.MainFragment_rvCar);
        assertTrue(has(cards, "招商银行信用卡") && has(cards, "浦发银行信用卡"));
        clickRow(main.findViewById(R.id.MainFragment_rvCar), 0);
        // The first card row opens WebActivity with that product's page URL in the "url" extra.
        assertEquals("https://m.shop.example/pro/1.html?proId=1", started(main, WebActivity.class).getStringExtra("url"));
        clickRow(main.findViewById(R.id.mainFM_rvMall), 0);
        assertEquals("pdd", started(main, ItemInfoActivity.class).getStringExtra("source"));

        clickRow(main.findViewById(R.id.mainFM_rvProduct), 3); // 汽车分期: the car library's home
        // Switching type reloads MainFragment_rvCar from the server, so the test waits for a car
        // name before clicking row 0.
        TestServer.await(() -> has(main.findViewById(R.id.MainFragment_rvCar), "比亚迪"));
        clickRow(main.findViewById(R.id.MainFragment_rvCar), 0);
        // The expected URL comes from NetConstants with the car id "c1", not from a literal.
        assertEquals(NetConstants.getCarDetailUrl("c1"), started(main, WebActivity.class).getStringExtra("url"));
        clickRow(main.findViewById(R.id.mainFM_rvProduct), 4); // 活动车型: notice/getCarList
        // Same reload wait as above, now for the type backed by notice/getCarList.
        TestServer.await(() -> has(main.findViewById(R.id.MainFragment_rvCar), "星瑞"));
        main.findViewById(R.id.MainFragment_btnCarMore).performClick(); // the product tab on the same type
        TestServer.await(() -> main.getViewPager().getCurrentItem() == 1 && has(main.findViewById(R.id.twoFM_Rv2), "星瑞"));
        main.findViewById(R.id.MainFragment_btnMallMore).performClick();
        // The mall "more" button moves the pager to index 3.
        TestServer.await(() -> main.getViewPager().getCurrentItem() == 3);

        // Each pair is a tile view id and the activity class its click must start. Both the llTab7
        // tile and the message icon lead to MessageCenterActivity.
        Object[][] tiles = {{R.id.mainFm_llTab2, RecommendCardActivity.class}, {R.id.mainFm_llTab6, FansActivity.class},
                {R.id.mainFm_llTab9, RechargeActivity.class}, {R.id.mainFm_llTab7, MessageCenterActivity.class},
                {R.id.mainFm_llMessage, MessageCenterActivity.class}, {R.id.mainFragment_rlSearch, MallSearchActivity.class}};
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            started(main, (Class<?>) tile[1]);
        }
        // Tab1 starts no activity; it switches MainActivity's pager to index 1.
        main.findViewById(R.id.mainFm_llTab1).performClick();
        TestServer.await(() -> main.getViewPager().getCurrentItem() == 1);
    }

    @Test
    public void loggedOutTilesAndBannersAskForLogin() {
        // No login here, so the tile and the first banner route to PhoneLoginActivity.
        startMain();
        main.findViewById(R.id.mainFm_llTab3).performClick();
        started(main, PhoneLoginActivity.class);
        clickBanner(R.id.mainFragment_banner);
        started(main, PhoneLoginActivity.class);
        // The VIP card opens BuyMemberActivity even without a login.
        main.findViewById(R.id.cl_vip).performClick();
        started(main, BuyMemberActivity.class);
    }

    @Test
    public void productWithoutPageShowsComingSoon() {
        TestServer.loginSeedUser();
        startMain();
        clickRow(main.findViewById(R.id.mainFM_rvProduct), 2); // 便民服务
        TestServer.await(() -> has(main.findViewById(R.id.MainFragment_rvCar), "生活缴费"));
        // Row 1 of the "便民服务" list has no page, so only the toast appears.
        clickRow(main.findViewById(R.id.MainFragment_rvCar), 1);
        assertEquals("产品即将上线，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannersOpenTheirPageOrNotice() {
        TestServer.loginSeedUser();
        startMain();
        clickBanner(R.id.mainFragment_banner);
        // The first banner opens WebActivity on an /activity/ page.
        assertTrue(started(main, WebActivity.class).getStringExtra("url").startsWith("https://m.shop.example/activity/"));
        clickBanner(R.id.mainFragment_banner2);
        Intent notice = started(main, RichTextActivity.class);
        // The notice banner passes page_type 9. The same intent then builds RichTextActivity,
        // which must show the "平台公告" text.
        assertEquals(9, notice.getIntExtra("page_type", 0));
        RichTextActivity page = Robolectric.buildActivity(RichTextActivity.class, notice).setup().get();
        View root = page.findViewById(android.R.id.content);
        TestServer.await(() -> has(root, "平台公告"));
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() {
        startMain(); // the manifest's version is the server's latest
        assertFalse(updateOffered());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Lowers the installed versionName to 0.9.0 so the second startMain finds the server's
        // 1.0.0 newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9.0";
        startMain();
        // The check runs asynchronously, so the test waits for the dialog instead of asserting at
        // once.
        TestServer.await(this::updateOffered);
    }

    private boolean updateOffered() {
        // Scans every dialog Robolectric has recorded for the "发现新版本 1.0.0" text in its decor
        // view.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> has(d.getWindow().getDecorView(), "发现新版本 1.0.0"));
    }
}
