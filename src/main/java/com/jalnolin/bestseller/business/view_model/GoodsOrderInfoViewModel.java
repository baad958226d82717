/*
 * Drives an order detail screen: it loads the order and a list of suggested goods into LiveData,
 * and cancels or confirms receipt of the order. On server status 1, cancel and confirm both post
 * an empty payload on the LiveEventBus key "CancelOrderSuccess", show a toast and finish the given
 * Activity. Screens listening on that key can therefore refresh after either action. Any other
 * status gives no feedback.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.GoodsOrderInfo;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

public class GoodsOrderInfoViewModel extends AndroidViewModel {

    /**
     * Exposed through getMyOrderListData.
     */
    private MutableLiveData<GoodsOrderInfo> listData=new MutableLiveData<>();
    private MutableLiveData<List<showGoods>> showGoodsListData=new MutableLiveData<>();
    public MutableLiveData<GoodsOrderInfo> getMyOrderListData() {
        return listData;
    }
    public GoodsOrderInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<showGoods>> getShowGoodsListData() {
        return showGoodsListData;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(Activity context,String orderId){
        // The Activity is held by the callback until the response arrives and is finished only on
        // status 1.
        UserTransformer.cancelOrder(orderId,String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity.getStatus() == 1) {

                            // The event is posted before the screen finishes, so listeners get it
                            // as this screen closes.
                            LiveEventBus.get("CancelOrderSuccess").post("");
                            ToastUtils.showShort(listBaseEntity.getMessage());
                            context.finish();
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
    /**
     * 商品订单详情
     */
    public void goodsOrderInfo(String orderId){
        UserTransformer.goodsOrderInfo(orderId,GoodsOrderInfo.class)
                .subscribe(new SimpleObserver<BaseEntity<GoodsOrderInfo>>() {
                    @Override
                    public void onNext(BaseEntity<GoodsOrderInfo> goodsOrderInfoBaseEntity) {
                      // A null response or missing data is ignored, leaving the last published
                      // order in place.
                      if (goodsOrderInfoBaseEntity!=null&&goodsOrderInfoBaseEntity.getData()!=null)
                          listData.postValue(goodsOrderInfoBaseEntity.getData());
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
    /**
     * 猜你喜欢
     */
    public void guessYouLike(){
        UserTransformer.guessYouLike(showGoods.class)
                .subscribe(new SimpleObserver<BaseEntity<showGoods>>() {
                    @Override
                    public void onNext(BaseEntity<showGoods> showGoodsBaseEntity) {
                     List<showGoods> dataList = showGoodsBaseEntity.getDataList();
                     // Posted without a status check, so observers may receive null.
                     showGoodsListData.postValue(dataList);

                    }

                    @Override
                    public void onHandleError(ApiException e) {

                    }
                });
    }
    /**
     * 确认收货
     */
    public void confirmOrder(Activity context,String orderId){
        UserTransformer.confirmOrder(orderId,String.class)
                .subscribe(new SimpleObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getStatus() == 1) {
                            // Uses the same key as cancel, so one listener covers both actions;
                            // the toast shows fixed text, not the server message.
                            LiveEventBus.get("CancelOrderSuccess").post("");
                            ToastUtils.showShort("收货完成");
                            context.finish();
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());

                    }
                });

    }
}
