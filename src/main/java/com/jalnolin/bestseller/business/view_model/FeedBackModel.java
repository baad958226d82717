/*
 * Backs a feedback form: it loads the feedback categories, uploads the chosen local images one at
 * a time, and submits the text, category id and uploaded image addresses. doUploadImages and
 * doUploadImageSingle call each other. Each successful upload appends the returned address to
 * imagesList, removes the first item from the caller's list and starts over until the list is
 * empty, at which point imagesList is published on imageMutableLiveData. imagesList is shared
 * across upload rounds and cleared only when postFeedBackData gets a response.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.HelpAndrFeedBackTransformer;
import com.jalnolin.bestseller.business.api.UploadTransformer;
import com.jalnolin.bestseller.business.data.ImageUploadModel;
import com.jalnolin.bestseller.business.data.QuestionCateModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FeedBackModel extends AndroidViewModel {
    private MutableLiveData<List<QuestionCateModel>> typeListData=new MutableLiveData<>();
    private MutableLiveData<Boolean> postResult=new MutableLiveData<>();
    private MutableLiveData<List<String>> imageMutableLiveData =new MutableLiveData<>();
    /**
     * Uploaded image addresses in selection order; published by reference through
     * imageMutableLiveData.
     */
    private List<String> imagesList=new ArrayList<>();
    public FeedBackModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<String>>
    getImageMutableLiveData(){
        return imageMutableLiveData;
    }
    public MutableLiveData<List<QuestionCateModel>> getTypeListData() {
        return typeListData;
    }
    public MutableLiveData<Boolean> getPostResult() {
        return postResult;
    }


    public void getFeedBackTypeList(){
        Map<String, Object> map = new HashMap<>();
        // The category request always sends type "confirm".
        map.put("type","confirm");
        HelpAndrFeedBackTransformer.getHelpAndFeedBackTypeList(map, QuestionCateModel.class)
        .subscribe(new SimpleObserver<BaseEntity<QuestionCateModel>>() {
            @Override
            public void onNext(BaseEntity<QuestionCateModel> questionCateModelBaseEntity) {
                List<QuestionCateModel> dataList = questionCateModelBaseEntity.getDataList();
                // Posted without a status check; postValue may be called from any thread and is
                // delivered later on the main thread.
                typeListData.postValue(dataList);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void postFeedBackData(int feedBackTypeId, String feedBackDesc, List<String> images){
        Map<String, Object> map = new HashMap<>();
        map.put("feedBackDesc",feedBackDesc);
        map.put("feedBackTypeId",feedBackTypeId);
        // The images key is added only when the list has entries.
        if (!CollectionUtil.isEmpty(images)){
            map.put("feedBackImages",images);
        }
        HelpAndrFeedBackTransformer.postFeedBack(map, String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // Status 1 posts true and any other status posts false; the server message
                        // is toasted in both cases when present.
                        if (stringBaseEntity.getStatus() == 1) {
                            postResult.postValue(true);
                        }else {
                            postResult.postValue(false);
                        }
                        if (!TextUtils.isEmpty(stringBaseEntity.getMessage()))
                        ToastUtils.showShort(stringBaseEntity.getMessage());
                        // Cleared on any response, success or not, so resending after a failed
                        // post means uploading the images again.
                        if (imagesList!=null)
                        imagesList.clear();
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Entry point and end point of the upload chain: a non-empty list uploads its first item, an
     * empty one publishes imagesList with a success toast; called with an empty list, it publishes
     * at once.
     */
    public void doUploadImages(List<LocalMedia> list) {

        if (!CollectionUtil.isEmpty(list)){
            doUploadImageSingle(list);
        }else {
            ToastUtils.showShort("图片上传成功");
            imageMutableLiveData.setValue(imagesList);
        }

    }

    /**
     * Expects a non-empty list and uploads only element 0; the rest wait for later rounds.
     */
    private void doUploadImageSingle(List<LocalMedia> list) {
        String path = list.get(0).getPath();
        File file=new File(path);

        UploadTransformer.doUploadFile1(file, ImageUploadModel.class)
                .subscribe(new SimpleObserver<BaseEntity<ImageUploadModel>>() {
                    @Override
                    public void onNext(BaseEntity<ImageUploadModel> imageUploadModelBaseEntity) {
                        List<ImageUploadModel> dataList = imageUploadModelBaseEntity.getDataList();
                        // An empty result ends the chain: the remaining images are not uploaded
                        // and imageMutableLiveData is not updated.
                        if (CollectionUtil.isEmpty(dataList)) {
                            if (!TextUtils.isEmpty(imageUploadModelBaseEntity.getMessage()))
                                ToastUtils.showShort(imageUploadModelBaseEntity.getMessage());
                            return;
                        }
                        // The returned store path is prefixed with a fixed base address to form
                        // the full image address.
                        String store="https://m.shop.example/view"+dataList.get(0).getStore();
                        if (!CollectionUtil.isEmpty(list)){
                            // Removing element 0 changes the caller's list, and this is what moves
                            // the chain on to the next image.
                            list.remove(0);
                        }
                        if (!StringUtils.isEmpty(store))
                            imagesList.add(store);
                        doUploadImages(list);
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        // An error also ends the chain: earlier uploads stay in imagesList and the
                        // failed image stays at index 0 of the list.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
