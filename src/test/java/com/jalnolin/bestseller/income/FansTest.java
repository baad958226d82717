/*
 * Checks FansActivity as reached from home tile 6 for the logged-in seed user. It covers the
 * two-fan list, filtering to the black-gold level through a popup, search by name, and the
 * FansPopWindowActivity screens for fan counts and the invitation code. setUp makes one fan a paid
 * member before logging in. fans() builds MainActivity, opens the fans screen and checks that the
 * total reads "2" before a test goes on.
 */
package com.jalnolin.bestseller.income;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.bestseller.PaidMember;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.business.ui.activitys.FansActivity;
import com.jalnolin.bestseller.business.ui.activitys.FansPopWindowActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My fans: list, filter by level, search, and the info pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserCache.getInstance().setIsFirstLogin("1");   // the first-run agreement was accepted
        PaidMember.make("13700137002");                 // 王强, the black-gold fan
        // Login comes after the member change and before any activity is built.
        TestServer.loginSeedUser();
    }

    private static FansActivity fans() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainFm_llTab6).performClick();
        FansActivity fans = next(main, FansActivity.class);
        // The total of 2 counts the seed user's two fans, 李娜 and 王强.
        shows(fans.getWindow().getDecorView(), R.id.fans_tvTotalNum, "2");
        return fans;
    }

    @Test
    public void listIsFilteredAndSearched() {
        FansActivity fans = fans();
        View list = fans.findViewById(R.id.fans_rv);
        text(list, "李娜");
        text(list, "王强");
        fans.findViewById(R.id.fans_edFilter).performClick();
        // The filter popup is a PopupWindow rather than an activity, so it is fetched from the
        // shadow application.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.fansPop_llBlack).performClick();
        pop.getContentView().findViewById(R.id.fansPop_btnOk).performClick();
        // Confirming the filter reloads the list from the server, so the test waits until 李娜 is
        // gone; 王强, the paid fan, stays.
        TestServer.await(() -> !has(list, "李娜"));
        text(list, "王强");
        ((EditText) fans.findViewById(R.id.fans_edSearch)).setText("李");
        fans.findViewById(R.id.fans_ivSearch).performClick();
        // Searching "李" reloads the list and must drop 王强.
        TestServer.await(() -> !has(list, "王强"));
        text(list, "李娜");
    }

    @Test
    public void popUpsShowTheFansLevelsAndTheInvitationCode() {
        FansActivity fans = fans();
        fans.findViewById(R.id.tv_fans).performClick();
        FansPopWindowActivity pop = next(fans, FansPopWindowActivity.class);
        shows(pop.getWindow().getDecorView(), R.id.fansPop_tvYesterdayAdd, "我的粉丝：2位");
        // One black-gold fan and one other: the paid member and the plain fan.
        assertEquals("1", ((TextView) pop.findViewById(R.id.fansPop_tvBlackGoldAdd)).getText().toString());
        assertEquals("1", ((TextView) pop.findViewById(R.id.fansPop_tvAdd)).getText().toString());
        fans.findViewById(R.id.fans_MyInvite).performClick();
        FansPopWindowActivity invite = next(fans, FansPopWindowActivity.class);
        shows(invite.getWindow().getDecorView(), R.id.fansPopInvite_WXName, "JN8888");
        // The invitation pop-up hides the fan-count block the other pop-up shows.
        assertFalse(invite.findViewById(R.id.fansPop_llFans).isShown());
    }
}
