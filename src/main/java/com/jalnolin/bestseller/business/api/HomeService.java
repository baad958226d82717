/*
 * Retrofit declarations for two home-screen GET endpoints. getLeTitle takes no parameters, and
 * getRecentProduct sends each map entry as a query parameter.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HomeService {

	/** 主界面信息列表 */
	@GET("/activity/busness/getLeTitle")
	Observable<ResponseBody> getLeTitle();

	@GET("/activity/busness/getRecentPro")
	Observable<ResponseBody> getRecentProduct(@QueryMap Map<String, Object> params);

}
