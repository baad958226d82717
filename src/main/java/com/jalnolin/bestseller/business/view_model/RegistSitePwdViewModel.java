/*
 * Signs a user in or registers them with an invitation code, mobile number and token, then
 * publishes the resulting LoginModel. loginByGeeOne and onRegister share loginData, and both call
 * LoginHelper.onLoginSuccess after a usable response, so observers cannot tell which request
 * produced a value. They differ in what counts as usable: loginByGeeOne needs a non-null entity
 * and non-null data, while onRegister needs status 1 and adds an optional SMS code.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegistSitePwdViewModel extends AndroidViewModel {
    public RegistSitePwdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fed by both request methods. It holds the latest LoginModel, which may be null after
     * onRegister.
     */
    private MutableLiveData<LoginModel> loginData =new MutableLiveData<>();

    public MutableLiveData<LoginModel> getLoginData() {
        return loginData;
    }

    public void loginByGeeOne(String sitenum,String mobile,String geeteToken) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("invitationCode", sitenum);
        map.put("mobile", mobile);
        map.put("secret", geeteToken);
        UserTransformer.loginByGeeOne(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> loginModelBaseEntity) {

                if (loginModelBaseEntity != null && loginModelBaseEntity.getData() != null) {
                    LoginModel loginModel = loginModelBaseEntity.getData();
                    // postValue defers delivery to a later main-thread pass, so
                    // LoginHelper.onLoginSuccess below runs before observers see the model.
                    loginData.postValue(loginModel);
                    if (loginModel != null) {
                        LoginHelper.getInstance().onLoginSuccess(loginModel);
                    }
                }
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    public void onRegister(String sitenum, String mobile, String geeteToken, String smsCode){
        Map<String, Object> map = new HashMap<>();
        map.put("invitationCode", sitenum);
        map.put("mobile", mobile);
        map.put("secret",geeteToken);
        // An empty or null smsCode is left out rather than sent as "", so the same call also
        // serves requests that carry no code.
        if (!TextUtils.isEmpty(smsCode)) {
            map.put("verificationCode",smsCode);
        }
        UserTransformer.doRegisterOrLogin(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> loginModelBaseEntity) {
                // Any status other than 1 publishes nothing and shows no message. With status 1, a
                // null data payload is still posted, but onLoginSuccess is skipped.
                if (loginModelBaseEntity.getStatus() == 1) {
                    LoginModel loginModel = loginModelBaseEntity.getData();
                    loginData.postValue(loginModel);
                    if (loginModel != null) {
                        LoginHelper.getInstance().onLoginSuccess(loginModel);
                    }
                }
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });

    }
}
