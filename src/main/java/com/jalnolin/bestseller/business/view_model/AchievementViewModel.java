/*
 * Loads an account summary and a list of profit orders for one day for the achievement screen.
 * Each method sends its request through AccountTransformer and stores the result in its own
 * LiveData, which callers reach through the getters. A failed request shows its message as a toast
 * and posts nothing.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.HomeAccountModel;
import com.jalnolin.bestseller.business.data.ProfitOrder;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementViewModel extends AndroidViewModel {

    private MutableLiveData<HomeAccountModel> homeAccountModelMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the most recent day's list; a new query replaces it rather than adding to it.
     */
    private MutableLiveData<List<ProfitOrder>> profitOrderListMutableLiveData = new MutableLiveData<>();

    public AchievementViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<HomeAccountModel> getHomeAccountModelMutableLiveData() {
        return homeAccountModelMutableLiveData;
    }

    public MutableLiveData<List<ProfitOrder>> getProfitOrderListMutableLiveData() {
        return profitOrderListMutableLiveData;
    }

    /**
     * Sends no parameters; the summary object is posted with postValue, so it may be delivered
     * from any thread.
     */
    public void onGetAccountInfo() {
        Map<String, Object> params = new HashMap<>();
        AccountTransformer.getAccountInfo(params, HomeAccountModel.class)
                .subscribe(new SimpleObserver<BaseEntity<HomeAccountModel>>() {
            @Override
            public void onNext(BaseEntity<HomeAccountModel> entity) {
                HomeAccountModel data = entity.getData();
                homeAccountModelMutableLiveData.postValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * The date string is forwarded unchanged; no parsing or format check happens here.
     */
    public void onQueryProfitList(String date) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        AccountTransformer.queryDayProfitList(params, ProfitOrder.class)
                .subscribe(new SimpleObserver<BaseEntity<ProfitOrder>>() {
            @Override
            public void onNext(BaseEntity<ProfitOrder> entity) {
                List<ProfitOrder> dataList = entity.getDataList();
                // Unlike the summary, this list uses setValue, which LiveData only allows on the
                // main thread, so the response has to be delivered there.
                profitOrderListMutableLiveData.setValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
