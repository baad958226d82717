/*
 * Lets a user withdraw their account balance to an Alipay account after SMS verification. initView
 * reads the balance from the launching intent and the cached phone and name, and asks the view
 * model for user info when the phone is missing. addListener wires the buttons and observes
 * view-model LiveData for the fee, the user info and the stored account details, which fill or
 * lock the account and name fields. Getting a code goes through doVerify, a verify dialog that
 * yields a token, and then a 60-second countdown alongside the SMS request. onSubmit checks all
 * four inputs and the 88 minimum before handing them to the view model, and a WITHDRAW_SUCCESS bus
 * event moves on to the success screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.CashFee;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.ui.widgets.XEditLayout;
import com.jalnolin.bestseller.business.view_model.WithdrawViewModel;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.CashType;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 提现
 */
@Viewable(layout = R.layout.activity_withdraw)
public class WithdrawActivity extends BaseActivity<WithdrawViewModel> {

    @BindView(R.id.et_withdraw_money)
    AppCompatEditText mEtCash;
    @BindView(R.id.tv_withdraw_all)
    AppCompatTextView mTvWithdrawAll;
    @BindView(R.id.tv_send_sms)
    AppCompatTextView mTvTimer;
    @BindView(R.id.et_sms_code)
    AppCompatEditText mEtSms;
    @BindView(R.id.edit_layout_ali_name)
    XEditLayout mEditAliName;
    @BindView(R.id.edit_layout_ali_account)
    XEditLayout mEditAliAccount;
    @BindView(R.id.tv_mobile_value)
    AppCompatTextView mTvMobile;
    @BindView(R.id.tv_price)
    AppCompatTextView mTvMoneyRemain;
    @BindView(R.id.tv_submit)
    AppCompatTextView mTvSubmit;

    /**
     * 倒计时
     */
    private RxCountDownHelper rxCountDownHelper;
    /**
     * Countdown callbacks reach the activity through this reference and runOnUiThread rather than
     * touching views directly.
     */
    private WeakReference<WithdrawActivity> activityWeakReference;
    /**
     * Set false on every countdown tick and true once the countdown finishes.
     */
    private boolean isEnable;
    /**
     * Used both to request the SMS code and in the withdraw call. It comes from MemoryCache first,
     * then from the user-info reply.
     */
    private String mPhoneNum;
    /**
     * 提现手续费率
     */
    private CashFee mCashFee;
    /**
     * Balance passed in by the caller under account_balance. It stays 0 when the extra is missing.
     */
    private float mAccountBal;

    /**
     * Read from the account and name fields only when onSubmit runs.
     */
    private String mOpenId;
    private String mOpenName;


    @Override
    protected void onSettingToolbar() {
        // Layouts without a toolbar skip the title and the record link entirely.
        if(mToolbar == null){
            return;
        }
        mToolbar.setMainTitle("提现");
        mToolbar.setRightTitle("提现记录");
        mToolbar.setOnRightClickListener(this::onToWithdrawRecord);
    }

    @Override
    public WithdrawViewModel obtainViewModel() {
        return ViewModelProviders
                .of(this, factory)
                .get(WithdrawViewModel.class);
    }

    @Override
    public void initView() {
        activityWeakReference = new WeakReference<>(this);
        rxCountDownHelper = RxCountDownHelper.getInstance();
        Intent intent = getIntent();
        if (intent.hasExtra("account_balance")) {
            mAccountBal = intent.getFloatExtra("account_balance", 0);
        }
        // Shown with float formatting, so 100f appears as "100.0元".
        mTvMoneyRemain.setText(String.format("%s元", mAccountBal));
        mEditAliName.editEnable(true)
                .hint("请输入实名认证的真实姓名");
        mEditAliAccount.editEnable(true)
                .hint("请输入邮箱或手机号格式账号");
        mPhoneNum = MemoryCache.getInstance().getPhoneNum();

        UserInfoModel cachedUserInfoModel = UserCache.getInstance().getCachedUserInfoModel();
        int authStatus = cachedUserInfoModel.getAuthStatus();
        String name = cachedUserInfoModel.getName();
        // The name is prefilled only for auth status 1. Other statuses leave both fields as plain
        // editable inputs.
        if (authStatus == 1) {
            // 已经实名认证了
            // 如果没有,请求服务器
            if (StringUtils.isEmpty(mPhoneNum) && StringUtils.isEmpty(name)) {
                viewModel.onRequestUserInfo();
            } else {
                // A cached name is still shown when the phone must be fetched. In that case the
                // phone label stays blank until onGetUserInfo fills it.
                if (StringUtils.isEmpty(mPhoneNum)) {
                    viewModel.onRequestUserInfo();
                }
                mTvMobile.setText(mPhoneNum);
                mEditAliName.editEnable2(true, true);
                mEditAliName.setSecretText(name);
            }
        }
    }


    @Override
    protected void addListener() {
        super.addListener();
        mTvTimer.setOnClickListener(v -> doVerify());
        mTvSubmit.setOnClickListener(v -> onSubmit());
        // Copies the full balance as text, so 100f becomes "100.0", which onSubmit parses back to
        // 100.
        mTvWithdrawAll.setOnClickListener(v -> mEtCash.setText(String.valueOf(mAccountBal)));
        viewModel.getCashFeeMutableLiveData()
                .observe(this, this::onSetCashFee);
        viewModel.getUserInfoModelMutableLiveData()
                .observe(this, this::onGetUserInfo);
        // A null model leaves both fields editable. A non-empty open id is kept as plaintext for
        // submission, shown masked and locked. A non-empty name is likewise kept as plaintext and
        // shown masked.
        viewModel.getStringMutableLiveData().observe(this, openWithdrawModel -> {
            if(openWithdrawModel == null){
                mEditAliAccount.editEnable(true);
                mEditAliName.editEnable(true);
            }else{
                if (StringUtils.isEmpty(openWithdrawModel.getOpenId())) {
                    mEditAliAccount.editEnable(true);
                } else {
                    mEditAliAccount.setPlaintext(openWithdrawModel.getOpenId());
                    String secretAliPayId = UIHelper.getSecretAliPayId(openWithdrawModel.getOpenId());
                    mEditAliAccount.setSecretText(secretAliPayId);
                    mEditAliAccount.editEnable(false);
                }
                if (StringUtils.isEmpty(openWithdrawModel.getOpenName())) {
                    mEditAliName.editEnable(true);
                } else {
                    mEditAliName.editEnable2(true, true);
                    mEditAliName.setPlaintext(openWithdrawModel.getOpenName());
                    String secretName = UIHelper.getSecretName(openWithdrawModel.getOpenName());
                    mEditAliName.setSecretText(secretName);
                }
            }
        });
        // On success the activity finishes after opening the success screen, so going back does
        // not return to the filled form.
        LiveEventBus.get(Operation.WITHDRAW_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            ActivityBridge.toPaySuccessActivity(mActivity);
            finish();
        });
    }

    private void onGetUserInfo(UserInfoModel userInfoModel) {
        if (userInfoModel == null) {
            return;
        }
        // The getWhiteMobile value replaces the cached phone even when empty, but an empty value
        // leaves the label unchanged.
        mPhoneNum = userInfoModel.getWhiteMobile();
        if (!StringUtils.isEmpty(mPhoneNum)) {
            mTvMobile.setText(mPhoneNum);
        }
    }


    @Override
    public void onRequestData() {
        super.onRequestData();
        // Requests third-party info from the view model after the base class's own requests.
        viewModel.onGetThirdInfo();
    }

    /**
     * 提现费率
     * @param cashFee CashFee
     */
    private void onSetCashFee(CashFee cashFee) {
        this.mCashFee = cashFee;
    }

    /**
     * 提交
     */
    private void onSubmit() {
        // The checks run in order: amount, account, name, SMS code. Each uses the same toast, so
        // the first empty input stops submission.
        String trim = mEtCash.getText().toString().trim();
        if (StringUtils.isEmpty(trim)) {
            ToastUtils.showShort("提现请填充完整信息");
            return;
        }

        // The plaintext, not the masked display text, is what gets sent.
        mOpenId = mEditAliAccount.getPlaintext();

        if (StringUtils.isEmpty(mOpenId)) {
            ToastUtils.showShort("提现请填充完整信息");
            return;
        }

        mOpenName = mEditAliName.getPlaintext();
        if (StringUtils.isEmpty(mOpenName)) {
            ToastUtils.showShort("提现请填充完整信息");
            return;
        }
        String smsTxt = mEtSms.getText().toString().trim();
        if (StringUtils.isEmpty(smsTxt)) {
            ToastUtils.showShort("提现请填充完整信息");
            return;
        }
        // Unparseable text becomes 0 through NumberUtils, so both "abc" and "87.5" fail the 88
        // minimum below.
        float cash = NumberUtils.toFloat(trim);
        if (cash < 88f) {
            ToastUtils.showShort("提现金额不能小于88元");
            return;
        }

        // The cash type is passed as the Alipay key converted to a string.
        viewModel.doWithdrawMoney(mOpenId, mOpenName, smsTxt, cash, CashType.ALIPAY.getKey() + "", mPhoneNum);
    }


    /**
     * 验证密保
     */
    private void doVerify() {
        // No dialog is shown until a phone is known, either from the cache or from the user-info
        // reply.
        if (StringUtils.isEmpty(mPhoneNum)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }
        showVerifyDialog(mPhoneNum);
    }

    /**
     * 显示密保dialog
     *
     * @param anotherPhone String
     */
    private void showVerifyDialog(final String anotherPhone) {
        // The listener captures the phone at the moment the dialog opens, so a later change to
        // mPhoneNum does not alter this request.
        VerifyDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_verify)
                .setListener((token) -> onVerifyOk(anotherPhone, token))
                .show();
    }


    private void onVerifyOk(String phone, String token) {
        LogUtils.e("token received");
        onGetSmsCode(phone, token);
    }


    /**
     * 获取验证码
     *
     * @param anotherPhone String
     * @param token        String
     */
    private void onGetSmsCode(String anotherPhone, String token) {
        if (StringUtils.isEmpty(anotherPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The countdown starts before the SMS request is sent, so the button is disabled whatever
        // the request's outcome.
        startCountDown();
        viewModel.onWithdrawSendSms(anotherPhone, token);
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        rxCountDownHelper.countDown(60L,
                1L,
                aLong -> {
                    // Converts elapsed ticks into seconds left: a tick value of 15 shows 45.
                    long remiain = 60L - aLong;
                    LogUtils.i("倒计时 : " + remiain);
                    onCountDown(remiain);
                }, () -> {
                    LogUtils.d("重新发送");
                    onCountDownFinish();
                });
    }


    /**
     * 倒计时
     *
     * @param l Long
     */
    private void onCountDown(final Long l) {
        activityWeakReference.get()
                .runOnUiThread(() -> {
                    // Views may already be unbound when a late tick arrives, hence the null check.
                    if (mTvTimer != null) {
                        // Disabled and selected while counting, with text such as "45 s后重新获取".
                        mTvTimer.setEnabled(false);
                        mTvTimer.setSelected(true);
                        isEnable = false;
                        mTvTimer.setText(String.format("%s s后重新获取", String.valueOf(l)));
                    }
                });
    }

    /**
     * 倒计时完成
     */
    private void onCountDownFinish() {
        // Returns quietly if the activity has already been collected.
        BaseActivity baseActivity = activityWeakReference.get();
        if (baseActivity == null) {
            return;
        }
        baseActivity.runOnUiThread(() -> {
            isEnable = true;
            if (mTvTimer != null) {
                mTvTimer.setEnabled(true);
                mTvTimer.setSelected(false);
                mTvTimer.setText("重新发送");
            }
        });
    }

    /**
     * 跳转提现记录
     */
    private void onToWithdrawRecord() {
        ActivityBridge.toWithdrawRecordActivity(mActivity);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more ticks arrive after destruction. This is done before
        // super.onDestroy.
        if (rxCountDownHelper != null) {
            rxCountDownHelper.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }


    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }


}
