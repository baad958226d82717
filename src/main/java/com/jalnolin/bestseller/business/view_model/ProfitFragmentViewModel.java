/*
 * Runs paged profit-list queries and publishes each page wrapped with a refresh flag.
 * onQueryProfitList builds the paging parameters, adds an optional search condition, subscribes to
 * AccountTransformer.queryProfitList, and posts a DataWrapper to profitPageModelMutableLiveData.
 * Errors only produce a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.ProfitPageModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProfitFragmentViewModel extends AndroidViewModel {
    /**
     * Each DataWrapper emitted here carries one page together with whether it came from a refresh
     * call, so observers receive both at once.
     */
    private MutableLiveData<DataWrapper<ProfitPageModel>> profitPageModelMutableLiveData=new MutableLiveData<>();

    public ProfitFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<DataWrapper<ProfitPageModel>> getProfitPageModelMutableLiveData() {
        return profitPageModelMutableLiveData;
    }

    /**
     * 搜索订单
     * @param refresh
     * @param condition
     * @param curPage
     * @param pageSize
     */
    public void onQueryProfitList(final boolean refresh, String condition, int curPage, int pageSize){
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        // StringUtils.isEmpty treats null and "" alike. For example, onQueryProfitList(true, "",
        // 1, 20) sends only {curPage=1, pageSize=20}, with no condition key.
        if (!StringUtils.isEmpty(condition)) {
            map.put("condition", condition);
        }
        AccountTransformer.queryProfitList(map, ProfitPageModel.class).subscribe(new SimpleObserver<BaseEntity<ProfitPageModel>>() {
            @Override
            public void onNext(BaseEntity<ProfitPageModel> profitPageModelBaseEntity) {
                DataWrapper<ProfitPageModel> wrapper= new DataWrapper<>();
                // refresh is captured from the call by the anonymous observer, which is why the
                // parameter is final. It ties this response back to the kind of call that
                // requested it.
                wrapper.setRefresh(refresh);
                wrapper.setData(profitPageModelBaseEntity.getData());
                // postValue may be called from any thread. If several pages are posted before the
                // main thread runs, only the last one reaches observers.
                profitPageModelMutableLiveData.postValue(wrapper);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    public void onSearch(String keyword){

    }
}
