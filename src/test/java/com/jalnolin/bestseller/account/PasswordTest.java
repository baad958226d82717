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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Passwords: forgotten (SMS reset), changed (old password and SMS), set for the first time; the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String SEED = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Ui.click(login, R.id.phoneLogin_tvForgetPwd);
        ForgetPwdActivity forget = Ui.next(login, ForgetPwdActivity.class);
        Ui.type(forget, R.id.edit_phone, SEED);
        Ui.click(forget, R.id.tv_get_code);
        Ui.confirmDialog(forget);                                      // user/setPwdSendMess
        TestServer.await(() -> server.lastSmsCode(SEED) != null);
        Ui.type(forget, R.id.edit_code, server.lastSmsCode(SEED));
        Ui.click(forget, R.id.tv_btn);
        SetPwdActivity set = Ui.next(forget, SetPwdActivity.class);
        Ui.type(set, R.id.edit_pwd, "newpass1");
        Ui.type(set, R.id.edit_confirm_pwd, "newpass1");
        Ui.click(set, R.id.tv_btn);                                    // user/resetPwd
        Ui.next(set, ResetPwdActivity.class);
        assertNotNull(TestServer.login(SEED, "newpass1").getToken());
        LoginHelper.getInstance().onLogoutSuccess();
        Ui.type(login, R.id.et_mobile, SEED);
        Ui.type(login, R.id.et_sms_code, "123456");
        Ui.click(login, R.id.tv_sure);
        TestServer.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())); // the old one is refused
    }

    @Test
    public void passwordIsChangedWithTheOldOneAndAnSmsCode() {
        TestServer.loginSeedUser();
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        TestServer.await(() -> Ui.text(info, R.id.tv_user_name).equals("张晓明")); // user/detail cached: the phone
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get(); // nothing opens it
        Ui.click(modify, R.id.tv_timer);
        Ui.confirmDialog(modify);
        assertEquals("请填写旧密码", ShadowToast.getTextOfLatestToast());
        Ui.type(modify, R.id.edit_pwd, "123456");
        Ui.click(modify, R.id.tv_timer);
        Ui.confirmDialog(modify);                                      // user/updatePwdSendMess
        TestServer.await(() -> server.lastSmsCode(SEED) != null);
        Ui.type(modify, R.id.et_sms_code, server.lastSmsCode(SEED));
        Ui.click(modify, R.id.tv_btn);
        SetPwdActivity set = Ui.next(modify, SetPwdActivity.class);
        Ui.type(set, R.id.edit_pwd, "654321");
        Ui.type(set, R.id.edit_confirm_pwd, "654321");
        Ui.click(set, R.id.tv_btn);                                    // user/updatePassword
        Ui.next(set, ResetPwdActivity.class);
        assertNotNull(TestServer.login(SEED, "654321").getToken());
    }

    @Test
    public void firstPasswordIsSet() {
        TestServer.login("13900139001", "123456");
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent().putExtra("page_type", 3)).setup().get();
        Ui.type(set, R.id.edit_pwd, "112233");
        Ui.type(set, R.id.edit_confirm_pwd, "112233");
        Ui.click(set, R.id.tv_btn);                                    // user/setPassword
        Ui.next(set, ResetPwdActivity.class);
        assertNotNull(TestServer.login("13900139001", "112233").getToken());
    }

    @Test
    public void formChecks() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        Ui.type(forget, R.id.edit_phone, SEED);
        Ui.click(forget, R.id.tv_btn);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent().putExtra("page_type", 4)).setup().get();
        Ui.type(set, R.id.edit_pwd, "newpass1");
        Ui.type(set, R.id.edit_confirm_pwd, "newpass2");
        Ui.click(set, R.id.tv_btn);
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
