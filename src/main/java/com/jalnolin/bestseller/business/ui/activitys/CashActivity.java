/*
 * Withdrawal confirmation screen. initView reads the bank id, amount, fee type and service fee
 * from the intent. onRequestData asks the view model for the reserved phone of that bank id, and
 * the phone comes back through LiveData into mPhone. Tapping the timer opens a verify dialog; its
 * token triggers the SMS request and a 60-second countdown that disables the timer button. Confirm
 * checks the bank id, phone and code and then submits the withdrawal. A withdraw-success event on
 * LiveEventBus opens the pay success screen and closes this one.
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
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.CashViewModel;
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

@Viewable(layout = R.layout.activity_cash)
public class CashActivity extends BaseActivity<CashViewModel> {


    @BindView(R.id.edit_code)
    AppCompatEditText editCode;

    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvTimer;//获取验证码

    @BindView(R.id.tv_btn)
    AppCompatTextView mTvSure;//确认提现

    @BindView(R.id.tv_cash_amount)
    AppCompatTextView mTvCashAmount;//提现金额

    @BindView(R.id.tv_mobile)
    AppCompatTextView mTvMobile;//预留手机号



    private String mPhone;
    private String mBankId;
    private RxCountDownHelper rxCountDownHelper;


    private String mAmount;

    /**
     * Stays 0 when the "cash_fee_type" extra is absent; the fallback of 1 in initView applies only
     * when the key exists but holds no int.
     */
    private int feeType;
    private float serviceFee;
    private boolean isEnable;
    /**
     * Created in onSettingToolbar; the countdown callbacks reach the activity through this
     * reference.
     */
    private WeakReference<CashActivity> activityWeakReference;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null)
            mToolbar.setMainTitle("提现");
        activityWeakReference = new WeakReference<>(this);
    }

    @Override
    public CashViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CashViewModel.class);
    }


    @Override
    public void initView() {
        Intent intent = getIntent();

        if (intent.hasExtra("id")) {
            mBankId = intent.getStringExtra("id");
        }
        if (intent.hasExtra("amount")) {
            mAmount = intent.getStringExtra("amount");
        }
        if (intent.hasExtra("cash_fee_type")) {
            feeType = intent.getIntExtra("cash_fee_type", 1);
        }
        if (intent.hasExtra("service_fee")) {
            serviceFee = intent.getFloatExtra("service_fee", 1f);
        }
        // NumberUtils.toFloat gives 0.0f for a null or unparsable string, so "12.5" shows 12.5 and
        // a missing amount shows 0.
        float mAmount_f = NumberUtils.toFloat(mAmount);
        UIHelper.setMoneyTextWithYuan(mTvCashAmount, mAmount_f);

        rxCountDownHelper = RxCountDownHelper.getInstance();
    }

    @Override
    protected void addListener() {
        super.addListener();
        mTvSure.setOnClickListener(view -> onClickSure());
        // The phone stored here is required by both onClickSure and doVerify; until it arrives,
        // both show a toast and stop.
        viewModel.getStringMutableLiveData()
                .observe(CashActivity.this, mPhone -> {
                    CashActivity.this.mPhone = mPhone;
                    UIHelper.setPhoneNum(mTvMobile, CashActivity.this.mPhone);
                });
        mTvTimer.setOnClickListener(view -> doVerify());
        // Any Operation posted under the withdraw-success key while this activity is active moves
        // on to the success screen and finishes this one.
        LiveEventBus .
                get(Operation.WITHDRAW_SUCCESS.getValue(), Operation.class)
                .observe(this, operation -> {
                    ActivityBridge.toPaySuccessActivity(mActivity);
                    finish();
                });
    }

    private void onClickSure() {

        // A missing bank id returns with no message, unlike the phone and code checks below.
        if (StringUtils.isEmpty(mBankId)) {
            return;
        }
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("未获取预留手机号");

            return;
        }
        // Trimming makes a code of only spaces count as empty.
        String code = editCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        //提交提现请求
        viewModel.withdrawMoney(mAmount, mBankId, mPhone, code,feeType,serviceFee);


    }

    @Override
    public void onRequestData() {
        super.onRequestData();

        // Uses the mBankId read in initView; if the "id" extra was absent, this passes null.
        viewModel.onGetMobile(mBankId);
    }

    private void doVerify() {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }
        showVerifyDialog(mPhone);
    }

    /**
     * The phone is captured when the dialog opens, and the token from the dialog's listener is
     * paired with it.
     */
    private void showVerifyDialog(String phone) {
        VerifyDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_verify)
                .setListener(token -> onVerifyOk(phone, token)).show();
    }

    private void onVerifyOk(String phone, String token) {
        LogUtils.e("token received");
        onGetSmsCode(phone, token);
    }

    /**
     * The countdown starts as soon as the SMS request is issued, whether or not the request later
     * succeeds.
     */
    private void onGetSmsCode(String mobile, String token) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        viewModel.onVerifySendSms(mobile, token);
        startCountDown();
    }

    public void startCountDown() {
        // Runs for 60 with a step of 1; the progress callback shows 60 minus the count, so a count
        // of 15 shows "45 s后重新获取".
        rxCountDownHelper.countDown(60L, 1L, // 间隔
                // 进度回调，显示剩余秒数
                count -> onCountDown(60L - count),
                // 完成回调
                () -> {
                    LogUtils.d("重新发送");
                    onCountDownFinish();
                });
    }

    private void onCountDown(Long time) {
        // UI changes are posted to the main thread, and the null check skips them once unbind has
        // cleared mTvTimer.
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
        BaseActivity activity = activityWeakReference.get();
        // If the activity has already been collected, there is nothing to re-enable.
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


    @Override
    protected void onDestroy() {
        // Disposing stops the countdown before teardown, so its callbacks stop touching this
        // activity's views.
        if (rxCountDownHelper != null) {
            rxCountDownHelper.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}
