/*
 * Loads product lists for a category, with each loader sending platform "android" and the category
 * as typeId. getNewProductList and getProductData call different endpoints, but both post the
 * reply's data list to the same newListData. Observers therefore receive whichever reply arrives
 * last, without knowing its source. onGetProductList also sends a loan type. Request errors are
 * toasted by all three loaders.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.NewProductItem;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubProductFragmentModel extends AndroidViewModel {
    public SubProductFragmentModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Shared output of two loaders. postValue lets it be updated from any thread, and if two posts
     * land before the main thread runs, observers see only the later list.
     */
    private MutableLiveData<List<NewProductItem>> newListData = new MutableLiveData<>();

    public MutableLiveData<List<NewProductItem>> getNewListData() {
        return newListData;
    }

    /**
     * 按照分类获取推送产品数据
     * @param categoryId
     * @param loanType
     */
    public void onGetProductList(String categoryId,String loanType) {
        // loanType and categoryId are put as given, null included, since HashMap accepts null
        // values.
        Map<String,Object> param = new HashMap<>();
        param.put("loanType",loanType);
        param.put("platform","android");
        param.put("typeId",categoryId);

        OtherTransformer.getPushProduct(param, ProductItem.class).subscribe(new SimpleObserver<BaseEntity<ProductItem>>() {
            @Override
            public void onNext(BaseEntity<ProductItem> data) {
                data.getDataList();
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getNewProductList(String categoryId){
        Map<String,Object> param = new HashMap<>();
        param.put("platform","android");
        param.put("typeId", categoryId);
        OtherTransformer.getProductList(param, NewProductItem.class).subscribe(new SimpleObserver<BaseEntity<NewProductItem>>() {
            @Override
            public void onNext(BaseEntity<NewProductItem> newProductItemBaseEntity) {
                // A null entity ends the callback with no post, leaving the previous list in
                // place. A non-null entity's list is posted as returned, without an empty check.
                if(newProductItemBaseEntity == null){
                    return;
                }
                List<NewProductItem> dataList = newProductItemBaseEntity.getDataList();
                newListData.postValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });

    }

    /**
     * 按照分类获取产品数据
     * @param categoryId
     */

    public void getProductData(String categoryId) {
        Map<String, Object> param = new HashMap<>();
        param.put("platform", "android");
        param.put("typeId", categoryId);

        // Same request map and reply handling as getNewProductList, but sent through
        // UserTransformer.getProList instead of OtherTransformer.getProductList.
        UserTransformer.getProList(param, NewProductItem.class).subscribe(new SimpleObserver<BaseEntity<NewProductItem>>() {
            @Override
            public void onNext(BaseEntity<NewProductItem> newProductItemBaseEntity) {
                if(newProductItemBaseEntity == null){
                    return;
                }
                List<NewProductItem> dataList = newProductItemBaseEntity.getDataList();
                newListData.postValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

}
