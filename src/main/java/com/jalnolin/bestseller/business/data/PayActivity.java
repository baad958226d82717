/*
 * Runs the bank-card payment screen. onResume asks the view model for the default card, and its
 * result either shows the card and requests the card's payment mobile, or shows the choose-card
 * prompt. Tapping send needs a card and that mobile, opens a verification dialog, and on the
 * returned token starts a 60-second lockout and requests an SMS code with the gift and address
 * extras. Tapping confirm sends the card id and typed code to doPayment. A success event on the
 * event bus opens the result screen and closes this one.
 */
package com.jalnolin.bestseller.business.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.dialog.VerifyDialog;
import com.jalnolin.bestseller.business.view_model.PayViewModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.RxCountDownHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_pay)
public class PayActivity extends BaseActivity<PayViewModel> {
    @BindView(R.id.tv_send)
    AppCompatTextView mTvTimer;

    @BindView(R.id.tv_phone_num)
    AppCompatTextView mTvPhoneNum;

    @BindView(R.id.tv_sure)
    AppCompatTextView mTvSure;

    @BindView(R.id.cl_choose_bank)
    ConstraintLayout mLayChoseBank;

    @BindView(R.id.iv_bank)
    AppCompatImageView mIvBank;

    @BindView(R.id.tv_bank_name)
    AppCompatTextView mTvBankName;

    @BindView(R.id.tv_bank_desc)
    AppCompatTextView mTvBankDesc;

    @BindView(R.id.et_sms_code)
    AppCompatEditText mEtSmsCodec;

    @BindView(R.id.tv_time)
    AppCompatTextView mTvTimeRemain;

    /**
     * Assigned in onSettingToolbar. The countdown callbacks reach the activity through it, so it
     * must be set before any countdown starts.
     */
    private WeakReference<PayActivity> activityWeakReference;

    /**
     * Current card, set by the view model's default-card result or a SelectBank event. While it is
     * null, the send and confirm actions show a toast and stop.
     */
    private BindCard mBankCard;
    private String mSmsCode;
    /**
     * Filled by the view model after a card is chosen. onVerifySmsCode refuses to open the dialog
     * while it is empty.
     */
    private String mBankMobile;

    private RxCountDownHelper rxCountDownHelper;
    private RxCountDownHelper rxTimeRemainHelper;
    /**
     * 倒计时按钮是否可点击
     */
    private boolean isEnable;

    private long mTimeRemain = 0;

    /**
     * addrId, giftId and giftIdList come from intent extras and stay null when the key is absent.
     * All three are forwarded to the SMS request, and an empty giftId stops that request.
     */
    private String addrId;
    private String bankCardId;
    private String giftId;
    private ArrayList<Integer> giftIdList;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("易购星收银台");
        }
        activityWeakReference = new WeakReference<>(this);
    }

    @Override
    public PayViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(PayViewModel.class);
    }

    @Override
    public void initView() {
        rxCountDownHelper = RxCountDownHelper.getInstance();
        rxTimeRemainHelper = RxCountDownHelper.getInstance();
        // Extras are read here, so they are in place before any click handler can use them.
        getExtras();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("addr_id")) {
            addrId = intent.getStringExtra("addr_id");
        }
        if (intent.hasExtra("gift_id")) {
            giftId = intent.getStringExtra("gift_id");
        }
        if (intent.hasExtra("giftIdList")) {
            giftIdList = intent.getIntegerArrayListExtra("giftIdList");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Re-queries the default card each time the screen returns to the front, for example
            // after the add-card screen closes. The answer arrives through the bind-card observer
            // registered in addListener.
            viewModel.getDefultBank();
        }
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    protected void addListener() {
        super.addListener();

        mTvTimer.setOnClickListener(view -> onVerifySmsCode());

        mTvSure.setOnClickListener(view -> onOpenBlack());

        mLayChoseBank.setOnClickListener(view -> onChooseBank());

        // Observers use this activity as lifecycle owner, so they stop delivering once it is
        // destroyed.
        viewModel.getStringMutableLiveData().observe(this,
                this::onGetBankMobile);
        viewModel.getBindCardMutableLiveData().observe(this,
                bankCard -> {
                    // A null card means there is none to pay with, so the UI switches to the add
                    // or choose prompt instead of the card details.
                    if (bankCard != null) {
                        bankCardId = bankCard.getId();
                        mBankCard = bankCard;
                        onSetChosenUI();
                        //获取支付手机号
                        viewModel.onGetPayMobile(bankCard.getId());
                    } else {
                        onSetChooseBankUI();
                    }
                }
        );
        viewModel.getOrderModelMutableLiveData().observe(this,
                orderDetail -> {

                }
        );
        // Finishing right after opening the result screen keeps Back from returning to a payment
        // already made.
        LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class).observe(this,
                operation -> {
                    ActivityBridge.toPayResultActivity(this, 1);
                    finish();
                }
        );

        /**
         * 选择银行卡
         */
        LiveEventBus.get("SelectBank", BindCard.class).observe(this,
                bindCard -> {
                    // A null SelectBank event is ignored, so the previously chosen card stays in
                    // place.
                    if (bindCard != null) {
                        bankCardId = bindCard.getId();
                        mBankCard = bindCard;
                        //更新UI
                        onSetChosenUI();
                        //获取支付手机号
                        viewModel.onGetPayMobile(bindCard.getId());
                    }

                }
        );
    }

    /**
     * 设置银行手机号
     *
     * @param mobile
     */
    private void onGetBankMobile(String mobile) {
        // Stores the number before showing it, because onVerifySmsCode checks this field rather
        // than the text view.
        mBankMobile = mobile;
        UIHelper.setPhoneNum(mTvPhoneNum, mobile);
    }

    /**
     * 选择银行或添加银行
     */
    private void onChooseBank() {
        // Only a card with both a bank name and a card number counts as usable. In that case the
        // choose-bank screen opens with request code 1001. Otherwise, including when no card has
        // arrived yet, the add-card screen opens.
        if (mBankCard != null && !TextUtils.isEmpty(mBankCard.getOpeningBank()) && !TextUtils.isEmpty(mBankCard.getBankCardNo())) {
            ActivityBridge.toChooseBankActivityOnResult(mActivity, 1001);
        } else {
            ActivityBridge.toAddBankCardActivity(mActivity, "");
        }
    }

    private void onOpenBlack() {
        // Trimming makes a code of only spaces count as empty.
        mSmsCode = mEtSmsCodec.getText().toString().trim();
        if (StringUtils.isEmpty(mSmsCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (mBankCard == null) {
            ToastUtils.showShort("请先选择银行卡");
            return;
        }
        // This local shadows the field and takes the id straight from the current card.
        String bankCardId = mBankCard.getId();
        viewModel.doPayment(bankCardId, mSmsCode);
    }

    /**
     * 初始化选择银行UI
     */
    private void onSetChooseBankUI() {
        mTvBankName.setText("选择银行卡");
        mTvBankDesc.setVisibility(View.GONE);
        Glide.with(this).load(R.mipmap.add_bank).into(mIvBank);
    }

    /**
     * 设置选择的银行UI
     */
    private void onSetChosenUI() {
        // Needs mBankCard to be non-null. Both callers assign it just before calling.
        mTvBankName.setText(mBankCard.getOpeningBank());
        UIHelper.setBankCardTail(mTvBankDesc, mBankCard.getBankCardNo());
        UIHelper.setBankIcon(mIvBank, mBankCard.getOpeningBank());
        mTvBankDesc.setVisibility(View.VISIBLE);
        mIvBank.setVisibility(View.VISIBLE);
    }

    /**
     * 验证
     */
    private void onVerifySmsCode() {
        if (mBankCard == null) {
            ToastUtils.showShort("请选择银行卡");
            return;
        }
        // Checks run in order: the card first, then the mobile, so with neither set only the card
        // toast appears.
        if (StringUtils.isEmpty(mBankMobile)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }
        showVerifyDialog(mBankMobile);
    }

    /**
     * 显示弹窗
     *
     * @param mobile
     */
    private void showVerifyDialog(String mobile) {
        // The dialog hands back a token through the listener. The SMS request happens only after
        // that callback fires.
        VerifyDialog
                .create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_verify)
                .setListener(token -> onVerifyOk(mobile, token))
                .show();
    }

    /**
     * 验证成功
     *
     * @param mobile
     * @param token
     */
    private void onVerifyOk(String mobile, String token) {
        LogUtils.e("token received");
        onGetSmsCode(mobile, token);
    }

    /**
     * 开始倒计时并获取验证码
     *
     * @param mobile
     * @param token
     */
    private void onGetSmsCode(String mobile, String token) {
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Both checks come before startCountDown, so a failed check leaves the send button usable.
        if (StringUtils.isEmpty(giftId)) {
            ToastUtils.showShort("礼包id是null");
            return;
        }
        // The lockout starts before the request is sent and does not depend on the request's
        // outcome.
        startCountDown();
        // mBankCard was checked as non-null in onVerifySmsCode before the dialog opened.
        viewModel.onPayBankGetSmsCode(mobile, token, giftId, addrId, giftIdList, mBankCard.getId());
    }

    public void startCountDown() {
        // The helper is called with 60 and 1, and each tick's value is subtracted from 60 to get
        // the seconds left. For example, a tick value of 15 shows 45.
        rxCountDownHelper.countDown(60L, 1L, aLong -> {
            long remain = 60L - aLong;
            LogUtils.i("倒计时 : " + remain);
            this.onCountDown(remain);
        }, () -> {
            LogUtils.d("重新发送");
            this.onCountDownFinish();
        });
    }

    /**
     * 倒计时中更新按钮
     *
     * @param l
     */
    private void onCountDown(Long l) {
        // The timer callbacks may arrive off the main thread, so view changes are posted to the UI
        // thread. mTvTimer can already be null after unbinding, hence the check.
        activityWeakReference.get().runOnUiThread(() -> {
            if (mTvTimer != null) {
                mTvTimer.setEnabled(false);
                mTvTimer.setSelected(true);
                isEnable = false;
                // Disabling and selecting the button blocks repeat sends and lets its selected
                // state style it while the seconds count down.
                mTvTimer.setText(String.format("%s s后重新获取", String.valueOf(l)));
            }
        });
    }

    /**
     * 结束倒计时
     */
    private void onCountDownFinish() {
        BaseActivity activity = activityWeakReference.get();
        // If the activity has already been collected, the finish update is skipped.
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
        // Disposing both helpers before super.onDestroy stops the tick and finish callbacks from
        // touching views after teardown.
        if (rxCountDownHelper != null) {
            rxCountDownHelper.dispose();
        }
        if (rxTimeRemainHelper != null) {
            rxTimeRemainHelper.dispose();
        }
        super.onDestroy();
    }
}
