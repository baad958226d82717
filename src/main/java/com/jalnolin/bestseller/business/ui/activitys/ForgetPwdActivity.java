/*
 * Lets a user request an SMS code for a phone number, then passes that number and the entered code
 * on to the set-password screen. Tapping the code button checks the phone field and shows a
 * captcha dialog. When the dialog returns a captcha, a countdown from 60 starts and the view model
 * is asked to send the code. Countdown ticks and the finish callback reach the UI thread through a
 * weak reference that onSettingToolbar creates, so toolbar setup has to happen before any
 * countdown begins. The countdown helper is disposed in onDestroy.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.ForgetPwdViewModel;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.NumUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_forget_pwd)
public class ForgetPwdActivity extends BaseActivity<ForgetPwdViewModel> {


    @BindView(R.id.edit_phone)
    AppCompatEditText editPhone;
    @BindView(R.id.edit_code)
    AppCompatEditText editCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvTimer;
    @BindView(R.id.ll_get_code)
    LinearLayout llGetCode;
    @BindView(R.id.devider_get_code)
    View deviderGetCode;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;

    /**
     * Obtained in initView and disposed in onDestroy; startCountDown relies on initView having
     * run.
     */
    private RxCountDownHelper rxCountDownHelper;
    /**
     * Lets the countdown callbacks reach this activity without holding a strong reference to it.
     */
    private WeakReference<ForgetPwdActivity> activityWeakReference;
    private boolean isEnable;


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("忘记密码");
        }
        activityWeakReference = new WeakReference<ForgetPwdActivity>(this);
    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void allPermissionsOk(String[] permissionsOkArr) {

    }

    @Override
    public ForgetPwdViewModel obtainViewModel() {
        return ViewModelProviders.of(this,factory).get(ForgetPwdViewModel.class);
    }

    @Override
    public void initView() {
        rxCountDownHelper = RxCountDownHelper.getInstance();
    }


    @OnClick({R.id.tv_get_code, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                doVerify();
                break;
            case R.id.tv_btn:
                goSetPwd();
                break;
        }
    }

    private void doVerify() {
        String phone = editPhone.getText().toString().trim();
        // Only emptiness is checked before the captcha dialog; the mobile-format check through
        // NumUtil happens only in goSetPwd.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }

        showVerifyDialog(phone);
    }

    private void showVerifyDialog(String phone) {
        VerifyDialog.create(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_verify)
                    .setListener(captcha -> onVerifyOk(phone, captcha))
                    .show();

    }

    private void onVerifyOk(String phone,String captch){
        onGetSmsCode(phone, captch);
    }

    private void onGetSmsCode(String phone, String captch) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The countdown starts before the view model request is made, so the button is locked as
        // soon as a code is requested.
        startCountDown();
        viewModel.onForgetPwdGetSmsCode(phone,captch);//captch 辅助验证码
    }

    public void startCountDown(){
        rxCountDownHelper.countDown(60L, 1L, (time) -> {
            // The helper's value is subtracted from 60 to give the seconds shown; for example, a
            // value of 15 makes the label read 45.
            long mTime = 60L - time;
            LogUtils.i("倒计时 : " + mTime);
            onCountDown(mTime);
        },() -> {
            LogUtils.d("重新发送");
            onCountDownFinish();
        });
    }

    private void onCountDown(Long time) {
        // Text views must be changed on the main thread, so the update is posted through
        // runOnUiThread, and mTvTimer is checked because unbinding sets it to null.
        activityWeakReference.get().runOnUiThread(() -> {
            if (mTvTimer != null) {
                mTvTimer.setEnabled(false);
                mTvTimer.setSelected(true);//未点击变颜色
                isEnable = false;
                mTvTimer.setText(String.format("%s s后重新获取", String.valueOf(time)));
            }
        });

    }

    private void onCountDownFinish() {
        BaseActivity activity = activityWeakReference.get();
        // If the activity has already been collected, the finish callback does nothing.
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

    @Override
    protected void onDestroy() {
        if (rxCountDownHelper != null) {
            // The helper is disposed before the base teardown; it is null only if initView never
            // ran.
            rxCountDownHelper.dispose();
        }
        super.onDestroy();
    }

    /**
     * 跳转设置密码界面
     */
    private void goSetPwd() {
        String phone = editPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号");
            return;
        }
        // This second check rejects numbers that are non-empty but fail NumUtil's mobile format
        // test.
        if (!NumUtil.checkMobile(phone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }

        String code = editCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请填写验证码");
            return;
        }

        // The activity finishes after the set-password screen starts, so pressing back does not
        // return to it.
        ActivityBridge.toSetPwdActivity(mActivity,4,phone,code);
        finish();
    }
}
