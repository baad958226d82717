/*
 * Android view model behind a home screen that fetches four independent feeds, namely news titles,
 * recent products, an active-banner list and a home-banner list, each into its own LiveData. Every
 * method builds its request, subscribes, and on success sets the response's data list as that
 * LiveData's value; on error it shows the message as a toast. The two banner methods call the same
 * endpoint and differ only in the location sent and the LiveData they fill. No call depends on
 * another, and repeating a call replaces the previous list.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.HomeTransformer;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.NewMsg;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentModel extends AndroidViewModel {
    /**
     * These fields are package-private, so classes in this package can reach them directly as well
     * as through the getters. Filled by getActiveBannerList.
     */
    MutableLiveData<List<BannerModel>> bannerListMutableListData = new MutableLiveData<>();

    /**
     * Filled by getHomeBanner with the banners for the location the caller passes.
     */
    MutableLiveData<List<BannerModel>> homeBannerList = new MutableLiveData<>();
    /**
     * Filled by onGetLeTitleList.
     */
    MutableLiveData<List<NewMsg>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Filled by onGetRecentProductList.
     */
    MutableLiveData<List<ProductItem>> productListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<BannerModel>> getBannerListMutableListData() {
        return bannerListMutableListData;
    }

    public MutableLiveData<List<BannerModel>> getHomeBannerList() {
        return homeBannerList;
    }

    public MutableLiveData<List<NewMsg>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MutableLiveData<List<ProductItem>> getProductListMutableLiveData() {
        return productListMutableLiveData;
    }

    public HomeFragmentModel(@NonNull Application application) {
        super(application);
    }

    public void onGetLeTitleList() {
        // The request carries no parameters, and the result is published with setValue, which must
        // run on the main thread.
        HomeTransformer.getLeTitleList(NewMsg.class).subscribe(new SimpleObserver<BaseEntity<NewMsg>>() {
            @Override
            public void onNext(BaseEntity<NewMsg> value) {
                List<NewMsg> list = value.getDataList();
                listMutableLiveData.setValue(list);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    public void onGetRecentProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        HomeTransformer.getRecentProduct(map, ProductItem.class).subscribe(new SimpleObserver<BaseEntity<ProductItem>>() {
            @Override
            public void onNext(BaseEntity<ProductItem> value) {
                List<ProductItem> list = value.getDataList();
                productListMutableLiveData.setValue(list);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }


    public void getActiveBannerList() {
        Map<String, Object> map = new HashMap<>();
        // The location is fixed to "4" and the product id to an empty string; getHomeBanner sends
        // the same map shape with a caller-supplied location.
        map.put("location", "4");
        map.put("proId", "");
        OtherTransformer.getBannerList(map, BannerModel.class).subscribe(new SimpleObserver<BaseEntity<BannerModel>>() {
            @Override
            public void onNext(BaseEntity<BannerModel> value) {
                List<BannerModel> list = value.getDataList();
                bannerListMutableListData.setValue(list);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });

    }

    /**
     * Example: getHomeBanner("1") requests location "1" and replaces homeBannerList's value, while
     * bannerListMutableListData keeps whatever getActiveBannerList last set.
     */
    public void getHomeBanner(String location) {
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        map.put("proId", "");
        OtherTransformer.getBannerList(map, BannerModel.class).subscribe(new SimpleObserver<BaseEntity<BannerModel>>() {
            @Override
            public void onNext(BaseEntity<BannerModel> value) {
                List<BannerModel> list = value.getDataList();
                homeBannerList.setValue(list);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }


}
