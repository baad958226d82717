/*
 * Loads pages of notices through OtherTransformer and publishes each page wrapped in a DataWrapper
 * that carries the caller's isRefresh flag alongside the data. The flag travels unchanged from the
 * call to the observer, so each delivered page comes with the flag it was requested with. Errors
 * are shown as a toast and publish nothing.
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

public class NoticeFragmentModel extends AndroidViewModel {

    private MutableLiveData<DataWrapper<NoticePageModel>> dataWrapperMutableLiveData = new MutableLiveData<>();

    public NoticeFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<NoticePageModel>> getDataWrapperMutableLiveData() {
        return dataWrapperMutableLiveData;
    }

    //获取最新公告
    public void onGetNoticeList(boolean isRefresh, int type, int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("curPage", pageNum);
        OtherTransformer.getNoticeList(map, NoticePageModel.class).subscribe(new SimpleObserver<BaseEntity<NoticePageModel>>() {

            @Override
            public void onNext(BaseEntity<NoticePageModel> noticePageModelBaseEntity) {
                // getData is not checked: a null body is still wrapped and delivered, so observers
                // can receive a wrapper whose data is null.
                NoticePageModel data = noticePageModelBaseEntity.getData();
                DataWrapper<NoticePageModel> dataWrapper = new DataWrapper<>();
                // isRefresh is captured by the anonymous observer, which Java allows because the
                // parameter is never reassigned.
                dataWrapper.setRefresh(isRefresh);
                dataWrapper.setData(data);
                // setValue must run on the main thread, so this relies on onNext being delivered
                // there.
                dataWrapperMutableLiveData.setValue(dataWrapper);
            }


            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }


}
