/*
 * Sends a WeChat pay request and routes its result. WXPay stores the buy type, total price, order
 * id and application context in static fields, then hands the request to the WeChat app. The SDK
 * later delivers the outcome to an instance of this activity, whose onResp reads those fields to
 * choose a result screen, a toast or events, and then finishes. WXPay must therefore run before
 * the response arrives, and the fields keep their last values because nothing here resets them.
 */
package com.jalnolin.bestseller.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.data.PayModel;
import com.jalnolin.bestseller.business.ui.activitys.RechargePaySuccessActivity;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Used only to parse incoming intents. Payment requests go through the api passed to WXPay.
     */
    private IWXAPI api;
    /**
     * Stays -1 until WXPay runs. With -1, every branch in onResp is skipped and the activity just
     * finishes.
     */
    private static int mBuyType = -1;//1.去购买，2普通购买，3账号充值
    private static double mPriceAll;
    private static String mOrderId;
    /**
     * Application context of the WXPay caller; used to start the recharge success screen.
     */
    private static Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Dispatches the launch intent to onReq or onResp through this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    /**
     * 微信支付
     */
    public static void WXPay(Context context, IWXAPI api, PayModel payModel, int buyType, double priceAll, String orderId) {
        // A null payModel sends nothing and leaves the stored fields unchanged.
        if (payModel != null) {
            try {
                mContext = context.getApplicationContext();
                mBuyType = buyType;
                mPriceAll = priceAll;
                mOrderId = orderId;
                // The server-signed fields are copied across one to one. Any exception is only
                // printed, so the caller gets no sign of failure.
                PayReq req = new PayReq();
                req.appId = payModel.getAppId();
                req.partnerId = payModel.getPartnerId();
                req.prepayId = payModel.getPrepayId();
                req.nonceStr = payModel.getNonceStr();
                req.timeStamp = payModel.getTimeStamp();
                req.packageValue = payModel.getPackageValue();
                req.sign = payModel.getSign();
                api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        //返回类型为COMMAND_PAY_BY_WX支付时的返回
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only codes -2, -1 and 0 are handled; any other code leaves the activity open.
            switch (resp.errCode) {
                // Cancel and failure behave the same apart from the toast text. Type 3 posts
                // RechargePaySuccess in both cases, so recharge listeners hear of every outcome.
                case -2: //用户取消
                    //支付取消
                    if (mBuyType == 1) {
                        ActivityBridge.toPayResultActivity(WXPayEntryActivity.this, 2);
                    } else if (mBuyType == 2) {
                        ToastUtils.showShort("支付取消");
                    } else if (mBuyType == 3) {
                        ToastUtils.showShort("支付取消");
                        LiveEventBus.get("RechargePaySuccess").post("");
                    }
                    finish();
                    break;
                case -1: //签名错误等
                    // 支付失败
                    if (mBuyType == 1) {
                        ActivityBridge.toPayResultActivity(WXPayEntryActivity.this, 2);
                    } else if (mBuyType == 2) {
                        ToastUtils.showShort("支付失败");
                    } else if (mBuyType == 3) {
                        ToastUtils.showShort("支付失败");
                        LiveEventBus.get("RechargePaySuccess").post("");
                    }
                    finish();
                    break;
                case 0:  //成功
                    // 支付成功
                    if (mBuyType == 1) {
                        LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class).post(Operation.OPEN_BLACK_SUCCESS);
                        ActivityBridge.toPayResultActivity(WXPayEntryActivity.this, 1);
                    } else if (mBuyType == 2) {
                        // The price and order id are the values captured by the most recent WXPay
                        // call.
                        ActivityBridge.toOrderPaySuccessActivity(WXPayEntryActivity.this, mPriceAll, mOrderId);
                    } else if (mBuyType == 3) {
                        // Started from the stored application context, not from this activity.
                        startActivity(new Intent(mContext, RechargePaySuccessActivity.class));
                        LiveEventBus.get("RechargePaySuccess").post("");
                        LiveEventBus.get("RechargeSuccess").post("");
                    }
                    finish();
                    break;
            }
        }
    }
}
