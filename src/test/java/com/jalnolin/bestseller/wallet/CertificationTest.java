/*
 * Runs the real-name screen under Robolectric against the local test server. One test signs in as
 * an account that is not yet verified and submits a name and ID number. It then reloads the user
 * detail to check that the server stored both and set the auth status to 1. The other test submits
 * an empty form and checks the refusal.
 */
package com.jalnolin.bestseller.wallet;

import android.widget.EditText;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.CertificationActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.cache.UserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;

/** Real-name check (user/auth), opened as ActivityBridge.toCertificationActivity does; its empty-name check. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.loginSeedUser();
    }

    @Test
    public void certifies() {
        // Replaces the seed user signed in by setUp with the second account, for this test only.
        TestServer.login("13900139001", "123456");   // not verified yet
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ((EditText) cert.findViewById(R.id.edit_name)).setText("王芳");
        ((EditText) cert.findViewById(R.id.edit_id_card)).setText("44030119920101002X");
        // Submits user/auth; the screen finishing is awaited before the toast is read.
        click(cert.findViewById(R.id.tv_authentication));
        TestServer.await(cert::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // A new screen fetches user/detail, so the checks below read what the server stored rather
        // than what is in the form.
        Robolectric.buildActivity(PersonalInformationActivity.class).setup();     // user/detail: what the server kept
        TestServer.await(() -> UserCache.getInstance().getCachedUserInfoModel() != null);
        assertEquals("44030119920101002X", UserCache.getInstance().getCachedUserInfoModel().getIdCard());
        assertEquals("王芳", UserCache.getInstance().getCachedUserInfoModel().getName());
        // An auth status of 1 is the verified state.
        assertEquals(1, UserCache.getInstance().getCachedUserInfoModel().getAuthStatus());
    }

    @Test
    public void emptyNameIsRefused() {
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // With no field filled, the name is the first thing refused, and this is asserted right
        // after the click.
        click(cert.findViewById(R.id.tv_authentication));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
    }
}
