package com.jalnolin.bestseller.account;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.TestServer;
import com.jalnolin.bestseller.basic.MyApp;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.business.ui.activitys.BindPhoneActivity;
import com.jalnolin.bestseller.business.ui.activitys.MainActivity;
import com.jalnolin.bestseller.business.ui.activitys.OneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.PersonalInformationActivity;
import com.jalnolin.bestseller.business.ui.activitys.PhoneLoginActivity;
import com.jalnolin.bestseller.business.ui.activitys.RegisterSuccessActivity;
import com.jalnolin.bestseller.business.view_model.OneLoginViewModel;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.social.entities.ThirdInfoEntity;
import com.jalnolin.bestseller.social.entities.WXInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Logging in: password (from the login gate), SMS code, one-tap, WeChat with phone binding; the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void passwordLoginFromTheGateKeepsTheTokenAcrossARestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.menu_main_bottom_mine);
        Ui.click(main, R.id.myFM_ll8);                                 // settings, logged out: the gate opens login
        PhoneLoginActivity login = Ui.next(main, PhoneLoginActivity.class);
        Ui.type(login, R.id.et_mobile, "13800138000");
        Ui.type(login, R.id.et_sms_code, "123456");
        Ui.click(login, R.id.tv_sure);                                 // user/loginByPwd
        TestServer.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Ui.click(main, R.id.myFM_ll8);
        PersonalInformationActivity info = Ui.next(main, PersonalInformationActivity.class);
        TestServer.await(() -> Ui.text(info, R.id.tv_user_name).equals("张晓明")); // user/detail takes the token
        RetrofitClient.getInstance().clearToken();                    // a restart: the app reads the kept token
        ((MyApp) RuntimeEnvironment.getApplication()).onCreate();
        PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        TestServer.await(() -> Ui.text(again, R.id.tv_user_name).equals("张晓明"));
    }

    @Test
    public void smsCodeLoginWhereOneTapHasNoCarrierToken() {
        PhoneLoginActivity pwd = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Ui.click(pwd, R.id.phoneLogin_tvLoginFlug);                    // no one-tap token: the SMS form
        PhoneLoginActivity sms = Ui.next(pwd, PhoneLoginActivity.class);
        Ui.type(sms, R.id.et_mobile, "13800138000");
        Ui.click(sms, R.id.tv_get_code);
        Ui.confirmDialog(sms);                                         // user/registerOrLoginSendMess
        TestServer.await(() -> server.lastSmsCode("13800138000") != null);
        Ui.type(sms, R.id.et_sms_code, server.lastSmsCode("13800138000"));
        Ui.click(sms, R.id.tv_sure);                                   // user/loginByVerificationCode
        TestServer.await(sms::isFinishing);
        assertTrue(LoginHelper.isLogin());
    }

    @Test
    public void oneTapLoginWithACarrierToken() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneLoginActivity.class)
                .putExtra("oneLoginResult", "{\"status\":200,\"process_id\":\"p1\",\"token\":\"cm-demo-token\",\"operator\":\"CM\"}")
                .putExtra("mobile", "138****8000");
        OneLoginActivity one = Robolectric.buildActivity(OneLoginActivity.class, intent).setup().get();
        assertEquals("中国移动为您提供本机号码认证服务", Ui.text(one, R.id.oneLogin_tvOperator));
        OneLoginViewModel vm = new ViewModelProvider(one).get(OneLoginViewModel.class);
        TestServer.await(() -> vm.getMoble().getValue() != null);     // push/oneLogin: the number is registered
        Ui.click(one, R.id.oneLogin_ivSelect);
        Ui.click(one, R.id.oneLogin_btnLogin);                         // push/loginByGeeOne
        TestServer.await(one::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginHelper.isLogin());
    }

    @Test
    public void weChatTellsItIsMissingThenBindsAPhoneAndLogsIn() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Ui.click(login, R.id.ll_login_wechat);
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        WXInfoEntity wx = new Gson().fromJson("{\"openid\":\"o-1\",\"nickname\":\"阿伟\",\"unionid\":\"u-1\"}", WXInfoEntity.class);
        login.loginSuccess(new ThirdInfoEntity(wx));                   // as WeChat would answer; push/loginByWeChat: not bound
        BindPhoneActivity bind = Ui.next(login, BindPhoneActivity.class);
        Ui.type(bind, R.id.et_mobile, "13600136000");
        Ui.click(bind, R.id.tv_get_code);
        Ui.confirmDialog(bind);
        TestServer.await(() -> server.lastSmsCode("13600136000") != null);
        Ui.type(bind, R.id.et_sms_code, server.lastSmsCode("13600136000"));
        Ui.type(bind, R.id.et_invite_code, "JN8888");
        Ui.click(bind, R.id.tv_sure);                                  // push/loginOrRegByWX
        Ui.next(bind, RegisterSuccessActivity.class);
        assertTrue(LoginHelper.isLogin());
        LoginHelper.getInstance().onLogoutSuccess();
        Robolectric.buildActivity(PhoneLoginActivity.class).setup().get().loginSuccess(new ThirdInfoEntity(wx));
        TestServer.await(LoginHelper::isLogin);                        // now bound: WeChat login works
    }

    @Test
    public void formChecks() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Ui.type(login, R.id.et_mobile, "13800138000");
        Ui.click(login, R.id.tv_sure);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_mobile, "1380013");
        Ui.click(login, R.id.tv_get_code);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, new Intent(login, BindPhoneActivity.class)
                .putExtra("wxInfoEntity", new Gson().fromJson("{\"openid\":\"o-2\"}", WXInfoEntity.class))).setup().get();
        Ui.type(bind, R.id.et_mobile, "13600136000");
        Ui.type(bind, R.id.et_sms_code, "123456");
        Ui.click(bind, R.id.tv_sure);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
    }
}
