/*
 * Final step of phone registration: it takes the mobile number, a flag and a verification code
 * from the launching intent, then checks the password pair and inviter phone the user typed and
 * submits them through the view model. initView reads the extras, so they are in place before the
 * user can press submit. One of two view-model calls is chosen by the flag. When the view model's
 * login data emits a non-null value, the screen shows a success toast and closes itself.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.RegistSitePwdViewModel;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

@Viewable(layout = R.layout.activity_regist_site_pwd)
public class RegistSitePwdActivity extends BaseActivity<RegistSitePwdViewModel>   {

    @BindView(R.id.registSitePwd_etPwd)
    EditText registEtPwd;
    @BindView(R.id.registSitePwd_etPwd2)
    EditText registEtPwd2;
    @BindView(R.id.registSitePwd_etPhone)
    EditText registEtPhone;
    @BindView(R.id.registSitePwd_btnLogin)
    Button registBtnLogin;
    /**
     * Stays 0 when the intent has no "flag" extra, and only the value 2 selects the onRegister
     * path.
     */
    private int mFlag;
    private String mMobile;
    private String mVerificationCode;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("手机快速注册");
        }
    }

    @Override
    public RegistSitePwdViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RegistSitePwdViewModel.class);
    }

    @Override
    public void initView() {
        getExtras();
    }

    private void getExtras() {
        Intent intent = getIntent();
        // Each extra is copied only when present, so a missing one leaves its field null (or 0 for
        // the flag).
        if (intent.hasExtra("mobile")) {
            mMobile = intent.getStringExtra("mobile");
        }
        if (intent.hasExtra("flag")) {
            mFlag = intent.getIntExtra("flag", 0);
        }
        if (intent.hasExtra("code")) {
            mVerificationCode = intent.getStringExtra("code");
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The observer is tied to this activity's lifecycle, and null emissions are ignored, so
        // only a real result closes the screen.
        viewModel.getLoginData().observe(this, loginModel -> {
            if (loginModel != null) {
                ToastUtils.showShort("注册成功");
                finish();
            }
        });
    }

    @OnClick(R.id.registSitePwd_btnLogin)
    public void onViewClicked() {
        // The inputs are trimmed, so a field holding only spaces counts as empty.
        String pwd = registEtPwd.getText().toString().trim();
        String pwdAgain = registEtPwd2.getText().toString().trim();
        String phone = registEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请先输入密码");
            return;
        }
        // Length is measured after trimming: "12345" (5) is rejected, "123456" (6) passes, and 17
        // characters are rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showShort("请设置密码长度为6-16位");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtils.showShort("请再次输入新密码");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        // The checks run in order and each one returns on failure, so the user sees only the
        // message for the first rule that fails.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("邀请人不能为空");
            return;
        }

        // pwdAgain equals pwd at this point. Flag 2 sends the verification code from the intent;
        // any other flag calls loginByGeeOne without a code.
        if (mFlag == 2) {
            viewModel.onRegister(phone, mMobile, pwdAgain, mVerificationCode);
        } else {
            viewModel.loginByGeeOne(phone, mMobile, pwdAgain);
        }

    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }
}
