/*
 * Retrofit declarations for two multipart POST endpoints that each take a list of prebuilt form
 * parts and return the raw response body.
 */
package com.jalnolin.bestseller.business.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadService {
    @Multipart
    @POST("bucket/uploadBaseFile")
    Observable<ResponseBody> upload(@Part List<MultipartBody.Part> parts);

    /**
     * Same contract as upload but a different path; doUploadFile1 builds its parts.
     */
    @Multipart
    @POST("uploadMaterial")
    Observable<ResponseBody> upload1(@Part List<MultipartBody.Part> parts);
}
