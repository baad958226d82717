/*
 * Loads gift packages from GiftTransformer into one LiveData; a failed request shows a toast and
 * leaves the previous list in place.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.GiftTransformer;
import com.jalnolin.bestseller.business.data.GiftPkgModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class MemberOpenModel extends AndroidViewModel {

    /**
     * Holds the latest gift package list, or null if the response had no list.
     */
    private MutableLiveData<List<GiftPkgModel>> giftModelLiveData = new MutableLiveData<>();

    public MutableLiveData<List<GiftPkgModel>> getGiftModelLiveData() {
        return giftModelLiveData;
    }

    public MemberOpenModel(@NonNull Application application) {
        super(application);
    }


    public void onGetGiftList(){
        GiftTransformer.getGiftPkg(GiftPkgModel.class).subscribe(new SimpleObserver<BaseEntity<GiftPkgModel>>() {
            @Override
            public void onNext(BaseEntity<GiftPkgModel> giftPkgModelBaseEntity) {
                List<GiftPkgModel> vipPriceModels = giftPkgModelBaseEntity.getDataList();
                // postValue hands the list to the main thread, so this works from any thread. If
                // several posts land before dispatch, observers see only the last one.
                giftModelLiveData.postValue(vipPriceModels);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
