/*
 * Robolectric tests of the seed user's rewards, run against the stub server. The first test goes
 * from the mine tab to the reward centre and reads its three tabs through the page helper, which
 * fetches a tab fragment's recy list. It opens a wash card's code dialog and usage history, checks
 * an expired coupon and opens a prize's shipment details. Dates are computed from today, so the
 * checks do not depend on the day the test runs. The second test opens the wash-code page directly
 * with an id extra and destroys it at the end.
 */
package com.jalnolin.bestseller.member;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.CarWashCodeActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.RewardCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.RewardDetailActivity;
import com.jalnolin.bestseller.business.ui.activitys.WashRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Rewards: the card and prize tabs, a wash card's code and usage history, a prize's shipment, the code page. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.loginSeedUser();
    }

    @Test
    public void tabsOpenCardCodeUsageAndShipment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.menu_main_bottom_mine));
        // Waiting for the name ensures the user's details have loaded before the rewards entry is
        // tapped.
        TestServer.await(() -> text(main, R.id.myFM_tvName).equals("张晓明"));
        click(main.findViewById(R.id.myFM_llJiang));
        RewardCenterActivity rewards = next(main, RewardCenterActivity.class);
        ViewPager pager = rewards.findViewById(R.id.viewpager);
        // The wash card row shows 9 cards left and an expiry 379 days after today, formatted by
        // LocalDate.toString.
        View wash = row(page(pager, 0), "洗车卡");                                 // gift/getGifts {type 1}
        text(wash, "剩余9张");
        text(wash, "有效期至:" + LocalDate.now().plusDays(379));
        click(wash);
        // Tapping the card opens a dialog whose view shows the card name and a QR image with a
        // drawable set.
        View code = dialog(rewards).requireView();                              // WashCardDialog
        assertEquals("洗车卡", text(code.findViewById(R.id.tv_name), "").getText().toString());
        assertNotNull(((ImageView) code.findViewById(R.id.iv_qr)).getDrawable());

        // The usage link opens the wash records. Their times are five days before today at
        // 10:00:00, for example the row for 国贸汽车美容店.
        click(text(wash, "每次消费一次"));
        WashRecordActivity usage = next(rewards, WashRecordActivity.class);
        View records = usage.findViewById(R.id.recycler_view);                  // gift/consumeList
        text(row((ViewGroup) records, "国贸汽车美容店"), LocalDate.now().minusDays(5) + " 10:00:00");
        text(records, "朝阳洗车中心");

        // Each tab is selected through the indicator before its page's list is read.
        click(text(rewards.findViewById(R.id.magic_indicator), "卡券"));
        // The 返佣券 coupon on the second tab reads 已过期.
        text(row(page(pager, 1), "返佣券"), "已过期");                            // {type 2}
        click(text(rewards.findViewById(R.id.magic_indicator), "实物奖品"));
        click(row(page(pager, 2), "车载香薰"));                             // {type 3}
        RewardDetailActivity detail = next(rewards, RewardDetailActivity.class);
        // The prize detail shows the tracking number, the masked contact number and the address,
        // with iv_buy selected.
        text(detail.findViewById(R.id.tv_trace_no), "物流编号：SF1234567890"); // gift/getGiftInfo
        assertEquals("张晓明:138****8000", text(detail, R.id.tv_mobile));
        assertEquals("北京市朝阳区建国路88号", text(detail, R.id.tv_address_detail));
        assertTrue(detail.findViewById(R.id.iv_buy).isSelected());
    }

    @Test
    public void washCodePageShowsTheCodeAndCountsDown() {
        // The extra "id" is the code the page shows, 801 here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWashCodeActivity.class).putExtra("id", "801");
        ActivityController<CarWashCodeActivity> screen = Robolectric.buildActivity(CarWashCodeActivity.class, intent).setup();
        CarWashCodeActivity page = screen.get();
        assertEquals("801", text(page, R.id.tv_card_code));
        assertNotNull(((ImageView) page.findViewById(R.id.img_qr_code)).getDrawable());
        // The check passes once the minutes field starts with 59.
        TestServer.await(() -> text(page, R.id.tv_time_m).startsWith("59"));
        screen.destroy(); // its ten-minute countdown thread runs on; no later test gets its popup
    }

    /**
     * Takes fragment i from the adapter and returns its recy list. requireView throws if that
     * fragment has no view yet.
     */
    private static ViewGroup page(ViewPager pager, int i) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.recy);
    }
}
