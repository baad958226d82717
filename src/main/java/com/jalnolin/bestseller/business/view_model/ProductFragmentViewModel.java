/*
 * Fetches the product type list from OtherTransformer with no parameters and sets it on
 * listMutableLiveData for the screen to observe.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;

import java.util.List;

public class ProductFragmentViewModel extends AndroidViewModel {

    private MutableLiveData<List<ProType>> listMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ProType>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public ProductFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void onGetProTypeList() {
        OtherTransformer.getPorTypeList(ProType.class).subscribe(new SimpleObserver<BaseEntity<ProType>>() {
            @Override
            public void onHandleError(ApiException e) {
            }

            @Override
            public void onNext(BaseEntity<ProType> dataList) {
                List<ProType> list = dataList.getDataList();
                // Replaces the whole list on each call, null included when the response has none.
                listMutableLiveData.setValue(list);
            }
        });

    }


}
