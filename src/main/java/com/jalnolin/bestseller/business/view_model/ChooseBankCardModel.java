/*
 * Fetches the user's bound bank cards and publishes them through bindCardListLiveData, wrapped
 * together with a refresh flag. The flag comes from the caller and travels untouched beside the
 * list, so an observer can tell which kind of load produced it. A failure only shows a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.BankTransformer;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class ChooseBankCardModel extends AndroidViewModel {

    private MutableLiveData<DataWrapper<List<BindCard>>> bindCardListLiveData = new MutableLiveData<>();

    public ChooseBankCardModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<List<BindCard>>> getBindCardListLiveData() {
        return bindCardListLiveData;
    }



    public void onGetBankCardList(boolean refreshType) {
        // The request itself takes no parameters. refreshType is only captured by the observer.
        BankTransformer.getBankCardList(BindCard.class).subscribe(new SimpleObserver<BaseEntity<BindCard>>() {
            @Override
            public void onNext(@NonNull BaseEntity<BindCard> entity) {
                List<BindCard> dataList = entity.getDataList();
                DataWrapper<List<BindCard>> wrapper = new DataWrapper<>();
                wrapper.setRefresh(refreshType);
                wrapper.setData(dataList);
                // postValue, unlike setValue, may be called from any thread. If several wrappers
                // are posted before the main thread runs, observers receive only the last one.
                bindCardListLiveData.postValue(wrapper);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }
}
