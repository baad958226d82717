/*
 * Searches help questions by title and publishes the matching results. getListByType skips blank
 * titles, sends the title to HelpAndrFeedBackTransformer.getListByType, and sets the entity's list
 * on questionListMutableLiveData only when the list has at least one item. Errors only show a
 * toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.HelpAndrFeedBackTransformer;
import com.jalnolin.bestseller.business.data.QuestionModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchViewModel extends AndroidViewModel {
    /**
     * Keeps the last non-empty result list, because empty results never replace it.
     */
    private MutableLiveData<List<QuestionModel>> questionListMutableLiveData=new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<QuestionModel>> getQuestionListMutableLiveData() {
        return questionListMutableLiveData;
    }

    public void getListByType(String title) {
        // A null or "" title returns at once, with no request and no change to the published list.
        if (TextUtils.isEmpty(title)) {
            return;
        } else {
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(title)) {
                map.put("title", title);
            }
            HelpAndrFeedBackTransformer.getListByType(map, QuestionModel.class).subscribe(new SimpleObserver<BaseEntity<QuestionModel>>() {
                @Override
                public void onNext(BaseEntity<QuestionModel> questionModelBaseEntity) {

                    List<QuestionModel> list = questionModelBaseEntity.getDataList();
                    // A null or empty list is dropped, so a search with no matches leaves
                    // observers holding the previous results rather than an empty list.
                    if (list != null && list.size() > 0) {
                        questionListMutableLiveData.setValue(list);
                    }
                }

                @Override
                public void onHandleError(ApiException ex) {
                    ToastUtils.showShort(ex.getMessage());
                }
            });
        }
    }

}
