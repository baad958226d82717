/*
 * Retrofit declarations for two car-library endpoints. Both are POSTs that take a caller-built
 * body and return the raw response for later parsing.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarService {


    @POST("/api/myc-car/home")
    Observable<ResponseBody> getHomeData(@Body RequestBody requestBody);

    @POST("/api/myc-car/carLib/search")
    Observable<ResponseBody> searchCarList(@Body RequestBody requestBody);
}
