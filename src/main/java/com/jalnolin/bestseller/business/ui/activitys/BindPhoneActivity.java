/*
 * Verifies a phone number by SMS, then logs in or registers the user with WeChat data passed in
 * the launching Intent. Tapping the code button validates the number and shows a VerifyDialog.
 * Once the dialog yields a token, the screen requests the SMS code and starts a countdown of 60 on
 * the button. A string from the view model then picks the mode: "1" hides the invite-code row and
 * confirms by phone login; anything else requires an invite code for a WeChat login-or-register
 * call. An agreement checkbox must stay selected, and the agreement text carries two tappable
 * links.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.BindPhoneViewModel;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.social.entities.WXInfoEntity;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.RegexUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述 : 绑定手机号 + 注册与登录
 */
@Viewable(layout = R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseActivity<BindPhoneViewModel> {
    @BindView(R.id.et_mobile)
    AppCompatEditText editPhone;
    @BindView(R.id.et_sms_code)
    AppCompatEditText editCode;
    @BindView(R.id.tv_protocol)
    AppCompatTextView tvProtocol;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvTimer;
    @BindView(R.id.ll_get_code)
    LinearLayout llGetCode;
    @BindView(R.id.img_check_box)
    AppCompatImageView imgCheckBox;
    @BindView(R.id.et_invite_code)
    AppCompatEditText etInviteCode;
    @BindView(R.id.tv_sure)
    AppCompatTextView tvSure;
    @BindView(R.id.bindPhone_il)
    View bindPhoneIl;
    /**
     * Set in onSettingToolbar. The countdown callbacks reach the activity through it to post UI
     * updates, so they depend on that hook having run first.
     */
    private WeakReference<BindPhoneActivity> activityWeakReference;
    /**
     * Mirrors whether the code button is enabled: false while counting down, true once the
     * countdown finishes.
     */
    private boolean isEnable;
    private RxCountDownHelper rxCountDownHelper;
    private WXInfoEntity mInfoEntity;//微信登录或注册,必须要的数据
    private String mIsRegistOrLogin;//验证码返回,判断注册还是登录

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null){
            mToolbar.setMainTitle("验证手机");
        }
        activityWeakReference = new WeakReference<>(this);
    }

    @Override
    public BindPhoneViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(BindPhoneViewModel.class);
    }

    @Override
    public void initView() {
        tvSure.setText("注册登录");
        // Obtained once here and disposed in onDestroy.
        rxCountDownHelper = RxCountDownHelper.getInstance();
        // Starting selected means the agreement counts as accepted until the user unticks it.
        imgCheckBox.setSelected(true);
        mTvTimer.setSelected(true);
        getExtras();

        addUnderLine();
    }

    private void getExtras() {
        Intent intent = getIntent();
        // Without this extra, mInfoEntity stays null and every confirm tap stops at the
        // authorization failure toast.
        if (intent.hasExtra("wxInfoEntity")) {
            mInfoEntity = intent.getParcelableExtra("wxInfoEntity");
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        mTvTimer.setOnClickListener(view -> doVerify());

        tvSure.setOnClickListener(view -> onBindPhoneLogin());

        imgCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgCheckBox.isSelected()){
                    imgCheckBox.setSelected(false);
                } else {
                    imgCheckBox.setSelected(true);
                }
            }
        });

        // Null or empty values are ignored, leaving the current mode and row visibility untouched.
        viewModel.getStringMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)){
                    return;
                }
                // For example, "1" hides the invite-code field and its row and selects phone login
                // in onBindPhoneLogin. Any other value shows them again and selects the WeChat
                // path.
                if (s.equals("1")){
                    etInviteCode.setVisibility(View.GONE);
                    bindPhoneIl.setVisibility(View.GONE);
                } else {
                    etInviteCode.setVisibility(View.VISIBLE);
                    bindPhoneIl.setVisibility(View.VISIBLE);
                }
                mIsRegistOrLogin = s;
            }
        });
    }



    /**
     * Checks run in a fixed order and stop at the first failure with a toast: agreement, WeChat
     * data, phone, code, then the invite code only on the register path.
     */
    private void onBindPhoneLogin() {
        if (!imgCheckBox.isSelected()){
            ToastUtils.showShort("使用本应用，请先同意用户协议和隐私政策");
            return;
        }

        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String inviteCode = etInviteCode.getText().toString().trim();

        if (mInfoEntity == null) {
            ToastUtils.showShort("微信授权失败");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // Before any mode value has arrived, mIsRegistOrLogin is null, so the WeChat path is taken
        // and an invite code is demanded.
        if (!TextUtils.isEmpty(mIsRegistOrLogin) && mIsRegistOrLogin.equals("1")){
            viewModel.onLoginPhone(mActivity, phone, code);
        } else {
            if (StringUtils.isEmpty(inviteCode)) {
                ToastUtils.showShort("请输入邀请码");
                return;
            }
            viewModel.loginOrRegByWX(this, phone, code, inviteCode, mInfoEntity);
        }
    }

    /**
     * The number must be non-empty and match RegexUtils.isMobileExact before the verification
     * dialog opens.
     */
    private void doVerify() {
        String phone = editPhone.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }

        showVerifyDialog(phone);
    }

    /*获取验证码-前->显示验证 Dialog*/
    private void showVerifyDialog(String phone) {
        // The dialog's listener hands back a token, which is passed on to onVerifyOk together with
        // the already validated phone.
        VerifyDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_verify)
                .setListener(token -> onVerifyOk(phone, token))
                .show();
    }

    private void onVerifyOk(String phone, String token) {
        LogUtils.e("token received");
        onGetSmsCode(phone, token);
    }

    private void onGetSmsCode(String phone, String token) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The countdown starts before the request is sent and runs whatever the request's outcome.
        startCountDown();

        viewModel.onLoginGetSmsCode(phone, token);
    }

    public void startCountDown() {
        // Counts 60 in steps of 1; each tick receives l and shows 60 - l, so l = 5 displays "55
        // s后重新获取".
        rxCountDownHelper.countDown(60L, 1L, l -> {
            long mTime = 60L - l;
            LogUtils.i("倒计时 : " + mTime);
            onCountDown(mTime);
        }, () -> {
            LogUtils.d("重新发送");
            onCountDownFinish();
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops further ticks from reaching views of a destroyed
        // activity.
        if (rxCountDownHelper != null) {
            rxCountDownHelper.dispose();
        }
        super.onDestroy();
    }

    private void onCountDown(Long l) {
        // The update is posted with runOnUiThread, so view changes happen on the main thread
        // whichever thread delivers the tick.
        activityWeakReference.get().runOnUiThread(() -> {
            // mTvTimer is null after unbind, so this check skips ticks that land after the views
            // were released.
            if (mTvTimer != null) {
                mTvTimer.setEnabled(false);
                mTvTimer.setSelected(true);
                isEnable = false;
                mTvTimer.setText(String.format("%s s后重新获取", String.valueOf(l)));
            }
        });
    }

    private void onCountDownFinish() {
        BaseActivity activity = activityWeakReference.get();
        // If the activity has been collected, there is nothing left to update.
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

    private void addUnderLine() {
        //spannableString文本
        SpannableStringBuilder builder = new SpannableStringBuilder("注册/登录及代表同意");
        //字符串长度
        int len = builder.length();
        // len is 10, the prefix length, so this link span covers indexes 10 to 18, the eight
        // characters of 《用户服务协议》.
        builder.append("《用户服务协议》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in the c_FA9632 colour and underlined.
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                // 下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the registration agreement page in the app's web screen.
                ActivityBridge.toWebActivity(mActivity, "https://m.app.example/agreement/registration.html");
            }
        }, len, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        // After 和 the text is 19 characters long, so the privacy link spans 19 to 25.
        int ll = builder.length();
        builder.append("《隐私政策》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                // 下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.app.example/agreement/privacyPolicy.html");
            }
        }, ll, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(builder);
        tvProtocol.setHighlightColor(getResources().getColor(R.color.white));
        // LinkMovementMethod is needed for the ClickableSpan onClick handlers to receive taps; the
        // highlight colour set above is what shows behind a pressed link.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}
