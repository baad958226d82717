/*
 * A single Robolectric walk-through of the member screens for the seed user, who setUp makes a
 * paid member before logging in. From the mine tab it opens the black-gold page, then the member
 * centre with its level and tasks. It claims one task's growth, checks that an unfinished task
 * opens a web page, and then reads the growth records and the privilege page. End-of-line comments
 * name the server call that feeds each screen. The state helper reads a task's state text by its
 * name.
 */
package com.jalnolin.bestseller.member;

import android.view.ViewGroup;

import com.jalnolin.bestseller.PaidMember;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.BlackGoldMemberActivity;
import com.jalnolin.bestseller.business.ui.activitys.GrowthDetailedActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberCenterActivity;
import com.jalnolin.bestseller.business.ui.activitys.MemberPrivilegeActivity;
import com.jalnolin.bestseller.business.ui.activitys.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;

/** Member centre: black-gold page, level and growth, tasks, claiming a task's growth once, growth records. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

    /**
     * The server must run before PaidMember.make, and the user is made a member before login so
     * the session belongs to a member.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        PaidMember.make("13800138000");
        TestServer.loginSeedUser();
    }

    @Test
    public void blackGoldToCentreClaimsGrowthOnceAndListsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.menu_main_bottom_mine));
        // Waiting for the user's name ensures the details have loaded before the member area is
        // tapped.
        TestServer.await(() -> text(main, R.id.myFM_tvName).equals("张晓明"));
        click(main.findViewById(R.id.myFM_llMember));                        // a member: the black-gold page
        BlackGoldMemberActivity black = next(main, BlackGoldMemberActivity.class);
        // text(view, words) locates the view showing those words under view (its result is used at
        // the end). Here its calls serve as content checks.
        text(black.findViewById(R.id.blackGoldMember_tvGiftNum), "黑金会员 399元");     // gift/getGifts
        text(black.findViewById(R.id.blackGoldMember_RV2), "返佣券");
        click(black.findViewById(R.id.blackGoldMember_btnBuy));

        MemberCenterActivity centre = next(black, MemberCenterActivity.class);
        text(centre.findViewById(R.id.tv_integral), "当前成长值：120");           // member/getLevelList
        assertEquals("黑金会员", text(centre, R.id.tv_user_name));
        assertEquals("880", text(centre, R.id.tv_next_grade_m));
        ViewGroup personal = centre.findViewById(R.id.recy_person_task);        // member/getTaskList
        ViewGroup invite = centre.findViewById(R.id.recy_invite_task);
        text(invite, "邀请好友");
        // 实名认证 was claimed before the test, while 绑定银行卡 still offers its growth.
        assertEquals("已完成", state(personal, "实名认证"));              // claimed before
        assertEquals("领成长值", state(personal, "绑定银行卡"));
        // Claiming raises growth from 120 to 140, so 20 points, the same 20分 the growth record
        // shows below. The task then reads 已完成.
        click(row(personal, "绑定银行卡").findViewById(R.id.tv_task_state)); // member/receiveGrowth
        text(centre.findViewById(R.id.tv_integral), "当前成长值：140");
        assertEquals("已完成", state(personal, "绑定银行卡"));
        // A task that is not done yet opens WebActivity instead of claiming anything.
        click(row(personal, "购置车辆").findViewById(R.id.tv_task_state)); // a task not done yet
        started(centre, WebActivity.class);

        // The toolbar's 成长值明细 entry opens the records, which list both claimed tasks.
        click(text(centre.findViewById(R.id.toolbar), "成长值明细"));
        GrowthDetailedActivity records = next(centre, GrowthDetailedActivity.class);
        ViewGroup list = records.findViewById(R.id.recycler_view);                // member/getGrowthRecord
        text(row(list, "绑定银行卡"), "20分");
        text(list, "实名认证");
        // The privilege page is built on its own, and its toolbar title is read back as 黑金会员.
        assertEquals("黑金会员", text(Robolectric.buildActivity(MemberPrivilegeActivity.class).setup().get()
                .findViewById(R.id.toolbar), "黑金会员").getText().toString());
    }

    /**
     * Finds the row naming task in list and returns the text of its state view, such as 已完成 or
     * 领成长值.
     */
    private static String state(ViewGroup list, String task) {
        return text(row(list, task), R.id.tv_task_state);
    }
}
