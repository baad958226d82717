/*
 * Bank card operations built on BankService. Each method creates a service proxy from the shared
 * Retrofit client and, where the endpoint takes a body, encodes the caller's map as JSON with the
 * app's Gson instance. The call then goes through the ApiBase parser that matches the shape of the
 * response data. The two binding steps send a body, and the remaining calls take either a query
 * map or nothing.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.ApiHelper;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.utils.LogUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BankTransformer {
    //绑定银行卡发送验证码
    public static <T> Observable<BaseEntity<T>> onBindCardGetSmsCode( Map<String, Object> requestMap,Class<T> clazz) {
        // A new proxy is created per call; nothing here caches it.
        BankService bankService = RetrofitClient.getInstance().getRetrofitClient().create(BankService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        // Only the request JSON length is written to the error log.
        LogUtils.e("onBindCardGetSmsCode", "json length : " + json.length());
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        return ApiBase.requestEntityWithStatus(bankService.bindCardSendMessage(data), clazz);

    }



    //保存绑定银行卡信息
    public static <T> Observable<BaseEntity<T>> onBindBankCardSaveData(Map<String, Object> requestMap,Class<T> clazz) {
        BankService bankService = RetrofitClient.getInstance().getRetrofitClient().create(BankService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        // Gson returns the text null for a null map, so json is never null and length() cannot
        // fail on that input.
        LogUtils.e("onBindBankCardSaveData", "json length : " + json.length());
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        return ApiBase.requestEntityWithStatus(bankService.bindBankCardSaveData(data), clazz);
    }


    //获取绑定银行卡列表
    public static <T> Observable<BaseEntity<T>> getBankCardList( Class<T> clazz) {
        // Uses the list parser, so clazz is the element type and the cards are read from the
        // entity's list field.
        return ApiBase.requestListWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(BankService.class).getBankCardList(), clazz);
    }


    //解绑银行卡
    public static <T> Observable<BaseEntity<T>> onUnbindBankCard( Map<String, Object> requestMap,Class<T> clazz) {
        // Only the raw data text comes back, read from the entity's string field.
        return ApiBase.requestStringWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(BankService.class).unbindBankCard(requestMap), clazz);
    }

    //默认卡
    public static <T> Observable<BaseEntity<T>> getDefaultCard( Class<T> clazz) {
        // The default card is decoded as one clazz object into the entity's data field.
        return ApiBase.requestEntityWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(BankService.class).getDefaultCard(), clazz);
    }


}
