/*
 * Backs an income screen with two LiveData streams, both fed by network calls through
 * UserTransformer. getTopNumData fills topData with a single summary model. getInComeList fills
 * listData with one page of records at a time. Each call subscribes a SimpleObserver: its onNext
 * posts the payload only when both the envelope and its data are non-null, and its onHandleError
 * shows the message as a short toast and posts nothing.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BaseModel;
import com.jalnolin.bestseller.business.data.MyInComeModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyIncomeViewModel extends AndroidViewModel {
    /**
     * Written with postValue, so it may be filled from a background thread; LiveData still
     * delivers the value to observers on the main thread.
     */
    private MutableLiveData<BaseModel> topData = new MutableLiveData<>();
    private MutableLiveData<MyInComeModel> listData = new MutableLiveData<>();
    /**
     * Counts getInComeList calls, so that only the latest request's page is posted: a page that
     * answers after a new search, tab or filter was asked for belongs to the old list.
     */
    private int inComeListRequest;

    public MyIncomeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BaseModel> getTopData() {
        return topData;
    }

    public MutableLiveData<MyInComeModel> getListData() {
        return listData;
    }

    //请求上层数据
    public void getTopNumData() {
        UserTransformer.achievement(BaseModel.class).subscribe(new SimpleObserver<BaseEntity<BaseModel>>() {
            @Override
            public void onNext(BaseEntity<BaseModel> baseModelBaseEntity) {
                // A reply whose envelope or data is null is dropped. Observers keep the previous
                // value and get no signal that the request finished.
                if (baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                    BaseModel data = baseModelBaseEntity.getData();
                    topData.postValue(data);
                }

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Fetches one page of records. curPage is sent as given and the page size is fixed at 10. A
     * page overtaken by a later request is not posted.
     */
    public void getInComeList(String condiction,
                              String startTime,
                              String endTime,
                              String type,
                              String state,
                              String storeId,
                              String shopId,
                              int curPage) {
        // The counter is taken before the request starts, and the callback compares its captured
        // copy with the field. For example, calls 1 then 2 are made: if reply 1 arrives after
        // reply 2, the check is 1 != 2 and reply 1 is dropped.
        final int request = ++inComeListRequest;
        Map<String, Object> map = new HashMap<>();
        map.put("name", condiction);
        map.put("status", startTime);
        map.put("type", endTime);
        map.put("start", state);
        map.put("end", storeId);
        map.put("source", shopId);
        map.put("curPage", curPage);
        map.put("pageSize", 10);
        // typeId is left out of the map entirely when type is null or empty, so no such parameter
        // is sent rather than an empty one.
        if (!TextUtils.isEmpty(type)) {
            map.put("typeId", type);
        }


        UserTransformer.achievementInfo(map, MyInComeModel.class).subscribe(new SimpleObserver<BaseEntity<MyInComeModel>>() {
            @Override
            public void onNext(BaseEntity<MyInComeModel> baseModelBaseEntity) {
                if (request == inComeListRequest && baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                    MyInComeModel data = baseModelBaseEntity.getData();
                    listData.postValue(data);
                }

            }

            @Override
            public void onHandleError(ApiException e) {
                // The error path does not check the request number, so a failure of an overtaken
                // request still shows a toast, and listData keeps its last value either way.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


}
