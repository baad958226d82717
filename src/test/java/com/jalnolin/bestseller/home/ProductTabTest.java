package com.jalnolin.bestseller.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.CreditExchangeActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.constants.NetConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product tab (TwoFragment) and the bank points screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProductTabTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserCache.getInstance().setIsFirstLogin("1");
    }

    private String right() {
        return Ui.all(main.findViewById(R.id.twoFM_Rv2));
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.twoFM_tvTitle)).getText().toString();
    }

    @Test
    public void categoriesReloadTheProductListAndOpenBankPoints() {
        TestServer.loginSeedUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> Ui.count(main, R.id.twoFM_Rv1) == 6 && right().contains("浦发银行信用卡"));
        assertEquals("信用卡", title());
        Ui.clickRow(main, R.id.twoFM_Rv1, 1); // 消费金融
        TestServer.await(() -> right().contains("车主贷"));
        Ui.clickRow(main, R.id.twoFM_Rv1, 3);
        TestServer.await(() -> right().contains("比亚迪"));
        assertEquals("汽车分期", title());
        assertEquals(View.VISIBLE, main.findViewById(R.id.twoFM_tvMore).getVisibility());
        Ui.clickRow(main, R.id.twoFM_Rv1, 5);
        TestServer.await(() -> right().contains("浦发银行"));
        Ui.clickRow(main, R.id.twoFM_Rv2, 0);
        CreditExchangeActivity points = Ui.open(main, CreditExchangeActivity.class);
        ViewGroup cats = points.findViewById(R.id.ll_credit_cat);
        TestServer.await(() -> cats.getChildCount() == 1);
        assertTrue(Ui.all(cats).contains("京东E卡100元"));
        assertEquals("95555", ((TextView) points.findViewById(R.id.tv_query_desc)).getText().toString());
        cats.getChildAt(0).findViewById(R.id.ll_cat).performClick();
        assertEquals(NetConstants.getCreditBankUrl("11"), Ui.next(points, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void loggedOutTabAndPointsAskForLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.twoFM_llGoLogin).getVisibility());
        main.findViewById(R.id.twoFM_btnGoLogin).performClick();
        Ui.next(main, PhoneLoginActivity.class);
        Intent bank = new Intent(main, CreditExchangeActivity.class).putExtra("id", "1");
        CreditExchangeActivity points = Robolectric.buildActivity(CreditExchangeActivity.class, bank).setup().get();
        ViewGroup cats = points.findViewById(R.id.ll_credit_cat);
        TestServer.await(() -> cats.getChildCount() == 1);
        cats.getChildAt(0).findViewById(R.id.ll_cat).performClick();
        Ui.next(points, PhoneLoginActivity.class);
    }
}
