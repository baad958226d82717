/*
 * Keeps login state in step across the network client, an in-memory cache and a persistent user
 * cache. Registration and login both install the token in RetrofitClient and the model in
 * MemoryCache. Login also stores the model in UserCache and posts LOGIN_SUCCESS on LiveEventBus,
 * while logout clears all three and posts on LOGOUT_SUCCESS. Login status is read from the token
 * kept by UserCache.
 */
package com.jalnolin.bestseller.helper;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.EventType;
import com.jalnolin.bestseller.router.ActivityBridge;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * @see UserCache
 * @see MemoryCache
 */
public class LoginHelper {

    private volatile static LoginHelper mInstance;

    private LoginHelper() {

    }

    /**
     * Uses the same double-checked locking as the other helpers, so only one instance is created.
     */
    public static LoginHelper getInstance() {
        if (mInstance == null) {
            synchronized (LoginHelper.class) {
                if (mInstance == null) {
                    mInstance = new LoginHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Ignores a null model. Unlike onLoginSuccess, it does not write the model to UserCache and
     * posts no event, so isLogin, which reads UserCache, is not updated by this method.
     */
    public void onRegisterSuccess(LoginModel loginModel) {
        if (loginModel == null) {
            return;
        }
        String token = loginModel.getToken();
        RetrofitClient.getInstance().updateToken(token);

        MemoryCache.getInstance().setLoginModel(loginModel);
    }

    /**
     * Ignores a null model. The token goes to the network client and both caches before the event
     * is posted, so LOGIN_SUCCESS listeners run after the new state is in place.
     */
    public void onLoginSuccess(LoginModel loginModel) {
        if (loginModel == null) {
            return;
        }
        String token = loginModel.getToken();
        RetrofitClient.getInstance().updateToken(token);

        MemoryCache.getInstance().setLoginModel(loginModel);

        UserCache.getInstance().onCacheLoginModel(loginModel);


        LiveEventBus.get(EventType.LOGIN_SUCCESS.getValue(), LoginModel.class)
                .post(loginModel);
    }

    public void onLogoutSuccess() {
        RetrofitClient.getInstance().clearToken();

        // 清缓存
        MemoryCache.getInstance().clear();

        UserCache.getInstance().onLoginOut();


        // The event is posted on the LOGOUT_SUCCESS key, and its payload is the
        // EventType.LOGIN_SUCCESS constant.
        LiveEventBus.get(EventType.LOGOUT_SUCCESS.getValue())
                .post(EventType.LOGIN_SUCCESS);
    }

    /**
     * True only when UserCache holds a non-empty token; a null token and an empty token both count
     * as logged out.
     */
    public static boolean isLogin() {
        String token = UserCache.getInstance().getCurrToken();
        String currToken = StringUtils.isEmpty(token) ? "" : UserCache.getInstance().getCurrToken();
        return false == StringUtils.isEmpty(currToken);
    }

    /**
     * The check runs on the io scheduler when subscribed. A logged-in user gets onNext(true) and
     * then completion. A logged-out user gets only completion, and when needLogin is true
     * ActivityBridge.toLoginPwdActivity is also called.
     */
    public synchronized static Observable<Boolean> isLogin(final Context context, final boolean needLogin) {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                String token = UserCache.getInstance().getCurrToken();
                String currToken = StringUtils.isEmpty(token) ? "" : UserCache.getInstance().getCurrToken();
                boolean isLogin = false == StringUtils.isEmpty(currToken);
                emitter.onNext(isLogin);
                emitter.onComplete();
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean isLogin) {
                if (isLogin == false && needLogin) {
                    ActivityBridge.toLoginPwdActivity(context);
                }

                return isLogin;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
