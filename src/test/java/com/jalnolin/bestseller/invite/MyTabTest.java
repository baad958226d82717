/*
 * Exercises the mine tab of MainActivity against the stub server. A paid seed user sees the
 * profile card, counters and banner, can copy the code, and each entry starts its screen. When
 * logged out, the guarded entries start phone login. An unpaid user without cards is redirected to
 * add a card or buy membership. An expired token logs the user out with a toast. myTab is shared
 * with InviteTest.
 */
package com.jalnolin.bestseller.invite;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.PaidMember;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.business.ui.activitys.*;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;

/** Tab 4 (mine): the user's card, rebate counters, banner and entries; logged out it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void showsTheUserAndOpensEachEntry() throws Exception {
        PaidMember.make("13800138000");                 // a member: the member entry opens the black-gold page
        TestServer.loginSeedUser();
        MainActivity main = myTab();
        // The counters below are read only after the profile request has answered.
        TestServer.await(() -> text(main, R.id.myFM_tvName).equals("张晓明"));
        assertEquals("邀请码：JN8888", text(main, R.id.myFM_tvCode));
        assertEquals("525.5", text(main, R.id.myFM_tvAll));
        assertEquals("1", text(main, R.id.myFM_tvFansAll));
        assertEquals("6", text(main, R.id.myFM_tvOrderAll));
        Banner<?, ?> banner = main.findViewById(R.id.myFM_banner);
        TestServer.await(() -> banner.getAdapter() != null);
        // The real count is the number of seed banners, not the number of pages the carousel
        // shows.
        assertEquals(2, banner.getRealCount());
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://m.shop.example/activity/8.html", started(main).getStringExtra("url"));
        main.findViewById(R.id.myFM_tvCopy).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("JN8888", clipboard());
        // ids and screens are parallel arrays: entry i must start screens[i], so both must be
        // edited together.
        int[] ids = {R.id.myFM_ll1, R.id.myFM_ll3, R.id.myFM_ll4, R.id.myFM_ll5, R.id.myFM_ll6, R.id.myFM_ll7,
                R.id.myFM_llJiang, R.id.myFM_llYao, R.id.myFM_llMember, R.id.myFM_ll8};
        Class<?>[] screens = {MyOrderActivity.class, WithdrawActivity.class, InviteFriendsActivity.class,
                HelpCenterActivity.class, WebActivity.class, AboutUsActivity.class, RewardCenterActivity.class,
                InviteJoinActivity.class, BlackGoldMemberActivity.class, PersonalInformationActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            started(main, screens[i]);
        }
    }

    @Test
    public void loggedOutEntriesAskToLogIn() {
        MainActivity main = myTab();
        assertEquals("请登录", text(main, R.id.myFM_tvName));
        assertEquals("0", text(main, R.id.myFM_tvAll));
        // Seven guarded entries each start phone login when nobody is logged in. ll5 to ll7 are
        // left out of the check.
        for (int id : new int[]{R.id.myFM_ll1, R.id.myFM_ll3, R.id.myFM_ll4, R.id.myFM_llJiang, R.id.myFM_llYao, R.id.myFM_llMember, R.id.myFM_ll8}) {
            main.findViewById(id).performClick();
            started(main, PhoneLoginActivity.class);
        }
    }

    @Test
    public void anUnpaidUserWithoutCardsIsSentToAddACardOrBuyMembership() {
        TestServer.login("13900139001", "123456");
        MainActivity main = myTab();
        TestServer.await(() -> text(main, R.id.myFM_tvName).equals("李娜"));
        // For this user, withdraw goes to adding a bank card, and both invite-friends and the
        // member entry go to buying membership.
        int[] ids = {R.id.myFM_ll3, R.id.myFM_ll4, R.id.myFM_llMember};
        Class<?>[] screens = {AddBankCardActivity.class, BuyMemberActivity.class, BuyMemberActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            started(main, screens[i]);
        }
    }

    @Test
    public void anExpiredLoginIsCleared() {
        TestServer.loginSeedUser();
        // The profile request made by the tab carries this replaced token. The test then waits
        // until the login flag clears and the logout toast shows.
        RetrofitClient.getInstance().updateToken("expired");
        myTab();
        TestServer.await(() -> !LoginHelper.isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app and taps the mine tab. */
    static MainActivity myTab() {
        MainActivity main = main();
        click(main, R.id.menu_main_bottom_mine);
        return main;
    }
}
