/*
 * Handles phone registration: the user enters a number, requests an SMS code through a
 * verification dialog, and must accept the agreement before moving on. A valid number opens
 * VerifyDialog, whose callback value is sent along with the number to the view model while a
 * 60-tick countdown locks the code button. The countdown callbacks reach the activity through a
 * WeakReference, so they skip their work once it is gone. Pressing register checks the number,
 * then the code, then the agreement toggle, and only then opens the password-setting screen and
 * finishes this one.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.RegistViewModel;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.NumUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_regist)
public class RegistActivity extends BaseActivity<RegistViewModel> {
    @BindView(R.id.regist_etPhone)
    EditText registEtPhone;
    @BindView(R.id.regist_etCode)
    EditText registEtCode;
    @BindView(R.id.regist_btnCode)
    Button registBtnCode;
    @BindView(R.id.regist_ivSelect)
    ImageView registIvSelect;
    @BindView(R.id.regist_tvSelect)
    TextView registTvSelect;
    @BindView(R.id.regist_btnLogin)
    Button registBtnLogin;

    /**
     * Holds the latest value the view model publishes through getSmsCode.
     */
    private String mSmsCodeStaus;

    private RxCountDownHelper rxCountDownHelper;
    /**
     * Lets the countdown callbacks reach the activity without keeping it alive after it is
     * destroyed.
     */
    private WeakReference<RegistActivity> activityWeakReference;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("手机快速注册");
        }
    }

    @Override
    public RegistViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RegistViewModel.class);
    }

    @Override
    public void initView() {
        addUnderLine();
        // The countdown helper comes from a getInstance accessor instead of being created per
        // activity.
        rxCountDownHelper = RxCountDownHelper.getInstance();
        activityWeakReference = new WeakReference<>(this);
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionsDenied) {

    }

    @Override
    protected void addListener() {
        super.addListener();
        // The lambda parameter shadows the field, hence the explicit this to store the value.
        viewModel.getSmsCode().observe(this, mSmsCodeStaus -> this.mSmsCodeStaus = mSmsCodeStaus);
    }


    private void addUnderLine() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("已经阅读并同意");
        // The start index is taken before the append, so the span covers exactly the appended
        // title. For example, it runs from 7 to 15 after the seven-character prefix.
        int ssbIntegerStartIndex = ssb.length();
        ssb.append("《用户服务协议》");
        ClickableSpan integerClickableSpan=new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the brand color with no underline, overriding the
                // ClickableSpan default.
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.shop.example/activity/lds-deal/registration.html");
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span, so
        // the second link does not merge into the first.
        ssb.setSpan(integerClickableSpan, ssbIntegerStartIndex, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int ssbStartIndex = ssb.length();
        ssb.append("《隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityBridge.toWebActivity(mActivity, "https://m.shop.example/activity/lds-deal/privacyPolicy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(clickableSpan, ssbStartIndex, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        registTvSelect.setText(ssb);
        // Sets the press highlight that LinkMovementMethod draws behind a tapped link.
        registTvSelect.setHighlightColor(getResources().getColor(R.color.white));
        // Without LinkMovementMethod, the TextView does not forward taps to the ClickableSpans.
        registTvSelect.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.regist_ivSelect, R.id.regist_btnCode, R.id.regist_btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_ivSelect:
                // The selected state acts as the agreement checkbox, and the register branch below
                // reads it.
                if (registIvSelect.isSelected()) {
                    registIvSelect.setSelected(false);
                } else {
                    registIvSelect.setSelected(true);
                }
                break;

            case R.id.regist_btnCode:
                String strPhone = registEtPhone.getText().toString().trim();
                // The number is validated before the dialog opens. The value the dialog passes
                // back is forwarded as the token argument of onGetSmsCode.
                if (!TextUtils.isEmpty(strPhone) && NumUtil.checkMobile(strPhone)) {
                    VerifyDialog.create(getSupportFragmentManager())
                            .setLayoutRes(R.layout.dialog_verify).setListener(phone -> {
                        onGetSmsCode(strPhone, phone);
                    }).show();
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;

            // 注册
            case R.id.regist_btnLogin:
                String strPhoneLogin = registEtPhone.getText().toString().trim();
                String strCode = registEtCode.getText().toString().trim();
                // The checks run in order (phone, then code, then agreement), and the first
                // failure shows its message and stops.
                if (TextUtils.isEmpty(strPhoneLogin) || !NumUtil.checkMobile(strPhoneLogin)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(strCode)) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }

                if (!registIvSelect.isSelected()) {
                    ToastUtils.showShort("请先阅读协议");
                    return;
                }

                // The number and code are handed to the next screen along with the mode value 2;
                // finish removes this screen from the back stack.
                ActivityBridge.toRegistSitePwdActivity(this, strPhoneLogin, strCode, 2);
                finish();
                break;

            default:
                break;
        }
    }


    private void onGetSmsCode(String phone, String token) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        // The countdown starts before the request is sent and does not depend on its result.
        startCountDown();

        viewModel.onLoginGetSmsCode(phone, token);
    }

    /**
     * 执行倒计时
     */
    public void startCountDown() {
        WeakReference<RegistActivity> reference = activityWeakReference;
        // The helper is asked for a 60-tick countdown at a step of 1. Each tick value is
        // subtracted from 60, so a tick of 15 shows 45 seconds remaining.
        rxCountDownHelper.countDown(60L, 1L, aLong -> {
            long timer = 60L - aLong;
            LogUtils.i("倒计时 : " + timer);
            // The reference may be cleared by the time a tick arrives, in which case the tick is
            // ignored.
            RegistActivity activity = reference.get();
            if (activity != null) {
                activity.onCountDown(timer);
            }
        }, () -> {
            LogUtils.d("重新发送");
            RegistActivity activity = reference.get();
            if (activity != null) {
                activity.onCountDownFinish();
            }
        });
    }

    private void onCountDown(Long timer) {
        BaseActivity activity = activityWeakReference.get();
        // Posts the button update to the UI thread, so it is safe to call from whatever thread
        // delivers the tick.
        activity.runOnUiThread(() -> {
            // The null check skips the update once view binding has cleared the field.
            if (registBtnCode != null) {
                registBtnCode.setEnabled(false);
                registBtnCode.setSelected(true);
                registBtnCode.setText(String.format("%s s后重新获取", String.valueOf(timer)));
            }
        });
    }

    /**
     * Restores the button so that a new code can be requested, mirroring the disabled, selected
     * state set during the countdown.
     */
    private void onCountDownFinish() {
        BaseActivity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (registBtnCode != null) {
                registBtnCode.setEnabled(true);
                registBtnCode.setSelected(false);
                registBtnCode.setText("重新发送");
            }

        });
    }
}
