/*
 * Runs the last payment step for a goods order or an account recharge. The order id, the amount
 * and the calling screen arrive in the intent. The user picks WeChat (1), bank card (2) or account
 * balance (3) in SelectPayPop, which stores mPayType and mBankdata. The pay button starts WeChat
 * pay at once, while card and balance pay first ask the server to send an SMS code. That code then
 * comes back through showCodeEditPop, whose callback calls goodsBankPay, goodsPay or
 * chargeByAccount according to mPayType and mJumpSource. A successful reply posts a LiveEventBus
 * event chosen by the calling screen and finishes the activity.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.FansModel;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.data.publicModel;
import com.jalnolin.bestseller.business.ui.dialog.SelectPayPop;
import com.jalnolin.bestseller.business.ui.dialog.SmsCodeDialog;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.pay.WXPayUtil;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CheckVersionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SubmitOrderPayActivity extends AppCompatActivity {

    @BindView(R.id.submitOrder_btnPay)
    Button submitOrderBtnPay;

    @BindView(R.id.submitOrder_ivClose)
    ImageView submitOrderIvClose;

    @BindView(R.id.submitOrder_tvPayNum)
    TextView submitOrderTvPayNum;

    @BindView(R.id.submitOrder_tvAccount)
    TextView submitOrderTvAccount;

    @BindView(R.id.submitOrder_tvPayType)
    TextView submitOrderTvPayType;

    @BindView(R.id.submitOrder_llSelectPay)
    LinearLayout submitOrderLlSelectPay;

    /**
     * Points to this activity, so the anonymous callbacks below can pass it as a Context, where
     * "this" would name the callback object.
     */
    private SubmitOrderPayActivity mContext;

    //1->微信 2->银行卡 3->账户余额
    private int mPayType = 1;
    /**
     * Order id taken from the intent and sent with the pay and SMS requests; it stays null when
     * the extra is absent.
     */
    private String mOrderId;
    /**
     * Amount shown on screen and passed to WeChat pay and to the success screen; it stays 0 when
     * the extra is absent, and it is -1 only when the extra is present but is not a double.
     */
    private double mPriceAll;
    /**
     * Card chosen in SelectPayPop; both card pay steps return at once while it is null, so
     * pressing Pay with card pay picked but no card does nothing.
     */
    private BindCard mBankdata;
    /**
     * Name of the screen that opened this one; it is compared with RechargeActivity,
     * MyOrderActivity and SubmitOrderActivity to pick the endpoint and the event to post.
     */
    private String mJumpSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_pay);
        // Binding must come before getExtras, which writes into submitOrderTvPayNum and
        // submitOrderTvAccount.
        ButterKnife.bind(this);
        mContext = this;
        getExtras();
        //初始化微信sdk
        WXPayUtil.getInstance().init(getApplicationContext());
        // Refreshes the cached user info in the background; the account text was already filled
        // from the earlier cache, and this call does not update it.
        onRequestUserInfo();
    }

    /**
     * Copies the intent extras into fields, shows the amount and the cached mobile number, and
     * subscribes to the recharge success event.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("orderId")) {
            mOrderId = intent.getStringExtra("orderId");
        }
        if (intent.hasExtra("numAll")) {
            mPriceAll = intent.getDoubleExtra("numAll", -1);
            submitOrderTvPayNum.setText(String.valueOf(mPriceAll));
        }
        if (intent.hasExtra("jumpSource")) {
            mJumpSource = intent.getStringExtra("jumpSource");
        }

        UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();
        if (userInfoModel != null) {
            String mobile = userInfoModel.getMobile();
            submitOrderTvAccount.setText(mobile);
        }

        // The observer is tied to this activity's lifecycle; any post of RechargePaySuccess closes
        // this screen.
        LiveEventBus.get("RechargePaySuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String rechargePaySuccess) {
                //微信充值成功
                finish();
            }
        });
    }

    @OnClick({R.id.submitOrder_ivClose, R.id.submitOrder_llSelectPay, R.id.submitOrder_btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitOrder_ivClose:
                //取消订单
                showCancelPayPop();
                break;
            case R.id.submitOrder_llSelectPay:
                //选择支付方式
                SelectPayPop selectPayPop = new SelectPayPop(this);
                selectPayPop.setOnSelectType(new SelectPayPop.OnSelectType() {
                    @Override
                    public void OnSelectType(int type, BindCard data) {
                        // The type is stored even when the card branch gets a null card and leaves
                        // the label unchanged, so the label can show an older choice than the one
                        // Pay will use.
                        mPayType = type;
                        mBankdata = data;
                        //1->微信 2->银行卡 3->账户余额
                        if (mPayType == 1) {
                            submitOrderTvPayType.setText("微信");
                        } else if (mPayType == 2) {
                            if (data != null) {
                                String openingBank = data.getOpeningBank();
                                submitOrderTvPayType.setText(openingBank);
                            }
                        } else if (mPayType == 3) {
                            submitOrderTvPayType.setText("账户余额");
                        }
                    }
                });
                selectPayPop.show();
                break;
            case R.id.submitOrder_btnPay:
                // WeChat pay goes straight to WXPayUtil; card and balance pay first fetch an SMS
                // code and carry on in showCodeEditPop.
                if (mPayType == 1) {
                    //微信支付
                    if (mJumpSource.equals("RechargeActivity")) {
                        // Passes RechargeActivity as the last argument only when the payment is a
                        // recharge; every other source passes an empty string.
                        WXPayUtil.getInstance().saveGoodsWxPay(this, mOrderId, mPriceAll, "RechargeActivity");
                    } else {
                        WXPayUtil.getInstance().saveGoodsWxPay(this, mOrderId, mPriceAll, "");
                    }
                } else if (mPayType == 2) {
                    //银行卡支付
                    goodsPaySendMess();
                } else if (mPayType == 3) {
                    //账户余额支付
                    buySendMess();
                }
                break;
        }
    }

    /**
     * 展示取消支付弹窗
     */
    public void showCancelPayPop() {
        //设置contentView
        View cancelPayPop = LayoutInflater.from(this).inflate(R.layout.pop_cancel_pay, null);
        // A full-screen, focusable popup; the empty BitmapDrawable background, set with
        // setOutsideTouchable, lets touches outside it dismiss it.
        final PopupWindow popupWindow = new PopupWindow(cancelPayPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置焦点外可点击
        popupWindow.setOutsideTouchable(true);
        //设置焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow的显示的位置
        popupWindow.showAsDropDown(cancelPayPop);
        popupWindow.update();
        Button btn1 = cancelPayPop.findViewById(R.id.popCancelPay_btn1);
        Button btn2 = cancelPayPop.findViewById(R.id.popCancelPay_btn2);
        btn1.setOnClickListener(new View.OnClickListener() {//确认取消订单
            @Override
            public void onClick(View view) {
                // Confirming the cancel of a goods order opens that order's detail page and posts
                // OrderPaySuccess before closing; a recharge just closes.
                if (!mJumpSource.equals("RechargeActivity")) {
                    ActivityBridge.toGoodsOrderInfoActivity(mContext, mOrderId);
                    LiveEventBus.get("OrderPaySuccess").post("");
                }
                finish();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing to keep paying only dismisses the popup and leaves this activity open.
                CheckVersionUtil.dismissPop(popupWindow);
            }
        });
    }


    /**
     * 账户余额支付
     */
    private void goodsPay(String code) {
        // Pays a goods order from the account balance, sending the SMS code and the order id.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("code", code);
        parameters.put("orderId", mOrderId);
        UserTransformer.goodsPay(parameters, FansModel.class)
                .subscribe(new SimpleObserver<BaseEntity<FansModel>>() {
                    @Override
                    public void onNext(BaseEntity<FansModel> models) {
                        // Only status 1 counts as success; any other status leaves the screen open
                        // and shows no message.
                        if (models.getStatus() == 1) {
                            ActivityBridge.toOrderPaySuccessActivity(mContext, mPriceAll, mOrderId);
                            // The event name depends on the caller; any source other than the two
                            // order screens posts no event, though the success screen still opens.
                            if (mJumpSource.equals("MyOrderActivity")) {
                                LiveEventBus.get("MyOrderPaySuccess").post("");
                            } else if (mJumpSource.equals("SubmitOrderActivity")) {
                                LiveEventBus.get("OrderPaySuccess").post("");
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 账户余额充值
     */
    private void chargeByAccount(String code) {
        // Recharge form of balance pay, chosen by showCodeEditPop when mJumpSource is
        // RechargeActivity.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("code", code);
        parameters.put("orderId", mOrderId);

        UserTransformer.chargeByAccount(parameters, FansModel.class)
                .subscribe(new SimpleObserver<BaseEntity<FansModel>>() {
                    @Override
                    public void onNext(BaseEntity<FansModel> models) {
                        if (models.getStatus() == 1) {
                            startActivity(new Intent(mContext, RechargePaySuccessActivity.class));
                            if (mJumpSource.equals("RechargeActivity")) {
                                LiveEventBus.get("RechargeSuccess").post("");
                            }
                        }
                        // finish runs for every reply here, so a status other than 1 also closes
                        // the screen; goodsPay and goodsBankPay close only on status 1.
                        finish();
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 银行卡支付
     */
    private void goodsBankPay(String code, String payId) {
        // Returns without a message if no card was picked.
        if (mBankdata == null) return;
        String bankId = mBankdata.getId();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("code", code);
        parameters.put("bankId", bankId);
        // payId is the one returned by goodsPaySendMess and handed on through showCodeEditPop;
        // this request carries no orderId.
        parameters.put("payId", payId);
        UserTransformer.goodsBankPay(parameters, publicModel.class)
                .subscribe(new SimpleObserver<BaseEntity<publicModel>>() {
                    @Override
                    public void onNext(BaseEntity<publicModel> models) {
                        if (models.getStatus() == 1) {
                            // Each known source gets its own success screen and event; an unknown
                            // source still finishes on status 1 but opens no success screen.
                            if (mJumpSource.equals("MyOrderActivity")) {
                                //从我的订单跳转
                                ActivityBridge.toOrderPaySuccessActivity(mContext, mPriceAll, mOrderId);
                                LiveEventBus.get("MyOrderPaySuccess").post("");
                            } else if (mJumpSource.equals("SubmitOrderActivity")) {
                                //从提交订单跳转
                                ActivityBridge.toOrderPaySuccessActivity(mContext, mPriceAll, mOrderId);
                                LiveEventBus.get("OrderPaySuccess").post("");
                            } else if (mJumpSource.equals("RechargeActivity")) {
                                //从账户充值跳转
                                LiveEventBus.get("RechargeSuccess").post("");
                                startActivity(new Intent(mContext, RechargePaySuccessActivity.class));
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 发送充值/订单短信
     */
    private void buySendMess() {
        // Asks the server to send the SMS code for balance pay; the reply's data string is the
        // mobile number shown in the dialog.
        UserTransformer.buySendMess(FansModel.class)
                .subscribe(new SimpleObserver<BaseEntity<FansModel>>() {
                    @Override
                    public void onNext(BaseEntity<FansModel> models) {
                        if (models.getStatus() == 1) {
                            String mobile = models.getDataStr();
                            // Balance pay uses no payId, so an empty string is passed.
                            showCodeEditPop(mobile, "");
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 银行卡支付发短信
     */
    private void goodsPaySendMess() {
        // Card pay needs a picked card; without one, Pay does nothing.
        if (mBankdata == null) return;
        String bankId = mBankdata.getId();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("bankId", bankId);
        parameters.put("orderId", mOrderId);
        UserTransformer.goodsPaySendMess(parameters, publicModel.class)
                .subscribe(new SimpleObserver<BaseEntity<publicModel>>() {
                    @Override
                    public void onNext(BaseEntity<publicModel> models) {
                        if (models.getStatus() == 1) {
                            publicModel model = models.getData();
                            String mobile = model.getMobile();
                            int payId = model.getPayId();
                            // The int payId is turned into a string, for example 57 becomes "57",
                            // and reaches goodsBankPay through the dialog callback.
                            showCodeEditPop(mobile, String.valueOf(payId));
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Shows the SMS dialog for the given mobile number; an empty code is ignored and the dialog
     * stays open.
     */
    private void showCodeEditPop(String mobile, String payId) {
        SmsCodeDialog smsCodeDialog = new SmsCodeDialog(mContext);
        smsCodeDialog.setData(mobile);
        smsCodeDialog.setOnCallBaclListener(new SmsCodeDialog.OnCodeBack() {
            @Override
            public void callBackCode(String code) {
                if (!TextUtils.isEmpty(code)) {
                    // mPayType is read when the code is entered, not when the SMS was sent, so
                    // changing the method in between sends the code down the new path; with type 1
                    // no request is made, but the dialog is still dismissed.
                    if (mPayType == 3) {
                        if (mJumpSource.equals("RechargeActivity")) {
                            chargeByAccount(code);
                        } else {
                            goodsPay(code);
                        }
                    } else if (mPayType == 2) {
                        goodsBankPay(code, payId);
                    }
                    smsCodeDialog.dismiss();
                }
            }
        });
        smsCodeDialog.show();
    }

    /**
     * 更新用户信息
     */
    public void onRequestUserInfo() {
        // An empty parameter map fetches the current user's details; errors are ignored, and the
        // cache is updated only when data is not null.
        HashMap<String, Object> parameterMap = new HashMap<>();
        UserTransformer.getUserDetail(parameterMap, UserInfoModel.class)
                .subscribe(new SimpleObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseReturn) {
                        UserInfoModel userInfoModel = userInfoModelBaseReturn.getData();
                        if (userInfoModel != null) {
                            //获取用户信息完成，缓存用户信息
                            UserCache.getInstance().onCacheUserInfo(userInfoModel);
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                    }
                });
    }
}
