/*
 * Loads the product page's banner list and product list. getBannerList asks OtherTransformer for
 * banners with location "2" and an empty proId. getProductList asks GiftTransformer for products
 * with platform "android". Each result list goes to its own LiveData; the two requests share no
 * state and can be called in any order.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.GiftTransformer;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.ProductModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragmentModel extends AndroidViewModel {
    private MutableLiveData<List<ProductModel>> listMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<List<BannerModel>> bannerMuteableData = new MutableLiveData<>();

    public ProductFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<BannerModel>> getBannerMuteableData() {
        return bannerMuteableData;
    }

    public MutableLiveData<List<ProductModel>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    /*获取列表数据*/
    public void getBannerList() {

        Map<String, Object> map = new HashMap<>();
        // Both values are sent as strings, and proId is sent as an empty string rather than left
        // out.
        map.put("location", "2");
        map.put("proId", "");
        OtherTransformer.getBannerList(map, BannerModel.class).subscribe(new SimpleObserver<BaseEntity<BannerModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                // Banner errors show a toast, while product list errors below show nothing.
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<BannerModel> dataList) {
                List<BannerModel> bannerModels = dataList.getDataList();
                // setValue delivers at once to active observers but must run on the main thread,
                // unlike the postValue used for products.
                bannerMuteableData.setValue(bannerModels);
            }
        });
    }

    /*获取商品列表*/
    public void getProductList() {

        Map<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        GiftTransformer.getProductList(map, ProductModel.class).subscribe(new SimpleObserver<BaseEntity<ProductModel>>() {
            @Override
            public void onHandleError(ApiException e) {

            }

            @Override
            public void onNext(BaseEntity<ProductModel> dataList) {
                List<ProductModel> list = dataList.getDataList();
                // A null list from the response is posted as is.
                listMutableLiveData.postValue(list);
            }
        });
    }

}
