/*
 * Wraps the four help-and-feedback endpoints in one pattern. The parameter map is serialized to
 * JSON with the shared parser, wrapped with the project's media type, and sent through a service
 * made from the default Retrofit client. The raw reply then goes to an ApiBase helper chosen per
 * endpoint. Unlike the JSON-body methods of the gift and car wrappers, these methods do not log
 * the serialized JSON.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.ApiHelper;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.constants.NetConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HelpAndrFeedBackTransformer {
	/**
	 * Question types are read with the list helper, the same as getListByType below.
	 */
	public static <T> Observable<BaseEntity<T>> getHelpAndFeedBackTypeList(Map<String, Object> map, Class<T> clz) {
		HelpAndrFeedBackService service = RetrofitClient.getInstance().getRetrofitClient().create(HelpAndrFeedBackService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestListWithStatus(service.getFeedBackTypeList(requestBody), clz);
	}

	/**
	 * Submitting feedback is the only call in this class whose reply goes through the string
	 * helper.
	 */
	public static <T> Observable<BaseEntity<T>> postFeedBack(Map<String, Object> map, Class<T> clz) {
		HelpAndrFeedBackService service = RetrofitClient.getInstance().getRetrofitClient().create(HelpAndrFeedBackService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestStringWithStatus(service.postFeedBack(requestBody), clz);
	}

	public static <T> Observable<BaseEntity<T>> getListByType(Map<String, Object> map, Class<T> clz) {
		HelpAndrFeedBackService service = RetrofitClient.getInstance().getRetrofitClient().create(HelpAndrFeedBackService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestListWithStatus(service.getHelpCenterInforListByType(requestBody), clz);
	}

	/**
	 * The detail lookup is the only call here read with the entity helper. Any id to look up has
	 * to be in the map, since the endpoint takes no other argument.
	 */
	public static <T> Observable<BaseEntity<T>> getQuestionDetail(Map<String, Object> map, Class<T> clz) {
		HelpAndrFeedBackService service = RetrofitClient.getInstance().getRetrofitClient().create(HelpAndrFeedBackService.class);
		String gsonString = ApiHelper.getInstance().getGsonParser().toJson(map);
		RequestBody requestBody = RequestBody.create(MediaType.parse(NetConstants.MediaTypes), gsonString);
		return ApiBase.requestEntityWithStatus(service.getHelpQuestionDetail(requestBody), clz);
	}
}
