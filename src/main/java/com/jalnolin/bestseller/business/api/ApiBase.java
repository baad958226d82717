/*
 * Wraps each Retrofit call in a pipeline that reads the raw body, parses a JSON envelope into a
 * BaseEntity and then either emits that entity once or raises an error. Every method subscribes
 * the call on the IO scheduler and switches to the Android main thread before flatMap, so reading
 * the body, JSON parsing and Gson decoding all run on the main thread. The methods differ in which
 * keys hold status, message and data, how success is judged, and whether data becomes one object,
 * a list or stays text. Exceptions during parsing are caught and recorded on the entity. Whether
 * the subscriber then gets the entity or an error depends on the state the entity holds at that
 * moment.
 */
package com.jalnolin.bestseller.business.api;

import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Api请求基类
 */
public class ApiBase {
    private static final String TAG = "ApiBase";
    /**
     * 解析 status/message/data 结构的响应，data 为列表
     */
    public static <T> Observable<BaseEntity<T>> requestListWithStatus(Observable<ResponseBody> observable, final Class<T> clazz) {

        // subscribeOn moves the network call to the IO scheduler. Because observeOn comes before
        // flatMap, the lambda below, including the blocking body read, runs on the main thread,
        // and so does the observable it returns.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        responseBody -> {
                            // One raw BaseEntity is made per response and later emitted as
                            // BaseEntity<T> through an unchecked conversion. It is final because
                            // both the try block and the emitter lambda use it.
                            final BaseEntity baseEntity = new BaseEntity();
                            try {
                                // string() reads the whole body into memory and closes it, so a
                                // body can be read only once. If it throws IOException, status and
                                // message keep the entity's defaults.
                                String response = responseBody.string();
                                baseEntity.setResponse(response);
                                LogUtils.e("response : " +response);
                                // A body that is not a JSON object, such as an HTML error page or
                                // a bare array, throws JSONException here.
                                JSONObject jsonObject = new JSONObject(response);
                                // optInt and optString do not throw. A missing or non-numeric
                                // status becomes 0, a missing message or data becomes an empty
                                // string, and an object or array under data is kept as its JSON
                                // text.
                                int status = jsonObject.optInt("status");
                                String message = jsonObject.optString("message");
                                String data = jsonObject.optString("data");
                                baseEntity.setMessage(message);
                                baseEntity.setStatus(status);
                                // The list is decoded only when isOK accepts the stored status;
                                // otherwise the list field is left unset.
                                if (baseEntity.isOK()) {
                                    baseEntity.setDataList(GsonHelper.fromJsonArray(data, clazz));
                                }
                                // Every path through this block attaches an ApiException,
                                // including success, so the error branch below always has
                                // something to raise. On this path it holds the final status and
                                // message.
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                            } catch (IOException e) {
                                // For a read failure the exception is built from the entity's
                                // default status and message, because neither has been set yet.
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                // The ApiException is made before the message is replaced. It
                                // therefore keeps the earlier message, while the entity's message
                                // becomes the JSON error text.
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (Exception e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            }
                            // Each response yields a one-shot observable: success emits the
                            // entity, otherwise the stored ApiException is raised. An onComplete
                            // after onError is ignored by RxJava's create emitter.
                            return Observable.create((ObservableEmitter<BaseEntity<T>> e) -> {
                                if (baseEntity.isOK()) {
                                    e.onNext(baseEntity);
                                } else {
                                    e.onError(baseEntity.getException());
                                }
                                e.onComplete();
                            });
                        }
                );
    }

    // 图片列表
    public static <T> Observable<BaseEntity<T>> requestImageListWithStatus(Observable<ResponseBody> observable, final Class<T> clazz) {

        // Same pipeline as requestListWithStatus, except that success is judged by the raw status
        // value and by whether a list was produced, rather than by isOK.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        responseBody -> {
                            final BaseEntity baseEntity = new BaseEntity();
                            try {
                                String response = responseBody.string();
                                baseEntity.setResponse(response);
                                LogUtils.e("OSSResponse : " + response);
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.optInt("status");
                                String message = jsonObject.optString("message");
                                String data = jsonObject.optString("data");
                                baseEntity.setMessage(message);
                                baseEntity.setStatus(status);
                                // Status must equal 0 exactly. Because optInt reads a missing
                                // status as 0, a body such as {"data":[...]} with no status key
                                // still gets its list decoded.
                                if (status == 0) {
                                    baseEntity.setDataList(GsonHelper.fromJsonArray(data, clazz));
                                }
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                            } catch (IOException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (Exception e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            }
                            return Observable.create((ObservableEmitter<BaseEntity<T>> e) -> {
                                // The image host answers status 0 on success, the only status that sets the list.
                                if (baseEntity.getDataList() != null) {
                                    e.onNext(baseEntity);
                                } else {
                                    // A read or JSON failure before decoding, or any status other
                                    // than 0, leaves the list null, so the stored exception is
                                    // raised here.
                                    e.onError(baseEntity.getException());
                                }

                                e.onComplete();
                            });
                        }
                );
    }


    /**
     * 解析 status/message/data 结构的响应，data 为单个对象
     */
    public static <T> Observable<BaseEntity<T>> requestEntityWithStatus(Observable<ResponseBody> observable, final Class<T> clazz) {

        // Identical to requestListWithStatus, except that data is decoded as one clazz object into
        // the entity's data field.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        responseBody -> {
                            final BaseEntity baseEntity = new BaseEntity();
                            try {
                                String response = responseBody.string();
                                baseEntity.setResponse(response);
                                LogUtils.e("response " + response);
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.optInt("status");
                                String message = jsonObject.optString("message");
                                // When data holds an object, this is its JSON text, which
                                // GsonHelper then decodes. A missing data key gives an empty
                                // string that is only decoded if the status passes isOK.
                                String data = jsonObject.optString("data");
                                baseEntity.setMessage(message);
                                baseEntity.setStatus(status);
                                if (baseEntity.isOK()) {
                                    baseEntity.setData(GsonHelper.fromObj(data, clazz));
                                }
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                            } catch (IOException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (Exception e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            }
                            return Observable.create((ObservableEmitter<BaseEntity<T>> e) -> {
                                if (baseEntity.isOK()) {
                                    e.onNext(baseEntity);
                                } else {
                                    e.onError(baseEntity.getException());
                                }
                                e.onComplete();
                            });
                        }
                );
    }

    /**
     * 解析 code/msg/data 结构的响应，data 为单个对象
     */
    public static <T> Observable<BaseEntity<T>> requestEntityWithCode(Observable<ResponseBody> observable, final Class<T> clazz) {

        // Parses the variant envelope with keys code, msg and data. code is stored as the entity's
        // status, so isOK judges it by the same rule as the status-keyed methods.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        responseBody -> {
                            final BaseEntity baseEntity = new BaseEntity();
                            try {
                                String response = responseBody.string();
                                LogUtils.e("response : " + response);
                                baseEntity.setResponse(response);
                                JSONObject jsonObject = new JSONObject(response);
                                // Example: {"code":1,"msg":"ok","data":{...}} stores status 1 and
                                // message ok. A body that uses status instead of code reads as
                                // code 0, because optInt falls back to 0.
                                int status = jsonObject.optInt("code");
                                String message = jsonObject.optString("msg");
                                String data = jsonObject.optString("data");
                                baseEntity.setMessage(message);
                                baseEntity.setStatus(status);
                                if (baseEntity.isOK()) {
                                    baseEntity.setData(GsonHelper.fromObj(data, clazz));
                                }
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                            } catch (IOException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (Exception e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            }
                            return Observable.create((ObservableEmitter<BaseEntity<T>> e) -> {
                                if (e != null) {
                                    if (baseEntity.isOK()) {
                                        e.onNext(baseEntity);
                                    } else {
                                        e.onError(baseEntity.getException());
                                    }
                                    e.onComplete();
                                }

                            });
                        }
                );
    }

    /**
     * 解析 status/message/data 结构的响应，data 作为字符串保存
     */
    public static <T> Observable<BaseEntity<T>> requestStringWithStatus(Observable<ResponseBody> observable, final Class<T> clazz) {

        // The response is not logged here, and data is never passed through Gson.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        responseBody -> {
                            final BaseEntity baseEntity = new BaseEntity();
                            try {
                                String response = responseBody.string();
                                baseEntity.setResponse(response);
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.optInt("status");
                                String message = jsonObject.optString("message");
                                String data = jsonObject.optString("data");
                                // The raw data text is stored before the status check, so it is on
                                // the entity whatever the status. With a missing data key it is an
                                // empty string. On failure the subscriber still receives only the
                                // exception.
                                baseEntity.setDataStr(data);
                                baseEntity.setMessage(message);
                                baseEntity.setStatus(status);
                                if (baseEntity.isOK()) {
                                    baseEntity.setDataStr(data);
                                }
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                            } catch (IOException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (Exception e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            }
                            return Observable.create((ObservableEmitter<BaseEntity<T>> e) -> {
                                if (baseEntity.isOK()) {
                                    e.onNext(baseEntity);
                                } else {
                                    e.onError(baseEntity.getException());
                                }

                                e.onComplete();
                            });
                        }
                );
    }

    /**
     * 解析 code/businessCode/msg/data 结构的响应；
     * code 为 1 且 businessCode 为 "0000" 时状态记为 1，否则记为 0
     */
    public static <T> Observable<BaseEntity<T>> requestMYCEntityWithCode(Observable<ResponseBody> observable, final Class<T> clazz) {

        // Parses an envelope that splits the outcome into a numeric code and a business code,
        // folding both into one status before the shared isOK check.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        responseBody -> {
                            final BaseEntity baseEntity = new BaseEntity();
                            try {
                                String response = responseBody.string();
                                baseEntity.setResponse(response);
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.optInt("code");
                                String businessCode = jsonObject.optString("businessCode");
                                // Examples: code 1 with businessCode "0000" gives status 1. Code 1
                                // with "0001", code 0 with "0000", or a missing businessCode (read
                                // as an empty string) gives status 0.
                                int status = ((code == 1) && (StringUtils.equalsIgnoreCase("0000", businessCode))) ? 1 : 0;
                                String message = jsonObject.optString("msg");
                                String data = jsonObject.optString("data");
                                baseEntity.setMessage(message);
                                baseEntity.setStatus(status);
                                if (baseEntity.isOK()) {
                                    // Decoding happens only if isOK accepts the folded status, the
                                    // same check the other parsers use.
                                    baseEntity.setData(GsonHelper.fromObj(data, clazz));
                                }
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                            } catch (IOException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            } catch (Exception e) {
                                ApiException apiException = new ApiException(baseEntity.getStatus(), baseEntity.getMessage());
                                baseEntity.setMessage(e.getMessage());
                                baseEntity.setException(apiException);
                                e.printStackTrace();
                            }
                            return Observable.create((ObservableEmitter<BaseEntity<T>> e) -> {
                                if (baseEntity.isOK()) {
                                    e.onNext(baseEntity);
                                } else {
                                    e.onError(baseEntity.getException());
                                }
                                e.onComplete();
                            });
                        }
                );
    }
}
