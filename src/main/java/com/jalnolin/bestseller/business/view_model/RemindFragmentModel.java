/*
 * Loads one page of notification messages and publishes it with a refresh flag. getMessageList
 * sends only the page number to OtherTransformer.getMessageList, wraps the returned NotifyMsgModel
 * in a DataWrapper, and sets it on dataWrapperMutableLiveData. Failures show a toast and leave the
 * LiveData unchanged.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.NotifyMsgModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RemindFragmentModel extends AndroidViewModel {
    /**
     * Each value pairs one page of messages with the refresh flag of the call that requested it.
     */
    private MutableLiveData<DataWrapper<NotifyMsgModel>> dataWrapperMutableLiveData=new MutableLiveData<>();

    public RemindFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<NotifyMsgModel>> getDataWrapperMutableLiveData() {
        return dataWrapperMutableLiveData;
    }

    /**
     * 获取消息列表数据
     * @param refresh
     * @param curPage
     */
    public void getMessageList(final boolean refresh, int curPage) {

        Map<String, Object> map = new HashMap<>();
        // Only curPage is sent; unlike the profit-list query, there is no page size or filter
        // parameter.
        map.put("curPage", curPage);
        OtherTransformer.getMessageList(map, NotifyMsgModel.class).subscribe(new SimpleObserver<BaseEntity<NotifyMsgModel>>() {
            @Override
            public void onNext(BaseEntity<NotifyMsgModel> notifyMsgModelBaseEntity) {
                NotifyMsgModel notifyMsgModel = notifyMsgModelBaseEntity.getData();
                DataWrapper<NotifyMsgModel> dataWrapper=new DataWrapper<>();
                dataWrapper.setRefresh(refresh);
                dataWrapper.setData(notifyMsgModel);
                // setValue must be called on the main thread and notifies observers immediately. A
                // null data payload is still wrapped and published.
                dataWrapperMutableLiveData.setValue(dataWrapper);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

}
