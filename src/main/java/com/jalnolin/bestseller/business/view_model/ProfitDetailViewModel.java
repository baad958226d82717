/*
 * Loads one order's detail by id and publishes it through a LiveData that the screen observes.
 * onGetOrderDetail builds a one-entry parameter map, subscribes to
 * AccountTransformer.getOrderDetail, and on success pushes the entity's data into
 * orderDetailMutableLiveData. On failure it only shows a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.OrderDetail;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ProfitDetailViewModel extends AndroidViewModel {

    /**
     * Holds the most recent order detail and stays empty until the first successful response.
     */
    private MutableLiveData<OrderDetail> orderDetailMutableLiveData=new MutableLiveData<>();

    public ProfitDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<OrderDetail> getOrderDetailMutableLiveData() {
        return orderDetailMutableLiveData;
    }

    public void onGetOrderDetail(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        AccountTransformer.getOrderDetail(map, OrderDetail.class).subscribe(new SimpleObserver<BaseEntity<OrderDetail>>() {
            @Override
            public void onNext(BaseEntity<OrderDetail> orderDetailBaseEntity) {
                OrderDetail orderDetail = orderDetailBaseEntity.getData();
                // setValue delivers at once and must run on the main thread, so this relies on
                // onNext arriving there. A null data payload is still published as null.
                orderDetailMutableLiveData.setValue(orderDetail);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }
}
