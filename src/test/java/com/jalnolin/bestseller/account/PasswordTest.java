/*
 * Exercises the three ways of setting a password against a fresh stub server per test, reading SMS
 * codes from the server after each send is confirmed. Each successful path ends in setPassword,
 * which proves the change by logging in again with the new password through TestServer.login,
 * leaving that user logged in.
 */
package com.jalnolin.bestseller.account;

import android.content.Intent;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.ForgetPwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.ModifyPwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.ResetPwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.SetPwdActivity;
import com.jalnolin.bestseller.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Passwords: forgotten (SMS reset), changed (old password and SMS), set for the first time; the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * The seed user's phone, the same one TestServer.loginSeedUser logs in.
     */
    private static final String SEED = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        click(login, R.id.phoneLogin_tvForgetPwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.edit_phone, SEED);
        click(forget, R.id.tv_get_code);
        confirmDialog(forget);                                         // user/setPwdSendMess
        TestServer.await(() -> server.lastSmsCode(SEED) != null);
        type(forget, R.id.edit_code, server.lastSmsCode(SEED));
        click(forget, R.id.tv_btn);
        SetPwdActivity set = next(forget, SetPwdActivity.class);
        // setPassword ends logged in through TestServer.login, so the logout below is needed
        // before trying the old password on the login screen.
        setPassword(set, SEED, "newpass1");                         // user/resetPwd
        LoginHelper.getInstance().onLogoutSuccess();
        // The login screen from the start is still open; "123456" was the seed user's password
        // before the reset.
        type(login, R.id.et_mobile, SEED);
        type(login, R.id.et_sms_code, "123456");
        click(login, R.id.tv_sure);
        TestServer.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())); // the old one is refused
    }

    @Test
    public void passwordIsChangedWithTheOldOneAndAnSmsCode() {
        TestServer.loginSeedUser();
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The code is sent to the phone that user/detail returned, so the change screen is built
        // only after that answer has arrived.
        TestServer.await(() -> text(info, R.id.tv_user_name).equals("张晓明")); // user/detail cached: the phone
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get(); // nothing opens it
        // Without the old password the dialog still opens, but confirming it only gives the toast
        // and sends nothing.
        click(modify, R.id.tv_timer);
        confirmDialog(modify);
        assertEquals("请填写旧密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edit_pwd, "123456");
        click(modify, R.id.tv_timer);
        confirmDialog(modify);                                         // user/updatePwdSendMess
        TestServer.await(() -> server.lastSmsCode(SEED) != null);
        // A wrong code is accepted by this screen, which moves on; only the request from the next
        // screen is refused.
        type(modify, R.id.et_sms_code, "000000");
        click(modify, R.id.tv_btn);
        SetPwdActivity wrong = next(modify, SetPwdActivity.class);
        type(wrong, R.id.edit_pwd, "654321");
        type(wrong, R.id.edit_confirm_pwd, "654321");
        click(wrong, R.id.tv_btn);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())); // the code is checked
        // The change screen is still open after the refusal, so the right code goes into it.
        type(modify, R.id.et_sms_code, server.lastSmsCode(SEED));
        click(modify, R.id.tv_btn);
        SetPwdActivity set = next(modify, SetPwdActivity.class);
        setPassword(set, SEED, "654321");                           // user/updatePassword
    }

    @Test
    public void firstPasswordIsSet() {
        // This user logs in first so the request below carries a token.
        TestServer.login("13900139001", "123456");
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent().putExtra("page_type", 3)).setup().get();
        setPassword(set, "13900139001", "112233");                  // user/setPassword
    }

    @Test
    public void formChecks() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.edit_phone, SEED);
        click(forget, R.id.tv_btn);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before any request, so no login is needed here.
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent().putExtra("page_type", 4)).setup().get();
        type(set, R.id.edit_pwd, "newpass1");
        type(set, R.id.edit_confirm_pwd, "newpass2");
        click(set, R.id.tv_btn);
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    /** Types the new password twice and sends it; the server then takes it for a login. */
    private static void setPassword(SetPwdActivity set, String phone, String password) {
        // ResetPwdActivity is the screen the app opens after the server accepts; next fails if any
        // other opens.
        type(set, R.id.edit_pwd, password);
        type(set, R.id.edit_confirm_pwd, password);
        click(set, R.id.tv_btn);
        next(set, ResetPwdActivity.class);
        assertNotNull(TestServer.login(phone, password).getToken());
    }
}
