/*
 * Fetches the list of banks and publishes only the inner list through listMutableLiveData, not the
 * wrapping BankListModel. A failure shows the error message as a toast and leaves the last list in
 * place.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.CreditTransformer;
import com.jalnolin.bestseller.business.data.BankListModel;
import com.jalnolin.bestseller.business.data.BankModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class CreditFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<List<BankModel>> listMutableLiveData = new MutableLiveData<>();

    public CreditFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<BankModel>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public void onGetBankList() {
        // No parameters are sent, so every call makes the same request and the newest response
        // replaces the earlier list.
        CreditTransformer.getBankList(BankListModel.class).subscribe(new SimpleObserver<BaseEntity<BankListModel>>() {
            @Override
            public void onNext(@NonNull BaseEntity<BankListModel> entity) {
                BankListModel data = entity.getData();
                // Observers receive the List from getList exactly as it comes. Unlike CityModel,
                // there is no null or empty check here.
                List<BankModel> list = data.getList();
                listMutableLiveData.setValue(list);

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }
}
