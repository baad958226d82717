/*
 * Tests the top-up screens reached from the home tab's tile. It also holds the helpers
 * GoodsOrderTest reuses: opening top-up, paying with an SMS code and clicking inside dialogs. Each
 * test starts the server, logs in the seed user and sets the first-login flag, and tearDown waits
 * for outstanding number lookups. Payment runs in a fixed order: open the method picker, pick,
 * press pay, wait for a new dialog, put the server's recorded code in its first EditText, then
 * confirm.
 */
package com.jalnolin.bestseller.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechangeListActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargeInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.RechargePaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.SubmitOrderPayActivity;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.util.Arrays;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Phone and other top-ups from the home tab's tile: order, balance payment, success page, history; the form checks. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    /**
     * The seed user's phone, whose SMS codes the payment helper reads from the server.
     */
    static final String SEED = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
        UserCache.getInstance().setIsFirstLogin("1");
    }

    /** A number lookup still under way would answer into the next test's main looper. */
    @After
    public void tearDown() {
        lookupsAnswered();
    }

    static RechargeActivity openTopUp() {
        // Opens the main screen and clicks its mainFm_llTab9 tile, which starts the top-up screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainFm_llTab9).performClick();
        return next(main, RechargeActivity.class);
    }

    /** On the pay screen: picks the method, presses pay, types the SMS code the server sent to that phone. */
    static void payWithCode(Activity pay, StubServer server, String phone, String method) {
        pay.findViewById(R.id.submitOrder_llSelectPay).performClick();
        inDialog(method);
        // Remembered so the wait below can tell when a different dialog, the code entry, has
        // become the latest.
        Dialog picker = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.submitOrder_btnPay).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != picker);
        // The code is the one the server recorded for the paying phone, typed into the first
        // EditText found depth first in the dialog.
        first(latestDialog(), EditText.class).setText(server.lastSmsCode(phone));
        inDialog("确定");
    }

    /** Waits until the number lookups on the screen's own threads have answered: each answer lays out a new, unpicked amount grid. */
    static void lookupsAnswered() {
        // Scans every live thread's stack for a frame whose class name contains RechargeActivity's
        // name, nested classes included; the wait ends when no thread has one.
        TestServer.await(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.toString(stack).contains(RechargeActivity.class.getName())));
    }

    /** Clicks the shown text in the latest dialog. */
    static void inDialog(String part) {
        // A dialog may open only after a server answer, so the click waits until one exists.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        clickRow(latestDialog(), part);
    }

    static View latestDialog() {
        // The decor view holds the dialog's whole window, so row searches reach every view in it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view of that type under root, depth first. */
    private static <T extends View> T first(View root, Class<T> type) {
        // Returns root when it matches, otherwise searches each child in order and returns the
        // first match; null when nothing under root matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void phoneTopUpPaidFromBalanceShowsInHistory() {
        RechargeActivity top = openTopUp();
        ((EditText) top.findViewById(R.id.rechange_etPhone)).setText("13912345678");
        assertEquals("中国移动", text(top.findViewById(R.id.rechange_tvName), "中国").getText().toString());
        // Picking an amount before the lookups end could be undone by a late answer laying out a
        // fresh grid.
        lookupsAnswered();
        clickRow(top.findViewById(R.id.rechange_RV), "49.75");
        top.findViewById(R.id.rechange_btnSave).performClick();

        SubmitOrderPayActivity pay = next(top, SubmitOrderPayActivity.class);
        // The pay screen shows the amount picked on the grid.
        assertEquals("49.75", text(pay, R.id.submitOrder_tvPayNum));
        payWithCode(pay, server, SEED, "账户余额");
        RechargePaySuccessActivity done = next(pay, RechargePaySuccessActivity.class);
        ViewPager banners = done.findViewById(R.id.RechargePay_VP);
        // The banners load from the server; the wait ends once the adapter has at least one page.
        TestServer.await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);

        // The top-up screen is still open under the success page, so the history is opened from
        // it.
        top.findViewById(R.id.rechange_tvRechangeList).performClick();
        RechangeListActivity log = next(top, RechangeListActivity.class);
        text(log.findViewById(R.id.rechangeList_RV), "充值号码：13912345678");
        text(log.findViewById(R.id.rechangeList_RV), "充值中");           // paid: the server charges it now
    }

    @Test
    public void balanceShortOfThePriceIsRefused() {
        TestServer.login("13900139001", "123456");                                     // balance 0
        RechargeActivity top = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // An amount is picked for one number and then the number changes. The grid laid out for
        // the new number has nothing picked, so the first save is refused.
        RecyclerView amounts = top.findViewById(R.id.rechange_RV);
        ((EditText) top.findViewById(R.id.rechange_etPhone)).setText("13712345678");
        clickRow(amounts, "29.85");
        RecyclerView.Adapter<?> picked = amounts.getAdapter();
        ((EditText) top.findViewById(R.id.rechange_etPhone)).setText("13912345678");
        TestServer.await(() -> amounts.getAdapter() != picked);                        // the new number's amounts
        top.findViewById(R.id.rechange_btnSave).performClick();
        assertEquals("请选择充值的金额", ShadowToast.getTextOfLatestToast());
        clickRow(top.findViewById(R.id.rechange_RV), "29.85");
        top.findViewById(R.id.rechange_btnSave).performClick();
        SubmitOrderPayActivity pay = next(top, SubmitOrderPayActivity.class);
        payWithCode(pay, server, "13900139001", "账户余额");
        // The refusal comes from the server after the code is confirmed, so the pay screen stays
        // open.
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void badNumberIsRefused() {
        RechargeActivity top = openTopUp();
        ((EditText) top.findViewById(R.id.rechange_etPhone)).setText("1391234");
        // A seven-digit number fails the format check, and no pay screen is opened.
        top.findViewById(R.id.rechange_btnSave).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherProductTileOrdersItsCharge() {
        RechargeActivity top = openTopUp();
        // Picks a tile, then a product on its detail; saving without an account is refused, and
        // saving with one shows that product's price on the pay screen.
        clickRow(top.findViewById(R.id.rechange_otherRV), "视频会员");
        RechargeInfoActivity info = next(top, RechargeInfoActivity.class);
        text(info.findViewById(R.id.rechange_RV), "爱奇艺");
        clickRow(info.findViewById(R.id.rechange_otherRV), "腾讯视频季卡");
        info.findViewById(R.id.rechange_btnSave).performClick();
        assertEquals("充值账号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.rechange_etPhone)).setText("88886666");
        info.findViewById(R.id.rechange_btnSave).performClick();
        SubmitOrderPayActivity pay = next(info, SubmitOrderPayActivity.class);
        assertEquals("60.0", text(pay, R.id.submitOrder_tvPayNum));
    }
}
