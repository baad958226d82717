/*
 * Checks the income tab and the screens it opens against the stub server: the balance summary and
 * withdrawal routing, income detail with search, filter and bill, and the funds ledger over a date
 * range. The class runs with the h2000dp screen qualifier. setUp keeps the StubServer handle,
 * which withdraw() needs to read the SMS code. withdraw() replays the two requests
 * WithdrawActivity makes, and call() blocks until a request ends and fails the test unless it
 * succeeded.
 */
package com.jalnolin.bestseller.income;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.ui.activitys.AddBankCardActivity;
import com.jalnolin.bestseller.business.ui.activitys.BillDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.FundsDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.IncomeFilterActivity;
import com.jalnolin.bestseller.business.ui.activitys.IncomeInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.SelectDateActivity;
import com.jalnolin.bestseller.business.ui.activitys.WithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Income tab: summary and withdraw routing, income detail with search, filter and bill, funds ledger by dates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IncomeTest {
    /**
     * Held for withdraw(), which reads the last SMS code the server issued.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserCache.getInstance().setIsFirstLogin("1");   // the first-run agreement was accepted
    }

    private static MainActivity incomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // incomeTab() returns only after the 525.5 total appears.
        shows(main.getWindow().getDecorView(), R.id.incomeFM_tv1, "525.5");
        return main;
    }

    @Test
    public void summaryShowsTheLedgerAndOpensWithdrawal() {
        TestServer.loginSeedUser();
        MainActivity main = incomeTab();
        // Reads the texts under the summary block in layout order, so a value under the wrong
        // caption fails the check.
        assertEquals(List.of("可提现余额", "1000", "累计收益(元)", "525.5", "已提现", "0", "粉丝收益", "95.5"),
                texts((View) main.findViewById(R.id.incomeFM_tv2).getParent().getParent()));   // each value under its caption
        main.findViewById(R.id.incomeFM_tv3).performClick();
        // The balance reaches WithdrawActivity as a float extra, compared to within 0.01.
        assertEquals(1000f, started(main, WithdrawActivity.class).getFloatExtra("account_balance", 0), 0.01);
    }

    @Test
    public void withdrawWithoutCardAddsACardFirst() {
        // This user has no bank card, so the withdraw button must lead to AddBankCardActivity.
        TestServer.login("13900139001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the balance text so the click comes after the summary has loaded.
        TestServer.await(() -> ((TextView) main.findViewById(R.id.incomeFM_tv2)).length() > 0);
        main.findViewById(R.id.incomeFM_tv3).performClick();
        started(main, AddBankCardActivity.class);
    }

    @Test
    public void detailIsSearchedFilteredAndOpensABill() {
        TestServer.loginSeedUser();
        MainActivity main = incomeTab();
        main.findViewById(R.id.incomeFM_llToday).performClick();
        IncomeInfoActivity info = next(main, IncomeInfoActivity.class);
        View list = info.findViewById(R.id.IncomeInfo_RV);
        text(list, "车主贷");
        ((EditText) info.findViewById(R.id.IncomeInfo_ed)).setText("招商");
        info.findViewById(R.id.IncomeInfo_iv).performClick();
        // Searching "招商" keeps R00009004 and drops the "车主贷" entry.
        text(list, "R00009004");
        assertFalse(has(list, "车主贷"));
        info.findViewById(R.id.IncomeInfo_tvFilter).performClick();
        IncomeFilterActivity filter = next(info, IncomeFilterActivity.class);
        filter.findViewById(R.id.InComeFilter_ll8).performClick();   // 未到账
        filter.findViewById(R.id.InComeFilter_btnTrue).performClick();
        // The "未到账" filter removes R00009004 and leaves R00009001, which the bill then shows as
        // "未到账" income.
        TestServer.await(() -> !has(list, "R00009004"));
        clickRow(list, "R00009001");
        BillDetailActivity bill = next(info, BillDetailActivity.class);
        shows(bill.getWindow().getDecorView(), R.id.billDetail_tv2, "R00009001");
        assertEquals("未到账", ((TextView) bill.findViewById(R.id.billDetail_tv6)).getText().toString());
        assertEquals("收入", ((TextView) bill.findViewById(R.id.billDetail_tv8)).getText().toString());
    }

    @Test
    public void emptySearchIsRefused() {
        TestServer.loginSeedUser();
        // Built directly with the search field still empty, so tapping search only shows the
        // toast.
        IncomeInfoActivity info = Robolectric.buildActivity(IncomeInfoActivity.class).setup().get();
        info.findViewById(R.id.IncomeInfo_iv).performClick();
        assertEquals("内容不能为空~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fundsLedgerShowsIncomeAndWithdrawalsOfTheDates() {
        TestServer.loginSeedUser();
        // The 100 withdrawal is made before the ledger opens, so it falls inside the chosen range.
        withdraw(server, 100);
        MainActivity main = incomeTab();
        main.findViewById(R.id.incomeFM_tvMoneryInfo).performClick();
        FundsDetailActivity funds = next(main, FundsDetailActivity.class);
        funds.findViewById(R.id.fundsDetail_llDate).performClick();
        SelectDateActivity dates = next(funds, SelectDateActivity.class);
        DatePicker picker = dates.findViewById(R.id.dataPicker);
        LocalDate from = LocalDate.now().minusDays(12);
        // DatePicker months start at 0, so LocalDate's month is reduced by 1. Calendar.MONTH below
        // is already 0-based.
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        // tvEnd switches the picker to the end date, which is then set to today.
        dates.findViewById(R.id.selectDate_tvEnd).performClick();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dates.findViewById(R.id.selectDate_tvSave).performClick();
        View root = funds.getWindow().getDecorView();
        // Over those dates the ledger shows 295.5 income and the 100 withdrawal.
        shows(root, R.id.fundsDetail_tv1, "收入：¥295.5");
        assertEquals("提现：¥100", ((TextView) funds.findViewById(R.id.fundsDetail_tv2)).getText().toString());
        // LocalDate prints as yyyy-MM-dd, so the label must begin with the start date followed by
        // " - ".
        assertTrue(((TextView) funds.findViewById(R.id.fundsDetail_tvDate)).getText().toString().startsWith(from + " - "));
        clickRow(funds.findViewById(R.id.fundsDetail_RV), "提现到中国工商银行(3445)");
        BillDetailActivity bill = next(funds, BillDetailActivity.class);
        shows(bill.getWindow().getDecorView(), R.id.billDetail_tv8, "提现");
        // The withdrawal row's bill is labelled "提现" and shows "¥ 100".
        assertEquals("¥ 100", ((TextView) bill.findViewById(R.id.billDetail_tv3)).getText().toString());
        funds.findViewById(R.id.fundsDetail_tvFilter).performClick();
        IncomeFilterActivity filter = next(funds, IncomeFilterActivity.class);
        filter.findViewById(R.id.InComeFilter_ll8).performClick();   // 未到账: today's pending rebate alone
        filter.findViewById(R.id.InComeFilter_btnTrue).performClick();
        // With the "未到账" filter only 80 of income remains and the withdrawal drops to 0.
        shows(root, R.id.fundsDetail_tv1, "收入：¥80");
        assertEquals("提现：¥0", ((TextView) funds.findViewById(R.id.fundsDetail_tv2)).getText().toString());
    }

    @Test
    public void dayRangeNeedsAnEndDate() {
        TestServer.loginSeedUser();
        // Saving with no end date chosen shows the toast instead of returning a range.
        SelectDateActivity dates = Robolectric.buildActivity(SelectDateActivity.class).setup().get();
        dates.findViewById(R.id.selectDate_tvSave).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
    }

    /** A withdrawal to the seed user's card, as WithdrawActivity makes it (SMS code, then the apply). */
    static void withdraw(StubServer server, double amount) {
        Map<String, Object> sms = new HashMap<>();
        sms.put("mobile", "13800138000");
        sms.put("geeteToken", "t");
        // The SMS request must finish first; the apply below reads the code it produced.
        call(AccountTransformer.applySendMess(sms, String.class));
        Map<String, Object> apply = new HashMap<>();
        apply.put("bankId", "501");
        apply.put("mobile", "13800138000");
        // lastSmsCode gives the code the server just sent to the seed user's phone; the bank id is
        // 501.
        apply.put("code", server.lastSmsCode("13800138000"));
        apply.put("amount", amount);
        call(AccountTransformer.withdrawMoneyVerify(apply, String.class));
    }

    private static void call(Observable<?> request) {
        // 0 means pending, 1 success, 2 error.
        AtomicInteger done = new AtomicInteger();
        request.subscribe(x -> done.set(1), e -> done.set(2));
        TestServer.await(() -> done.get() > 0);
        // Requiring 1 makes a request that ends in error fail the test.
        assertEquals(1, done.get());
    }
}
