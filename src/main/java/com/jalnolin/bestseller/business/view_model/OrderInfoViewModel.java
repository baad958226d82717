/*
 * Backs the order detail screen by fetching one order and its upload info by order number,
 * uploading picked images one file at a time, and submitting a list of image paths for the order.
 * Each request subscribes to a UserTransformer or UploadTransformer call and passes the answer to
 * a LiveData the screen observes: OrderInfo holds the order, UploadInfo holds the upload info
 * text, and paths receives one pair per uploaded file. uploadOrderImage sends the order number
 * with a list of paths. On success it posts "OrderInfoSaveOk" on LiveEventBus and finishes the
 * activity it was given.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UploadTransformer;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.ImageUploadModel;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.MyOrderModel;
import com.jalnolin.bestseller.business.data.OrderInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.activitys.OrderInfoActivity;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoViewModel extends AndroidViewModel {

    /**
     * Holds the latest order from getOrderInfo; a failed fetch leaves it as it was.
     */
    private MutableLiveData<OrderInfoModel> OrderInfo = new MutableLiveData<>();
    /**
     * Upload info text from getUploadInfo; an empty string stands for no data, so this request
     * never sets null or the literal text "null" here.
     */
    private MutableLiveData<String> UploadInfo = new MutableLiveData<>();


    /**
     * Emits the picked image with the full viewable URL of its uploaded file, one value per
     * successful upload.
     */
    public MutableLiveData<Pair<String, String>> getPaths() {
        return paths;
    }

    /**
     * Pairs of picked image and uploaded URL; a LiveData keeps only its latest value, so an
     * observer that attaches late sees just the last pair.
     */
    private MutableLiveData<Pair<String, String>> paths = new MutableLiveData<>();
    public OrderInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getUploadInfoData() {
        return UploadInfo;
    }

    public MutableLiveData<OrderInfoModel> getOrderInfoData() {
        return OrderInfo;
    }

    /**
     * Sends uoNum to the request as given, with no empty check, and stores the response data in
     * OrderInfo.
     */
    public void getOrderInfo(String uoNum) {

        UserTransformer.getOneOrder(uoNum, OrderInfoModel.class).subscribe(new SimpleObserver<BaseEntity<OrderInfoModel>>() {
            @Override
            public void onHandleError(ApiException e) {

            }

            @Override
            public void onNext(BaseEntity<OrderInfoModel> body) {
                OrderInfoModel data = body.getData();
                OrderInfo.setValue(data);
            }
        });
    }

    public void getUploadInfo(String uoNum) {

        // An empty or null order number sends no request and leaves UploadInfo unchanged.
        if (TextUtils.isEmpty(uoNum)) {
            return;
        }

        UserTransformer.getUploadInfo(uoNum, MyOrderModel.class).subscribe(new SimpleObserver<BaseEntity<MyOrderModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<MyOrderModel> dataList) {
                String dataStr = dataList.getDataStr();

                // A missing string and the text "null" both become "", so observers need to test
                // only one empty case; for example "null" gives "" and "abc" stays "abc".
                if (TextUtils.isEmpty(dataStr) || dataStr.equals("null")) {
                    UploadInfo.setValue("");
                } else {
                    UploadInfo.setValue(dataStr);
                }

            }
        });


    }


    /*提交用户晒单*/
    public void uploadOrderImage(final OrderInfoActivity activity, String uoNum, List<String> pathList) {

        // Nothing is sent when the order number is null or the list is null or empty; an empty
        // order number string still passes.
        if (uoNum == null || pathList == null || pathList.size() <= 0) return;

        final Map<String, Object> map = new HashMap<>();

        // Each path becomes its own map under the key "path", so the paths a and b give images =
        // [{path: a}, {path: b}]; order follows pathList and duplicates are kept.
        List<Map<String, String>> listMap = new ArrayList<>();

        for (int i = 0; i < pathList.size(); i++) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("path", pathList.get(i));
            listMap.add(stringMap);
        }

        map.put("uoNum", uoNum);
        map.put("images", listMap);

        UserTransformer.uploadOrderImage(map, MyOrderModel.class).subscribe(new SimpleObserver<BaseEntity<MyOrderModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<MyOrderModel> dataList) {
                ToastUtils.showShort(dataList.getMessage());
                // Other screens learn of the save through the "OrderInfoSaveOk" channel, and the
                // event is posted before this activity finishes.
                LiveEventBus.get("OrderInfoSaveOk").post(new LiveEventBusData("100", "", "", ""));
                activity.finish();
            }
        });

    }


    /**
     * Uploads one file and emits its URL, with the picked image it was made from, through paths.
     * An empty path does nothing. Each answer is set on the main thread, so none replaces another
     * before observers see it.
     */
    public void doUploadFileList(String path, String image) {

        if (TextUtils.isEmpty(path)) return;

        File file = new File(path);


        UploadTransformer.doUploadFile1(file, ImageUploadModel.class).subscribe(new SimpleObserver<BaseEntity<ImageUploadModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<ImageUploadModel> dataList) {
                List<ImageUploadModel> data = dataList.getDataList();
                // An answer with no items emits nothing, and when several items come back only the
                // first item's store value is used.
                if (data == null || data.isEmpty()) return;

                String storePrefix = "https://files.example/view";
                // The prefix and the store value are joined with no separator, so a store of
                // "/a.jpg" gives the prefix followed directly by "/a.jpg".
                String store = storePrefix + data.get(0).getStore();
                paths.setValue(new Pair<>(image, store));
            }
        });
    }







}
