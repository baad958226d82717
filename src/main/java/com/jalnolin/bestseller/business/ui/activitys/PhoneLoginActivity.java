/*
 * Login screen offering password login, SMS-code login, WeChat login and a hand-off to a one-tap
 * login flow. initView sets up the widgets and reads the loginType extra, onResume requests a
 * one-login token, and onViewClicked routes taps to navigation, to the SMS-code flow (phone check,
 * verify dialog, countdown, view-model request) or to toLoginPhone. Results come back through the
 * view model's LiveData and the event bus, observed in addListener, and a successful login or
 * register event closes the screen. mLoginMethod, loginType and mOperateStaus together decide
 * which request toLoginPhone sends.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.PhoneLoginViewModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.social.SocialHelper;
import com.jalnolin.bestseller.social.SocialManager;
import com.jalnolin.bestseller.social.callback.SocialLoginCallback;
import com.jalnolin.bestseller.social.entities.ThirdInfoEntity;
import com.jalnolin.bestseller.social.entities.WXInfoEntity;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.RegexUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

@Viewable(layout = R.layout.activity_phone_login_new)
public class PhoneLoginActivity extends BaseActivity<PhoneLoginViewModel> implements SocialLoginCallback {


  //密码登录
  @BindView(R.id.phoneLogin_tvLoginFlug)
  TextView phoneLoginTvLoginFlug;

  @Override
  protected void onSettingToolbar() {
    // Countdown callbacks reach the activity only through this weak reference, so it has to be set
    // before startCountDown runs.
    activityWeakReference = new WeakReference<>(this);
  }

  @Override
  public void allPermissionsOk(String[] allPermissions) {

  }

  @Override
  public void permissionsDenied(List<String> deniedPermissions) {

  }


  @BindView(R.id.et_mobile)
  AppCompatEditText editPhone;
  @BindView(R.id.et_sms_code)
  AppCompatEditText editCode;
  @BindView(R.id.ll_get_code)
  LinearLayout llGetCode;
  @BindView(R.id.tv_get_code)
  AppCompatTextView mTvTimer;
  @BindView(R.id.tv_sure)
  AppCompatTextView tvSure;
  @BindView(R.id.tv_protocol)
  AppCompatTextView tvProtocol;
  @BindView(R.id.ll_login_wechat)
  LinearLayout mLayWeChat;

  private boolean isEnable;
  private RxCountDownHelper rxCountDownHelper;
  private WeakReference<BaseActivity> activityWeakReference;
  private SocialHelper socialHelper;
  /**
   * true means the second input is treated as a password and toLoginPhone calls onLoginPwd; false
   * means SMS-code login with the code row shown.
   */
  private boolean mLoginMethod = true;
  private String loginType;
  private String mOperateStaus; //2注册
  private JSONObject oneLoginResult;//一键登录的token信息
  private String oneLoginMobile = "";//一键登录的手机号

  @Override
  public PhoneLoginViewModel obtainViewModel() {
    return ViewModelProviders.of(this, factory).get(PhoneLoginViewModel.class);
  }

  @Override
  public void initView() {
    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    llGetCode.setVisibility(View.VISIBLE);
    tvSure.setText("登录");
    rxCountDownHelper = RxCountDownHelper.getInstance();
    socialHelper = SocialManager.INSTANCE.socialHelper;
    mTvTimer.setSelected(true);
    addUnderLine();
    getExtras();
  }

  private void getExtras() {
    Intent intent = getIntent();
    if (intent.hasExtra("loginType")) {
      loginType = intent.getStringExtra("loginType");
      // loginType "2" starts the screen in SMS-code mode. Any other value keeps the password
      // defaults, and a missing extra leaves loginType null, which onViewClicked checks.
      if (loginType.equals("2")) {
        phoneLoginLlCode.setVisibility(View.VISIBLE);
        editCode.setHint("请输入验证码");
        mLoginMethod = false;
        phoneLoginTvLoginFlug.setText("密码登录");
      }
    }
  }

  private void addUnderLine() {
    SpannableStringBuilder builder = new SpannableStringBuilder("登录即代表同意");
    // Offsets are taken before each append so each ClickableSpan covers only its bracketed title:
    // the prefix is 7 chars, so the first span is [7, 15) over the 8-char title.
    int length = builder.length();
    builder.append("《用户服务协议》");
    builder.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(getResources().getColor(R.color.c_323C46));
        //下划线
        paint.setUnderlineText(true);
      }
      @Override
      public void onClick(@NonNull View widget) {
        ActivityBridge.toWebActivity(mActivity, "https://m.app.example/activity/deal/registration.html");
      }
    }, length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The first span is EXCLUSIVE_EXCLUSIVE, so these two spaces appended at its end stay outside
    // the link, and the second span lands on [17, 23).
    builder.append("  ");
    int second=builder.length();
    builder.append("《隐私政策》");
    builder.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(getResources().getColor(R.color.c_323C46));
        //下划线
        paint.setUnderlineText(true);
      }
      @Override
      public void onClick(@NonNull View widget) {
        ActivityBridge.toWebActivity(mActivity, "https://m.app.example/activity/deal/privacyPolicy.html");
      }
    }, second, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvProtocol.setText(builder);
    //设置TextView可点击
    tvProtocol.setHighlightColor(getResources().getColor(R.color.white));
    // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpans.
    tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
  }


  @Override
  protected void onResume() {
    super.onResume();
    // A new token is requested on every resume; earlier results stay in the fields unless a later
    // successful response replaces them.
    initOneLogin();
  }

  @Override
  protected void addListener() {
    viewModel.getLoginModelMutableLiveData().observe(this, entity -> {
      // The success toast shows even when the emitted entity is null; only a non-null entity is
      // saved through LoginHelper, announced on the "LoginOk" channel and closes the screen.
      ToastUtils.showShort("登录成功");
      if (entity != null) {
        LoginHelper.getInstance().onLoginSuccess(entity);
        LiveEventBus.get("LoginOk").post("OK");
        finish();
      }
    });
    viewModel.getStringMutableLiveData().observe(this, s -> {
      // Keeps the status string the view model publishes; toLoginPhone treats "2" as a signal to
      // route to registration instead of logging in.
      mOperateStaus = s;
    });

    //微信登录
    mLayWeChat.setOnClickListener(v -> {
      if (socialHelper != null) {
        socialHelper.loginWX(mActivity, this);
      }
    });

    //bus 关闭登录页面
    LiveEventBus.get(Operation.REGISTER_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
      onRegisterSuccess(operation);
    });
  }

  private void onRegisterSuccess(Operation operation) {
    if (operation != null) {
      finish();
    }
  }

  @OnClick({R.id.loginNew_ivClose, R.id.tv_get_code, R.id.tv_sure, R.id.phoneLogin_tvForgetPwd, R.id.phoneLogin_tvLoginFlug, R.id.phoneLogin_tvRegist})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.loginNew_ivClose:
        finish();
        break;
      case R.id.phoneLogin_tvForgetPwd:
        ActivityBridge.toForgetPwdActivity(this);
        break;
      case R.id.phoneLogin_tvLoginFlug:
        // With loginType "2" the toggle switches modes in place. Otherwise it leaves this screen,
        // preferring the one-login screen when both a token and a phone were received and falling
        // back to password login with loginType "2".
        if (loginType != null && loginType.equals("2")) {
          if (mLoginMethod) {
            phoneLoginLlCode.setVisibility(View.VISIBLE);
            editCode.setHint("请输入验证码");
            mLoginMethod = false;
            phoneLoginTvLoginFlug.setText("密码登录");
          } else {
            phoneLoginLlCode.setVisibility(View.GONE);
            editCode.setHint("请输入密码");
            mLoginMethod = true;
            phoneLoginTvLoginFlug.setText("短信验证码登录");
          }
        } else {
          if (oneLoginResult != null && !TextUtils.isEmpty(oneLoginMobile)) {
            ActivityBridge.toOneLoginActivity(PhoneLoginActivity.this,oneLoginResult.toString(),oneLoginMobile);
          }else{
              ActivityBridge.toLoginPwdActivity(this, "2");
          }
          finish();
        }
        break;
      case R.id.phoneLogin_tvRegist:
        // Registration likewise prefers the one-login register screen when a token and phone are
        // present; this screen finishes only on the fallback path.
        if (oneLoginResult != null && !TextUtils.isEmpty(oneLoginMobile)) {
          ActivityBridge.toOneLoginRegistActivity(PhoneLoginActivity.this,oneLoginResult.toString(),oneLoginMobile);
        } else {
          ActivityBridge.toRegistActivity(this);
            finish();
        }
        break;
      case R.id.tv_get_code:
        //获取验证码
        doVerify();
        break;
      case R.id.tv_sure:
        toLoginPhone();
        break;


    }
  }

  private void doVerify() {
    String phone = editPhone.getText().toString().trim();

    // Rejects blank numbers and any that fail RegexUtils.isMobileExact before the verify dialog
    // opens.
    if (StringUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
      ToastUtils.showShort("请填写正确的手机号");
      return;
    }
    showVerifyDialog(phone);
  }

  private void showVerifyDialog(String phone) {
    // The SMS code is requested only after the dialog reports a token; the phone captured here
    // travels with it.
    VerifyDialog.create(getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_verify)
            .setListener(s -> onVerifyOk(phone, s))
            .show();
  }

  private void onVerifyOk(String phone, String verifyToken) {
    LogUtils.e("token received");
    onGetSmsCode(phone, verifyToken);

  }

  private void onGetSmsCode(String phone, String verifyToken) {

    if (StringUtils.isEmpty(phone)) {
      ToastUtils.showShort("请输入手机号");
      return;
    }
    // The countdown starts before the request is sent, so the button is locked whatever the
    // request's outcome.
    startCountDown();
    viewModel.onLoginGetSmsCode(phone, verifyToken);
  }

  public void startCountDown() {

    rxCountDownHelper.countDown(60L, 1L, aLong -> {
      // Each tick value is subtracted from 60, so tick 0 shows 60 and tick 15 shows 45.
      long time = 60L - aLong;
      LogUtils.i("倒计时 : " + time);
      onCountDown(time);
    }, () -> {
      LogUtils.d("重新发送");
      onCountDownFinish();
    });
  }

  private void onCountDown(Long time) {
    // Tick callbacks are moved onto the UI thread through the weak reference; the mTvTimer check
    // skips updates when the view field is null.
    activityWeakReference.get().runOnUiThread(() -> {
      if (mTvTimer != null) {
        mTvTimer.setEnabled(false);
        mTvTimer.setSelected(true);
        isEnable = false;
        mTvTimer.setText(String.format("%s s后重新获取", String.valueOf(time)));
      }
    });

  }

  private void onCountDownFinish() {
    // Returns quietly if the activity has been collected, so the finish callback never touches a
    // discarded screen.
    BaseActivity activity = activityWeakReference.get();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(() -> {
      isEnable = true;
      if (mTvTimer != null) {
        mTvTimer.setEnabled(true);
        mTvTimer.setSelected(false);
        mTvTimer.setText("重新发送");

      }
    });
  }


  private void toLoginPhone() {
    String phone = editPhone.getText().toString().trim();
    String code = editCode.getText().toString().trim();

    if (StringUtils.isEmpty(phone)) {
      ToastUtils.showShort("请输入手机号");
      return;
    }

    // One input carries either the password or the SMS code depending on mLoginMethod; only the
    // empty-check message and the request differ.
    if (mLoginMethod) {
      if (StringUtils.isEmpty(code)) {
        ToastUtils.showShort("密码不能为空");
        return;
      }
      viewModel.onLoginPwd(phone, code);
    } else {
      if (StringUtils.isEmpty(code)) {
        ToastUtils.showShort("请填写验证码");
        return;
      }
      // Status "2" diverts to registration with the phone, the code and mode 2 instead of sending
      // an SMS login request.
      if (StringUtils.equals("2", mOperateStaus)) {
        ActivityBridge.toRegisterActivity(mActivity, phone, code, 2);
      } else {
        viewModel.onLoginPhone(phone, code);
      }
    }

  }


  @Override
  protected void onDestroy() {
    if (rxCountDownHelper != null) {
      // Disposing stops pending countdown callbacks once the screen is destroyed.
      rxCountDownHelper.dispose();
    }
    super.onDestroy();
  }

  // 微信登录结果回调
  @Override
  public void loginSuccess(ThirdInfoEntity thirdInfoEntity) {

    // The screen finishes before the WeChat login request is sent, and a null wxInfo means no
    // request is made.
    if (thirdInfoEntity != null) {
      finish();
      WXInfoEntity wxInfo = thirdInfoEntity.getWxInfo();
      if (wxInfo != null) {
        viewModel.getLoginByWX(this,wxInfo);
      }
    }

  }

  @Override
  public void socialError(String msg) {
    ToastUtils.showShort(msg);
  }

  @BindView(R.id.phoneLogin_llCode)
  LinearLayout phoneLoginLlCode;

  private void initOneLogin() {
    OneLoginHelper.with().setRequestedOrientation(this, true);
    OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
      @Override
      public void onResult(JSONObject jsonObject) {
        try {
          LogUtils.e("无感登录status--- ", jsonObject.optString("status"));
          // Only a response with status 200 is kept. optString above logs without throwing, while
          // getInt throws JSONException when status is missing or not numeric; that is caught and
          // printed.
          if (jsonObject.getInt("status") == 200) {
            oneLoginResult = jsonObject;
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onRequestTokenSecurityPhone(String securityPhone) {
        super.onRequestTokenSecurityPhone(securityPhone);
        // An empty phone leaves any earlier value in place; onViewClicked takes the one-login
        // routes only when this and oneLoginResult are both set.
        if (!TextUtils.isEmpty(securityPhone)) {
          oneLoginMobile = securityPhone;
        }
      }
    });
  }
}
