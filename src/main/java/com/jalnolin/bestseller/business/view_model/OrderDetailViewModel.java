/*
 * Fetches one order's detail by id through AccountTransformer and publishes it to a single
 * LiveData. The id goes into a one-entry map. A successful reply's data is set on the LiveData as
 * is, null included, and an error is shown as a toast with nothing published.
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

public class OrderDetailViewModel extends AndroidViewModel {


    private MutableLiveData<OrderDetail> orderDetailMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<OrderDetail> getOrderDetailMutableLiveData() {
        return orderDetailMutableLiveData;
    }

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    //获取订单详情
    public void onGetOrderDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        AccountTransformer.getOrderDetail(map, OrderDetail.class).subscribe(new SimpleObserver<BaseEntity<OrderDetail>>() {
            @Override
            public void onNext(BaseEntity<OrderDetail> orderDetailBaseEntity) {
                OrderDetail orderDetail = orderDetailBaseEntity.getData();
                // setValue must run on the main thread, so this relies on onNext being delivered
                // there. Overlapping calls for different ids overwrite each other in the order
                // their replies arrive.
                orderDetailMutableLiveData.setValue(orderDetail);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


}
