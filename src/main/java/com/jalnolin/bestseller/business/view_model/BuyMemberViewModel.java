package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BuyMemberModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

/**
 * Loads the list of membership gift options and exposes it through one LiveData returned by
 * getResponseData. getData starts the request, and errors only show a toast.
 */
public class BuyMemberViewModel extends AndroidViewModel {

    /**
     * Holds the last loaded list, which each successful call replaces as a whole.
     */
    private MutableLiveData<List<BuyMemberModel>> liveData = new MutableLiveData<>();
    public BuyMemberViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<BuyMemberModel>> getResponseData(){
        return liveData;
    }

    public void getData(){
        // Takes no parameters; the result is read as a list through getDataList.
        UserTransformer.getGifts(BuyMemberModel.class).subscribe(new SimpleObserver<BaseEntity<BuyMemberModel>>() {
            @Override
            public void onNext(BaseEntity<BuyMemberModel> entity) {
                // A null entity is skipped, which leaves the previous list in place. Because
                // setValue is used, the response has to arrive on the main thread.
                if (entity != null) {
                    List<BuyMemberModel> dataList = entity.getDataList();
                    liveData.setValue(dataList);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
