/*
 * Drives the password screens: each request method builds a parameter map, calls a user endpoint
 * and reports back on one of three channels. Modify, set and reset share one reply path. It posts
 * the SET_PWD_SUCCESS operation on the app-wide LiveEventBus, keyed by that operation's own value,
 * and then toasts any exception message the reply carries. Login instead posts the returned
 * LoginModel to loginModelMutableLiveData and hands it to LoginHelper. Every request method toasts
 * call failures.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.enmus.PwdType;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SetPwdViewModel extends AndroidViewModel {
    public SetPwdViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<Operation> operationMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<Operation> getOperationMutableLiveData() {
        return operationMutableLiveData;
    }

    /**
     * Both passwords and the SMS code are sent without any local check, so null or empty values
     * go to the server as they are. The type is always the login-password key.
     */
    public void onModifyPwd(String oldPwd, String code, String newPwd){
        Map<String, Object> param = new HashMap<>();
        param.put("oldPwd",oldPwd);
        param.put("code",code);
        param.put("newPwd",newPwd);
        param.put("type", PwdType.LOGIN_PWD.getKey());
        UserTransformer.doModifyPwd(param, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                // The event is posted before the reply is inspected, so observers hear of success
                // even when the entity carries an exception. That exception's message, if
                // non-empty, is then toasted.
                LiveEventBus.get(Operation.SET_PWD_SUCCESS.getValue(), Operation.class).post(Operation.SET_PWD_SUCCESS);
                Exception exception = stringBaseEntity.getException();
                if(exception != null){
                    if(!StringUtils.isEmpty(exception.getMessage())){
                        ToastUtils.showShort(exception.getMessage());
                    }
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Sends the new password with the login-password type key. Username is added only when
     * phoneNum is non-empty, so an empty number yields a map with just password and type. pwd
     * itself is not checked, and the reply is handled as in onModifyPwd.
     */
    public void onSetPwd(String phoneNum, String pwd){
        Map<String, Object> param = new HashMap<>();
        if(!StringUtils.isEmpty(phoneNum)){
            param.put("username",phoneNum);
        }
        param.put("password",pwd);
        param.put("type",PwdType.LOGIN_PWD.getKey());
        UserTransformer.doSetPwd(param, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                LiveEventBus.get(Operation.SET_PWD_SUCCESS.getValue(), Operation.class).post(Operation.SET_PWD_SUCCESS);
                Exception exception = stringBaseEntity.getException();
                if(exception != null){
                    if(!StringUtils.isEmpty(exception.getMessage())){
                        ToastUtils.showShort(exception.getMessage());
                    }
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Fed by onLoginPwd with the model from a successful password login.
     */
    private MutableLiveData<LoginModel> loginModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<LoginModel> getLoginModelMutableLiveData() {
        return loginModelMutableLiveData;
    }

    /**
     * Returns silently, with no toast, when either the number or the password is empty. Otherwise
     * it posts the reply's LoginModel and passes the same object to LoginHelper.onLoginSuccess.
     * postValue only queues delivery to main-thread observers, so LoginHelper may run before
     * observers see the model.
     */
    public void onLoginPwd(String phoneNum, String pwd){
        if(StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(pwd)){
            return;
        }
        Map<String,Object> param = new HashMap<>();
        param.put("mobile", phoneNum);
        param.put("password", pwd);
        UserTransformer.doLoginPwd(param, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> loginModelBaseEntity) {
                LoginModel result  = loginModelBaseEntity.getData();
                loginModelMutableLiveData.postValue(result);
                LoginHelper.getInstance().onLoginSuccess(result);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Requires the number, SMS code and new password to all be non-empty; if any is empty, it
     * toasts a fixed prompt and returns without a request. Unlike onLoginPwd, the map also carries
     * code and type, and success posts the shared SET_PWD_SUCCESS event rather than a model.
     */
    public void onResetPwd(String phoneNum, String smsCode, String pwd){
        if(StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(smsCode) || StringUtils.isEmpty(pwd)){
            ToastUtils.showShort("请检查参数");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", phoneNum);
        param.put("code", smsCode);
        param.put("password", pwd);
        param.put("type", PwdType.LOGIN_PWD.getKey());
        UserTransformer.doResetPwd(param, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                LiveEventBus.get(Operation.SET_PWD_SUCCESS.getValue(), Operation.class).post(Operation.SET_PWD_SUCCESS);
                Exception exception = stringBaseEntity.getException();
                if(exception != null){
                    if(!StringUtils.isEmpty(exception.getMessage())){
                        ToastUtils.showShort(exception.getMessage());
                    }
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
