/*
 * Wraps the WeChat Open SDK payment flow behind a lazily created singleton. init must run before
 * paying: it creates and registers the IWXAPI handle, and if it has not run, both payment methods
 * still call the server but skip launching payment because the handle is null. Each payment method
 * builds a request map, sends it through a transformer observable, and on success hands the
 * returned PayModel to WXPayEntryActivity.WXPay with a type code, an amount and an order id.
 * Server errors are only shown as a short toast.
 */
package com.jalnolin.bestseller.pay;

import android.content.Context;
import android.text.TextUtils;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.PayModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 微信支付功能封装
 */
public class WXPayUtil {
    private static volatile WXPayUtil mInstance;

    /**
     * Stays null until init runs, and is shared by every payment call made through the singleton.
     */
    private IWXAPI mWXApi;

    private WXPayUtil() {

    }

    /**
     * The volatile field plus the second null check inside the lock make sure only one instance is
     * built, even when threads race here.
     */
    public static WXPayUtil getInstance() {
        if (mInstance == null) {
            synchronized (WXPayUtil.class) {
                if (mInstance == null) {
                    mInstance = new WXPayUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The same app id literal is also sent as appId in both order requests, so changing one
        // means changing all three.
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        //注册微信id
        mWXApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 订单支付
     */
    public void onCreateOrder(Context context, String orderId, String addrId, List<Integer> giftList) {
        // Here platform and tradeType are sent as the integer 3, while saveGoodsWxPay sends
        // tradeType as the string "3". addrId is left out when it is null or empty, but giftIds is
        // added as given, even if null.
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("platform", 3);
        if (!StringUtils.isEmpty(addrId)) {
            params.put("addrId", addrId);
        }
        params.put("tradeType", 3);
        params.put("appId", "YOUR_WX_APP_ID");
        params.put("giftIds", giftList);
        OtherTransformer.createWxOrder(params, PayModel.class)
                .subscribe(new SimpleObserver<BaseEntity<PayModel>>() {
                    @Override
                    public void onNext(BaseEntity<PayModel> stringBaseEntity) {
                        if (mWXApi != null && stringBaseEntity != null) {
                            PayModel payModel = stringBaseEntity.getData();
                            // Passes type 1 with amount -1.0 and an empty order id, unlike the
                            // goods flow, which forwards its real total and order id.
                            WXPayEntryActivity.WXPay(context, mWXApi, payModel, 1, -1.0, "");
                        }
                    }

                    @Override
                    public void onHandleError(ApiException ex) {
                        // Failures end here with a toast only, with no retry and no callback to
                        // the caller.
                        ToastUtils.showShort(ex.getMessage());
                    }
                });

    }

    /**
     * @param sourceType 来源
     */
    public void saveGoodsWxPay(Context context, String orderId, double priceAll, String sourceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("tradeType", "3");
        params.put("appId", "YOUR_WX_APP_ID");
        params.put("platform", 3);
        UserTransformer.goodsWxPay(params, PayModel.class)
                .subscribe(new SimpleObserver<BaseEntity<PayModel>>() {
                    @Override
                    public void onNext(BaseEntity<PayModel> stringBaseEntity) {
                        if (mWXApi != null && stringBaseEntity != null) {
                            PayModel payModel = stringBaseEntity.getData();
                            // Only the exact source "RechargeActivity" selects type 3. Any other
                            // value, including null or empty, falls to type 2; for example, a null
                            // sourceType makes TextUtils.isEmpty true, so the else branch runs.
                            if (!TextUtils.isEmpty(sourceType) && sourceType.equals("RechargeActivity")) {
                                WXPayEntryActivity.WXPay(context, mWXApi, payModel, 3, priceAll, orderId);
                            } else {
                                WXPayEntryActivity.WXPay(context, mWXApi, payModel, 2, priceAll, orderId);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(ApiException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }

}
