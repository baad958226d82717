/*
 * Fetches the trace information for one gift and exposes it as LiveData. onRequestGiftInfo passes
 * the gift id straight to GiftTransformer.getGiftTraceInfo instead of building a parameter map,
 * then sets the returned GiftTraceModel on giftTraceModelMutableLiveData. Errors only show a
 * toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.GiftTransformer;
import com.jalnolin.bestseller.business.data.GiftTraceModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

public class RewardDetailModel extends AndroidViewModel {
    /**
     * Empty until the first successful request; each later success overwrites it.
     */
    private MutableLiveData<GiftTraceModel> giftTraceModelMutableLiveData=new MutableLiveData<>();

    public RewardDetailModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<GiftTraceModel> getGiftTraceModelMutableLiveData() {
        return giftTraceModelMutableLiveData;
    }

    public void onRequestGiftInfo(String giftId){
        GiftTransformer.getGiftTraceInfo(giftId, GiftTraceModel.class).subscribe(new SimpleObserver<BaseEntity<GiftTraceModel>>() {
            @Override
            public void onNext(BaseEntity<GiftTraceModel> entity) {
                GiftTraceModel giftTraceModel = entity.getData();
                // setValue requires the main thread and notifies observers at once. A response
                // with null data publishes null to them.
                giftTraceModelMutableLiveData.setValue(giftTraceModel);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }
}
