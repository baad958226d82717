/*
 * Retrofit declarations for the gift, membership-card and payment endpoints, each returning the
 * raw response body for GiftTransformer to parse. The POST methods take a prebuilt JSON
 * RequestBody, while the QueryMap methods send each map entry as a query parameter.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getGiftCardList and getGiftPkg share the /activity/gift/getGifts path but differ in HTTP method:
 * the first POSTs a JSON body and the second is a bare GET. getGiftTraceInfo sends subId as a
 * query parameter of the same name.
 */
public interface GiftService {

	/** 获取礼品列表 */
	@GET("/activity/gift/getPayConfigList")
	Observable<ResponseBody> getGiftList();

	/** 我的会员卡 */
	@POST("/activity/gift/getGifts")
	Observable<ResponseBody> getGiftCardList(@Body RequestBody params);

	/** 购买成功短信通知 */
	@POST("/activity/pay/buySendMessage")
	Observable<ResponseBody> buySendMessage(@Body RequestBody params);

	/** 获取手机支付配置列表 */
	@GET("/activity/pay/getPayMobile")
	Observable<ResponseBody> getPayMobile(@QueryMap Map<String, Object> params);

	/** 购买会员 */
	@POST("/activity/pay/payment")
	Observable<ResponseBody> doPay(@Body RequestBody params);

	/** 商家会员列表 */
	@GET("/activity/busness/getProList")
	Observable<ResponseBody> getProList(@QueryMap Map<String, Object> params);
	
	/** 我的会员卡套餐列表 */
	@GET("/activity/gift/getGifts")
	Observable<ResponseBody> getGiftPkg();
	
	/** 追踪卡 */
	@GET("/activity/gift/getGiftInfo")
	Observable<ResponseBody> getGiftTraceInfo(@Query("subId") String subId);
	
	/** 消费记录 */
	@GET("/activity/gift/consumeList")
	Observable<ResponseBody> getConsumeRecord(@QueryMap Map<String, Object> params);
	
	/** 滴滴卡 */
	@GET("/activity/gift/getOneGift")
	Observable<ResponseBody> getOneGift();
}
