/*
 * Retrofit declarations for the bank card endpoints: three GETs and two POSTs that take
 * caller-built JSON bodies. Paths begin with a slash, so they resolve against the base URL's host
 * root.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BankService {

    @GET("/activity/bank/getDefaultCard")
    Observable<ResponseBody> getDefaultCard();

    @GET("/activity/bank/listBankCard")
    Observable<ResponseBody> getBankCardList();

    /**
     * Unbinding is a GET, so the map's entries travel in the URL as query parameters, not in a
     * body.
     */
    @GET("/activity/bank/unbindBankCard")
    Observable<ResponseBody> unbindBankCard(@QueryMap Map<String, Object> requestMap);

    @POST("/activity/bank/bindingBankCardSendMsg")
    Observable<ResponseBody> bindCardSendMessage(@Body RequestBody requestBody);

    @POST("/activity/bank/bindingBankCardSaveData")
    Observable<ResponseBody> bindBankCardSaveData(@Body RequestBody requestBody);
}
