/*
 * Offers two login paths through UserTransformer that fill separate LiveData. oneLogin sends a
 * caller-built map and posts the returned BaseModel to the LiveData exposed by getMoble.
 * loginByGeeOne sends only a mobile number. When the server answers with status 1, it posts the
 * LoginModel to loginData and also hands the model to LoginHelper.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BaseModel;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.Map;

public class OneLoginViewModel extends AndroidViewModel {

    private MutableLiveData<BaseModel> listData = new MutableLiveData<>();

    public MutableLiveData<BaseModel> getMoble() {
        return listData;
    }

    public OneLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Declared after the constructor, but field initializers run at construction, so it exists
     * before any method is called.
     */
    private MutableLiveData<LoginModel> loginData = new MutableLiveData<>();

    public MutableLiveData<LoginModel> getLoginData() {
        return loginData;
    }

    public void oneLogin(Map<String, Object> map) {
        UserTransformer.oneLogin(map, BaseModel.class).subscribe(new SimpleObserver<BaseEntity<BaseModel>>() {
            @Override
            public void onNext(BaseEntity<BaseModel> baseModelBaseEntity) {
                if (baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                    BaseModel data = baseModelBaseEntity.getData();
                    listData.postValue(data);

                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    public void loginByGeeOne(String mobile) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        UserTransformer.loginByGeeOne(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> loginModelBaseEntity) {
                if (loginModelBaseEntity != null && loginModelBaseEntity.getData() != null) {
                    LoginModel data = loginModelBaseEntity.getData();
                    // Status is checked only after data is non-null, so a reply with no data shows
                    // no toast at all, whatever its status.
                    if (loginModelBaseEntity.getStatus() == 1) {
                        loginData.postValue(data);
                        if (data != null) {
                            // The model is both posted for the screen and passed to
                            // LoginHelper.onLoginSuccess; postValue delivers asynchronously, so
                            // observers cannot assume which happens first.
                            LoginHelper.getInstance().onLoginSuccess(data);
                        }
                    } else {
                        // Any status other than 1 with data present is reported with this same
                        // fixed message, whatever the actual status value is.
                        ToastUtils.showShort("没有此账号信息，请先注册");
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
