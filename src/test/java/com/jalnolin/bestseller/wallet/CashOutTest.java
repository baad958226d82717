/*
 * Runs the bank withdrawal screens under Robolectric against the local test server, with the seed
 * user signed in and their detail cached before each test. The main test opens CashOut with a 1000
 * balance, checks the default card, picks a card in ChooseBankCardActivity and hands its result
 * back by hand. It then enters amounts and waits for each fee. On Cash it checks the reserved
 * phone, enters the SMS code and applies. It ends on the success page and finds the 500 withdrawal
 * in the records. The second test checks the empty-amount refusal.
 */
package com.jalnolin.bestseller.wallet;

import android.content.Intent;
import android.widget.EditText;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.CashActivity;
import com.jalnolin.bestseller.business.ui.activitys.CashOutActivity;
import com.jalnolin.bestseller.business.ui.activitys.ChooseBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.PaySuccessActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.business.ui.activitys.WithDrawalsRecordActivity;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to a bank card: CashOut (default card, card choice, fee), then Cash (reserved phone, SMS, apply). */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {
    /**
     * Set in setUp, and read for the SMS code the server sent to the reserved phone.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
        // Opening personal information fetches user/detail into UserCache, so the screens under
        // test start with the user cached.
        Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);   // user/detail
    }

    @Test
    public void cashOutToTheChosenCard() {
        CashOutActivity cashOut = open();
        text(cashOut.findViewById(R.id.tv_bank_card_name), "中国工商银行");        // bank/getDefaultCard
        click(cashOut.findViewById(R.id.cc_bank_card));
        ChooseBankCardActivity choose = next(cashOut, ChooseBankCardActivity.class);
        click((android.view.View) text(choose.findViewById(R.id.recycler_view), "中国工商银行").getParent());
        ShadowActivity shadow = shadowOf(choose);
        // The chooser finishes with result code 1002 and the card in its result intent.
        assertEquals(1002, shadow.getResultCode());
        // Robolectric does not hand the chooser's result back on its own, so the test delivers it
        // to CashOut as onActivityResult would.
        shadowOf(cashOut).receiveResult(new Intent(cashOut, ChooseBankCardActivity.class), shadow.getResultCode(), shadow.getResultIntent());
        // The card line shows the chosen card's last four digits, 3445.
        assertEquals("尾号为3445的储蓄卡", text(cashOut, R.id.tv_bank_card_type));

        ((EditText) cashOut.findViewById(R.id.edit_input_money)).setText("100");               // the minimum
        // Each fee comes back from the server, so each value is awaited; 100, the smallest amount,
        // gives 2.0.
        TestServer.await(() -> text(cashOut, R.id.tv_cash_out_service_charge).equals("2.0"));
        ((EditText) cashOut.findViewById(R.id.edit_input_money)).setText("600.5");
        // A fractional amount, 600.5, gives 3.6.
        TestServer.await(() -> text(cashOut, R.id.tv_cash_out_service_charge).equals("3.6"));
        ((EditText) cashOut.findViewById(R.id.edit_input_money)).setText("500");
        TestServer.await(() -> text(cashOut, R.id.tv_cash_out_service_charge).equals("3.0"));   // account/getWithdrawFee
        // The last amount entered, 500, is the one withdrawn, and the record list later shows it
        // as 500.0元.
        click(cashOut.findViewById(R.id.tv_btn));
        CashActivity cash = next(cashOut, CashActivity.class);
        // The reserved phone is shown masked, so only its last four digits are compared.
        TestServer.await(() -> text(cash, R.id.tv_mobile).endsWith("8000"));               // account/getWithdrawMobile
        click(cash.findViewById(R.id.tv_get_code));
        // The dialog after the code request is confirmed first, and the code is then read from the
        // server's record for that phone.
        confirmDialog(cash);
        TestServer.await(() -> server.lastSmsCode("13800138000") != null);
        ((EditText) cash.findViewById(R.id.edit_code)).setText(server.lastSmsCode("13800138000"));
        click(cash.findViewById(R.id.tv_btn));                                     // account/verifyApply
        TestServer.await(cash::isFinishing);
        next(cash, PaySuccessActivity.class);

        // CashOut is still open after Cash finishes, so its toolbar leads on to the withdrawal
        // records.
        click(text(cashOut.findViewById(R.id.toolbar), "提现记录"));
        WithDrawalsRecordActivity records = next(cashOut, WithDrawalsRecordActivity.class);
        text(records.findViewById(R.id.recycler_view), "500.0元");
    }

    @Test
    public void emptyAmountIsRefused() {
        // Nothing is typed in the amount field, and the refusal is asserted right after the click
        // with no wait.
        click(open().findViewById(R.id.tv_btn));
        assertEquals("请填写提现金额", ShadowToast.getTextOfLatestToast());
    }

    /** Opened as ActivityBridge.toCashOutActivity does (nothing in the app calls it). */
    private static CashOutActivity open() {
        // The balance travels as a float extra, 1000, which is above the 500 the main test
        // withdraws.
        Intent intent = new Intent().putExtra("account_balance", 1000f);
        return Robolectric.buildActivity(CashOutActivity.class, intent.setClassName("com.jalnolin.bestseller", CashOutActivity.class.getName())).setup().get();
    }
}
