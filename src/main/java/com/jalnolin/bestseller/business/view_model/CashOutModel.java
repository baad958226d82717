/*
 * Loads two independent pieces of data for withdrawing cash: the user's default bound bank card
 * and the fee for a given amount. Each method fires its own request and, on success, replaces the
 * value of its own LiveData. On failure it shows the error message as a toast and leaves that
 * LiveData unchanged. The two calls share no state and may be made in any order.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.BankTransformer;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.CashFee;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CashOutModel extends AndroidViewModel {
    private MutableLiveData<CashFee> cashFeeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BindCard> bindCardMutableLiveData = new MutableLiveData<>();

    public CashOutModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CashFee> getCashFeeMutableLiveData() {
        return cashFeeMutableLiveData;
    }

    public MutableLiveData<BindCard> getBindCardMutableLiveData() {
        return bindCardMutableLiveData;
    }

    /**
     * Takes no arguments. The single card object from the response is published, including null if
     * the response carries none.
     */
    public void onGetDefaultBankCard() {
        BankTransformer.getDefaultCard(BindCard.class).subscribe(new SimpleObserver<BaseEntity<BindCard>>() {
            @Override
            public void onNext(@NonNull BaseEntity<BindCard> entity) {
                BindCard data = entity.getData();
                bindCardMutableLiveData.setValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }

    public void onGetCashOutFee(float money) {
        Map<String, Object> map = new HashMap<>();
        // The amount is boxed as a Float under the key withdraw, so 100.5f is sent as 100.5. Each
        // successful call publishes a fresh fee object.
        map.put("withdraw", money);
        AccountTransformer.getWithdrawFee(map, CashFee.class).subscribe(new SimpleObserver<BaseEntity<CashFee>>() {
            @Override
            public void onNext(@NonNull BaseEntity<CashFee> entity) {
                CashFee data = entity.getData();
                cashFeeMutableLiveData.setValue(data);

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }


}
