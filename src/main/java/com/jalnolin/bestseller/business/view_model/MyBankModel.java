/*
 * Lists bound bank cards and unbinds one by id through BankTransformer. The card list reaches a
 * LiveData inside a DataWrapper that carries the refresh flag. A successful unbind is broadcast on
 * LiveEventBus with the list position, so the screen can drop that row without reloading. Failures
 * show the server message as a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.BankTransformer;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MyBankModel extends AndroidViewModel {

    /**
     * Holds the latest card list with its refresh flag. The data can be null when the response has
     * none.
     */
    private MutableLiveData<DataWrapper<List<BindCard>>> bindCardListLiveData = new MutableLiveData<>();

    public MutableLiveData<DataWrapper<List<BindCard>>> getBindCardListLiveData() {
        return bindCardListLiveData;
    }

    public MyBankModel(@NonNull Application application) {
        super(application);
    }

    /**
     * isRefresh only travels into the wrapper; the request is the same either way.
     */
    public void onGetBankCardList(final boolean isRefresh) {
        BankTransformer.getBankCardList(BindCard.class)
                .subscribe(new SimpleObserver<BaseEntity<BindCard>>() {
                    @Override
                    public void onNext(BaseEntity<BindCard> bindCardBaseEntity) {
                        List<BindCard> bindCardList = bindCardBaseEntity.getDataList();
                        DataWrapper<List<BindCard>> listDataWrapper = new DataWrapper<>();
                        listDataWrapper.setRefresh(isRefresh);
                        listDataWrapper.setData(bindCardList);
                        bindCardListLiveData.postValue(listDataWrapper);
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        ToastUtils.showShort(apiException.getMessage());
                    }
                });
    }

    public void onUnbindBankCard(String cardId, final int position) {
        // A null or empty cardId returns silently, with no request, no toast and no event.
        if (StringUtils.isEmpty(cardId)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        BankTransformer.onUnbindBankCard(map, String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // The event carries the caller's position, not the card id, so that
                        // position must still match the same row when the reply arrives. For
                        // example, unbinding the card at index 2 posts 2 on the
                        // UNBIND_BANKCARD_SUCCESS key.
                        LiveEventBus
                                .get(Operation.UNBIND_BANKCARD_SUCCESS.getValue(), Integer.class)
                                .post(position);
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        ToastUtils.showShort(apiException.getMessage());
                    }
                });
    }

}
