/*
 * Android view model that fetches two kinds of detail records over the network and exposes them as
 * LiveData for a screen to observe. getQuestionDetail sends the feedback id in a request map and,
 * on a status of 1 with data, posts each non-empty field (title, content, creation time) to its
 * own LiveData; other outcomes show a short toast. getNoticeDetail fetches by id and sets the
 * whole detail object on a single LiveData. Errors delivered to onHandleError show their message
 * as a toast, and the two requests share no state.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.HelpAndrFeedBackTransformer;
import com.jalnolin.bestseller.business.api.OtherTransformer;
import com.jalnolin.bestseller.business.data.HelpQuestionDetailModel;
import com.jalnolin.bestseller.business.data.NoticeDetail;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HelpCenterQuestionDeatilModel extends AndroidViewModel {
    /**
     * Filled only by getQuestionDetail; an empty value from the server is not posted, so the
     * previous value stays in place.
     */
    private MutableLiveData<String> title=new MutableLiveData<>();
    private MutableLiveData<String> time=new MutableLiveData<>();
    private MutableLiveData<String> content=new MutableLiveData<>();

    /**
     * Filled only by getNoticeDetail with whatever data object the response carries, including
     * null.
     */
    private MutableLiveData<NoticeDetail> noticeDetailMutableLiveData=new MutableLiveData<>();

    public MutableLiveData<NoticeDetail> getNoticeDetailMutableLiveData() {
        return noticeDetailMutableLiveData;
    }

    public HelpCenterQuestionDeatilModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getTime() {
        return time;
    }

    public MutableLiveData<String> getContent() {
        return content;
    }

    public void getQuestionDetail(String feedbackId){
        Map<String,Object> map=new HashMap<>();
        map.put("feedbackId",feedbackId);
        // The response is checked in three layers: a null entity or null data shows a generic
        // error toast, and a status other than 1 shows the server's own message.
        HelpAndrFeedBackTransformer.getQuestionDetail(map, HelpQuestionDetailModel.class).subscribe(new SimpleObserver<BaseEntity<HelpQuestionDetailModel>>() {
            @Override
            public void onNext(BaseEntity<HelpQuestionDetailModel> value) {
                if (value!=null){
                    if (1==value.getStatus()){
                        if (value.getData()!=null){
                            HelpQuestionDetailModel data=value.getData();
                            // Empty fields are skipped rather than posted, so observers keep any
                            // earlier value for that field; postValue lets the result arrive from
                            // any thread.
                            if (!TextUtils.isEmpty(data.getTitle())){
                                title.postValue(data.getTitle());
                            }
                            if (!TextUtils.isEmpty(data.getContent())){
                                content.postValue(data.getContent());
                            }
                            if (!TextUtils.isEmpty(data.getGmtCreate())){
                                time.postValue(data.getGmtCreate());
                            }
                        }else {
                            ToastUtils.showShort("网络数据错误");
                        }
                    }else {
                        ToastUtils.showShort(value.getMessage());
                    }
                }else {
                    ToastUtils.showShort("网络数据错误");
                }

            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }

    public void getNoticeDetail(String id){
        // Unlike getQuestionDetail, the status is not checked here, and setValue must run on the
        // main thread, so this relies on onNext being delivered there.
        OtherTransformer.getDetailById(id, NoticeDetail.class).subscribe(new SimpleObserver<BaseEntity<NoticeDetail>>() {
            @Override
            public void onNext(BaseEntity<NoticeDetail> value) {
                NoticeDetail data = value.getData();
                noticeDetailMutableLiveData.setValue(data);
            }

            @Override
            public void onHandleError(ApiException ex) {
                ToastUtils.showShort(ex.getMessage());
            }
        });
    }
}
