/*
 * Holds address-list paging for its screen. onGetAddressList requests one page by number and posts
 * it to the address LiveData, wrapped in a DataWrapper together with the caller's isRefresh flag.
 * A second LiveData of gift models is exposed through its own getter.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.AddressPageModel;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.GiftModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenBlackModel extends AndroidViewModel {

    private MutableLiveData<List<GiftModel>> giftModelLiveData = new MutableLiveData<>();
    private MutableLiveData<DataWrapper<AddressPageModel>> addressModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<GiftModel>> getGiftModelLiveData() {
        return giftModelLiveData;
    }

    public OpenBlackModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<AddressPageModel>> getAddressModelMutableLiveData() {
        return addressModelMutableLiveData;
    }

    //获取地址列表
    public void onGetAddressList(boolean isRefresh, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // The page key here is pageNum, whereas the other paged requests in this package send
        // curPage.
        map.put("pageNum", pageNum);
        UserTransformer.onGetAddressList(map, AddressPageModel.class).subscribe(new SimpleObserver<BaseEntity<AddressPageModel>>() {

            @Override
            public void onNext(BaseEntity<AddressPageModel> addressPageModelBaseEntity) {
                DataWrapper<AddressPageModel> dataWrapper = new DataWrapper<>();
                dataWrapper.setRefresh(isRefresh);
                // getData is passed through unchecked, so the wrapper may carry null data; unlike
                // several other list calls here, a null body is still delivered.
                dataWrapper.setData(addressPageModelBaseEntity.getData());
                // postValue, so the callback thread does not matter; isRefresh is the value
                // captured when the request was made.
                addressModelMutableLiveData.postValue(dataWrapper);
            }


            @Override
            public void onHandleError(ApiException e) {
                // On failure no wrapper is posted, so observers see neither data nor the refresh
                // flag for this page.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


}
