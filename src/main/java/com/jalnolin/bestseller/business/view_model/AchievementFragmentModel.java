/*
 * Fetches two achievement views for a fragment: an overall summary, and a list of bars for a
 * chosen time span. Each public on-method builds a parameter map, subscribes to an
 * AccountTransformer request and posts the decoded data to its own LiveData. Errors only raise a
 * toast and leave both LiveData values untouched. The two requests are independent and can be
 * called in any order.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.HomeAchievementModel;
import com.jalnolin.bestseller.business.data.PercentBarModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.AchieveType;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementFragmentModel extends AndroidViewModel {

    private MutableLiveData<HomeAchievementModel> homeAchievementModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PercentBarModel>> percentBarModelMutableLiveData = new MutableLiveData<>();
    public AchievementFragmentModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<PercentBarModel>> getPercentBarModelMutableLiveData() {
        return percentBarModelMutableLiveData;
    }

    public MutableLiveData<HomeAchievementModel> getHomeAchievementModelMutableLiveData() {
        return homeAchievementModelMutableLiveData;
    }

    /**
     * Sends an empty parameter map; the summary comes back as a single object through getData.
     */
    public void onGetAchievement() {
        Map<String, Object> params = new HashMap<>();
        AccountTransformer.getAchievement(params, HomeAchievementModel.class)
                .subscribe(new SimpleObserver<BaseEntity<HomeAchievementModel>>() {
            @Override
            public void onNext(BaseEntity<HomeAchievementModel> entity) {
                HomeAchievementModel data = entity.getData();
                homeAchievementModelMutableLiveData.postValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void onGetAchieveAnalysis(AchieveType type) {
        // A null type returns before any request is made, so the bar list keeps its previous
        // value.
        if (type == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The type's key, not the enum constant itself, selects the time span in the request.
        params.put("time", type.getKey());
        AccountTransformer.getAchieveAnalysis(params, PercentBarModel.class)
                .subscribe(new SimpleObserver<BaseEntity<PercentBarModel>>() {
            @Override
            public void onNext(BaseEntity<PercentBarModel> entity) {
                // The bars arrive as a list through getDataList, even though the request is typed
                // with the single PercentBarModel class.
                List<PercentBarModel> data = entity.getDataList();
                percentBarModelMutableLiveData.postValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
