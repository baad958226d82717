/*
 * Fetches one page of card consumption records and publishes it through a single LiveData of
 * DataWrapper, tagged with the caller's refresh flag.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.GiftTransformer;
import com.jalnolin.bestseller.business.data.CardRecordModel;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WashRecordViewModel extends AndroidViewModel {
    public WashRecordViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<DataWrapper<CardRecordModel>> giftTraceModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<DataWrapper<CardRecordModel>> getGiftTraceModelMutableLiveData() {
        return giftTraceModelMutableLiveData;
    }

    /**
     * page is sent as curPage unchecked. isRefresh is final so the anonymous observer can capture
     * it and copy it into the wrapper for this page's reply.
     */
    public void onGetCardRecord( final boolean isRefresh, int page){
        Map<String,Object> param = new HashMap<>();
        param.put("curPage",page);
        GiftTransformer.getConsumeRecord(param, CardRecordModel.class).subscribe(new SimpleObserver<BaseEntity<CardRecordModel>>() {
            @Override
            public void onNext(BaseEntity<CardRecordModel> cardRecordModelBaseEntity) {
                // getData's result is wrapped as is, even if it is null.
                CardRecordModel result = cardRecordModelBaseEntity.getData();
                DataWrapper<CardRecordModel> wrapper = new DataWrapper<>();
                wrapper.setRefresh(isRefresh);
                wrapper.setData(result);
                // setValue, unlike postValue, must run on the main thread, so this depends on
                // onNext being delivered there. Each reply builds a new wrapper, so observers
                // never receive a reused object.
                giftTraceModelMutableLiveData.setValue(wrapper);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
