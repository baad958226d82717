/*
 * Retrofit declarations for the points-exchange bank list and its exchange rules. Both return raw
 * bodies, and getBankInfo sends bankId as the bank_id query parameter.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CreditService {
	/** 可兑换银行列表 */
	@GET("/activity/jifen/bankList")
	Observable<ResponseBody> getBankList();
	
	/** 积分兑换规则 */
	@GET("/activity/jifen/bankInfo")
	Observable<ResponseBody> getBankInfo(@Query("bank_id") String bankId);
}
