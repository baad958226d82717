/*
 * Lets a signed-in user withdraw part or all of an account balance to a bound bank card. The
 * balance arrives as the float extra "account_balance". The default card and the service fee come
 * from the view model through LiveData observed in addListener. Each edit of the amount field
 * rechecks the amount against the balance and, for amounts from 100 up to the balance, asks for a
 * new fee. The chosen card, the fee and the typed amount are kept in fields that onClickSure
 * validates before it opens the next screen, and a WITHDRAW_SUCCESS event on LiveEventBus closes
 * this page.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.CashFee;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.view_model.CashOutModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 提现页面
 */
@Viewable(layout = R.layout.activity_cash_out)
public class CashOutActivity extends BaseActivity<CashOutModel> {


    @BindView(R.id.img_icon)
    AppCompatImageView imgIcon;
    @BindView(R.id.tv_add_bank_card)
    AppCompatTextView tvAddBankCard;
    @BindView(R.id.tv_bank_card_name)
    AppCompatTextView tvBankCardName;
    @BindView(R.id.tv_bank_card_type)
    AppCompatTextView tvBankCardType;
    @BindView(R.id.cc_bank_card)
    ConstraintLayout ccBankCard;
    @BindView(R.id.edit_input_money)
    EditText editInputMoney;
    @BindView(R.id.img_cancle)
    AppCompatImageView imgCancle;
    @BindView(R.id.tv_cash_out_money)
    AppCompatTextView tvCashOutMoney;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_all_cash_out)
    AppCompatTextView tvAllCashOut;
    @BindView(R.id.tv_cash_out_service_charge)
    AppCompatTextView tvCashOutServiceCharge;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;
    @BindView(R.id.tv_cash_out_tip)
    AppCompatTextView tvCashOutTip;


    /**
     * 账户余额
     */
    private float mAccountBal;
    /**
     * 默认银行卡
     */
    private BindCard mBankCard;
    /**
     * 提现手续费对象
     */
    private CashFee mCashFee;

    /**
     * 提现金额
     */
    private String mCashOutMoney;

    private boolean haveBankCard = true;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("提现");
            mToolbar.setRightTitle("提现记录");
            // The right-hand title opens the withdrawal history page.
            mToolbar.setOnRightClickListener(this::onToWithdrawRecord);
        }
    }

    @Override
    public CashOutModel obtainViewModel() {
        // The view model is scoped to this activity and built with the factory field from the base
        // class, so the LiveData observed in addListener belongs to the same instance that
        // receives the requests made here.
        return ViewModelProviders.of(this, factory).get(CashOutModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without this extra the balance stays 0, so every amount of 100 or more is refused and
        // the balance line shows "0.0元".
        if (intent.hasExtra("account_balance")) {
            mAccountBal = intent.getFloatExtra("account_balance", 0.0f);
        }
        // %s prints the float the way Java writes it, so a balance of 3000 shows as "3000.0元".
        tvMoney.setText(String.format("%s元", mAccountBal));


    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // The default card is only requested for a signed-in user, but checkLoginAndSetUI runs
        // either way and redraws the card area when its observable emits.
        if (LoginHelper.isLogin()) {
            viewModel.onGetDefaultBankCard();
        }
        checkLoginAndSetUI();
    }

    @Override
    protected void addListener() {
        super.addListener();
        /*全部提现*/
        tvAllCashOut.setOnClickListener(view -> onWithdrawAll());
        /*监听输入金额*/
        editInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The raw text is kept for onClickSure, which sends this string, not the parsed
                // number, on to the next screen.
                mCashOutMoney = editable.toString();
                onCheckCashMoney(mCashOutMoney);
            }
        });
        // Both observers are bound to this activity's lifecycle; the fee result goes to
        // onSetCashFee and the default card to onObtainBindCard.
        viewModel.getCashFeeMutableLiveData().observe(this, this::onSetCashFee);
        viewModel.getBindCardMutableLiveData().observe(this, this::onObtainBindCard);
        // Closes this page when a successful withdrawal is posted on the event bus.
        LiveEventBus.get(Operation.WITHDRAW_SUCCESS.getValue(), Operation.class)
                .observe(this, operation->{
                    finish();
                });

        // This is a second watcher on the same field, so every edit runs the balance check above
        // and then this fee request.
        editInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                calculateWithdrawFee(s);
            }
        });
    }

    /**
     * Requests the fee for a typed amount; the result is delivered to onSetCashFee by the LiveData
     * observed in addListener.
     */
    private void calculateWithdrawFee(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // toFloat keeps the decimal part, e.g. "150.5", and gives 0 for text that is not a number.
        float num = NumberUtils.toFloat(text);
        // A fee is requested only for amounts from 100 up to the balance. With a balance of
        // 3000, both 99 and 5000 are skipped.
        if (num < 100 || num > mAccountBal) {
            return;
        }
        viewModel.onGetCashOutFee(num);
    }


    /**
     * 处理默认银行卡数据
     *
     * @param bindCard 银行卡对象
     */
    private void onObtainBindCard(BindCard bindCard) {
        // A null card is ignored, so a card already picked on the card screen is not wiped out.
        if (bindCard == null) {
            return;
        }
        mBankCard = bindCard;
        onSetUi();
    }


    /**
     * 处理提现手续费数据
     *
     * @param cashFee 提现手续费对象
     */
    private void onSetCashFee(CashFee cashFee) {
        // The field is set even when the value is null, and onClickSure then falls back to fee
        // type 0 and fee 0, while the label keeps its last text.
        mCashFee = cashFee;
        if (cashFee != null) {
            tvCashOutServiceCharge.setText(String.valueOf(cashFee.getServiceFee()));
        }
    }

    /**
     * 全部提现
     */
    private void onWithdrawAll() {
        // setText fires both watchers, and the fee is also requested explicitly on the next line.
        editInputMoney.setText(String.valueOf(mAccountBal));
        viewModel.onGetCashOutFee(mAccountBal);
    }

    /**
     * 校验提现金额
     *
     * @param cashOutMoney 提现金额
     */
    private void onCheckCashMoney(String cashOutMoney) {
        // Text that is not a number parses as 0 and shows the normal balance. With a balance of
        // 3000, "3500" turns the line red with a warning and "2000" restores "3000.0元".
        float cashOut = NumberUtils.toFloat(cashOutMoney);
        if (cashOut > mAccountBal) {
            tvMoney.setText("提现金额不得大于账户余额");
            tvMoney.setTextColor(mActivity.getResources().getColor(R.color.c_FF4E1E));
        } else {
            tvMoney.setText(String.format("%s元", mAccountBal));
            tvMoney.setTextColor(mActivity.getResources().getColor(R.color.c_8C96A0));
        }
    }

    private void checkLoginAndSetUI() {
        // The emitted Boolean is not inspected: any onNext redraws the card area, and an error
        // only shows its message as a toast.
        LoginHelper.isLogin(mActivity, true)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        onSetUi();
                    }

                    @Override
                    public void onHandleError(ApiException exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.cc_bank_card, R.id.img_cancle, R.id.tv_all_cash_out, R.id.tv_btn})
    public void onViewClicked(View view) {
        // tv_all_cash_out is also routed here but falls into default; its action is the listener
        // set in addListener.
        switch (view.getId()) {
            case R.id.cc_bank_card:
                onChooseBankCard();
                break;
            case R.id.img_cancle:
                onClickCancel();
                break;
            case R.id.tv_btn:
                onClickSure();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 确定
     */
    private void onClickSure() {
        // The checks run in a fixed order and stop at the first failure: empty text, below 100,
        // above the balance, then no card. For example, "abc" is not empty but parses to 0, so it
        // is refused as below 100.
        if (StringUtils.isEmpty(mCashOutMoney)) {
            ToastUtils.showShort("请填写提现金额");
            return;
        }
        float money = NumberUtils.toFloat(mCashOutMoney);
        if (money < 100) {
            ToastUtils.showShort("提现金额不能低于100元");
            return;
        }
        //提现金额不能大于账户余额
        if (money > mAccountBal) {
            ToastUtils.showShort("提现金额不得大于账户余额");
            return;
        }
        if (mBankCard == null) {
            ToastUtils.showShort("请选择银行卡");
            return;
        }
        // Without a fee result the withdrawal still goes ahead, with fee type 0 and fee 0.
        int feeType = 0;
        float serviceFee = 0;
        if (mCashFee != null) {
            feeType = mCashFee.getFeeType();
            serviceFee = mCashFee.getServiceFee();
        }
        // The amount is passed as the typed string, so "150.50" stays as written instead of
        // becoming 150.5.
        ActivityBridge.toCashActivity(mActivity, mBankCard.getId(), mCashOutMoney,  feeType, serviceFee);
    }


    /**
     * 取消
     */
    private void onClickCancel() {
        // Clearing the text fires both watchers. The balance check resets the line and the fee
        // request stops at its empty check, while mCashFee keeps its last value.
        editInputMoney.setText("");
        tvMoney.setText(String.format("%s元", mAccountBal));
        tvCashOutServiceCharge.setText("0元");
    }

    private void onSetUi() {
        // Nothing is drawn until user info is cached, so a card set before then appears only on a
        // later call.
        if (UserCache.getInstance().getCachedUserInfoModel() == null) {
            return;
        }
        // With no card, the name and type lines are hidden and the add-card prompt is shown in
        // their place.
        if (mBankCard == null) {
            imgIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_cash_out_add_bank_card));
            tvBankCardName.setVisibility(View.INVISIBLE);
            tvBankCardType.setVisibility(View.INVISIBLE);
            tvAddBankCard.setVisibility(View.VISIBLE);
            imgIcon.setVisibility(View.GONE);
            return;
        }
        tvBankCardName.setVisibility(View.VISIBLE);
        tvBankCardType.setVisibility(View.VISIBLE);
        tvAddBankCard.setVisibility(View.GONE);
        imgIcon.setVisibility(View.VISIBLE);
        tvBankCardName.setText(mBankCard.getOpeningBank());
        // The icon is chosen from the opening bank's name, and the tail text comes from the card
        // number.
        UIHelper.setBankIcon(imgIcon, mBankCard.getOpeningBank());
        UIHelper.setBankCardTail(tvBankCardType, mBankCard.getBankCardNo());
    }


    /**
     * 选择银行卡
     */
    private void onChooseBankCard() {
        // Without a saved card the user is sent to add one; otherwise the card picker is opened
        // for a result, which onActivityResult handles.
        if (!UserCache.getInstance().hasBankCard()) {
            ActivityBridge.toAddBankCardActivity(mActivity, "");
        } else {
            ActivityBridge.toChooseBankActivityOnResult(mActivity, 1001);
        }
    }

    @Override
    public void allPermissionsOk(final String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(final List<String> deniedPermissions) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code 1002 is tested; the request code 1001 used when opening the card
        // picker is not compared. The returned card replaces mBankCard and the card area is
        // redrawn.
        if (resultCode == 1002) {
            if (data == null) {
                return;
            }
            mBankCard = data.getParcelableExtra("bind_card_model");
            onSetUi();
        }
    }

    private void onToWithdrawRecord() {
        ActivityBridge.toWithdrawRecordActivity(mActivity);
    }
}
