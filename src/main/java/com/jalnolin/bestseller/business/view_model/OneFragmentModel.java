/*
 * Supplies the home screen with six independent lists, each fetched by its own method and
 * published to its own LiveData. The requests share no state and may be issued in any order; each
 * onNext reads getDataList from the response envelope. Some use setValue and so need the callback
 * on the main thread, while others use postValue. getFirstPagePro skips null or empty lists, and
 * the rest publish whatever list arrives, null included. Failures show a toast for headlines,
 * banners and cars, and are ignored for first-page products, showcase goods and product types.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.HomeTransformer;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BannerModel;
import com.jalnolin.bestseller.business.data.CarModel;
import com.jalnolin.bestseller.business.data.FirstPagePro;
import com.jalnolin.bestseller.business.data.NewMsg;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneFragmentModel extends AndroidViewModel {


    /**
     * Package-private, unlike the three fields below, so classes in this package can reach these
     * three directly as well as through the getters.
     */
    MutableLiveData<List<NewMsg>> listMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<BannerModel>> homeBannerList = new MutableLiveData<>();
    MutableLiveData<List<FirstPagePro>> firstPageList = new MutableLiveData<>();
    private MutableLiveData<List<CarModel>> carListData = new MutableLiveData<>();
    private MutableLiveData<List<showGoods>> showGoodsListData = new MutableLiveData<>();
    private MutableLiveData<List<ProType>> proTypeData = new MutableLiveData<>();

    public OneFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<NewMsg>> getListMutableLiveData() {
        return listMutableLiveData;
    }

    public MutableLiveData<List<BannerModel>> getHomeBannerList() {
        return homeBannerList;
    }

    public MutableLiveData<List<FirstPagePro>> getFirstPageList() {
        return firstPageList;
    }

    public MutableLiveData<List<CarModel>> getCarListData() {
        return carListData;
    }

    public MutableLiveData<List<showGoods>> getShowGoodsListData() {
        return showGoodsListData;
    }

    public MutableLiveData<List<ProType>> getProTypeData() {
        return proTypeData;
    }

    //获取头条数据
    public void onGetLeTitleList() {
        HomeTransformer.getLeTitleList(NewMsg.class).subscribe(new SimpleObserver<BaseEntity<NewMsg>>() {
            @Override
            public void onNext(BaseEntity<NewMsg> newMsgBaseEntity) {
                List<NewMsg> dataList = newMsgBaseEntity.getDataList();
                // setValue requires the main thread; the list is published as is, so a null list
                // reaches observers.
                listMutableLiveData.setValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    //获取轮播
    public void getHomeBanner(String position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("location", position);
        // proId is sent empty on every call; only location varies with the argument.
        map.put("proId", "");
        OtherTransformer.getBannerList(map, BannerModel.class).subscribe(new SimpleObserver<BaseEntity<BannerModel>>() {
            @Override
            public void onNext(BaseEntity<BannerModel> bannerModelBaseEntity) {
                List<BannerModel> dataList = bannerModelBaseEntity.getDataList();
                homeBannerList.setValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getFirstPagePro() {
        UserTransformer.getFirstPagePro(FirstPagePro.class).subscribe(new SimpleObserver<BaseEntity<FirstPagePro>>() {
            @Override
            public void onNext(BaseEntity<FirstPagePro> firstPageProBaseEntity) {
                List<FirstPagePro> dataList = firstPageProBaseEntity.getDataList();
                // A null or empty list leaves firstPageList unchanged, so observers keep the
                // previous products rather than being cleared.
                if (dataList != null && dataList.size() > 0) {
                    firstPageList.postValue(dataList);
                }
            }

            // Errors are swallowed with no toast and no LiveData change, so a failure looks the
            // same as no reply to the observer.
            @Override
            public void onHandleError(ApiException e) {

            }
        });
    }

    //获取车轮播
    public void onGetCarList() {
        // The map is empty: the car list request is sent with no parameters.
        Map<String, Object> map = new HashMap<>();
        OtherTransformer.getCarList(map, CarModel.class).subscribe(new SimpleObserver<BaseEntity<CarModel>>() {
            @Override
            public void onNext(BaseEntity<CarModel> listBaseEntity) {
                List<CarModel> dataList = listBaseEntity.getDataList();
                carListData.setValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getShowGoods()
    {
        UserTransformer.getShowGoods(showGoods.class).subscribe(new SimpleObserver<BaseEntity<showGoods>>() {
            @Override
            public void onNext(BaseEntity<showGoods> showGoodsBaseEntity) {
                List<showGoods> dataList = showGoodsBaseEntity.getDataList();
                // Posted even when null or empty, unlike getFirstPagePro, so observers must handle
                // both.
                showGoodsListData.postValue(dataList);

            }

            @Override
            public void onHandleError(ApiException e) {

            }
        });
    }

    public void onGetProTypeList(){
        OtherTransformer.getPorTypeList(ProType.class).subscribe(new SimpleObserver<BaseEntity<ProType>>() {
            @Override
            public void onNext(BaseEntity<ProType> proTypeBaseEntity) {
                List<ProType> dataList = proTypeBaseEntity.getDataList();
                // setValue, so this relies on a main-thread callback. Failures below leave
                // proTypeData untouched and show nothing.
                proTypeData.setValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {

            }
        });
    }
}
