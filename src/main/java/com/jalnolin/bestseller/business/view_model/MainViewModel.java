/*
 * Fetches data for the main screen through OtherTransformer. An app version check stores its
 * result in a LiveData field. A banner request broadcasts a non-empty result on the "bannerData"
 * LiveEventBus key instead of storing it. Each public method starts one request, and its
 * SimpleObserver callback finishes the work; version failures are only logged, while banner
 * failures are shown as a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.VersionModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.LogUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainViewModel extends AndroidViewModel {


    /**
     * Holds the server's version data. It stays unset until the first successful onCheckUpdate,
     * and it can be set to null when the response carries no data.
     */
    private MutableLiveData<VersionModel> versionModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<VersionModel> getVersionModelMutableLiveData() {
        return versionModelMutableLiveData;
    }

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void onCheckUpdate(String clientType) {
        OtherTransformer.getAppVersion(clientType, VersionModel.class)
                .subscribe(new SimpleObserver<BaseEntity<VersionModel>>() {
                    @Override
                    public void onNext(BaseEntity<VersionModel> model) {
                        VersionModel versionModel = model.getData();
                        // setValue must run on the main thread, so this relies on onNext being
                        // delivered there.
                        versionModelMutableLiveData.setValue(versionModel);
                    }

                    @Override
                    public void onHandleError(ApiException apiException) {
                        // Concatenating "" turns a null message into the text "null" instead of
                        // passing a null reference to the logger.
                        LogUtils.e(apiException.getMessage() + "");
                    }
                });
    }


    public void getHomeBanner(String location) {
        Map<String, Object> map = new HashMap<>();
        // location picks which banner slot the server returns; proId is always sent empty.
        map.put("location", location);
        map.put("proId", "");
        OtherTransformer.getBannerList(map, BannerModel.class).subscribe(new SimpleObserver<BaseEntity<BannerModel>>() {
            @Override
            public void onNext(BaseEntity<BannerModel> bannerModelBaseEntity) {
                List<BannerModel> bannerModelList = bannerModelBaseEntity.getDataList();
                // A null or empty list posts nothing, so subscribers keep whatever banners they
                // already have.
                if (bannerModelList != null && bannerModelList.size() > 0) {
                    LiveEventBus
                            .get("bannerData")
                            .post(new LiveEventBusData(bannerModelList));
                }
            }

            @Override
            public void onHandleError(ApiException apiException) {
                ToastUtils.showShort(apiException.getMessage());

            }
        });

    }



}
