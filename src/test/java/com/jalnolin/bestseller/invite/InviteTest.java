/*
 * Checks the invite screens against the stub server. These are the invite-friends page reached
 * from the mine tab, the invite-to-join page for a paid and an unpaid user, and three pages built
 * directly from their classes. Login happens inside each test rather than in setUp, because the
 * user differs between tests. openInviteJoin is also used by ShareTest, which relies on the poster
 * gallery already being filled when it returns.
 */
package com.jalnolin.bestseller.invite;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.PaidMember;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.custom.galleryView.views.BannerViewPager;
import com.jalnolin.bestseller.business.ui.activitys.*;
import com.jalnolin.bestseller.business.view_model.InviteFriendsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static com.jalnolin.bestseller.invite.MyTabTest.myTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Invite friends (short link, six posters, WeChat share), invite to join (posters, code, membership), by-intent pages. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void inviteFriendsShowsTheLinkAndSixPostersAndSharesOne() {
        TestServer.loginSeedUser();
        MainActivity main = myTab();
        // The name appearing marks the profile as loaded before the invite entry is tapped.
        TestServer.await(() -> text(main, R.id.myFM_tvName).equals("张晓明"));
        main.findViewById(R.id.myFM_ll4).performClick();
        InviteFriendsActivity invite = next(main, InviteFriendsActivity.class);
        ViewPager posters = invite.findViewById(R.id.myInvite_viewPager);
        TestServer.await(() -> posters.getAdapter() != null && posters.getAdapter().getCount() == 6);
        // A ViewModelProvider on the same activity, asked for the same class, returns the instance
        // the activity already holds, so this reads the link the page loaded.
        assertEquals("http://m.shop.example/selfShare.html?selfShare=JN8888",
                new ViewModelProvider(invite).get(InviteFriendsModel.class).getCodeUrl().getValue());
        invite.findViewById(R.id.tv_share_wxchat).performClick();
        // Robolectric has no messaging app installed, so sharing ends in this toast.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteToJoinMakesPostersCopiesTheCodeAndLeadsToMembership() throws Exception {
        // The user is made a paid member before the page opens. Because of this, button 1 leads to
        // the member centre rather than the purchase page.
        PaidMember.make("13800138000");
        InviteJoinActivity join = openInviteJoin("13800138000");
        BannerViewPager gallery = join.findViewById(R.id.inviteJoin_gallery);
        assertEquals("我的邀请码：JN8888", text(join, R.id.inviteJoin_tvCode));
        // The shown poster's URL path carries the invite code.
        assertTrue(gallery.getCurrentImage().contains("/view/invite/JN8888_"));
        join.findViewById(R.id.inviteJoin_tvCopy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("JN8888", clipboard());
        assertEquals("前往会员中心", text(join, R.id.inviteJoin_btn1));
        join.findViewById(R.id.inviteJoin_btn1).performClick();
        started(join, MemberCenterActivity.class);
        join.findViewById(R.id.inviteJoin_btn2).performClick();
        // started without a class returns the share intent itself. Its type must be 1, and its
        // imgUrl must be the poster currently shown.
        Intent share = started(join);
        assertEquals(1, share.getIntExtra("type", 0));
        assertEquals(gallery.getCurrentImage(), share.getStringExtra("imgUrl"));
    }

    @Test
    public void anUnpaidUserIsOfferedMembershipFromInviteToJoin() {
        InviteJoinActivity join = openInviteJoin("13900139001");
        join.findViewById(R.id.inviteJoin_btn1).performClick();
        started(join, BuyMemberActivity.class);
    }

    @Test
    public void rulesInviteCodeAndInvitePagesOpenByIntent() {
        // Each page is built without extras. The invite page is only checked for not finishing
        // itself straight away.
        InvitationRuleActivity rules = Robolectric.buildActivity(InvitationRuleActivity.class).setup().get();
        assertTrue(text(rules, R.id.tv_basic_reward).startsWith("基础奖励"));
        MyInviteCodeActivity code = Robolectric.buildActivity(MyInviteCodeActivity.class).setup().get();
        assertEquals(3, ((ViewPager) code.findViewById(R.id.myInviteCode_VP)).getAdapter().getCount());
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertFalse(invite.isFinishing());
    }

    /** Logs in, opens the mine tab and taps "invite to join"; returns once its posters are in the gallery. */
    static InviteJoinActivity openInviteJoin(String phone) {
        // Waiting for the code prefix means the entry is only tapped after the profile has loaded.
        TestServer.login(phone, "123456");
        MainActivity main = myTab();
        TestServer.await(() -> text(main, R.id.myFM_tvCode).contains("JN"));
        main.findViewById(R.id.myFM_llYao).performClick();
        InviteJoinActivity join = next(main, InviteJoinActivity.class);
        BannerViewPager gallery = join.findViewById(R.id.inviteJoin_gallery);
        TestServer.await(() -> gallery.getCurrentImage() != null);
        return join;
    }
}
