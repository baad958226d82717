/*
 * Handles sign-in by SMS code, by password or by WeChat profile. onLoginGetSmsCode requests a code
 * using the mobile number and the geeteToken value. onLoginPhone or onLoginPwd then exchange the
 * mobile with the code or password for a LoginModel, while getLoginByWX sends WeChat profile
 * fields instead. Each successful login hands its model to LoginHelper.onLoginSuccess. SMS and
 * password logins also post the model to loginModelMutableLiveData, which the WeChat path never
 * does; on an error code of 0 the WeChat path opens phone binding instead.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.social.entities.WXInfoEntity;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class PhoneLoginViewModel extends AndroidViewModel {
    /**
     * Text returned after requesting an SMS code.
     */
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    /**
     * Result of SMS or password login; WeChat login never sets it.
     */
    private MutableLiveData<LoginModel> loginModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    public MutableLiveData<LoginModel> getLoginModelMutableLiveData() {
        return loginModelMutableLiveData;
    }

    public PhoneLoginViewModel(@NonNull Application application) {
        super(application);
    }


    /*请求登录获取短信*/
    public void onLoginGetSmsCode(String mobile, String gtString) {
        // No checks are made here: an empty mobile or token still sends the request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("geeteToken", gtString);

        UserTransformer.onLoginOrRegisterGetSmsCode(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<String> dataList) {
                String str = dataList.getDataStr();
                stringMutableLiveData.setValue(str);
            }
        });
    }

    /*验证手机*/
    public void onLoginPhone(String mobile, String sCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verificationCode", sCode);

        UserTransformer.loginByCode(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<LoginModel> dataList) {
                LoginModel loginModel = dataList.getData();
                // The model is posted before the null check, so observers can get null when login
                // data is missing, while LoginHelper is only called with a real model.
                loginModelMutableLiveData.postValue(loginModel);
                if (loginModel != null) {
                    LoginHelper.getInstance().onLoginSuccess(loginModel);

                }
            }
        });

    }

    /*验证微信*/
    public void getLoginByWX(final AppCompatActivity activity, WXInfoEntity wxEventBusData) {

        HashMap<String, Object> map = new HashMap<>();

        // Only non-empty fields are sent; a null entity leaves the map empty, and the request
        // still goes out.
        if (wxEventBusData != null) {
            if (!TextUtils.isEmpty(wxEventBusData.getHeadimgurl())) {
                map.put("image", wxEventBusData.getHeadimgurl());
            }
            if (!TextUtils.isEmpty(wxEventBusData.getOpenid())) {
                map.put("openId", wxEventBusData.getOpenid());
            }
            if (!TextUtils.isEmpty(wxEventBusData.getNickname())) {
                map.put("openName", wxEventBusData.getNickname());
            }
            if (!TextUtils.isEmpty(wxEventBusData.getUnionid())) {
                map.put("unionId", wxEventBusData.getUnionid());
            }
        }

        UserTransformer.loginByWeChat(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {


            @Override
            public void onHandleError(ApiException e) {
                // Only error code 0 leads to phone binding with the same WeChat data; every other
                // error is dropped with no toast.
                if (e.getCode() == 0) {
                    ActivityBridge.toBindPhoneActivity(activity, wxEventBusData);
                }
            }

            @Override
            public void onNext(BaseEntity<LoginModel> dataList) {

                if (null == dataList) {
                    return;
                }
                LoginModel loginModel = dataList.getData();
                if (null != loginModel) {
                    LoginHelper.getInstance().onLoginSuccess(loginModel);
                }
            }
        });

    }

    /*验证密码*/
    public void onLoginPwd(String mobile, String pwd) {

        // An empty mobile or password returns before any request, with no message.
        if (StringUtils.isEmpty(mobile)) return;
        if (StringUtils.isEmpty(pwd)) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", pwd);

        UserTransformer.doLoginPwd(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<LoginModel> dataList) {
                LoginModel loginModel = dataList.getData();
                // The model is posted and passed to LoginHelper as returned, null included.
                loginModelMutableLiveData.postValue(loginModel);
                LoginHelper.getInstance().onLoginSuccess(loginModel);
            }

        });

    }


}
