/*
 * Sends the SMS step of a login-password change through UserTransformer. Success is reported as
 * Operation.SUCCESS on a LiveData, and failures appear as toasts.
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
import com.jalnolin.bestseller.enmus.PwdType;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ModifyPwdViewModel extends AndroidViewModel {

    /**
     * This class only ever posts Operation.SUCCESS here.
     */
    private MutableLiveData<Operation> operationMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<Operation> getOperationMutableLiveData() {
        return operationMutableLiveData;
    }

    public ModifyPwdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * All four values go into one request map. type is always PwdType.LOGIN_PWD's key, so this
     * method covers only the login password.
     */
    public void onModifyPwdSendSms(String mobile, String pwdNew, String geeteToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("geeteToken", geeteToken);
        map.put("oldPwd", pwdNew);
        map.put("mobile", mobile);
        map.put("type", PwdType.LOGIN_PWD.getKey());
        UserTransformer.doModifyPwdSendSms(map, String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // Success is posted before the message check, so a response that carries
                        // an exception still counts as sent; a non-empty exception message is
                        // shown as an extra toast.
                        operationMutableLiveData.postValue(Operation.SUCCESS);
                        Exception ex = stringBaseEntity.getException();
                        if (ex != null && !StringUtils.isEmpty(ex.getMessage())) {
                            ToastUtils.showShort(ex.getMessage());
                        }

                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        ToastUtils.showShort(apiException.getMessage());

                    }
                });
    }

}
