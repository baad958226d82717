/*
 * Requests one page of gift card tickets and publishes the returned list through
 * dataWrapperMutableLiveData for an observing screen. A failure only shows the error message as a
 * toast and leaves the last list in place.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.GiftTransformer;
import com.jalnolin.bestseller.business.data.TicketModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardTicketModel extends AndroidViewModel {
    /**
     * Holds only the latest page's list, because each successful request replaces the value. A
     * caller that wants several pages together must keep the earlier pages itself.
     */
    private MutableLiveData<List<TicketModel>> dataWrapperMutableLiveData = new MutableLiveData<>();

    public CardTicketModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<TicketModel>> getDataWrapperMutableLiveData() {
        return dataWrapperMutableLiveData;
    }

    public void onGetGiftCard(boolean isRefresh, int type, int curPage) {
        // type and curPage are the only request parameters. The page number is passed through as
        // given, with no check on its range.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("curPage", curPage);
        GiftTransformer.getGiftCardList(map, TicketModel.class)
                .subscribe(new SimpleObserver<BaseEntity<TicketModel>>() {
                    @Override
                    public void onNext(@NonNull BaseEntity<TicketModel> entity) {
                        List<TicketModel> dataList = entity.getDataList();
                        // setValue must be called on the main thread, so this observer relies on
                        // the list stream delivering there. A null list is published as is.
                        dataWrapperMutableLiveData.setValue(dataList);

                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
