/*
 * Android view model for a help-center screen that loads the list of question categories and, for
 * a chosen category id, the questions in it. Each successful response's data list is published as
 * is to the LiveData the screen observes, and errors show their message as a toast.
 * getFeedBackTypeList always sends type "show"; getListByTypeId sends the category id and does
 * nothing at all for a null or empty id.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.HelpAndrFeedBackTransformer;
import com.jalnolin.bestseller.business.data.QuestionCateModel;
import com.jalnolin.bestseller.business.data.QuestionModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpeCenterModel extends AndroidViewModel {
    private MutableLiveData<List<QuestionCateModel>> typeListData=new MutableLiveData<>();

    private MutableLiveData<List<QuestionModel>> questionListByType=new MutableLiveData<>();
    public HelpeCenterModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<QuestionCateModel>> getTypeListData() {
        return typeListData;
    }

    public MutableLiveData<List<QuestionModel>> getQuestionListByType() {
        return questionListByType;
    }

    public void getFeedBackTypeList(){
        Map<String,Object> map=new HashMap<>();
        map.put("type","show");
        // The list is published with postValue, so this result can be delivered from any thread.
        HelpAndrFeedBackTransformer.getHelpAndFeedBackTypeList(map, QuestionCateModel.class).subscribe(new SimpleObserver<BaseEntity<QuestionCateModel>>() {
            @Override
            public void onNext(BaseEntity<QuestionCateModel> value) {
                List<QuestionCateModel> list = value.getDataList();
                typeListData.postValue(list);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    /**
     * Receives the questions of the category last requested through getListByTypeId; each new
     * response replaces the previous list.
     */
    private MutableLiveData<List<QuestionModel>> questionListMutableLiveData=new MutableLiveData<>();

    public MutableLiveData<List<QuestionModel>> getQuestionListMutableLiveData() {
        return questionListMutableLiveData;
    }

    public void getListByTypeId(String typeId){
        Map<String,Object> map=new HashMap<>();
        // A null or empty id returns before any request is made, so no LiveData changes and no
        // toast appears.
        if (TextUtils.isEmpty(typeId)) return;
        if (!TextUtils.isEmpty(typeId)){
            map.put("typeId",typeId);
        }
        HelpAndrFeedBackTransformer.getListByType(map, QuestionModel.class).subscribe(new SimpleObserver<BaseEntity<QuestionModel>>() {
            @Override
            public void onNext(BaseEntity<QuestionModel> value) {
                List<QuestionModel> list = value.getDataList();
                // setValue, unlike the postValue used in getFeedBackTypeList, must run on the main
                // thread.
                questionListMutableLiveData.setValue(list);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

}
