/*
 * Turns account requests into parsed results. Each method builds an AccountService proxy from the
 * shared Retrofit client, makes one call and hands the raw Observable to the ApiBase parser that
 * fits the shape of that endpoint's data field. Query-style endpoints pass the caller's map
 * straight through. Body-style endpoints first serialise the map to JSON with the app's Gson
 * instance, write it to the error log and wrap it in a request body of the configured media type.
 * The chosen parser decides whether the result lands in the entity's single-object, list or string
 * field, so callers must read the matching BaseEntity field.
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

public class AccountTransformer {
    // 账户信息
    public static <T> Observable<BaseEntity<T>> getAccountInfo(Map<String, Object> requestMap, Class<T> clazz) {
        // The single-object parser stores the decoded clazz instance in the entity's data field.
        // No request leaves until something subscribes to the returned Observable.
        return ApiBase.requestEntityWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class).getAccountInfo(requestMap), clazz);
    }

    // 成就明细
    public static <T> Observable<BaseEntity<T>> getAchievement(Map<String, Object> requestMap, Class<T> clazz) {
        return ApiBase.requestEntityWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class).getAchievement(requestMap), clazz);
    }


    // 成就分析
    public static <T> Observable<BaseEntity<T>> getAchieveAnalysis(Map<String, Object> requestMap, Class<T> clazz) {
        // Here clazz is the element type: the list parser reads data as a JSON array and fills the
        // entity's list field, leaving the data field empty.
        return ApiBase.requestListWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class).getAchieveAnalysis(requestMap), clazz);
    }

    // 收益列表
    public static <T> Observable<BaseEntity<T>> queryProfitList(Map<String, Object> requestMap, Class<T> clazz) {
        // A fresh service proxy is created on every call; this class keeps no proxy between
        // requests.
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        // Gson writes the map as a JSON object, so {curPage=1, pageSize=10} is sent as
        // {"curPage":1,"pageSize":10}, and a null map is written as the text null.
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("queryProfitList", "json : " + json);
        // When the media type string has no charset, OkHttp encodes the JSON string as UTF-8.
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        return ApiBase.requestEntityWithStatus(carService.queryProfitList(data), clazz);
    }

    // 按天查询收益列表
    public static <T> Observable<BaseEntity<T>> queryDayProfitList(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("queryDayProfitList", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // Encoded like queryProfitList but parsed with the list parser, so data must be a JSON
        // array and clazz names one element.
        return ApiBase.requestListWithStatus(carService.queryDayProfitList(data), clazz);
    }

    // 分润天数
    public static <T> Observable<BaseEntity<T>> getRebateDays(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("queryDayProfitList", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // Also parsed as a list, so the result is read from the entity's list field.
        return ApiBase.requestListWithStatus(carService.getRebateDays(data), clazz);
    }

    //订单详情
    public static <T> Observable<BaseEntity<T>> getOrderDetail(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("getOrderDetail", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // Same body encoding as the profit list, with data decoded as one clazz object.
        return ApiBase.requestEntityWithStatus(carService.getOrderDetail(data), clazz);
    }

    //交易明细
    public static <T> Observable<BaseEntity<T>> getDealDetail(Map<String, Object> requestMap, Class<T> clazz) {
        return ApiBase.requestEntityWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class).getDealDetail(requestMap), clazz);
    }

    //提现费用
    public static <T> Observable<BaseEntity<T>> getWithdrawFee(Map<String, Object> requestMap, Class<T> clazz) {
        return ApiBase.requestEntityWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class).getWithdrawFee(requestMap), clazz);
    }

    //申请提现
    public static <T> Observable<BaseEntity<T>> withdrawMoney(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("getOrderDetail", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // The string parser keeps data as raw text in the entity's string field instead of
        // decoding it into an object.
        return ApiBase.requestStringWithStatus(carService.withdrawMoney(data), clazz);
    }

    //申请提现--短信验证
    public static <T> Observable<BaseEntity<T>> withdrawMoneyVerify(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("getOrderDetail", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // Goes to its own endpoint but is encoded and parsed exactly like withdrawMoney.
        return ApiBase.requestStringWithStatus(carService.withdrawVerifyMoney(data), clazz);
    }

    //申请提现-发送短信验证码
    public static <T> Observable<BaseEntity<T>> applySendMess(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("getOrderDetail", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // Parsed as raw text like the other withdrawal steps.
        return ApiBase.requestStringWithStatus(carService.applySendMess(data), clazz);
    }

    //提现记录
    public static <T> Observable<BaseEntity<T>> getWithdrawRecordList(int curPage, int pageSize, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        // Only the two paging numbers are logged because this request has no JSON body.
        LogUtils.e("getOrderDetail", "json : " + curPage + ">>>" + pageSize);

        // The page is decoded as one clazz object rather than through the list parser, so any
        // paging wrapper around the records has to be part of clazz.
        return ApiBase.requestEntityWithStatus(carService.getWithdrawRecordList(curPage, pageSize), clazz);
    }

    //获得提现手机号
    public static <T> Observable<BaseEntity<T>> getWithdrawMobile(String id, Class<T> clazz) {
        // The lookup result is the raw text under data, read from the entity's string field.
        return ApiBase.requestStringWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class).getWithdrawMobile(id), clazz);
    }

    //第三方提现
    public static <T> Observable<BaseEntity<T>> applyThird(Map<String, Object> requestMap, Class<T> clazz) {
        AccountService carService = RetrofitClient.getInstance().getRetrofitClient().create(AccountService.class);
        String json = ApiHelper.getInstance().getGsonParser().toJson(requestMap);
        LogUtils.e("getOrderDetail", "json : " + json);
        RequestBody data = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), json);
        // Encoded and parsed like withdrawMoney, against its own endpoint.
        return ApiBase.requestStringWithStatus(carService.applyThird(data), clazz);
    }


}
