/*
 * One password screen serves three flows chosen by the "page_type" extra: 3 sets a password, 4
 * resets one using the mobile and code extras, and 5 changes one using the old-password extra.
 * initView reads the extras and titles the toolbar. A button click goes to the matching
 * validate-then-call method on SetPwdViewModel. The outcome arrives either as a SET_PWD_SUCCESS
 * event on LiveEventBus, which opens ResetPwdActivity, or as a login model from the view model,
 * which closes the screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.SetPwdViewModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * desc   : 设置密码界面
 * </pre>
 */
@Viewable(layout = R.layout.activity_set_pwd)
public class SetPwdActivity extends BaseActivity<SetPwdViewModel> {


    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Stays 0 when the intent has no "page_type". No case in onSetUiByType or
     * onDealClickByPageType matches 0, so the title keeps its default and the button does nothing.
     */
    private int mPageType;
    /**
     * Comes only from the "old_pwd" extra; no field on this screen edits it.
     */
    private String oldPwd;
    private String mCode;
    private String mMobile;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("设置新密码");
        }
    }

    @Override
    public SetPwdViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(SetPwdViewModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("page_type")) {
            mPageType = intent.getIntExtra("page_type", 3);
        }
        if (intent.hasExtra("old_pwd")) {
            oldPwd = intent.getStringExtra("old_pwd");
        }

        if (intent.hasExtra("code")) {
            mCode = intent.getStringExtra("code");
        }

        if (intent.hasExtra("mobile")) {
            mMobile = intent.getStringExtra("mobile");
        }

        onSetUiByType();

    }

    private void onSetUiByType() {
        // Hints are the same in every mode; only the title differs.
        editPwd.setHint("请输入新密码");
        editConfirmPwd.setHint("请确认新密码");

        switch (mPageType) {
            case 3:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("设置新密码");
                }
                break;
            case 4:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("重置密码");
                }
                break;
            case 5:
                if (mToolbar != null) {
                    mToolbar.setMainTitle("设置新密码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Listens on the SET_PWD_SUCCESS key for as long as this activity's lifecycle lasts.
        // onSetPwdSuccess ignores null and any other Operation value.
        LiveEventBus.get(Operation.SET_PWD_SUCCESS.getValue(), Operation.class)
                .observe(this, operation -> onSetPwdSuccess(operation));

        // Any value posted here, whatever the page type, shows the success toast and closes the
        // screen.
        viewModel.getLoginModelMutableLiveData().observe(this, loginModel -> {
            ToastUtils.showShort("注册成功");
            finish();
        });


    }

    /**
     * Opens ResetPwdActivity and finishes this one, so going back from there skips the password
     * form.
     */
    private void onSetPwdSuccess(Operation operation) {
        if (operation != null) {
            switch (operation) {
                case SET_PWD_SUCCESS:
                    Intent intent = new Intent(this, ResetPwdActivity.class);
                    startActivity(intent);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Bound by the ViewBinding class, whose listener debounces taps on tv_btn.
     */
    @OnClick({R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                onDealClickByPageType();
                break;
            default:
                break;
        }
    }


    /**
     * 重置密码  设置密码  修改密码
     */
    private void onDealClickByPageType() {
        switch (mPageType) {
            case 3:  //设置密码
                onSetPwd();
                break;
            case 5:   //修改密码
                onModifyPwd();
                break;
            // Reset password; this flow sends the mobile and code extras along with the new
            // password.
            case 4:
                onResetPwd();
                break;

            default:
                break;
        }
    }


    /**
     * 重置密码
     */
    private void onResetPwd() {
        // Inputs are trimmed, so " abc " and "abc" match. The checks run in order, and the first
        // failure shows its toast and stops.
        String pwd = editPwd.getText().toString().trim();
        String confirmPwd = editConfirmPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else if (StringUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("请确认密码");
        } else if (!StringUtils.equals(pwd, confirmPwd)) {
            ToastUtils.showShort("输入的密码不一致");
        } else {
            viewModel.onResetPwd(mMobile, mCode, pwd);
        }
    }

    /**
     * 设置密码
     */
    private void onSetPwd() {
        // Same checks as onResetPwd; only the new password from the form is passed on.
        String pwd = editPwd.getText().toString().trim();
        String confirmPwd = editConfirmPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入密码");
        } else if (StringUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("请确认密码");
        } else if (!StringUtils.equals(pwd, confirmPwd)) {
            ToastUtils.showShort("输入的密码不一致");
        } else {
            viewModel.onSetPwd("", pwd);
        }
    }

    /**
     * 修改密码
     */
    private void onModifyPwd() {
        // There is no separate empty check on the confirmation: with pwd "abc" and an empty
        // confirmation, the mismatch check fires. The old-equals-new check runs last, so with
        // oldPwd "abc" and both fields "abc" the call is refused.
        String pwd = editPwd.getText().toString().trim();
        String confirmPwd = editConfirmPwd.getText().toString().trim();

        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入旧密码");
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入新密码");
        } else if (!StringUtils.equals(pwd, confirmPwd)) {
            ToastUtils.showShort("输入的密码不一致");
        } else if (StringUtils.equals(oldPwd, pwd)) {
            ToastUtils.showShort("新旧密码不能相同");
        } else {
            viewModel.onModifyPwd(oldPwd, mCode, pwd);
        }
    }


    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}
