/*
 * Drives each way of logging in through the app's real screens against the stub server, using
 * Screens to click, type and follow the activities a click starts, and TestServer.await to run the
 * main looper until answers arrive. Tests that use SMS keep a fixed order: ask for the code,
 * confirm the dialog, wait until the stub server has recorded the code for that phone, then type
 * it in. Success is read from toasts, from the screen finishing and from LoginHelper.isLogin.
 */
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

import static com.jalnolin.bestseller.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Logging in: password (from the login gate), SMS code, one-tap, WeChat with phone binding; the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The store behind this test; read for recorded SMS codes and, in formChecks, stopped to make
     * requests fail.
     */
    private StubServer server;

    /**
     * Runs before every test, so each starts with a new store, no token in memory and an empty
     * memory cache.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void passwordLoginFromTheGateKeepsTheTokenAcrossARestart() {
        // main() has already dropped the first-run agreement and permission screens, so the next
        // started screen is the one this click opens.
        MainActivity main = main();
        click(main, R.id.menu_main_bottom_mine);
        click(main, R.id.myFM_ll8);                                    // settings, logged out: the gate opens login
        PhoneLoginActivity login = next(main, PhoneLoginActivity.class);
        type(login, R.id.et_mobile, "13800138000");
        type(login, R.id.et_sms_code, "123456");
        click(login, R.id.tv_sure);                                    // user/loginByPwd
        // The login screen closes itself once the answer comes back, so waiting for it to finish
        // waits for the request.
        TestServer.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The same menu item, now logged in, opens the profile instead of the login gate.
        click(main, R.id.myFM_ll8);
        PersonalInformationActivity info = next(main, PersonalInformationActivity.class);
        TestServer.await(() -> text(info, R.id.tv_user_name).equals("张晓明")); // user/detail takes the token
        RetrofitClient.getInstance().clearToken();                    // a restart: the app reads the kept token
        ((MyApp) RuntimeEnvironment.getApplication()).onCreate();
        // Built with no extras; its name appears only if the token survives the clearing and the
        // app's onCreate.
        PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        TestServer.await(() -> text(again, R.id.tv_user_name).equals("张晓明"));
    }

    @Test
    public void smsCodeLoginWhereOneTapHasNoCarrierToken() {
        // Built with no intent, the screen shows the password form.
        PhoneLoginActivity pwd = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        click(pwd, R.id.phoneLogin_tvLoginFlug);                       // no one-tap token: the SMS form
        // The SMS form is the same activity class again; next builds a new instance from the
        // started intent, and that instance is the one used below.
        PhoneLoginActivity sms = next(pwd, PhoneLoginActivity.class);
        type(sms, R.id.et_mobile, "13800138000");
        click(sms, R.id.tv_get_code);
        confirmDialog(sms);                                            // user/registerOrLoginSendMess
        // The stub server records the code when the send request arrives; await polls it while
        // running the main looper.
        TestServer.await(() -> server.lastSmsCode("13800138000") != null);
        type(sms, R.id.et_sms_code, server.lastSmsCode("13800138000"));
        click(sms, R.id.tv_sure);                                      // user/loginByVerificationCode
        TestServer.await(sms::isFinishing);
        assertTrue(LoginHelper.isLogin());
    }

    @Test
    public void oneTapLoginWithACarrierToken() {
        // The intent holds the one-tap result as JSON plus a masked number, which the screen reads
        // at setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneLoginActivity.class)
                .putExtra("oneLoginResult", "{\"status\":200,\"process_id\":\"p1\",\"token\":\"cm-demo-token\",\"operator\":\"CM\"}")
                .putExtra("mobile", "138****8000");
        OneLoginActivity one = Robolectric.buildActivity(OneLoginActivity.class, intent).setup().get();
        assertEquals("中国移动为您提供本机号码认证服务", text(one, R.id.oneLogin_tvOperator));
        // ViewModelProvider on the same activity gives back the view model kept for it, so its
        // LiveData shows the screen's own request.
        OneLoginViewModel vm = new ViewModelProvider(one).get(OneLoginViewModel.class);
        TestServer.await(() -> vm.getMoble().getValue() != null);     // push/oneLogin: the number is registered
        click(one, R.id.oneLogin_ivSelect);
        click(one, R.id.oneLogin_btnLogin);                            // push/loginByGeeOne
        TestServer.await(one::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginHelper.isLogin());
    }

    @Test
    public void weChatTellsItIsMissingThenBindsAPhoneAndLogsIn() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // No WeChat app exists under Robolectric, so the click ends in the not-installed toast.
        click(login, R.id.ll_login_wechat);
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        WXInfoEntity wx = new Gson().fromJson("{\"openid\":\"o-1\",\"nickname\":\"阿伟\",\"unionid\":\"u-1\"}", WXInfoEntity.class);
        // Calls the screen's callback directly with the parsed WeChat user; the unbound answer
        // starts the phone binding screen.
        login.loginSuccess(new ThirdInfoEntity(wx));                   // as WeChat would answer; push/loginByWeChat: not bound
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        type(bind, R.id.et_mobile, "13600136000");
        click(bind, R.id.tv_get_code);
        confirmDialog(bind);
        TestServer.await(() -> server.lastSmsCode("13600136000") != null);
        type(bind, R.id.et_sms_code, server.lastSmsCode("13600136000"));
        // An invitation code the store does not hold.
        type(bind, R.id.et_invite_code, "QQ0000");
        click(bind, R.id.tv_sure);
        TestServer.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));  // the code is still good for a retry
        type(bind, R.id.et_invite_code, "JN8888");
        click(bind, R.id.tv_sure);                                     // push/loginOrRegByWX
        next(bind, RegisterSuccessActivity.class);
        assertTrue(LoginHelper.isLogin());
        LoginHelper.getInstance().onLogoutSuccess();
        // A new login screen with the same openid: after the binding above, the server logs it in
        // directly.
        Robolectric.buildActivity(PhoneLoginActivity.class).setup().get().loginSuccess(new ThirdInfoEntity(wx));
        TestServer.await(LoginHelper::isLogin);                        // now bound: WeChat login works
    }

    @Test
    public void formChecks() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(login, R.id.et_mobile, "13800138000");
        // Only the phone is filled in, so the empty-password check stops the request.
        click(login, R.id.tv_sure);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the phone check before any code is asked for.
        type(login, R.id.et_mobile, "1380013");
        click(login, R.id.tv_get_code);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // The binding screen is built directly with a WeChat user in its extras; phone and code
        // are given, the invitation code is not.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, new Intent(login, BindPhoneActivity.class)
                .putExtra("wxInfoEntity", new Gson().fromJson("{\"openid\":\"o-2\"}", WXInfoEntity.class))).setup().get();
        type(bind, R.id.et_mobile, "13600136000");
        type(bind, R.id.et_sms_code, "123456");
        click(bind, R.id.tv_sure);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        server.stop();                                                     // no answer: the failure is told
        type(login, R.id.et_mobile, "13800138000");
        type(login, R.id.et_sms_code, "123456");
        click(login, R.id.tv_sure);
        // The connection error's message reaches the toast, and it arrives only after the looper
        // runs, hence the wait.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
