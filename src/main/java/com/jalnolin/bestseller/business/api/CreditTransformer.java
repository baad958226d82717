/*
 * Wraps the two CreditService calls. Each method makes a service from the default Retrofit client
 * and passes the raw reply to ApiBase.requestEntityWithStatus, which yields an Observable of
 * BaseEntity typed by clz.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.RetrofitClient;

import io.reactivex.Observable;

public class CreditTransformer {
	/** 可兑换银行列表 */
	public static <T> Observable<BaseEntity<T>> getBankList(Class<T> clz) {
		// A new service proxy is created on every call, and this class keeps nothing between
		// calls.
		CreditService service = RetrofitClient.getInstance().getRetrofitClient().create(CreditService.class);
		return ApiBase.requestEntityWithStatus(service.getBankList(), clz);
	}
	
	/** 积分兑换规则 */
	public static <T> Observable<BaseEntity<T>> getBankInfo(String bankId, Class<T> clz) {
		CreditService service = RetrofitClient.getInstance().getRetrofitClient().create(CreditService.class);
		return ApiBase.requestEntityWithStatus(service.getBankInfo(bankId), clz);
	}
}
