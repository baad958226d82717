/*
 * Checks the profile screen reached from the main screen's Mine tab, the version check, logging
 * out, and the first-run agreement, each test against a fresh stub server. The profile test logs
 * in before main() so the app starts logged in, then follows the started screens with
 * Screens.next.
 */
package com.jalnolin.bestseller.account;

import android.content.Intent;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.AboutUsActivity;
import com.jalnolin.bestseller.business.ui.activitys.FansPopWindowActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (settings) screen, About us, logging out; the first-run agreement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * No server field is kept: these tests read no SMS codes.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void profileShowsTheUserChecksTheVersionAndLogsOut() {
        // Logging in before the app starts means the settings item opens the profile, not the
        // login gate.
        TestServer.loginSeedUser();
        MainActivity main = main();
        click(main, R.id.menu_main_bottom_mine);
        click(main, R.id.myFM_ll7);
        // The About screen is only checked as started; next() needs just its intent, so the main
        // screen stays usable for the next click.
        next(main, AboutUsActivity.class);
        click(main, R.id.myFM_ll8);
        PersonalInformationActivity info = next(main, PersonalInformationActivity.class);
        TestServer.await(() -> text(info, R.id.tv_user_name).equals("张晓明"));     // user/detail
        assertEquals("110101199003071234", text(info, R.id.tv_id_card_no));
        assertEquals("版本号：1.0.0", text(info, R.id.setting_tvCheckVersion));
        click(info, R.id.setting_llCheckVersion);                      // app/version
        TestServer.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        click(info, R.id.tv_logout);
        confirmDialog(info);
        // Confirming the logout closes the profile, ends the login and drops the cached user, as
        // the asserts after it check.
        assertTrue(info.isFinishing());
        assertFalse(LoginHelper.isLogin());
        assertNull(UserCache.getInstance().getCachedUserInfoModel());
        click(main, R.id.myFM_ll8);                                    // gated again
        next(main, PhoneLoginActivity.class);
    }

    @Test
    public void firstRunAgreementIsAcceptedOnce() {
        // Built directly rather than through main(), which would drop the agreement this test
        // needs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FansPopWindowActivity agreement = next(main, FansPopWindowActivity.class);
        click(agreement, R.id.isFirstLogin_btnTrue);
        assertTrue(agreement.isFinishing());
        // A second start: the accepted agreement must not open again, so each remaining started
        // intent has to lack a component.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(again).getNextStartedActivity()) != null) {
            assertNull(next.getComponent());                           // only permission requests
        }
    }
}
