/*
 * Supplies car data to a fragment from two sources: a car list from OtherTransformer, and the hot
 * cars of a home feed from CarTransformer. Each request writes to its own LiveData with setValue,
 * so responses have to be delivered on the main thread. Errors only show a toast and leave
 * existing values alone.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.CarTransformer;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.CarInfo;
import com.jalnolin.bestseller.business.data.CarModel;
import com.jalnolin.bestseller.business.data.HomeCarModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFragmentViewModel extends AndroidViewModel {

    private MutableLiveData<List<CarModel>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Holds items from the first sector of the home feed only.
     */
    private MutableLiveData<List<CarInfo>> carInfoListMutableLiveData = new MutableLiveData<>();

    public CarFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<CarInfo>> getCarInfoListMutableLiveData() {
        return carInfoListMutableLiveData;
    }

    public MutableLiveData<List<CarModel>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /**
     * Sends an empty parameter map and replaces the whole list with the response.
     */
    public void onGetCarList() {
        Map<String, Object> params = new HashMap<>();
        OtherTransformer.getCarList(params, CarModel.class).subscribe(new SimpleObserver<BaseEntity<CarModel>>() {
            @Override
            public void onNext(BaseEntity<CarModel> entity) {
                List<CarModel> dataList = entity.getDataList();
                listMutableLiveData.setValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void onRequestHotCar() {
        Map<String, Object> params = new HashMap<>();
        // The request names itself as the H5 platform and adds the current time in milliseconds as
        // a timestamp, so each call sends a different value.
        params.put("platform", "H5");
        params.put("timestamp", System.currentTimeMillis());
        CarTransformer.getMycHome(params, HomeCarModel.class).subscribe(new SimpleObserver<BaseEntity<HomeCarModel>>() {
            @Override
            public void onNext(BaseEntity<HomeCarModel> entity) {
                HomeCarModel data = entity.getData();
                // A missing body returns early and keeps the previous hot car list.
                if (data == null) {
                    return;
                }
                List<HomeCarModel.CarSectorObjBean> carSectorObj = data.getCarSectorObj();
                // Only the first sector is used; with no sectors, nothing is posted, so observers
                // keep the last value. For example, a feed with three sectors posts just the items
                // of sector 0.
                if (!CollectionUtil.isEmpty(carSectorObj)) {
                    List<CarInfo> itemsList = carSectorObj.get(0).getItemsList();
                    carInfoListMutableLiveData.setValue(itemsList);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
