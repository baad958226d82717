/*
 * Fetches one page of growth records and publishes it in a DataWrapper together with whether the
 * call was a refresh, so the observer can replace or append. Errors show a toast and publish
 * nothing.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.GrowthRecordModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GrowthDetailedModel extends AndroidViewModel {
    private MutableLiveData<DataWrapper<GrowthRecordModel>> dataWrapperMutableLiveData=new MutableLiveData<>();
    public MutableLiveData<DataWrapper<GrowthRecordModel>> getDataWrapperMutableLiveData() {
        return dataWrapperMutableLiveData;
    }

    public GrowthDetailedModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Only curPage is sent; isRefresh is not in the request but is captured and returned in the
     * wrapper.
     */
    public void onGetGrowthDetail(boolean isRefresh,int curPage){
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        OtherTransformer.getGrowthRecord(map, GrowthRecordModel.class)
                .subscribe(new SimpleObserver<BaseEntity<GrowthRecordModel>>() {
                    @Override
                    public void onNext(BaseEntity<GrowthRecordModel> growthRecordModelBaseEntity) {
                        // Wrapped without a status check, so the wrapper may carry null data.
                        GrowthRecordModel data = growthRecordModelBaseEntity.getData();
                        DataWrapper<GrowthRecordModel> growthRecordModelDataWrapper = new DataWrapper<>();
                        growthRecordModelDataWrapper.setData(data);
                        growthRecordModelDataWrapper.setRefresh(isRefresh);
                        // setValue delivers at once but must run on the main thread, so this
                        // depends on the response callback running there.
                        dataWrapperMutableLiveData.setValue(growthRecordModelDataWrapper);

                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
