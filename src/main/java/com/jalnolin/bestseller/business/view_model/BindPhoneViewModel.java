/*
 * Handles phone-number login for the bind-phone screen in three ways: requesting an SMS code,
 * logging in or registering with WeChat profile data plus the code, and logging in with the code
 * alone. The SMS request publishes its non-empty reply through a String LiveData. Both login paths
 * hand the returned LoginModel to LoginHelper and close the passed activity. A failure in any
 * request only shows a toast.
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
import java.util.Map;

public class BindPhoneViewModel extends AndroidViewModel {

    /**
     * Carries the text reply of the SMS code request; empty replies are never posted.
     */
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();

    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    /**
     * 获取登录或注册验证码
     */
    public void onLoginGetSmsCode(String phoneStr, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneStr);
        params.put("geeteToken", token);
        UserTransformer.onLoginOrRegisterGetSmsCode(params, String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> entity) {
                String dataStr = entity.getDataStr();
                // An empty or null reply is dropped, so observers only ever see non-empty values.
                if (!TextUtils.isEmpty(dataStr)) {
                    stringMutableLiveData.postValue(dataStr);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 使用微信信息绑定手机号登录或注册
     */
    public void loginOrRegByWX(AppCompatActivity mActivity, String phoneNumber, String verificationCode,String invitationNumber, WXInfoEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("verificationCode", verificationCode);
        // Optional fields are added only when non-empty, so blank values are left out of the
        // request rather than sent as empty strings.
        if (!TextUtils.isEmpty(invitationNumber)) {
            params.put("invitationCode", invitationNumber);
        }
        // With a null WeChat entity, only the phone, the code and any invitation code are sent.
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getHeadimgurl())) {
                params.put("image", entity.getHeadimgurl());
            }
            if (!TextUtils.isEmpty(entity.getOpenid())) {
                params.put("openId", entity.getOpenid());
            }
            if (!TextUtils.isEmpty(entity.getNickname())) {
                params.put("openName", entity.getNickname());
            }
            if (!TextUtils.isEmpty(entity.getUnionid())) {
                params.put("unionId", entity.getUnionid());
            }
        }

        UserTransformer.loginOrRegByWX(params, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> entity) {
                LoginModel data = entity.getData();
                // On success the order matters. The register success screen is started from the
                // still-open activity, then the session is stored through LoginHelper, and only
                // then is the activity finished. A null body does none of these and leaves the
                // screen open.
                if (data != null) {
                    ActivityBridge.toRegisterSuccessActivity(mActivity);
                    LoginHelper.getInstance().onLoginSuccess(data);
                    mActivity.finish();
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 绑定手机号登陆
     */
    public void onLoginPhone(AppCompatActivity context, String phoneStr, String verificationCode) {
        // Sends only the phone number and the code; no token or invitation code is included.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneStr);
        params.put("verificationCode", verificationCode);
        UserTransformer.loginByCode(params, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> entity) {
                LoginModel data = entity.getData();
                if (data != null) {
                    LoginHelper.getInstance().onLoginSuccess(data);
                }
                // This path finishes the activity even when the body is null, unlike the WeChat
                // path, which stays open without data.
                context.finish();
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }
}
