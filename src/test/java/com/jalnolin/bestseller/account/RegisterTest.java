/*
 * Runs registration through the app's screens against a fresh stub server per test: a new phone
 * with a password and inviter, a new phone that logs in by SMS and is then asked for an invitation
 * code, and a phone the store already holds. passwordStep shares the first two pages; the checks
 * come from toasts, LoginHelper.isLogin and whether screens finish.
 */
package com.jalnolin.bestseller.account;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegistActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegistSitePwdActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegisterActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegisterSuccessActivity;
import com.jalnolin.bestseller.business.view_model.PhoneLoginViewModel;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Registering: phone, SMS code, password and inviter; a new phone's SMS login; a registered phone; the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A phone the store does not hold, so registering it is allowed.
     */
    private static final String NEW = "13600136000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void registerWithPasswordAndInviter() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        click(login, R.id.phoneLogin_tvRegist);
        // passwordStep returns once the password page has sent its request; the wait below is for
        // that answer.
        RegistSitePwdActivity pwd = passwordStep(next(login, RegistActivity.class), NEW);
        TestServer.await(pwd::isFinishing);                            // user/registerOrLogin
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginHelper.isLogin());
        LoginHelper.getInstance().onLogoutSuccess();
        // After logging out, a password login with the chosen password gives a token.
        assertNotNull(TestServer.login(NEW, "abc12345").getToken());    // the server kept the password
    }

    @Test
    public void newPhoneLoggingInBySmsGivesAnInvitationCodeThenTheWelcome() {
        // The string extra "2" opens the SMS form; formChecks gives RegisterActivity the same key
        // as an int.
        PhoneLoginActivity sms = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent().putExtra("loginType", "2")).setup().get();
        type(sms, R.id.et_mobile, NEW);
        click(sms, R.id.tv_get_code);
        confirmDialog(sms);
        PhoneLoginViewModel vm = new ViewModelProvider(sms).get(PhoneLoginViewModel.class);
        // Once the send's answer has set this value, the code is read from the server without a
        // separate wait.
        TestServer.await(() -> "2".equals(vm.getStringMutableLiveData().getValue())); // "2": not registered
        type(sms, R.id.et_sms_code, server.lastSmsCode(NEW));
        click(sms, R.id.tv_sure);
        RegisterActivity invite = next(sms, RegisterActivity.class);
        // An invitation code the store does not hold.
        type(invite, R.id.et_invite_code, "XX0000");
        click(invite, R.id.tv_sure);
        TestServer.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));  // the code is still good for a retry
        type(invite, R.id.et_invite_code, "JN8888");
        click(invite, R.id.tv_sure);                                   // user/registerOrLogin
        next(invite, RegisterSuccessActivity.class);
        assertTrue(LoginHelper.isLogin());
        assertTrue(sms.isFinishing());                                 // REGISTER_SUCCESS closes login
    }

    @Test
    public void aRegisteredPhoneIsToldSo() {
        // The seed phone goes through both pages; the server refuses it only at the final request,
        // and the password page stays open.
        RegistSitePwdActivity pwd = passwordStep(Robolectric.buildActivity(RegistActivity.class).setup().get(), "13800138000");
        TestServer.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void formChecks() {
        // The agreement mark is never ticked here, unlike in passwordStep, so the check stops the
        // next step.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.regist_etPhone, NEW);
        type(regist, R.id.regist_etCode, "123456");
        click(regist, R.id.regist_btnLogin);
        assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());
        // Built with no extras; the two passwords differ by one character.
        RegistSitePwdActivity pwd = Robolectric.buildActivity(RegistSitePwdActivity.class).setup().get();
        type(pwd, R.id.registSitePwd_etPwd, "abc12345");
        type(pwd, R.id.registSitePwd_etPwd2, "abc12346");
        click(pwd, R.id.registSitePwd_btnLogin);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        RegisterActivity invite = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("mobile", NEW).putExtra("loginType", 2)).setup().get();
        click(invite, R.id.tv_sure);
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
    }

    /** Phone and SMS code on the first page, then the password page filled in and sent. */
    private RegistSitePwdActivity passwordStep(RegistActivity regist, String phone) {
        // The code is asked for, confirmed, awaited and typed in that order; the agreement must be
        // ticked before moving on, and the third field on the password page takes the invitation
        // code.
        type(regist, R.id.regist_etPhone, phone);
        click(regist, R.id.regist_btnCode);
        confirmDialog(regist);                                         // user/registerOrLoginSendMess
        TestServer.await(() -> server.lastSmsCode(phone) != null);
        type(regist, R.id.regist_etCode, server.lastSmsCode(phone));
        click(regist, R.id.regist_ivSelect);
        click(regist, R.id.regist_btnLogin);
        RegistSitePwdActivity pwd = next(regist, RegistSitePwdActivity.class);
        type(pwd, R.id.registSitePwd_etPwd, "abc12345");
        type(pwd, R.id.registSitePwd_etPwd2, "abc12345");
        type(pwd, R.id.registSitePwd_etPhone, "JN8888");
        click(pwd, R.id.registSitePwd_btnLogin);
        return pwd;
    }
}
