/*
 * Declares the account endpoints as a Retrofit interface. Each method returns an Observable of the
 * raw response body, which ApiBase parses afterwards. GET methods take a map whose entries become
 * query parameters, and POST methods take a body the caller has already encoded. Every path starts
 * with a slash, so Retrofit resolves it against the host root of the base URL and drops any path
 * the base URL carries. Declaring Observable return types requires an RxJava 2 call adapter on the
 * Retrofit instance that creates this service.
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

public interface AccountService {

    /**
     * The call is only described here; Retrofit sends it when the returned Observable is
     * subscribed.
     */
    @GET("/activity/account/getAccountInfo")
    Observable<ResponseBody> getAccountInfo(@QueryMap Map<String, Object> requestMap);

    @GET("/activity/account/getAchievement")
    Observable<ResponseBody> getAchievement(@QueryMap Map<String, Object> requestMap);

    @GET("/activity/account/achievementAnalysis")
    Observable<ResponseBody> getAchieveAnalysis(@QueryMap Map<String, Object> requestMap);

    @POST("/activity/account/getShareList")
    Observable<ResponseBody> queryProfitList(@Body RequestBody requestBody);

    @POST("/activity/account/getListByDay")
    Observable<ResponseBody> queryDayProfitList(@Body RequestBody requestBody);

    @POST("/activity/account/getRebateDays")
    Observable<ResponseBody> getRebateDays(@Body RequestBody requestBody);

    @POST("/activity/account/getOrderDetail")
    Observable<ResponseBody> getOrderDetail(@Body RequestBody requestBody);

    @GET("/activity/account/getDealDetail")
    Observable<ResponseBody> getDealDetail(@QueryMap Map<String, Object> requestMap);

    @GET("/activity/account/getWithdrawFee")
    Observable<ResponseBody> getWithdrawFee(@QueryMap Map<String, Object> requestMap);

    @POST("/activity/account/apply")
    Observable<ResponseBody> withdrawMoney(@Body RequestBody requestBody);

    @POST("/activity/account/verifyApply")
    Observable<ResponseBody> withdrawVerifyMoney(@Body RequestBody requestBody);

    @POST("/activity/account/applySendMess")
    Observable<ResponseBody> applySendMess(@Body RequestBody requestBody);

    /**
     * Both ints are sent as query parameters, so (1, 20) becomes curPage=1&pageSize=20.
     */
    @GET("/activity/account/getWithdraw")
    Observable<ResponseBody> getWithdrawRecordList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    /**
     * The id is sent as one query parameter named id, and Retrofit leaves the parameter out when
     * id is null.
     */
    @GET("/activity/account/getWithdrawMobile")
    Observable<ResponseBody> getWithdrawMobile(@Query("id") String id);

    @POST("/activity/account/applyThird")
    Observable<ResponseBody> applyThird(@Body RequestBody requestBody);


}
