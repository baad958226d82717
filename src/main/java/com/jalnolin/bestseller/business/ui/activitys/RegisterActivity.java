/*
 * Collects an invite code for a phone number passed in through the intent and registers it through
 * RegisterViewModel. The loginType extra decides which view-model call is used. When the view
 * model posts a non-null LoginModel, the activity records the login through LoginHelper, opens the
 * success screen, broadcasts REGISTER_SUCCESS on LiveEventBus and finishes. initView reads the
 * extras and calls addListener itself, so the button and observer are wired once the views are
 * bound.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.view_model.RegisterViewModel;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.UIUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Storage permissions are declared here, but both permission callbacks below are empty, so a grant
 * or denial changes nothing on this screen.
 */
@Viewable(layout = R.layout.activity_register, needPermissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
})
public class RegisterActivity extends BaseActivity<RegisterViewModel>   {

    @BindView(R.id.tv_sure)
    AppCompatTextView tvBtn;
    @BindView(R.id.et_invite_code)
    AppCompatEditText mEtInviteCode;

    private String mPhoneNum;
    private String mVerifyCode;
    // Stays 0 when the intent has no "loginType" extra, and 0 matches neither branch in
    // onRegister.
    private int mLoginType;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("");
        }
    }

    @Override
    public RegisterViewModel obtainViewModel() {
        // Obtained without the factory that the sibling screens pass, so RegisterViewModel is
        // built by the default provider.
        return ViewModelProviders.of(this).get(RegisterViewModel.class);
    }

    @Override
    public void initView() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        Intent intent = getIntent();
        if (intent.hasExtra("mobile")) {
            mPhoneNum = intent.getStringExtra("mobile");
        }
        if (intent.hasExtra("verify_code")) {
            mVerifyCode = intent.getStringExtra("verify_code");
        }

        // This addListener does not call super.addListener(), so only the submit button and the
        // login observer set here are wired.
        addListener();
        getExtras();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("loginType")) {
            mLoginType = intent.getIntExtra("loginType", 0);
        }
    }

    @Override
    protected void addListener() {

        tvBtn.setOnClickListener(view -> onRegister());
        viewModel.getLoginModelMutableLiveData().observe(this, loginModel -> onRegisterSuccess(loginModel));
    }

    private void onRegisterSuccess(LoginModel loginModel) {

        // UIUtils.isFastClick() drops a second emission that arrives right after the first, so the
        // success steps are not run twice.
        if (UIUtils.isFastClick()) {
            LogUtils.e("多次回调");
            return;
        }
        if (loginModel != null) {
            // The login is stored before the success screen opens and before the event is posted,
            // so listeners for REGISTER_SUCCESS can already read the new login.
            LoginHelper.getInstance().onLoginSuccess(loginModel);
            ActivityBridge.toRegisterSuccessActivity(mActivity);
            LiveEventBus.get(Operation.REGISTER_SUCCESS.getValue(), Operation.class).post(Operation.REGISTER_SUCCESS);
            finish();
        }

    }

    private void onRegister() {
        String inviterCode = mEtInviteCode.getText().toString().trim();

        // A missing phone number is only logged and the user sees no message, because the number
        // comes from the intent rather than from input.
        if (StringUtils.isEmpty(mPhoneNum)) {
            LogUtils.e("手机号为：" + mPhoneNum);
            return;
        }

        if (StringUtils.isEmpty(inviterCode)) {
            ToastUtils.showShort("请填写邀请码");
            return;
        }

        // Type 1 calls loginByGeeOne without the verify code. Type 2 caches the phone in
        // MemoryCache and registers with the code. Any other value does nothing.
        if (mLoginType == 1) {
            viewModel.loginByGeeOne(mPhoneNum, inviterCode);
        } else if (mLoginType == 2) {
            MemoryCache.getInstance().setPhoneNum(mPhoneNum);
            viewModel.onRegister(mPhoneNum, mVerifyCode, inviterCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }
}
