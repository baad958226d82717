/*
 * Sends a new or edited shipping address to the user service. On success it announces the change
 * on LiveEventBus under the ADD_ADDRESS_SUCCESS key so other screens can react. Both methods build
 * the same field map, and editing only adds the address id. Neither keeps LiveData, so the bus
 * event is the only success signal, and errors surface just as a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.net.ApiHelper;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddAddressModel extends AndroidViewModel {
    public AddAddressModel(@NonNull Application application) {
        super(application);
    }

    /**
     * All fields are sent as passed, with no checks here, so empty or null strings reach the
     * server unchanged.
     */
    public void onAddAddress(String addressName, String addressPhone, String addressProvince, String addressCity, String addressDetail, boolean isDefaultAddress) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", addressName);
        params.put("mobile", addressPhone);
        params.put("province", addressProvince);
        params.put("city", addressCity);
        // The default flag is sent as a number: true becomes 1 and false becomes 0.
        params.put("isDefault", isDefaultAddress ? 1 : 0);
        params.put("detailedAddress", addressDetail);
        UserTransformer.onAddAddress(params, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> entity) {
                // The entity is handed to ApiHelper's onDealException before the success event is
                // posted.
                ApiHelper.getInstance().onDealException(entity);
                LiveEventBus
                        .get(Operation.ADD_ADDRESS_SUCCESS.getValue(), Operation.class)
                        .post(Operation.ADD_ADDRESS_SUCCESS);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Editing posts the same ADD_ADDRESS_SUCCESS event as adding, so listeners cannot tell the two
     * apart from the event alone.
     */
    public void onAlterAddress(String editId,String addressName, String addressPhone, String addressProvince, String addressCity, String addressDetail, boolean isDefaultAddress) {
        Map<String, Object> params = new HashMap<>();
        // The id is the only field that adding does not send.
        params.put("id", editId);
        params.put("name", addressName);
        params.put("mobile", addressPhone);
        params.put("province", addressProvince);
        params.put("city", addressCity);
        params.put("isDefault", isDefaultAddress ? 1 : 0);
        params.put("detailedAddress", addressDetail);
        UserTransformer.onEditAddress(params, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> entity) {
                ApiHelper.getInstance().onDealException(entity);
                LiveEventBus
                        .get(Operation.ADD_ADDRESS_SUCCESS.getValue(), Operation.class)
                        .post(Operation.ADD_ADDRESS_SUCCESS);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
