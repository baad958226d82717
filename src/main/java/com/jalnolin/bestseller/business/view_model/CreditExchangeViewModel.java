/*
 * Fetches credit details for one bank by its ID and publishes them through
 * creditInfoMutableLiveData. Unlike the other view models here, an error produces neither a toast
 * nor a LiveData update, so an observer sees nothing when the request fails.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.CreditTransformer;
import com.jalnolin.bestseller.business.data.BankCreditInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;

public class CreditExchangeViewModel extends AndroidViewModel {

    private MutableLiveData<BankCreditInfoModel> creditInfoMutableLiveData = new MutableLiveData<>();

    public CreditExchangeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BankCreditInfoModel> getCreditInfoMutableLiveData() {
        return creditInfoMutableLiveData;
    }

    /**
     * bankID is passed straight through without a check. Each success replaces the previous
     * details, and the value becomes null if the response carries no data.
     */
    public void onGetBankCreditDetail(String bankID) {
        CreditTransformer.getBankInfo(bankID, BankCreditInfoModel.class)
                .subscribe(new SimpleObserver<BaseEntity<BankCreditInfoModel>>() {
                    @Override
                    public void onNext(@NonNull BaseEntity<BankCreditInfoModel> entity) {
                        BankCreditInfoModel data = entity.getData();
                        creditInfoMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onHandleError(ApiException e) {

                    }
                });
    }
}
