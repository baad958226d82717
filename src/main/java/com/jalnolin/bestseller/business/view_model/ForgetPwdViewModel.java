/*
 * Asks the server to send a password-reset SMS code to a phone number, passing along a token
 * supplied by the caller. A failed request shows its error message as a toast.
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
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdViewModel extends AndroidViewModel {

    private MutableLiveData<Operation> operationMutableLiveData=new MutableLiveData<>();

    public ForgetPwdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sent under the keys mobile, type and geeteToken, with type always the string "1".
     */
    public void onForgetPwdGetSmsCode(String phone,String geeteToken){
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",phone);
        map.put("type","1");
        map.put("geeteToken",geeteToken);
        UserTransformer.onForgetPwdGetSmsCode(map,String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {

                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
