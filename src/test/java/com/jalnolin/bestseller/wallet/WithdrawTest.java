/*
 * Runs the withdrawal form reached from the My tab under Robolectric against the local test
 * server, with the seed user signed in before each test. fill opens the form the way a user does
 * and waits for the phone. It enters the amount and the ali account and name, asks for the SMS
 * code past a confirm dialog and types the code the server recorded. The tests then submit. An
 * amount of 100 succeeds and shows the success page, the lowered balance and the record. An amount
 * of 2000 is refused by the server, and an empty amount is refused before any request.
 */
package com.jalnolin.bestseller.wallet;

import android.widget.EditText;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.PaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.WithDrawalsRecordActivity;
import com.jalnolin.bestseller.business.ui.activitys.WithdrawActivity;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;

/** Withdraw from the My tab: SMS code, apply, success page, the balance and the record; empty and too large amounts. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Set in setUp, and read for the SMS code sent to 13800138000.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
        UserCache.getInstance().setIsFirstLogin("1");
    }

    @Test
    public void withdrawShowsSuccessBalanceAndRecord() {
        WithdrawActivity withdraw = fill("100");
        click(withdraw.findViewById(R.id.tv_submit));                    // account/applyThird
        TestServer.await(withdraw::isFinishing);
        next(withdraw, PaySuccessActivity.class);
        // A second form, opened the same way, loads the balance again; 900.0元 is the balance left
        // after 100 is taken.
        assertEquals("900.0元", text(open(), R.id.tv_price));              // the server's balance dropped

        // The finished first form's toolbar still leads to the withdrawal records.
        click(text(withdraw.findViewById(R.id.toolbar), "提现记录"));
        WithDrawalsRecordActivity records = next(withdraw, WithDrawalsRecordActivity.class);
        text(records.findViewById(R.id.recycler_view), "100.0元");        // account/getWithdraw
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        // 2000 is above the balance. The refusal comes back from the server, so the toast is
        // awaited, unlike in the empty case.
        WithdrawActivity withdraw = fill("2000");
        click(withdraw.findViewById(R.id.tv_submit));
        TestServer.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyAmountIsRefused() {
        WithdrawActivity withdraw = fill("");
        click(withdraw.findViewById(R.id.tv_submit));
        // An empty amount is refused at once, asserted right after the click with no wait.
        assertEquals("提现请填充完整信息", ShadowToast.getTextOfLatestToast());
    }

    /** Opens withdrawal from the My tab's balance row, as the user does. */
    private static WithdrawActivity open() {
        // Each call builds a new MainActivity, so the user detail, balance and phone are loaded
        // afresh.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);
        click(main.findViewById(R.id.myFM_ll3));
        return next(main, WithdrawActivity.class);
    }

    /** The form filled in, with the SMS code the server sent (account/applySendMess). */
    private WithdrawActivity fill(String amount) {
        WithdrawActivity withdraw = open();
        // The fields are filled only after the phone from the server is shown.
        TestServer.await(() -> text(withdraw, R.id.tv_mobile_value).equals("13800138000"));
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.edit_layout_ali_account).findViewById(R.id.edit_text)).setText("zxm@example.com");
        ((EditText) withdraw.findViewById(R.id.edit_layout_ali_name).findViewById(R.id.edit_text)).setText("张晓明");
        click(withdraw.findViewById(R.id.tv_send_sms));
        // The confirm dialog after the send button is passed before the code can be read from the
        // server's record.
        confirmDialog(withdraw);
        TestServer.await(() -> server.lastSmsCode("13800138000") != null);
        ((EditText) withdraw.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("13800138000"));
        return withdraw;
    }
}
