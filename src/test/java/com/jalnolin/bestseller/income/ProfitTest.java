/*
 * Opens income screens directly by intent, with the seed user logged in against the stub server,
 * and checks each screen against seed data. The screens are: the rebate calendar and a day's
 * orders, the transaction list after a withdrawal, the profit-share search and detail, goods
 * search, and the income filter. The income filter reports its choice over LiveEventBus instead of
 * a result intent. Calendar state is reached by reflection into private fields of the activity and
 * its day views, because the rebate marks have no text to read.
 */
package com.jalnolin.bestseller.income;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.ui.activitys.AccountTransactionActivity;
import com.jalnolin.bestseller.business.ui.activitys.AchievementActivity;
import com.jalnolin.bestseller.business.ui.activitys.GoodsInfoActivity;
import com.jalnolin.bestseller.business.ui.activitys.MyInComeFilterActivity;
import com.jalnolin.bestseller.business.ui.activitys.OrderDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.ProfitActivity;
import com.jalnolin.bestseller.business.ui.activitys.ProfitDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.ShowGoodsFilterActivity;
import com.jalnolin.bestseller.business.ui.calender.MonthView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens opened by intent: rebate calendar, transactions, profit-share list and detail, goods and income filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfitTest {
    /**
     * Kept from TestServer.start so that a test can change the seed ledger before a screen loads,
     * as the withdrawal test does.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.loginSeedUser();
    }

    /**
     * setup runs onCreate through onResume, so each screen's first requests have already started
     * when the test begins asserting.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The calendar's pages are the months of this year; the seed ledger has a rebate today, none the day before yesterday. */
    @Test
    public void calendarMarksRebateDaysAndListsADaysOrders() {
        AchievementActivity a = open(AchievementActivity.class, new Intent());
        text(a.findViewById(R.id.tv_total_earn_value), "525.5");
        // The caption and the daily value share a parent, and the caption's text comes first among
        // that parent's texts.
        assertEquals("昨日收益", texts((View) a.findViewById(R.id.tv_day_earn_value).getParent()).get(0));
        ViewPager pager = a.findViewById(R.id.view_pager);
        Calendar first = Calendar.getInstance();
        int month = first.get(Calendar.MONTH), today = first.get(Calendar.DAY_OF_MONTH);
        // Pager page indexes equal Calendar.MONTH, which counts from zero. The test waits until
        // the pager has moved to the current month and has a page laid out.
        TestServer.await(() -> pager.getCurrentItem() == month && pager.getChildCount() > 0);
        // mMonthList is private and is indexed the same way as the pager: by zero-based month.
        MonthView page = ReflectionHelpers.<List<MonthView>>getField(a, "mMonthList").get(month);
        RecyclerView days = page.findViewById(R.id.recycler_view);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Sunday, and DAY_OF_WEEK is 1 for Sunday, so day 1 sits at position
        // DAY_OF_WEEK - 1. Today therefore sits at DAY_OF_WEEK - 2 + today. Example: if the 1st is
        // a Wednesday (4) and today is the 10th, at = 4 - 2 + 10 = 12.
        int at = first.get(Calendar.DAY_OF_WEEK) - 2 + today;   // today
        // The holder must be bound and its private indicator flag set. The rebate marks only
        // arrive after the ledger loads, so the check would be too early without this wait.
        TestServer.await(() -> days.findViewHolderForAdapterPosition(at) != null
                && ReflectionHelpers.<Boolean>getField(days.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.day_view), "indicator"));
        // Checks a day with no rebate: the day before yesterday. On the 1st or 2nd that day is in
        // the previous month, so the next day is checked instead, at position at + 1.
        assertFalse(ReflectionHelpers.<Boolean>getField(days.findViewHolderForAdapterPosition(today > 2 ? at - 2 : at + 1).itemView.findViewById(R.id.day_view), "indicator"));
        // Tapping a day loads that day's orders into the private mRecyclerView, which is read by
        // reflection below.
        days.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.day_view).performClick();
        View list = ReflectionHelpers.getField(a, "mRecyclerView");
        clickRow(list, "R00009001");
        OrderDetailActivity detail = next(a, OrderDetailActivity.class);
        shows(detail.getWindow().getDecorView(), R.id.tv_order_value, "R00009001");
        assertEquals("80元", ((TextView) detail.findViewById(R.id.tv_bonus_value)).getText().toString());
        assertEquals("信用卡", ((TextView) detail.findViewById(R.id.tv_product_type_value)).getText().toString());
    }

    @Test
    public void transactionsListTheBalanceMoves() {
        // The 100 withdrawal is recorded on the server before the screen opens, so the list shows
        // a 100.00 move on its first load.
        IncomeTest.withdraw(server, 100);
        AccountTransactionActivity a = open(AccountTransactionActivity.class, new Intent());
        text(a.findViewById(R.id.recy), "100.00");
    }

    @Test
    public void profitShareIsSearchedAndOpensItsDetail() {
        ProfitActivity a = open(ProfitActivity.class, new Intent());
        View list = a.findViewById(R.id.recycler_view);
        text(list, "中原消费贷");
        ((EditText) a.findViewById(R.id.et_search)).setText("车主");
        a.findViewById(R.id.iv_search).performClick();
        TestServer.await(() -> !has(list, "中原消费贷"));
        clickRow(list, "车主贷");
        ProfitDetailActivity detail = next(a, ProfitDetailActivity.class);
        shows(detail.getWindow().getDecorView(), R.id.tv_date_value, "车主贷");
        // From the detail block's grandparent, texts 2 to 5 pair each caption with its value in
        // layout order. The tv_date_value id holds the product name here.
        assertEquals(List.of("产品类型", "消费金融", "产品名称", "车主贷"),      // each value under its caption
                texts((View) detail.findViewById(R.id.tv_date_value).getParent().getParent()).subList(2, 6));
        assertEquals("150元", ((TextView) detail.findViewById(R.id.tv_bonus_value)).getText().toString());
    }

    @Test
    public void goodsAreSearchedAndOpen() {
        ShowGoodsFilterActivity a = open(ShowGoodsFilterActivity.class, new Intent());
        View list = a.findViewById(R.id.showGoodsFilter_RV);
        text(list, "行车记录仪");
        ((EditText) a.findViewById(R.id.showGoodsFilter_edSearch)).setText("车载");
        // This view id, despite its name, runs the search for the typed text.
        a.findViewById(R.id.showGoodsFilter_edFilter).performClick();
        TestServer.await(() -> !has(list, "行车记录仪"));
        clickRow(list, "车载香薰");
        // 5 is the seed id of the tapped product. 0 is only the fallback if the extra is missing.
        assertEquals(5, started(a, GoodsInfoActivity.class).getIntExtra("GoodsId", 0));
    }

    @Test
    public void incomeFilterPostsTheChoice() {
        AtomicReference<LiveEventBusData> posted = new AtomicReference<>();
        // The observer is registered before the screen is built so that a post made while the
        // screen runs is caught. observeForever needs no lifecycle owner.
        LiveEventBus.get("MyInComeFilter", LiveEventBusData.class).observeForever(posted::set);
        MyInComeFilterActivity a = open(MyInComeFilterActivity.class, new Intent().putExtra("source", "0").putExtra("status", "2"));
        clickRow(a.findViewById(R.id.myInComeFilter_RV), "消费金融");
        click(a, R.id.myInComeFilter_ll2);
        click(a, R.id.myInComeFilter_ll6);
        // After confirming, the posted data carries 2 and 6, matching the two clicked option rows,
        // and 1 in its fifth and sixth fields. The screen then finishes.
        click(a, R.id.myInComeFilter_btnTrue);
        TestServer.await(() -> posted.get() != null);
        assertEquals("2", posted.get().getString1());
        assertEquals("6", posted.get().getString2());
        assertEquals("1", posted.get().getString5());
        assertEquals("1", posted.get().getString6());
        assertTrue(a.isFinishing());
    }
}
