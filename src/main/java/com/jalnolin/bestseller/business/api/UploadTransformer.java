/*
 * Builds single-file multipart form uploads and sends them through UploadService on the upload
 * Retrofit client. Each method first adds its text fields and then the file part to one
 * MultipartBody.Builder. It extracts the part list with build().parts() and passes the call to the
 * ApiBase helper matching its endpoint.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.helper.StringHelper;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadTransformer {
    /**
     * 上传图片
     */
    public static <T> Observable<BaseEntity<T>> doUploadFile(File file, Class<T> clazz) {
        UploadService service = RetrofitClient.getInstance().getUploadRetrofitClient().create(UploadService.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bucketName", NetConstants.bucketName)
                .addFormDataPart("objectName", StringHelper.getFileFolderByDate());
        // The body reads the file from disk only when the request is written, so the file must
        // still exist when the Observable is subscribed.
        RequestBody file1 = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
        builder.addFormDataPart("file", file.getName(), file1);
        // Only the parts are passed on; the @Multipart service method has Retrofit assemble a new
        // multipart body with its own boundary.
        return ApiBase.requestStringWithStatus(service.upload(builder.build().parts()), clazz);
    }

    /**
     * 上传图片
     */
    public static <T> Observable<BaseEntity<T>> doUploadFile1(File file, Class<T> clazz) {
        UploadService service = RetrofitClient.getInstance().getUploadRetrofitClient().create(UploadService.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("module", "/ldx")
                .addFormDataPart("appid", "YOUR_APP_ID")
                .addFormDataPart("appsecret", "YOUR_APP_SECRET");
        RequestBody file1 = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
        builder.addFormDataPart("file", file.getName(), file1);
        // This endpoint's reply goes through requestImageListWithStatus, not the string helper
        // doUploadFile uses.
        return ApiBase.requestImageListWithStatus(service.upload1(builder.build().parts()), clazz);
    }

}
