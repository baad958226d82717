/*
 * Handles the first step of a password change for the cached user's phone. Tapping the timer opens
 * a verification dialog; its token and the old password go to the view model to send an SMS code,
 * while a 60-step countdown locks the timer. The confirm button then passes the old password,
 * phone and entered code to the set-password screen and closes this one. The countdown helper is
 * disposed in onDestroy.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.ModifyPwdViewModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_update_pwd)
public class ModifyPwdActivity extends BaseActivity<ModifyPwdViewModel> {

    @BindView(R.id.edit_pwd)
    AppCompatEditText mEtPwdOld;
    @BindView(R.id.et_sms_code)
    AppCompatEditText mEtSmsCode;
    @BindView(R.id.tv_mobile)
    AppCompatTextView mTvMobile;
    @BindView(R.id.tv_timer)
    AppCompatTextView mTvTimer;
    @BindView(R.id.tv_btn)
    AppCompatTextView mTvSure;

    /**
     * Countdown callbacks look up the activity through this reference to post their UI work.
     */
    private WeakReference<ModifyPwdActivity> activityWeakReference;
    private RxCountDownHelper                rxCountDownHelper;

    private String  oldPwd;
    private boolean isEnable;

    private String mPhone;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null)
            mToolbar.setMainTitle("修改密码");
    }

    @Override
    public ModifyPwdViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ModifyPwdViewModel.class);
    }

    @Override
    public void initView() {
        activityWeakReference = new WeakReference<>(this);
        rxCountDownHelper = RxCountDownHelper.getInstance();
        UserInfoModel model = UserCache.getInstance().getCachedUserInfoModel();
        if (model != null) {
            mPhone = model.getWhiteMobile();
            // Only the formatted form from UIHelper.getPhoneNumShow is shown, while the raw number
            // stays in mPhone for the SMS and confirm steps.
            String phone = UIHelper.getPhoneNumShow(mPhone);
            mTvMobile.setText(String.format("手机号：%s", phone));
        }

        // Without a cached phone number the screen closes at once, since the SMS and confirm steps
        // both need it.
        if (StringUtils.isEmpty(mPhone)) finish();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getOperationMutableLiveData().observe(this, operation -> {});
        // The timer text doubles as the send-code button; the SMS request starts only after the
        // verify dialog returns a token.
        mTvTimer.setOnClickListener(v->doVerify());
        mTvSure.setOnClickListener(v->onClickSure());
    }

    private void doVerify() {
        if (StringUtils.isEmpty(mPhone)){
            ToastUtils.showShort("手机号为空");
            return;
        }
        showVerifyDialog(mPhone);
    }

    private void showVerifyDialog(String phone) {
        // The listener receives the verification token and forwards it together with the phone
        // captured here.
        VerifyDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_verify)
                .setListener(token -> onVerifyOk(phone,token))
                .show();
    }

    private void onVerifyOk(String phone, String token) {
        LogUtils.e("token received");
        onGetSmsCode(phone,token);
    }

    /**
     * 获取验证码
     */
    private void onGetSmsCode(String phone, String token) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        // The old password is required before sending, because the view model sends it along with
        // the phone and token.
        oldPwd = mEtPwdOld.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请填写旧密码");
            return;
        }
        // The countdown starts before the request is made, so the timer is locked whatever the
        // request's result.
        startCountDown();
        viewModel.onModifyPwdSendSms(phone,oldPwd,token);
    }

    /**
     * 倒计时
     */
    public void startCountDown() {
        rxCountDownHelper.countDown(60L, 1L, count -> {
            // Each tick value is subtracted from 60 for display; for example, a tick of 1 shows 59
            // seconds left.
            count = 60L - count;
            LogUtils.i("倒计时 : " + count);
            onCountDown(count);
        }, () -> {
            // When the helper completes, the timer is unlocked and shows the resend text.
            LogUtils.d("重新发送");
            onCountDownFinish();
        });
    }

    private void onCountDown(Long count) {
        // View updates are posted through runOnUiThread so they run on the main thread; mTvTimer
        // is checked because unbind sets it to null.
        activityWeakReference.get().runOnUiThread(() -> {
            if (mTvTimer != null) {
                mTvTimer.setEnabled(false);
                // Disabled blocks further taps; both flags are reversed again in
                // onCountDownFinish.
                mTvTimer.setSelected(true);
                isEnable = false;
                mTvTimer.setText(String.format("%s s后重新获取", String.valueOf(count)));
            }
        });
    }

    private void onCountDownFinish() {
        BaseActivity activity = activityWeakReference.get();
        // Returns quietly if the activity has already been collected.
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            isEnable = true;
            if (mTvTimer != null) {
                mTvTimer.setEnabled(true);
                mTvTimer.setSelected(false);
                mTvTimer.setText("重新发送");
            }
        });
    }

    public void onClickSure(){
        // The SMS code and the old password, read again, go on to the next screen, which sends
        // both with the new password; this one closes.
        String oldPwd = mEtPwdOld.getText().toString().trim();
        String code = mEtSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)){
            ToastUtils.showShort("请填写验证码");
            return;
        }

        ActivityBridge.toSetPwdActivity(mActivity, 5, oldPwd, mPhone, code);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has created the helper.
        if (rxCountDownHelper != null) rxCountDownHelper.dispose();
        super.onDestroy();
    }

}
