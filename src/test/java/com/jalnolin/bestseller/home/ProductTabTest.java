/*
 * Checks the product tab of MainActivity against the stub server. Picking a row in the six-row
 * category list twoFM_Rv1 reloads the product list twoFM_Rv2 and the title. A bank row leads to
 * CreditExchangeActivity, whose category rows open a bank web page for a logged-in user and the
 * login screen otherwise. setUp starts the server and sets the first-login flag before any
 * activity is built. right() checks the product list for a piece of text.
 */
package com.jalnolin.bestseller.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.CreditExchangeActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product tab (TwoFragment) and the bank points screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProductTabTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Must run before MainActivity is built in each test.
        UserCache.getInstance().setIsFirstLogin("1");
    }

    private boolean right(String part) {
        return has(main.findViewById(R.id.twoFM_Rv2), part);
    }

    @Test
    public void categoriesReloadTheProductListAndOpenBankPoints() {
        TestServer.loginSeedUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the six categories and the default credit-card products together, since either
        // can arrive first.
        TestServer.await(() -> count(main, R.id.twoFM_Rv1) == 6 && right("浦发银行信用卡"));
        assertEquals("信用卡", text(main, R.id.twoFM_tvTitle));
        Banner<?, ?> banner = main.findViewById(R.id.twoFM_banner);
        TestServer.await(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getRealCount());                      // the store's three location-1 banners
        clickRow(main.findViewById(R.id.twoFM_Rv1), 1); // 消费金融
        TestServer.await(() -> right("车主贷"));
        // Category row 3 changes the title to "汽车分期" and makes twoFM_tvMore visible.
        clickRow(main.findViewById(R.id.twoFM_Rv1), 3);
        TestServer.await(() -> right("比亚迪"));
        assertEquals("汽车分期", text(main, R.id.twoFM_tvTitle));
        assertEquals(View.VISIBLE, main.findViewById(R.id.twoFM_tvMore).getVisibility());
        // Category row 5 lists banks; row 0 of that list opens the points screen.
        clickRow(main.findViewById(R.id.twoFM_Rv1), 5);
        TestServer.await(() -> right("浦发银行"));
        clickRow(main.findViewById(R.id.twoFM_Rv2), 0);
        CreditExchangeActivity points = next(main, CreditExchangeActivity.class);
        ViewGroup cats = points.findViewById(R.id.ll_credit_cat);
        // The points screen adds its category views to ll_credit_cat only after the server
        // answers, so the test waits for the single child.
        TestServer.await(() -> cats.getChildCount() == 1);
        assertTrue(has(cats, "京东E卡100元"));
        assertEquals("95555", text(points, R.id.tv_query_desc));
        cats.getChildAt(0).findViewById(R.id.ll_cat).performClick();
        // The clicked category has id "11", which NetConstants turns into the expected bank URL.
        assertEquals(NetConstants.getCreditBankUrl("11"), started(points, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void loggedOutTabAndPointsAskForLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the tab shows the go-login panel instead of products.
        assertEquals(View.VISIBLE, main.findViewById(R.id.twoFM_llGoLogin).getVisibility());
        main.findViewById(R.id.twoFM_btnGoLogin).performClick();
        started(main, PhoneLoginActivity.class);
        // A logged-out tab gives no path to the points screen, so it is built directly with bank
        // id "1".
        Intent bank = new Intent(main, CreditExchangeActivity.class).putExtra("id", "1");
        CreditExchangeActivity points = Robolectric.buildActivity(CreditExchangeActivity.class, bank).setup().get();
        ViewGroup cats = points.findViewById(R.id.ll_credit_cat);
        TestServer.await(() -> cats.getChildCount() == 1);
        cats.getChildAt(0).findViewById(R.id.ll_cat).performClick();
        // The same category click that opens the bank page for a user sends a logged-out user to
        // login.
        started(points, PhoneLoginActivity.class);
    }
}
