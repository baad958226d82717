/*
 * Static wrappers that turn request arguments into Retrofit calls on OtherService and return them
 * as Observables of BaseEntity. Each method creates the service from the RetrofitClient singleton,
 * then either serialises the parameter map to a JSON RequestBody with the Gson parser from
 * ApiHelper or passes the map or values to the service directly. It then hands the resulting call,
 * with the caller's target class, to one of three ApiBase helpers (list, entity or string), chosen
 * per endpoint. No state is kept between calls.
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

/**
 * 功能描述：一些其他接口
 */

public class OtherTransformer {

    /**
     * 获取地址信息
     */
    public static <T> Observable<BaseEntity<T>> getAddress(Map<String,Object> params, Class<T> clazz) {
        // Address lookup goes through the RockPay Retrofit client rather than the default one used
        // by most other methods here, so it reaches whatever base URL that client is configured
        // with.
        OtherService service = RetrofitClient.getInstance().getRockPayRetrofitClient().create(OtherService.class);
        // The whole map becomes the JSON body; a map of {"code": "11"} is sent as {"code":"11"}.
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        // The JSON string is wrapped with the media type from NetConstants.MediaTypes, which
        // becomes the request's Content-Type.
        return ApiBase.requestListWithStatus(service.getProvinceData(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

    /**
     * 获取银行信息
     */
    public static <T> Observable<BaseEntity<T>> getBankBrandName(Map<String,Object> params, Class<T> clazz) {
        // Bank data shares the RockPay client with getAddress; every method below uses
        // getRetrofitClient instead.
        OtherService service = RetrofitClient.getInstance().getRockPayRetrofitClient().create(OtherService.class);
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        return ApiBase.requestListWithStatus(service.getBankBranchData(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

    /**
     * 发送手机信息
     */
    public static <T> Observable<BaseEntity<T>> sendMessage(String phoneNum, Class<T> clazz) {
        // The phone number goes straight to remindActivation, with no map or JSON body, and the
        // reply goes through the string variant of the ApiBase helpers.
        return ApiBase.requestStringWithStatus(RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class).remindActivation(phoneNum), clazz);
    }



    /**
     * 获取发展会员记录
     */
    public static <T> Observable<BaseEntity<T>> getGrowthRecord(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // Writes into the caller's map, so any pageSize the caller set is replaced with 10, and an
        // unmodifiable map will throw UnsupportedOperationException here.
        params.put("pageSize", 10);
        return ApiBase.requestEntityWithStatus(service.getGrowthRecord(params),clazz);
    }

    /**
     * 获取任务列表
     */
    public static <T> Observable<BaseEntity<T>> getTask(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // The map is handed to the service as is, with no JSON conversion and no page size added.
        return ApiBase.requestListWithStatus(service.getTask(params),clazz);
    }

    /**
     * 获取会员等级
     */
    public static <T> Observable<BaseEntity<T>> getLevelList(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        return ApiBase.requestEntityWithStatus(service.getLevelList(params),clazz);
    }

    /**
     * 获取用户成长值
     */
    public static <T> Observable<BaseEntity<T>> obtainUserGrowth(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        return ApiBase.requestStringWithStatus(service.obtainUserGrowth(params),clazz);
    }

    /**
     * 获取公告列表
     */
    public static <T> Observable<BaseEntity<T>> getNoticeList(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // pageSize must be added before serialisation below so that it ends up inside the JSON
        // body.
        params.put("pageSize", 10);
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        // Logs the full JSON body at error level each time the notice list is requested.
        LogUtils.e("getNoticeList","json : "+strEntity);
        return ApiBase.requestEntityWithStatus(service.getNoticeList(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

    /**
     * 公告详细的消息列表
     */
    public static <T> Observable<BaseEntity<T>> getMessageList(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // Same fixed page size as getGrowthRecord, written into the caller's map before the map is
        // passed on unchanged.
        params.put("pageSize", 10);
        return ApiBase.requestEntityWithStatus(service.getMessageList(params),clazz);
    }

    /**
     * 获取详细信息
     */
    public static <T> Observable<BaseEntity<T>> getDetailById(String id, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // The id is passed straight to the service, and the reply is read as a single entity
        // rather than a list.
        return ApiBase.requestEntityWithStatus(service.getDetailById(id),clazz);
    }

    /**
     * 获取banner列表
     */
    public static <T> Observable<BaseEntity<T>> getBannerList(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        return ApiBase.requestListWithStatus(service.getBannerList(params),clazz);
    }

    /**
     * 获取产品类型列表
     */
    public static <T> Observable<BaseEntity<T>> getPorTypeList(Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // Takes no parameters, so nothing is serialised; only the target class shapes the result.
        return ApiBase.requestListWithStatus(service.getPorTypeList(), clazz);
    }

    /**
     * 获取首页推荐商品
     */
    public static <T> Observable<BaseEntity<T>> getPushProduct(Map<String,Object> params, Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("getPushProduct","json : "+strEntity);
        return ApiBase.requestListWithStatus(service.getPushProduct(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

    /**
     * 获取车类型列表
     */
    public static <T> Observable<BaseEntity<T>> getCarList(Map<String,Object> params,Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // The map is passed directly to the service, and the reply goes through the list helper.
        return ApiBase.requestListWithStatus(service.getCarList(params),clazz);
    }

    /**
     * 微信支付
     */
    public static <T> Observable<BaseEntity<T>> createWxOrder(Map<String,Object> params,Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("createWxOrder","json : "+strEntity);
        // The order parameters travel as a JSON body, and the single-entity result is typed by
        // clazz.
        return ApiBase.requestEntityWithStatus(service.createWxOrder(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

    /**
     *  付款成功回调
     */
    public static <T> Observable<BaseEntity<T>> payCallBack(Map<String,Object> params,Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        LogUtils.e("getPushProduct","json : "+strEntity);
        // Builds the JSON body the same way as createWxOrder; the callback's result is read as a
        // single entity.
        return ApiBase.requestEntityWithStatus(service.payCallBack(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

    /**
     * 获取最新版本
     */
    public static <T> Observable<BaseEntity<T>> getAppVersion(String trim,Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        // The first argument is always the literal "1"; only the second, taken from the caller's
        // trim, varies between calls.
        return ApiBase.requestEntityWithStatus(service.getAppVersion("1",trim), clazz);
    }

    /**
     * 获取产品列表
     */
    public static <T> Observable<BaseEntity<T>> getProductList(Map<String,Object> params,Class<T> clazz) {
        OtherService service = RetrofitClient.getInstance().getRetrofitClient().create(OtherService.class);
        String strEntity = ApiHelper.getInstance().getGsonParser().toJson(params);
        // Unlike getPorTypeList, the product list sends the caller's filters as a JSON body and
        // still reads the reply as a list.
        return ApiBase.requestListWithStatus(service.getProductList(RequestBody.create(
                MediaType.parse(NetConstants.MediaTypes),strEntity)), clazz);
    }

}
