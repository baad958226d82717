/*
 * Retrofit declarations for the help-centre and feedback endpoints. All four are POSTs that take a
 * prebuilt JSON RequestBody and return the raw body, so filters such as the question type or id
 * travel inside the JSON rather than in the URL.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HelpAndrFeedBackService {
	/** 获取问题类型 */
	@POST("/activity/feedback/get_feedback_type_list")
	Observable<ResponseBody> getFeedBackTypeList(@Body RequestBody params);
	
	/** 意见反馈 */
	@POST("/activity/feedback/insert_feedback_info")
	Observable<ResponseBody> postFeedBack(@Body RequestBody params);

	/** 根据问题类型获取列表 */
	@POST("/activity/feedback/get_feedback_info_list_by_type")
	Observable<ResponseBody> getHelpCenterInforListByType(@Body RequestBody params);

	/** 根据 id 获取问题详情 */
	@POST("/activity/feedback/get_feedback_info_detail_by_id")
	Observable<ResponseBody> getHelpQuestionDetail(@Body RequestBody params);

}
