/*
 * Android view model for an invite screen that fetches a short share code and builds a share link
 * from it, and that collects the results of card requests into a list. getDatas posts the full
 * link to CodeUrl. plaCard adds each distinct non-empty result string to a shared list and
 * publishes that list once it reaches the size the caller expects. Failures and empty results post
 * a message to the error LiveData rather than showing a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.LoginModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InviteFriendsModel extends AndroidViewModel {
    private MutableLiveData<String> CodeUrl=new MutableLiveData<>();
    private MutableLiveData<List<String>> pathList = new MutableLiveData<>();
    /**
     * Shared by all plaCard calls and not cleared anywhere in this class, so results accumulate
     * across batches; a repeated string is stored only once.
     */
    private List<String> list = new ArrayList<>();
    private MutableLiveData<String> error=new MutableLiveData<>();
    public MutableLiveData<String> getErrorName() {
        return error;
    }
    public InviteFriendsModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getCodeUrl() {
        return CodeUrl;
    }
    public MutableLiveData<List<String>> getPathList() {
        return pathList;
    }
    public void getDatas(){
        UserTransformer.getShortUrl(LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> value) {
                String url="http://m.shop.example/selfShare.html?selfShare="+value.getDataStr();
                CodeUrl.postValue(url);

            }

            @Override
            public void onHandleError(ApiException ex) {
                error.postValue(ex.getMessage());
            }
        });
    }

    /**
     * Example: three calls with size 3 that return distinct strings publish the list on the third
     * reply. If two replies return the same string, the list stays at 2 entries and nothing is
     * published. The published value is this same list instance.
     */
    public void plaCard(Map<String,Object> map, int size){
        UserTransformer.plaCard(map, LoginModel.class).subscribe(new SimpleObserver<BaseEntity<LoginModel>>() {
            @Override
            public void onNext(BaseEntity<LoginModel> value) {
                String dataStr = value.getDataStr();
                if (value!=null&&!TextUtils.isEmpty(dataStr)){
                    if (!list.contains(dataStr)){
                        list.add(dataStr);
                    }
                    // publish once every requested card has been collected
                    if (size==list.size()){
                        pathList.postValue(list);

                    }

                }else {
                    error.postValue("失败");
                }

            }

            @Override
            public void onHandleError(ApiException ex) {
                error.postValue(ex.getMessage());
            }
        });
    }
}
