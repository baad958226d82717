/*
 * Holds the login reply, the phone number and the home account data for the current process in a
 * lazily created singleton. Nothing is written to storage, so every value is null again after a
 * restart or after clear. Getters and setters use plain fields without locking.
 */
package com.jalnolin.bestseller.cache;

import com.jalnolin.bestseller.business.data.HomeAccountModel;
import com.jalnolin.bestseller.business.data.LoginModel;

/**
 * 内存缓存，只在本进程内有效
 * @see UserCache
 */
public class MemoryCache {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static MemoryCache mInstance;

    private LoginModel loginModel;
    private String phoneNum;
    private HomeAccountModel homeAccountModel;

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        if (mInstance == null) {
            synchronized (MemoryCache.class) {
                if (mInstance == null) {
                    mInstance = new MemoryCache();
                }
            }
        }
        return mInstance;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    public String getInvitationCode() {
        // Null until setLoginModel has stored a reply, and null again after clear.
        return loginModel == null ? null : loginModel.getInvitationCode();
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public HomeAccountModel getHomeAccountModel() {
        return homeAccountModel;
    }

    public void setHomeAccountModel(HomeAccountModel homeAccountModel) {
        this.homeAccountModel = homeAccountModel;
    }

    public void clear() {
        loginModel = null;
        phoneNum = null;
        homeAccountModel = null;
    }
}
