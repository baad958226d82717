/*
 * Loads address entries with an empty province name and publishes the list through provinceData.
 * It matches CityModel's getData except that the province name is fixed rather than passed in, so
 * getData here takes no arguments. Empty results are dropped, and a failure shows the error
 * message as a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryModel extends AndroidViewModel {
    /**
     * The data type is written with its full name because the simple name CityModel would resolve
     * to the view model of that name in this package.
     */
    private MutableLiveData<List<com.jalnolin.bestseller.business.data.CityModel>> provinceData = new MutableLiveData<>();

    public CountryModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<com.jalnolin.bestseller.business.data.CityModel>> getProvinceData() {
        return provinceData;
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("provName", "");
        OtherTransformer.getAddress(map, com.jalnolin.bestseller.business.data.CityModel.class).subscribe(new SimpleObserver<BaseEntity<com.jalnolin.bestseller.business.data.CityModel>>() {
            @Override
            public void onNext(@NonNull BaseEntity<com.jalnolin.bestseller.business.data.CityModel> entity) {
                List<com.jalnolin.bestseller.business.data.CityModel> dataList = entity.getDataList();
                // Null or empty results are skipped, so observers keep any earlier list.
                if (dataList != null && dataList.size() > 0) {
                    provinceData.setValue(dataList);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }
}
