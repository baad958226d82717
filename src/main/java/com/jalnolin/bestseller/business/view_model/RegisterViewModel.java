/*
 * Drives a registration screen through three requests. onRegisterGetSmsCode requests an SMS code
 * without publishing anything. onRegister and loginByGeeOne each submit the mobile number with
 * optional fields and post the returned LoginModel into one shared LiveData, so observers cannot
 * tell which request produced a value. Neither of these calls LoginHelper. Errors in all three
 * show the exception message as a toast.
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
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterViewModel extends AndroidViewModel {

    /**
     * Shared by onRegister and loginByGeeOne; each success replaces the previous model.
     */
    private MutableLiveData<LoginModel> loginModelMutableLiveData=new MutableLiveData<>();

    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<LoginModel> getLoginModelMutableLiveData() {
        return loginModelMutableLiveData;
    }

    public void onRegisterGetSmsCode(String phoneNumber, String geeteToken){
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("geeteToken", geeteToken);
        UserTransformer.onRegisterGetSmsCode(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {

            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    public void onRegister(String phoneNumber, String code, String sitenum){
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        // TextUtils.isEmpty covers both null and "", so a missing code leaves verificationCode out
        // of the request instead of sending an empty value.
        if (!TextUtils.isEmpty(code)) {
            map.put("verificationCode",code);
        }
        map.put("invitationCode", sitenum);

        UserTransformer.doRegisterOrLogin(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> loginModelBaseEntity) {

                LoginModel loginModel=loginModelBaseEntity.getData();
                // Posted without a null check, so an entity whose data is null publishes null to
                // observers.
                loginModelMutableLiveData.postValue(loginModel);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    public void loginByGeeOne(String mobile, String geeteToken) {

        Map<String, Object> map = new ArrayMap<>();
        // When geeteToken is non-empty, it is sent under the invitationCode key. Otherwise the
        // request carries only the mobile number.
        if (!TextUtils.isEmpty(geeteToken)) {
            map.put("invitationCode", geeteToken);
        }
        map.put("mobile", mobile);
        UserTransformer.loginByGeeOne(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> loginModelBaseEntity) {

                // Only a non-null entity with non-null data posts the model and shows the "注册成功"
                // toast. Any other response is dropped without a message.
                if (loginModelBaseEntity != null && loginModelBaseEntity.getData() != null) {
                    LoginModel loginModel = loginModelBaseEntity.getData();
                    loginModelMutableLiveData.postValue(loginModel);
                    ToastUtils.showShort("注册成功");
                }
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }
}
