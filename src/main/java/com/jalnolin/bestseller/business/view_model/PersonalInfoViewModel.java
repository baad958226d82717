/*
 * Serves the personal info screen by fetching the user's details, checking the app version with
 * the server, and logging out of the Alibaba Baichuan login. The details are cached in UserCache
 * before they are posted. Details and version results go out through two LiveData fields. The
 * logout result is not reported anywhere.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.VersionModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;

public class PersonalInfoViewModel extends AndroidViewModel {

    private MutableLiveData<UserInfoModel> userInfoModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<VersionModel> versionData= new MutableLiveData<>();
    public MutableLiveData<VersionModel> getCheckVersionData() {
        return versionData;
    }

    public MutableLiveData<UserInfoModel> getUserInfoModelMutableLiveData() {
        return userInfoModelMutableLiveData;
    }

    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /*请求个人信息*/
    public void onRequestUserInfo(){

        // An empty map, so the request carries no parameters of its own.
        HashMap<String, Object> mHashMap=new HashMap<>();
        UserTransformer.getUserDetail(mHashMap,UserInfoModel.class).subscribe(new SimpleObserver<BaseEntity<UserInfoModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<UserInfoModel> dataList) {
                UserInfoModel userInfoModel=dataList.getData();
                // The cache is written before the post, so a screen reacting to the LiveData reads
                // the same details from UserCache; null data is cached and posted too.
                UserCache.getInstance().onCacheUserInfo(userInfoModel);
                userInfoModelMutableLiveData.postValue(userInfoModel);
            }
        });
    }



    /*检查软件版本*/
    public void getCheckVersion(String currentVersion){
        OtherTransformer.getAppVersion(currentVersion, VersionModel.class).subscribe(new SimpleObserver<BaseEntity<VersionModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<VersionModel> dataList) {
                VersionModel versionModel = dataList.getData();
                // Holds whatever the server returns for the version sent as currentVersion;
                // setValue replaces any earlier result.
                versionData.setValue(versionModel);
            }
        });
    }


    /*登出阿里百川*/
    public void aLibaiChuanLogOut(){

        AlibcLogin    alibcLogin    = AlibcLogin.getInstance();

        // Both callbacks are empty, so logout success or failure changes no state here and shows
        // nothing.
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }

}
