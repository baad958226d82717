/*
 * Builds and hands out the Retrofit instances the API interfaces are created from, one per base
 * URL. A base OkHttpClient carries the server-redirect interceptor; the main-host client is
 * derived from it with newBuilder and adds the token interceptor after it, so main-host requests
 * are both redirected and authorised. The singleton is created lazily on the first getInstance
 * call, and the token lives in a volatile field that updateToken and clearToken swap while
 * requests read it.
 */
package com.jalnolin.bestseller.business.net;

import com.jalnolin.bestseller.business.api.NetApi;

import org.apache.commons.lang3.StringUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit per host NetApi names. The auth token goes out as the Authorization header on the
 * main host only. When the system property bestseller.server is set (e.g. http://127.0.0.1:8123/),
 * every request keeps its path and takes that server's scheme, host and port instead.
 */
public class RetrofitClient {

    /**
     * volatile so the double-checked locking in getInstance cannot hand another thread a
     * half-built instance.
     */
    private volatile static RetrofitClient mInstance;

    /**
     * Written by updateToken and clearToken and read once per request by the auth interceptor;
     * volatile so OkHttp's worker threads see a new token without locking.
     */
    private volatile String token;

    private final Retrofit retrofit;
    private final Retrofit uploadRetrofit;
    private final Retrofit mycRetrofit;
    private final Retrofit myc2Retrofit;
    private final Retrofit rockPayRetrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(pointAtServer(chain.request())))
                .build();
        // newBuilder keeps the base client's setup and its interceptor, then appends the auth one,
        // so on this client the redirect runs first and the header is added after.
        OkHttpClient authClient = client.newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Copied into a local so the check and the header use the same value even if
                    // clearToken runs in between.
                    String currToken = token;
                    // With no token, null or empty, the request goes out without an Authorization
                    // header rather than with a blank one.
                    if (!StringUtils.isEmpty(currToken)) {
                        // header replaces any Authorization value the request already had.
                        builder.header("Authorization", currToken);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        NetApi netApi = NetApi.getInstance();
        // Only this instance uses authClient; the other four use the plain client, so upload, MYC,
        // MYSOFT and rockPay calls never carry the token.
        retrofit = create(authClient, netApi.getBaseUrl());
        uploadRetrofit = create(client, netApi.getUploadFileUrl());
        mycRetrofit = create(client, NetApi.getMYCBaseUrl());
        myc2Retrofit = create(client, NetApi.MYSOFT_URL);
        rockPayRetrofit = create(client, netApi.getRockPayBaseUrl());
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once built, and the
     * second check inside the lock stops two threads that both saw null from each building one.
     */
    public static RetrofitClient getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitClient.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Retrofit requires baseUrl to parse as an http or https URL and to end in a slash when it has
     * a path; otherwise the builder throws, which surfaces from the first getInstance call.
     */
    private static Retrofit create(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Read on every request, so the setting may change while the app runs.
     */
    private static Request pointAtServer(Request request) {
        String server = System.getProperty("bestseller.server");
        if (StringUtils.isEmpty(server)) {
            return request;
        }
        // HttpUrl.get throws IllegalArgumentException for a value that is not a valid http or
        // https URL, which then fails the request inside the interceptor.
        HttpUrl serverUrl = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
        // Only the URL is swapped; method, body and headers are carried over by newBuilder.
        return request.newBuilder().url(url).build();
    }

    public void updateToken(String token) {
        this.token = token;
    }

    /**
     * After this the main host sends no Authorization header until updateToken is called again.
     */
    public void clearToken() {
        this.token = null;
    }

    public Retrofit getRetrofitClient() {
        return retrofit;
    }

    public Retrofit getUploadRetrofitClient() {
        return uploadRetrofit;
    }

    public Retrofit getMYCRetrofitClient() {
        return mycRetrofit;
    }

    public Retrofit getMYC2RetrofitClient() {
        return myc2Retrofit;
    }

    public Retrofit getRockPayRetrofitClient() {
        return rockPayRetrofit;
    }
}
