/*
 * Requests an SMS code for login or registration and publishes the string the server returns.
 * onLoginGetSmsCode sends the mobile number and token, subscribes to
 * UserTransformer.onLoginOrRegisterGetSmsCode, and writes the entity's string data into smsCode.
 * Failures only show a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegistViewModel extends AndroidViewModel {
    public RegistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the last string returned by the code request and stays empty until one succeeds.
     */
    private MutableLiveData<String> smsCode=new MutableLiveData<>();

    public MutableLiveData<String> getSmsCode() {
        return smsCode;
    }

    public void onLoginGetSmsCode(String phoneNumber, String geeteToken){
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("geeteToken", geeteToken);
        UserTransformer.onLoginOrRegisterGetSmsCode(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {

                String smcode=stringBaseEntity.getDataStr();
                // The value is read with getDataStr, not getData. It is set synchronously, which
                // requires onNext to run on the main thread.
                smsCode.setValue(smcode);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }
}
