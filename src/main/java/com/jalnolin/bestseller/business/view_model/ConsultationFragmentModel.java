/*
 * Loads one page of notices for a given type and publishes it through dataWrapperMutableLiveData,
 * paired with a refresh flag. Each call builds a new request from the type and the page number.
 * Each successful response replaces the previous wrapper. A failure shows the error message as a
 * toast and publishes nothing.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.NoticePageModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ConsultationFragmentModel extends AndroidViewModel {
    private MutableLiveData<DataWrapper<NoticePageModel>> dataWrapperMutableLiveData = new MutableLiveData<>();

    public ConsultationFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<NoticePageModel>> getDataWrapperMutableLiveData() {
        return dataWrapperMutableLiveData;
    }

    /**
     * refreshType is not part of the request. The observer captures it and copies it into the
     * wrapper on success, so the flag always matches the call that produced the page.
     */
    public void onGetNoticeList(boolean refreshType, int type, int currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("curPage", currentPage);
        OtherTransformer.getNoticeList(map, NoticePageModel.class)
                .subscribe(new SimpleObserver<BaseEntity<NoticePageModel>>() {
                    @Override
                    public void onNext(@NonNull BaseEntity<NoticePageModel> entity) {
                        NoticePageModel noticePageModels = entity.getData();
                        DataWrapper<NoticePageModel> wrapper = new DataWrapper<>();
                        wrapper.setRefresh(refreshType);
                        wrapper.setData(noticePageModels);
                        // setValue needs the main thread, unlike the postValue used in
                        // ChooseBankCardModel.
                        dataWrapperMutableLiveData.setValue(wrapper);
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
