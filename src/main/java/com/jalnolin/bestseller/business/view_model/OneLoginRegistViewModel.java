/*
 * Runs a one-tap login request built by the caller and exposes the returned BaseModel through
 * getMoble. The parameter map passes straight to UserTransformer.oneLogin. A reply with data is
 * posted to the LiveData, a reply without data is dropped, and an error is shown as a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BaseModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.Map;

public class OneLoginRegistViewModel extends AndroidViewModel {

    private MutableLiveData<BaseModel> listData = new MutableLiveData<>();

    public MutableLiveData<BaseModel> getMoble() {
        return listData;
    }

    public OneLoginRegistViewModel(@NonNull Application application) {
        super(application);
    }

    public void oneLogin(Map<String, Object> map) {
        // Only the parameter names are logged, the values may hold login tokens
        LogUtils.e("无感登录参数-- "+ map.keySet());
        UserTransformer.oneLogin(map, BaseModel.class).subscribe(new SimpleObserver<BaseEntity<BaseModel>>() {
            @Override
            public void onNext(BaseEntity<BaseModel> baseModelBaseEntity) {
                // Only non-null data is posted, so an observer fires only on a reply that carries
                // a model; a reply with no data produces no event.
                if (baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                    BaseModel data = baseModelBaseEntity.getData();
                    listData.postValue(data);

                }
            }

            @Override
            public void onHandleError(ApiException e) {
                // On failure nothing is posted, so the screen learns of the error only through the
                // toast.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
