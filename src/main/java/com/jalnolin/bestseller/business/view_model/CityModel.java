/*
 * Looks up address entries for one province name and publishes the list through provinceData. This
 * class shares its simple name with the data type it loads, so the data type is always written
 * with its full package name. Empty results are dropped, and a failure shows the error message as
 * a toast.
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

public class CityModel extends AndroidViewModel {
    private MutableLiveData<List<com.jalnolin.bestseller.business.data.CityModel>> provinceData = new MutableLiveData<>();

    public CityModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<com.jalnolin.bestseller.business.data.CityModel>> getProvinceData() {
        return provinceData;
    }

    /**
     * The city argument is sent under the key provName without any check, so null or blank values
     * are sent as given.
     */
    public void getData(String city){
        Map<String, Object> map = new HashMap<>();
        map.put("provName", city);
        OtherTransformer.getAddress(map, com.jalnolin.bestseller.business.data.CityModel.class).subscribe(new SimpleObserver<BaseEntity<com.jalnolin.bestseller.business.data.CityModel>>() {
            @Override
            public void onNext(@NonNull BaseEntity<com.jalnolin.bestseller.business.data.CityModel> entity) {
                List<com.jalnolin.bestseller.business.data.CityModel> dataList = entity.getDataList();
                // A null or empty list leaves provinceData untouched, so observers keep the
                // previous list and are not notified.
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
