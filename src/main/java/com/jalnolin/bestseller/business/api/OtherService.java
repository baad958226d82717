/*
 * Retrofit declarations for the remaining endpoints: notices and messages, activation reminders,
 * WeChat order creation and payment callback, version check, member growth and levels, merchant
 * lists, and bank region and branch lookups. Every method returns the raw response body. POST
 * methods take a prebuilt JSON RequestBody, and QueryMap methods send each map entry as a query
 * parameter. getAppVersion sends systemType and curVersion as two separate query parameters.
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
 * Most paths sit under /activity, but the province and bank-branch lookups use /pay/v1. Because
 * every path here begins with a slash, Retrofit resolves it against the host root of the client's
 * base URL and discards any path that base URL carries.
 */
public interface OtherService {
	/** 获取公告详情 */
	@GET("/activity/notice/getOneById")
	Observable<ResponseBody> getDetailById(@Query("id") String id);

	/** 获取公告列表 */
	@POST("/activity/notice/getNoticeList")
	Observable<ResponseBody> getNoticeList(@Body RequestBody params);

	/** 获取优惠消息列表页 */
	@GET("/activity/notice/getBannerList")
	Observable<ResponseBody> getBannerList(@QueryMap Map<String, Object> params);

	/** 获取系统消息列表行 */
	@GET("/activity/notice/getMessageList")
	Observable<ResponseBody> getMessageList(@QueryMap Map<String, Object> params);

	/** 当前上架车系列表 */
	@GET("/activity/notice/getCarList")
	Observable<ResponseBody> getCarList(@QueryMap Map<String, Object> params);

	/** 提醒激活 */
	@GET("/activity/user/remindUser")
	Observable<ResponseBody> remindActivation(@Query("userId") String userId);
	
	/** 微信支付，创建订单 */
	@POST("/activity/thirdPay/createWxOrder")
	Observable<ResponseBody> createWxOrder(@Body RequestBody params);
	
	/** 通知支付结果 */
	@POST("/activity/thirdPay/payCallBack")
	Observable<ResponseBody> payCallBack(@Body RequestBody params);
	
	/** 检查更新 */
	@GET("/activity/app/version")
	Observable<ResponseBody> getAppVersion(@Query("systemType") String systemType, @Query("curVersion") String curVersion);
	
	/** 获取成长值数据 */
	@GET("/activity/member/receiveGrowth")
	Observable<ResponseBody> obtainUserGrowth(@QueryMap Map<String, Object> params);
	
	/** 获取级别列表 */
	@GET("/activity/member/getLevelList")
	Observable<ResponseBody> getLevelList(@QueryMap Map<String, Object> params);
	
	/** 成长值记录 */
	@GET("/activity/member/getGrowthRecord")
	Observable<ResponseBody> getGrowthRecord(@QueryMap Map<String, Object> params);
	
	/** 获取会员任务列表 */
	@GET("/activity/member/getTaskList")
	Observable<ResponseBody> getTask(@QueryMap Map<String, Object> params);
	
	/** 联动商家列表 */
	@POST("/activity/busness/getProductList")
	Observable<ResponseBody> getProductList(@Body RequestBody params);
	
	/** 获取行业类型列表 */
	@GET("/activity/busness/getPorTypeList")
	Observable<ResponseBody> getPorTypeList();
	
	/** 获取省市区信息 */
	@POST("/pay/v1/bankAreaList")
	Observable<ResponseBody> getProvinceData(@Body RequestBody params);
	
	/** 获取开户银行信息 */
	@POST("/pay/v1/bankBranch")
	Observable<ResponseBody> getBankBranchData(@Body RequestBody params);
	
	/** 通知轮播图 */
	@POST("/activity/busness/getPushProduct")
	Observable<ResponseBody> getPushProduct(@Body RequestBody params);
	
	
}
