/*
 * Places an order for a quantity of one spec item at one address and exposes the server's returned
 * string through saveOrders.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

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

public class SubmitOrderViewModel extends AndroidViewModel {
    private MutableLiveData<String> saveOrders = new MutableLiveData<>();

    public SubmitOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> saveOrdersData() {
        return saveOrders;
    }

    /**
     * quantity, addressId and productId are sent as num, addrId and specGoodsId with no local
     * checks, so zero or negative counts reach the server.
     */
    public void saveOrders(int quantity,String addressId,int productId){
        Map<String,Object> param = new HashMap<>();
        param.put("num",quantity);
        param.put("addrId",addressId);
        param.put("specGoodsId",productId);
        UserTransformer.orders(param,String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> result) {
               int status = result.getStatus();
               String data = result.getDataStr();
               // Only status 1 with a non-empty data string is posted. For example, status 1 with
               // data "" or status 0 with any data leaves saveOrders unchanged and shows nothing.
               if (status == 1 && !TextUtils.isEmpty(data)) {
                   saveOrders.postValue(data);
               }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
