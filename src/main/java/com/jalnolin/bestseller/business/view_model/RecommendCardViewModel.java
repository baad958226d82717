/*
 * Fetches a product list for a given type id and exposes it as LiveData. getProductData sends the
 * fixed platform value "android" with the type, subscribes to UserTransformer.getProList, and
 * posts the entity's list to listData. Failures only show a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.NewProductItem;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendCardViewModel extends AndroidViewModel {

    /**
     * Each successful getProductData replaces this list as a whole; nothing is appended.
     */
    private MutableLiveData<List<NewProductItem>> listData = new MutableLiveData<>();

    public RecommendCardViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<NewProductItem>> getListData() {
        return listData;
    }

    public void getProductData(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "android");
        map.put("typeId", type);
        UserTransformer.getProList(map, NewProductItem.class).subscribe(new SimpleObserver<BaseEntity<NewProductItem>>() {
            @Override
            public void onNext(BaseEntity<NewProductItem> newProductItemBaseEntity) {

                // A null entity publishes nothing and leaves the previous list in place. A
                // non-null entity whose list is null still posts null.
                if (newProductItemBaseEntity != null) {
                    List<NewProductItem> productItemList = newProductItemBaseEntity.getDataList();
                    // postValue hands the list to the main thread, so this may run off it. When
                    // calls come back to back, only the last list is delivered.
                    listData.postValue(productItemList);
                }
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }
}
