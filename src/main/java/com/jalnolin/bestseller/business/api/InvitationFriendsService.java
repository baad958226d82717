/*
 * Declares one POST endpoint for the invited-friends data. It takes a prebuilt JSON body and
 * returns the raw response for the transformer to parse.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvitationFriendsService {
	/** 获取已邀请好友数据 */
	@POST("/activity/user/get_my_invitation_list")
	Observable<ResponseBody> getInvitationFriendsData(@Body RequestBody params);
}
