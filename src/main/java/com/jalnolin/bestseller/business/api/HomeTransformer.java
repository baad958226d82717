/*
 * Wraps the two HomeService calls. Each gets a service from the default Retrofit client and passes
 * its raw reply to ApiBase.requestListWithStatus, which yields an Observable of BaseEntity typed
 * by clz. getRecentProduct forwards the caller's map unchanged as query parameters.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class HomeTransformer {

	/** 获取主界面信息列表 */
	public static <T> Observable<BaseEntity<T>> getLeTitleList(Class<T> clz) {
		HomeService service = RetrofitClient.getInstance().getRetrofitClient().create(HomeService.class);
		return ApiBase.requestListWithStatus(service.getLeTitle(), clz);
	}

	/** 主界面我的会员卡 */
	public static <T> Observable<BaseEntity<T>> getRecentProduct(Map<String, Object> map, Class<T> clz) {
		HomeService service = RetrofitClient.getInstance().getRetrofitClient().create(HomeService.class);
		return ApiBase.requestListWithStatus(service.getRecentProduct(map), clz);
	}

}
