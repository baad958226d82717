/*
 * Fetches the withdrawal record list a page at a time and publishes each page in a DataWrapper
 * with the caller's refresh flag.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.CashRecordModel;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

public class WithDrawalsRecordModel extends AndroidViewModel {
    private MutableLiveData<DataWrapper<CashRecordModel>> cashRecordModelLiveData = new MutableLiveData<>();

    public WithDrawalsRecordModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<CashRecordModel>> getCashRecordModelLiveData() {
        return cashRecordModelLiveData;
    }

    /**
     * The page size is fixed at 10 per request, and page is passed through unchecked. isRefresh is
     * final so the anonymous observer can capture it.
     */
    public void onGetWithdrawRecordList(final boolean isRefresh,int page){
        AccountTransformer.getWithdrawRecordList(page,10,CashRecordModel.class).subscribe(new SimpleObserver<BaseEntity<CashRecordModel>>() {
            @Override
            public void onNext(BaseEntity<CashRecordModel> cashRecordModelBaseEntity) {
                CashRecordModel dta = cashRecordModelBaseEntity.getData();
                DataWrapper<CashRecordModel> data = new DataWrapper<>();
                data.setRefresh(isRefresh);
                data.setData(dta);
                // setValue requires the main thread, so this relies on onNext arriving there. Each
                // reply builds a fresh wrapper around whatever getData returned, null included.
                cashRecordModelLiveData.setValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
