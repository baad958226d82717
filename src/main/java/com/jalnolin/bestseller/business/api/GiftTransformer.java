/*
 * Turns the GiftService endpoints into typed streams. Each method creates a service from the
 * default Retrofit client, prepares its input, and passes the raw reply to one of three ApiBase
 * helpers (list, entity or string), chosen per endpoint; the helper yields an Observable of
 * BaseEntity typed by clz. Body endpoints first serialize the caller's map to JSON with the shared
 * parser and wrap it with the project's media type. Query endpoints hand the map to Retrofit
 * unchanged.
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

public class GiftTransformer {
	/** 获取礼品列表 */
	public static <T> Observable<BaseEntity<T>> onGetGiftList(Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		return ApiBase.requestListWithStatus(service.getGiftList(), clz);
	}

	/** 我的会员卡 */
	public static <T> Observable<BaseEntity<T>> getGiftCardList(Map<String, Object> map, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		// The map is serialized with the parser held by ApiHelper, so key names and value formats
		// follow that parser's settings. The JSON is logged before the request is built.
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		LogUtils.e("getGiftCardList", "json : " + gsonString);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestListWithStatus(service.getGiftCardList(requestBody), clz);
	}

	/** 购买成功短信通知 */
	public static <T> Observable<BaseEntity<T>> paySendMessage(Map<String, Object> map, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		LogUtils.e("getOrderDetail", "json : " + gsonString);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestEntityWithStatus(service.buySendMessage(requestBody), clz);
	}

	/** 获取手机支付配置列表 */
	public static <T> Observable<BaseEntity<T>> getPayMobile(Map<String, Object> map, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		// Nothing is serialized here; through @QueryMap, Retrofit appends each map entry to the
		// URL as a query parameter.
		return ApiBase.requestStringWithStatus(service.getPayMobile(map), clz);
	}

	/** 购买会员 */
	public static <T> Observable<BaseEntity<T>> doPayOperation(Map<String, Object> map, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		LogUtils.e("getOrderDetail", "json : " + gsonString);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		// The JSON body is handled as in paySendMessage, but the reply goes through the string
		// helper instead of the entity helper.
		return ApiBase.requestStringWithStatus(service.doPay(requestBody), clz);
	}

	/** 商家会员列表 */
	public static <T> Observable<BaseEntity<T>> getProductList(Map<String, Object> map, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		return ApiBase.requestListWithStatus(service.getProList(map), clz);
	}
	
	/** 我的会员卡套餐列表 */
	public static <T> Observable<BaseEntity<T>> getGiftPkg(Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		return ApiBase.requestListWithStatus(service.getGiftPkg(), clz);
	}
	
	/** 追踪卡 */
	public static <T> Observable<BaseEntity<T>> getGiftTraceInfo(String subId, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		return ApiBase.requestEntityWithStatus(service.getGiftTraceInfo(subId), clz);
	}
	
	/** 消费记录 */
	public static <T> Observable<BaseEntity<T>> getConsumeRecord(Map<String, Object> map, Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		// Forces a page size of 10 and overwrites any pageSize the caller set. The caller's map is
		// changed in place and keeps this entry afterwards. A null or unmodifiable map throws
		// here, before any request is made.
		map.put("pageSize", 10);
		return ApiBase.requestEntityWithStatus(service.getConsumeRecord(map), clz);
	}
	
	/** 滴滴卡 */
	public static <T> Observable<BaseEntity<T>> getOnCard(Class<T> clz) {
		GiftService service = RetrofitClient.getInstance().getRetrofitClient().create(GiftService.class);
		return ApiBase.requestStringWithStatus(service.getOneGift(), clz);
	}
}
