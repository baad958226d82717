/*
 * Loads a recommended goods list for the pay-success screen: guessYouLike requests it and posts
 * the returned list to showGoodsListData for the screen to observe.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.data.showGoods;

import java.util.List;

public class OrderPaySuccessViewModel extends AndroidViewModel {
    private MutableLiveData<List<showGoods>> showGoodsListData = new MutableLiveData<>();

    public OrderPaySuccessViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<showGoods>> getShowGoodsListData() {
        return showGoodsListData;
    }

    public void guessYouLike(){
        UserTransformer.guessYouLike(showGoods.class).subscribe(new SimpleObserver<BaseEntity<showGoods>>() {
            @Override
            public void onHandleError(ApiException e) {

            }

            @Override
            public void onNext(BaseEntity<showGoods> body) {
                List<showGoods> dataList=body.getDataList();
                // postValue may be called off the main thread; if two posts land before delivery,
                // observers see only the later list, and a null list is posted as is.
                showGoodsListData.postValue(dataList);
            }
        });
    }
}
