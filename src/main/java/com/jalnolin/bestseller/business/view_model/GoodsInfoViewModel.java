/*
 * Loads a product's details and a page of the user's addresses, publishing each on its own
 * LiveData, with a toast as the only sign of failure. Address pages are wrapped in DataWrapper
 * along with the caller's refresh flag, so the observer can tell whether to replace or append.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.AddressPageModel;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.ui.sku.SkuSelectScrollView;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsInfoViewModel extends AndroidViewModel {
    /**
     * Package-private, so code in the same package can read it directly as well as through the
     * getter.
     */
    MutableLiveData<GoodsInfoModel> goodsInfoData=new MutableLiveData<>();
    private RoundedImageView goodsImg;
    private TextView tvSprice;
    private TextView tvColor;
    private SkuSelectScrollView sku;
    private GoodsInfoModel.ListBean selectedSku;
    private ImageView ivJian;
    private ImageView ivJia;
    private TextView tvSelectNum;
    private Button btnSave;
    private MutableLiveData<DataWrapper<AddressPageModel>> addressData=new MutableLiveData<>();
    public MutableLiveData<GoodsInfoModel> getGoodsInfoData() {
        return goodsInfoData;
    }
    public MutableLiveData<DataWrapper<AddressPageModel>> getAddressData() {
        return addressData;
    }

    public GoodsInfoViewModel(@NonNull Application application) {
        super(application);
    }
    public void getGoodsInfo(int goodId){
        // Negative ids return without a request or any feedback; zero is still requested.
        if (goodId<0)
            return;
        UserTransformer.getGoodsInfo(goodId, GoodsInfoModel.class)
                .subscribe(new SimpleObserver<BaseEntity<GoodsInfoModel>>() {
                    @Override
                    public void onNext(BaseEntity<GoodsInfoModel> goodsInfoModelBaseEntity) {
                        GoodsInfoModel data = goodsInfoModelBaseEntity.getData();
                        // Posted without a status check, so observers may receive null.
                        goodsInfoData.postValue(goodsInfoModelBaseEntity.getData());


                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
    /**
     * Only pageNum is sent; isrefresh is not part of the request but is captured and returned
     * inside the wrapper.
     */
    public void getAddress(boolean isrefresh,int pageNum){
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        UserTransformer. onGetAddressList(map, AddressPageModel.class)
                .subscribe(new SimpleObserver<BaseEntity<AddressPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<AddressPageModel> addressPageModelBaseEntity) {
                        DataWrapper<AddressPageModel> addressPageModelDataWrapper = new DataWrapper<>();
                        addressPageModelDataWrapper.setRefresh(isrefresh);
                        addressPageModelDataWrapper.setData(addressPageModelBaseEntity.getData());
                        // With postValue, if two pages arrive before the main thread runs,
                        // observers see only the last one.
                        addressData.postValue(addressPageModelDataWrapper);
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


}
