package com.jalnolin.bestseller.business.data;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowGoodsModel extends AndroidViewModel {

    private MutableLiveData<GoodsListModel> goodsListData;
    private MutableLiveData<List<showGoods>> showGoodsListData;
    /**
     * Counts getGoodsList calls, so that only the latest request's page is posted: a page that
     * answers after a new search, sort or type was asked for belongs to the old list.
     */
    private int goodsListRequest;

    public MutableLiveData<GoodsListModel> getGoodsListData() {
        return goodsListData;
    }

    public MutableLiveData<List<showGoods>> getShowGoodsListData() {
        return showGoodsListData;
    }

    public ShowGoodsModel(@NonNull Application application) {
        super(application);
        goodsListData = new MutableLiveData<>();
        showGoodsListData = new MutableLiveData<>();
    }
    /**
     * Posts the page only when rows is non-empty. An empty page or a failed request therefore
     * leaves goodsListData at its previous value, as does a page overtaken by a later request.
     */
    public void getGoodsList(int curPage,int pageSize,String name,int sortType,String type) {
        final int request = ++goodsListRequest;
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        map.put("name", name);
        map.put("sortType", sortType);
        map.put("type", type);
        UserTransformer.getGoodsList(map, GoodsListModel.class).subscribe(new SimpleObserver<BaseEntity<GoodsListModel>>() {
            @Override
            public void onHandleError(ApiException e) {

            }
            @Override
            public void onNext(BaseEntity<GoodsListModel> goodsListModelBaseEntity) {
                if (request == goodsListRequest && goodsListModelBaseEntity != null && goodsListModelBaseEntity.getData()!= null&&goodsListModelBaseEntity.getData() .getRows().size()>0){
                    // Uses postValue so that it may be called from any thread. If several values
                    // arrive before dispatch, observers see only the latest.
                    goodsListData.postValue(goodsListModelBaseEntity.getData());
                }
            }
        });
    }
    public void getHotGoods() {
        UserTransformer.getHotGoods(showGoods.class).subscribe(new SimpleObserver<BaseEntity<showGoods>>() {
            @Override
            public void onHandleError(ApiException e) {

            }

            @Override
            public void onNext(BaseEntity<showGoods> showGoodsBaseEntity) {
                // Posts the list as received, including null or empty. Unlike getGoodsList,
                // observers here may get an empty result.
                List<showGoods> showGoods = showGoodsBaseEntity.getDataList();
                showGoodsListData.postValue(showGoods);
            }
        });
    }

}
