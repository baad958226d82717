/*
 * Sends the home-carousel request to the separate MYC backend. The parameter map is serialized to
 * JSON with the shared parser, logged, and wrapped as a request body with the project's media
 * type. ApiBase.requestMYCEntityWithCode then turns CarService's raw reply into an Observable of
 * BaseEntity typed by clz.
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

public class CarTransformer {
	
	
	/** 首页轮播图列表 */
	public static <T> Observable<BaseEntity<T>> getMycHome(Map<String, Object> map, Class<T> clz) {
		// The service comes from the MYC Retrofit client, not from the getRetrofitClient instance
		// that every other transformer here uses.
		CarService service = RetrofitClient.getInstance().getMYCRetrofitClient().create(CarService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		LogUtils.e("getMycHome", "json : " + gsonString);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestMYCEntityWithCode(service.getHomeData(requestBody), clz);
	}
}
