/*
 * Manages the address list. Paged loading fills a LiveData, while setting a default and deleting
 * report success on LiveEventBus. Each load result is wrapped in a DataWrapper with the caller's
 * refresh flag, so the observer can tell a refresh from a further page. Load failures go to a
 * separate exception LiveData instead of a toast. Set-default and delete treat only status 1 as
 * success; any other status shows the server message.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.AddressPageModel;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyAddressModel extends AndroidViewModel {

    private MutableLiveData<DataWrapper<AddressPageModel>> addressModelMutableLiveData = new MutableLiveData<>();
    /**
     * Only onGetAddressList writes here; set-default and delete failures show toasts instead.
     */
    private MutableLiveData<ApiException> exceptionMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DataWrapper<AddressPageModel>> getAddressModelMutableLiveData() {
        return addressModelMutableLiveData;
    }

    public MutableLiveData<ApiException> getExceptionMutableLiveData() {
        return exceptionMutableLiveData;
    }

    public MyAddressModel(@NonNull Application application) {
        super(application);
    }

    /**
     * isRefresh plays no part in the request: it is only copied into the result. pageNum is sent
     * exactly as given.
     */
    public void onGetAddressList(final boolean isRefresh, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        UserTransformer.onGetAddressList(map, AddressPageModel.class)
                .subscribe(new SimpleObserver<BaseEntity<AddressPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<AddressPageModel> baseEntity) {
                        // A fresh wrapper is built for each reply, so a post never changes an
                        // object that observers already hold.
                        DataWrapper<AddressPageModel> dataDataWrapper = new DataWrapper<>();
                        dataDataWrapper.setRefresh(isRefresh);
                        dataDataWrapper.setData(baseEntity.getData());
                        addressModelMutableLiveData.postValue(dataDataWrapper);
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        // This uses setValue while onNext uses postValue; setValue requires the
                        // main thread.
                        exceptionMutableLiveData.setValue(apiException);
                    }
                });

    }

    public void setDefultAddress(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserTransformer.setDefaultAddress(map, String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // A null entity does nothing: no event and no toast.
                        if (stringBaseEntity != null) {
                            // Only status 1 counts as success. For example, status 0 shows the
                            // server message and posts no event.
                            if (stringBaseEntity.getStatus() == 1) {
                                LiveEventBus
                                        .get(Operation.SET_ADDRESS_DEFULT_SUCCESS.getValue(), Operation.class)
                                        .post(Operation.SET_ADDRESS_DEFULT_SUCCESS);
                            } else {
                                ToastUtils.showShort(stringBaseEntity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        ToastUtils.showShort(apiException.getMessage());
                    }
                });
    }

    public void deleteAddress(String id) {
        // Unlike setDefultAddress, the id goes straight to the transformer rather than into a map.
        UserTransformer.deleteAddress(id, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity != null) {
                    // Same rule as set-default: status 1 posts DELETE_ADDRESS_SUCCESS, and any
                    // other status shows the message.
                    if (stringBaseEntity.getStatus() == 1) {
                        LiveEventBus
                                .get(Operation.DELETE_ADDRESS_SUCCESS.getValue(), Operation.class)
                                .post(Operation.DELETE_ADDRESS_SUCCESS);
                    } else {
                        ToastUtils.showShort(stringBaseEntity.getMessage());
                    }
                }
            }

            @Override
            public void onHandleError(ApiException apiException) {
                ToastUtils.showShort(apiException.getMessage());
            }
        });
    }
}
