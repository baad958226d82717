/*
 * Loads pages of deal records for an account screen. onGetDealDetail sends the page number with a
 * fixed page size. It wraps the returned page with the refresh flag through ApiHelper and posts
 * the result to one LiveData, which the screen reads through the getter. A failure only shows a
 * toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.TradePageModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.net.ApiHelper;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountTransactionModel extends AndroidViewModel {

    /**
     * Holds the latest wrapped page; nothing is posted when a request fails.
     */
    private MutableLiveData<DataWrapper<TradePageModel>> dataWrapperMutableLiveData = new MutableLiveData<>();

    public AccountTransactionModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<TradePageModel>> getDataWrapperMutableLiveData() {
        return dataWrapperMutableLiveData;
    }


    /**
     * curPage is sent exactly as given, so the caller keeps count of pages. Each call starts a new
     * request, and when calls overlap, the last value posted is the one left in the LiveData.
     */
    public void onGetDealDetail(boolean isRefresh, String curPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("curPage", curPage);
        params.put("pageSize", 10);
        AccountTransformer.getDealDetail(params, TradePageModel.class)
                .subscribe(new SimpleObserver<BaseEntity<TradePageModel>>() {
            @Override
            public void onNext(BaseEntity<TradePageModel> entity) {
                TradePageModel data = entity.getData();
                // The isRefresh flag captured from the call is paired with the page here.
                DataWrapper<TradePageModel> dataWrapper = ApiHelper.getInstance().getDataWrapper(isRefresh, data);
                dataWrapperMutableLiveData.postValue(dataWrapper);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
