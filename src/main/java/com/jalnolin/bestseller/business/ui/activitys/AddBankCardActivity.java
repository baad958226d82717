/*
 * Binds a bank card in several steps. The user picks a bank in ChooseBankDialog, which fills the
 * bank name and bankCode. Tapping get-code checks the phone, shows VerifyDialog, and on its token
 * validates the form, starts a 60-step countdown and asks the view model to send an SMS code. The
 * view model's BindInfo LiveData supplies the tokenId that, together with the typed code, the
 * confirm button sends to onBindBankCardSaveData. A BIND_BANKCARD_SUCCESS event shows a toast,
 * posts true on "To_OPEN_BLACK" and closes the screen. onDestroy disposes the countdown helper.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BindInfo;
import com.jalnolin.bestseller.business.ui.dialog.ChooseBankDialog;
import com.jalnolin.bestseller.business.ui.dialog.ChooseCountryDialog;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.AddBankCardModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述 : 绑定银行卡
 */
@Viewable(layout = R.layout.activity_add_bank_card)
public class AddBankCardActivity extends BaseActivity<AddBankCardModel> {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_bank_name)
    TextView editBankName;
    @BindView(R.id.edit_bank_card)
    EditText editBankCard;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.et_phone_num)
    AppCompatEditText etPhoneNum;
    @BindView(R.id.et_sms_code)
    AppCompatEditText etSmsCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView mTvTimer;
    @BindView(R.id.tv_sure)
    AppCompatTextView mTvSure;
    @BindView(R.id.ll_choose_bank_name)
    LinearLayout llChooseBankName;
    @BindView(R.id.addBankCard_llUser)
    LinearLayout addBankCardLlUser;
    /**
     * Set by the bank dialog callback; passed on by doChooseBankBrand.
     */
    private String bankCode;
    private RxCountDownHelper rxCountDownHelper;
    private boolean isEnable;
    /**
     * Null until the view model's LiveData emits; onClickSure refuses to continue while it is
     * null.
     */
    private BindInfo bindInfo;
    /**
     * Lets the countdown callbacks reach runOnUiThread without holding the activity strongly.
     */
    private WeakReference<BaseActivity> activityWeakReference;
    /**
     * Set only by the country dialog callback and null until it runs; it is sent as the city in
     * the SMS code request.
     */
    private String mCityName;

    @Override
    protected void onSettingToolbar() {

    }

    @Override
    public AddBankCardModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(AddBankCardModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            String titleStr = intent.getStringExtra("title");
            // The "title" extra is used only when present and non-empty; otherwise the default
            // title is shown.
            if (!TextUtils.isEmpty(titleStr) && mToolbar != null) {
                mToolbar.setMainTitle(titleStr);
            } else {
                mToolbar.setMainTitle("添加银行卡");
            }
        } else {
            mToolbar.setMainTitle("添加银行卡");
        }
        // When the cached profile already has both a name and an ID card, the name and ID input
        // block is hidden; onGetSmsCode repeats this check to skip validating and sending those
        // inputs.
        if (!TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfoModel().getName()) && !TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfoModel().getIdCard())) {
            addBankCardLlUser.setVisibility(View.GONE);
        } else {
            addBankCardLlUser.setVisibility(View.VISIBLE);
        }
        // Created here, before any countdown can start, because onCountDown and onCountDownFinish
        // dereference it.
        activityWeakReference = new WeakReference<>(this);
        rxCountDownHelper = RxCountDownHelper.getInstance();
    }


    @OnClick({R.id.ll_choose_bank_name, R.id.tv_get_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_bank_name:
                showChooseBankPop();
                break;
            case R.id.tv_get_code:
                doVerify();
                break;
            case R.id.tv_sure:
                onClickSure();
                break;
            default:
                break;
        }
    }

    private void showChooseBankPop() {
        ChooseBankDialog chooseBankDialog = new ChooseBankDialog();
        chooseBankDialog.setType(1);
        chooseBankDialog.show(getSupportFragmentManager());
        // The callback is attached after show; it updates the bank label and the code used by
        // doChooseBankBrand.
        chooseBankDialog.setCallBack((bankName, bankCode) -> {
            editBankName.setText(bankName);
            this.bankCode = bankCode;
        });
    }

    private void showChooseCountryPop() {
        String bankName = editBankName.getText().toString().trim();
        // Requires a bank first; the chosen city only feeds mCityName.
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showShort("请先选择开户行");
            return;
        }
        ChooseCountryDialog chooseCountryDialog = new ChooseCountryDialog();
        chooseCountryDialog.show(getSupportFragmentManager());
        chooseCountryDialog.setCallBack((String province, String region, String city, String part4) -> mCityName = city);
    }

    private void doChooseBankBrand() {
        String bankName = editBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showShort("请先选择开户行");
            return;
        }
        ChooseBankDialog chooseBankDialog = new ChooseBankDialog();
        // Passes the earlier bank choice and city to the dialog; the callback below ignores the
        // result.
        chooseBankDialog.setBankCode(bankCode, bankName, mCityName);
        chooseBankDialog.setType(2);
        chooseBankDialog.show(getSupportFragmentManager());
        chooseBankDialog.setCallBack(new ChooseBankDialog.CallBack() {
            @Override
            public void chooseResult(String bankStr, String cityName) {

            }
        });
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Keeps the latest BindInfo, which carries the tokenId needed for confirming.
        viewModel.getBindInfoMutableLiveData().observe(this, bindInfo -> AddBankCardActivity.this.bindInfo = bindInfo);
        LiveEventBus.get(Operation.BIND_BANKCARD_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            if (operation != null) {
                switch (operation) {
                    case BIND_BANKCARD_SUCCESS:
                        ToastUtils.showShort("绑定成功");
                        // Posts true on the "To_OPEN_BLACK" channel before this screen closes.
                        LiveEventBus.get("To_OPEN_BLACK", Boolean.class).post(true);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 确定按钮点击效果
     */
    private void onClickSure() {
        // bindInfo is checked first, so confirming before a code was requested only shows this
        // toast.
        if (bindInfo == null) {
            ToastUtils.showShort("请先输入银行卡信息");
            return;
        }
        String tokenId = bindInfo.getTokenId();
        String code = etSmsCode.getText().toString().trim();

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请填写验证码");
            return;
        }

        if (StringUtils.isEmpty(tokenId)) {
            ToastUtils.showShort("Oops ，token_id is null!");
            return;
        }

        viewModel.onBindBankCardSaveData(tokenId, code);
    }

    /**
     * 验证数据
     */
    private void doVerify() {
        String phone = etPhoneNum.getText().toString().trim();

        // Only emptiness is checked here; the phone reaches onGetSmsCode through the verify
        // listener.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }
        showVerifyDialog(phone);
    }

    private void showVerifyDialog(String phone) {
        VerifyDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_verify)
                .setListener(token -> onVerifyOk(phone, token))
                .show();
    }

    private void onVerifyOk(String phoneNum, String token) {
        LogUtils.e("token received");
        onGetSmsCode(phoneNum, token);
    }

    private void onGetSmsCode(String phoneNum, String token) {
        String name = "";
        String idCard = "";

        // With a cached name and ID card, blank strings are sent instead of the form values.
        if (!TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfoModel().getName()) && !TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfoModel().getIdCard())) {
            name = "";
            idCard = "";
        } else {
            name = editName.getText().toString().trim();

            if (StringUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入用户名");
                return;
            }

            idCard = editIdCard.getText().toString().trim();

            if (StringUtils.isEmpty(idCard)) {
                ToastUtils.showShort("请输入身份证号");
                return;
            }
        }

        String cardNum = editBankCard.getText().toString().trim();
        // Card number, bank name and phone are checked in that order, stopping at the first empty
        // one.
        if (StringUtils.isEmpty(cardNum)) {
            ToastUtils.showShort("请输入银行卡号");
            return;
        }
        String bankName = editBankName.getText().toString().trim();
        if (StringUtils.isEmpty(bankName)) {
            ToastUtils.showShort("请输入开户行名称");
            return;
        }

        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("请输入预留手机号");
            return;
        }

        // The countdown starts before the view model call, so the get-code button is locked as
        // soon as validation passes.
        startCountDown();
        viewModel.onBindCardGetSmsCode(cardNum, mCityName, bankName, "", "", phoneNum, token, idCard, name);
    }

    public void startCountDown() {
        rxCountDownHelper.countDown(60L, 1L, aLong -> {
            // Counts down from 60: if the helper passes 5, the label reads "55 s后重新获取".
            long time = 60L - aLong;
            LogUtils.i("倒计时 : " + time);
            onCountDown(time);
        }, () -> {
            LogUtils.d("重新发送");
            onCountDownFinish();
        });
    }

    //倒计时过程
    private void onCountDown(Long time) {
        // Updates run on the UI thread; the null check on mTvTimer skips the update when the view
        // field has been cleared.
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
        BaseActivity context = activityWeakReference.get();
        // Returns quietly when the activity has already been reclaimed.
        if (context == null) {
            return;
        }
        context.runOnUiThread(() -> {
            // isEnable is set even when the timer view is gone, so the flag still returns to true.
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
        // Stops the countdown before the base class teardown runs, so no later tick or finish
        // callback touches this screen.
        rxCountDownHelper.dispose();//避免内存泄漏
        super.onDestroy();
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> denyPermission) {

    }
}
