/*
 * Sends the invited-friends request. The map becomes a JSON body through the shared parser, is
 * logged, and goes out through a service from the default Retrofit client.
 * ApiBase.requestEntityWithStatus reads the reply into a BaseEntity typed by clz.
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

public class InvitationFriendsTransformer {
	/** 获取已邀请好友数据 */
	public static <T> Observable<BaseEntity<T>> getInvitationFriendsData(Map<String, Object> map, Class<T> clz) {
		InvitationFriendsService service = RetrofitClient.getInstance().getRetrofitClient().create(InvitationFriendsService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		LogUtils.e("getAddress", "json : " + gsonString);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		LogUtils.e("requestBody.toString() >> " + requestBody.toString());
		// Only the request body reaches the server; the two log lines above do not change the
		// request.
		return ApiBase.requestEntityWithStatus(service.getInvitationFriendsData(requestBody), clz);
	}
}
