/*
 * Supplies a personal page with three kinds of data, each in its own LiveData: user detail,
 * personal info, and banners from slot "5". On success, user detail and personal info are also
 * written to the UserCache and MemoryCache singletons, so other code can read them without a new
 * request. If the user-detail request fails with one exact server message, the session is torn
 * down. That means clearing web cookies, telling LoginHelper of the logout, and logging out of the
 * AlibcLogin session. The three requests share no field.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.PersonInfo;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.WebUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragmentModelNew extends AndroidViewModel {

    /**
     * Holds the last user detail result. It is posted even when the response has no data, in which
     * case observers receive null.
     */
    private MutableLiveData<UserInfoModel> userInfoModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PersonInfo> personInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<BannerModel>> bannerLiveData = new MutableLiveData<>();

    public MutableLiveData<PersonInfo> getPersonInfoMutableLiveData() {
        return personInfoMutableLiveData;
    }

    public MutableLiveData<UserInfoModel> getUserInfoModelMutableLiveData() {
        return userInfoModelMutableLiveData;
    }

    public MutableLiveData<List<BannerModel>> getBannerData() {
        return bannerLiveData;
    }


    public MineFragmentModelNew(@NonNull Application application) {
        super(application);
    }

    /**
     * context is used only to clear cookies on the logout path. The anonymous observer keeps it
     * until the request ends.
     */
    public void onRequestUserInfo(final Context context) {
        UserTransformer.getUserDetail(new HashMap<String, Object>(), UserInfoModel.class)
                .subscribe(new SimpleObserver<BaseEntity<UserInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseEntity) {
                        UserInfoModel userInfoModel = userInfoModelBaseEntity.getData();
                        // The caches are written only with real data, so a null response never
                        // wipes the cached phone number or user info.
                        if (userInfoModel != null) {
                            MemoryCache.getInstance().setPhoneNum(userInfoModel.getWhiteMobile());
                            UserCache.getInstance().onCacheUserInfo(userInfoModel);
                        }
                        // Unlike the caches, the LiveData receives null as well.
                        userInfoModelMutableLiveData.postValue(userInfoModel);
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        // Only this exact message triggers the logout steps. Any other error is
                        // dropped without a toast or a LiveData update.
                        if (apiException.getMessage().equals("操作失败")){
                            WebUtil.clearCookie(context);
                            LoginHelper.getInstance().onLogoutSuccess();
                            aLibaiChuanLogOut();
                        }
                    }
                });
    }

    public void onGetPersonalInfo() {
        UserTransformer.getPersonInfo(PersonInfo.class).subscribe(new SimpleObserver<BaseEntity<PersonInfo>>() {
            @Override
            public void onNext(BaseEntity<PersonInfo> personInfoBaseEntity) {
                PersonInfo personInfo = personInfoBaseEntity.getData();
                if (personInfo != null) {
                    // Same null guard as the user detail: the cache keeps its previous PersonInfo
                    // when none arrives.
                    UserCache.getInstance().setCachePersionInfo(personInfo);
                }
                personInfoMutableLiveData.setValue(personInfo);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getHomeBanner() {
        Map<String, Object> map = new HashMap<>();
        // The slot is fixed to "5" here, whereas MainViewModel takes the location from its caller.
        map.put("location", "5");
        map.put("proId", "");
        OtherTransformer.getBannerList(map, BannerModel.class)
                .subscribe(new SimpleObserver<BaseEntity<BannerModel>>() {
                    @Override
                    public void onNext(BaseEntity<BannerModel> bannerModelBaseEntity) {
                        List<BannerModel> bannerModelList = bannerModelBaseEntity.getDataList();
                        // Unlike MainViewModel's banner path, a null or empty list is still
                        // emitted here, so the observer must handle both.
                        bannerLiveData.setValue(bannerModelList);
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        ToastUtils.showShort(apiException.getMessage());

                    }
                });

    }



    /**
     * Both callbacks are empty, so neither success nor failure of the AlibcLogin logout reaches
     * any caller.
     */
    public void aLibaiChuanLogOut() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickName) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
