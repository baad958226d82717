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
        Ui.click(main.findViewById(R.id.menu_main_bottom_mine));
        TestServer.await(() -> Ui.text(main, R.id.myFM_tvName).equals("张晓明"));
        Ui.click(main.findViewById(R.id.myFM_llJiang));
        RewardCenterActivity rewards = Ui.next(main, RewardCenterActivity.class);
        ViewPager pager = rewards.findViewById(R.id.viewpager);
        View wash = Ui.row(page(pager, 0), "洗车卡");                              // gift/getGifts {type 1}
        Ui.text(wash, "剩余9张");
        Ui.text(wash, "有效期至:2027-12-31");
        Ui.click(wash);
        View code = Ui.dialog(rewards).requireView();                           // WashCardDialog
        assertEquals("洗车卡", Ui.text(code.findViewById(R.id.tv_name), "").getText().toString());
        assertNotNull(((ImageView) code.findViewById(R.id.iv_qr)).getDrawable());

        Ui.click(Ui.text(wash, "每次消费一次"));
        WashRecordActivity usage = Ui.next(rewards, WashRecordActivity.class);
        View records = usage.findViewById(R.id.recycler_view);                  // gift/consumeList
        Ui.text(Ui.row((ViewGroup) records, "国贸汽车美容店"), "2026-12-12 10:00:00");
        Ui.text(records, "朝阳洗车中心");

        Ui.click(Ui.text(rewards.findViewById(R.id.magic_indicator), "卡券"));
        Ui.text(Ui.row(page(pager, 1), "返佣券"), "已过期");                      // {type 2}
        Ui.click(Ui.text(rewards.findViewById(R.id.magic_indicator), "实物奖品"));
        Ui.click(Ui.row(page(pager, 2), "车载香薰"));                       // {type 3}
        RewardDetailActivity detail = Ui.next(rewards, RewardDetailActivity.class);
        Ui.text(detail.findViewById(R.id.tv_trace_no), "物流编号：SF1234567890"); // gift/getGiftInfo
        assertEquals("张晓明:138****8000", Ui.text(detail, R.id.tv_mobile));
        assertEquals("北京市朝阳区建国路88号", Ui.text(detail, R.id.tv_address_detail));
        assertTrue(detail.findViewById(R.id.iv_buy).isSelected());
    }

    @Test
    public void washCodePageShowsTheCodeAndCountsDown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWashCodeActivity.class).putExtra("id", "801");
        ActivityController<CarWashCodeActivity> screen = Robolectric.buildActivity(CarWashCodeActivity.class, intent).setup();
        CarWashCodeActivity page = screen.get();
        assertEquals("801", Ui.text(page, R.id.tv_card_code));
        assertNotNull(((ImageView) page.findViewById(R.id.img_qr_code)).getDrawable());
        TestServer.await(() -> Ui.text(page, R.id.tv_time_m).startsWith("59"));
        screen.destroy(); // its ten-minute countdown thread runs on; no later test gets its popup
    }

    private static ViewGroup page(ViewPager pager, int i) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(R.id.recy);
    }
}
