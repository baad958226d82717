/*
 * Persists the login reply, user info and person info as Gson JSON strings in one private
 * SharedPreferences file, plus a first-login flag stored as raw text. Reads go through read, which
 * parses the stored JSON on every call. Writes go through write, which serializes the value and
 * saves it asynchronously with apply. Derived getters such as getCurrToken and getPayStatus
 * combine the stored objects. onLoginOut removes the three JSON entries and keeps the flag.
 */
package com.jalnolin.bestseller.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalnolin.bestseller.basic.MyApp;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.PersonInfo;
import com.jalnolin.bestseller.business.data.UserInfoModel;

/**
 * 持久化的用户信息（SharedPreferences），重启后仍在。
 * Every getter reads the preferences, so a new process sees what an earlier one stored.
 * @see MemoryCache
 */
public class UserCache {

    private static final String PREFS = "user_cache";
    private static final String KEY_LOGIN = "login_model";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PERSON_INFO = "person_info";
    private static final String KEY_FIRST_LOGIN = "is_first_login";

    private volatile static UserCache mInstance;
    private final Gson gson = new Gson();

    private UserCache() {
    }

    public static UserCache getInstance() {
        if (mInstance == null) {
            synchronized (UserCache.class) {
                if (mInstance == null) {
                    mInstance = new UserCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looked up through the application on each call; the platform returns the same preferences
     * instance for the same name.
     */
    private SharedPreferences prefs() {
        return MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, Class<T> tClass) {
        String json = prefs().getString(key, null);
        // A missing key yields null without parsing. A stored value is parsed into a new object of
        // tClass on every call, so callers never share an instance.
        return json == null ? null : gson.fromJson(json, tClass);
    }

    private void write(String key, Object value) {
        // A null value puts a null string, which SharedPreferences treats as removing the key, so
        // a later read returns null. apply writes to disk in the background, but the next read
        // already sees the new value.
        prefs().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    /**
     * 保存登录信息（含 token）
     */
    public void onCacheLoginModel(LoginModel loginModel) {
        write(KEY_LOGIN, loginModel);
    }

    public LoginModel getCachedLoginModel() {
        return read(KEY_LOGIN, LoginModel.class);
    }

    public String getCurrToken() {
        LoginModel loginModel = getCachedLoginModel();
        return loginModel == null ? null : loginModel.getToken();
    }

    public void onCacheUserInfo(UserInfoModel userInfoModel) {
        write(KEY_USER_INFO, userInfoModel);
    }

    public UserInfoModel getCachedUserInfoModel() {
        return read(KEY_USER_INFO, UserInfoModel.class);
    }

    public PersonInfo getCachePersionInfo() {
        return read(KEY_PERSON_INFO, PersonInfo.class);
    }

    public void setCachePersionInfo(PersonInfo personInfo) {
        write(KEY_PERSON_INFO, personInfo);
    }

    /**
     * 会员状态，"1" 为已开通。The latest user info wins over the login reply.
     */
    public String getPayStatus() {
        UserInfoModel userInfoModel = getCachedUserInfoModel();
        if (userInfoModel != null) {
            // String.valueOf turns the user info's pay status into text so both sources return a
            // String. When user info is cached, the login reply is never consulted.
            return String.valueOf(userInfoModel.getPayStatus());
        }
        LoginModel loginModel = getCachedLoginModel();
        return loginModel == null ? null : loginModel.getPayStatus();
    }

    public boolean hasBankCard() {
        UserInfoModel userInfoModel = getCachedUserInfoModel();
        // False both when no user info is cached and when the cached info reports no card.
        return userInfoModel != null && userInfoModel.isHasBankCard();
    }

    public String getIsFirstLogin() {
        // Returns an empty string, not null, when the flag has never been set.
        return prefs().getString(KEY_FIRST_LOGIN, "");
    }

    public void setIsFirstLogin(String isFirstLogin) {
        prefs().edit().putString(KEY_FIRST_LOGIN, isFirstLogin).apply();
    }

    /**
     * 退出登录：清除用户数据，保留首次启动协议标记
     */
    public void onLoginOut() {
        // One editor batches the three removals so they are applied together.
        prefs().edit()
                .remove(KEY_LOGIN)
                .remove(KEY_USER_INFO)
                .remove(KEY_PERSON_INFO)
                .apply();
    }
}
