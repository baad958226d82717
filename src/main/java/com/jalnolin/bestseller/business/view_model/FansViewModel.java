/*
 * Fetches a page of fans using the caller's page, name filter, page size and type, and publishes
 * the result on fansModelMutableLiveData, showing a toast on errors. getYouFans requests the fans
 * of a given user, passing its three arguments directly.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.FansModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FansViewModel extends AndroidViewModel {
    private MutableLiveData<FansModel> fansModelMutableLiveData = new MutableLiveData<>();

    public FansViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<FansModel> getFansModelMutableLiveData() {
        return fansModelMutableLiveData;
    }

    /**
     * Sent under the keys curPage, name, pageSize and type.
     */
    public void getData(int curPage,String name,int pageSize,int type){
        Map<String, Object> map = new HashMap<>();
        map.put("curPage",curPage);
        map.put("name",name);
        map.put("pageSize",pageSize);
        map.put("type",type);
        UserTransformer.getMyFans(map,FansModel.class)
                .subscribe(new SimpleObserver<BaseEntity<FansModel>>() {
                    @Override
                    public void onNext(BaseEntity<FansModel> fansModelBaseEntity) {
                        // Data is published without a status check, so a response without data
                        // publishes null.
                        FansModel data = fansModelBaseEntity.getData();
                        fansModelMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
    public void getYouFans(int userId,int curPage,int pageSize){
        Map map=new HashMap<>();
        map.put("userId",userId);
        map.put("curPage",curPage);
        map.put("pageSize",pageSize);
        UserTransformer.getYouFans(userId,curPage,pageSize,FansModel.class)
                .subscribe(new SimpleObserver<BaseEntity<FansModel>>() {
                    @Override
                    public void onNext(BaseEntity<FansModel> fansModelBaseEntity) {

                    }

                    @Override
                    public void onHandleError(ApiException e) {

                    }
                });
    }


}
