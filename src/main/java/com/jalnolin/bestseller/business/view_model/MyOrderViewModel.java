/*
 * Drives order screens through three paged list requests and two order actions, all via
 * UserTransformer. getData, getMallData and getPushOrder each build a parameter map with a fixed
 * page size of 10. They deliver the page into their own LiveData: listData, goodsListData and
 * mallOrderData respectively. cancelOrder and confirmOrder touch no LiveData; on status 1 they
 * broadcast an event through LiveEventBus, leaving any reload to listeners of that event.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.GoodsOrderListModel;
import com.jalnolin.bestseller.business.data.MallOrderData;
import com.jalnolin.bestseller.business.data.MyOrderModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;

public class MyOrderViewModel extends AndroidViewModel {
    private MutableLiveData<MyOrderModel> listData = new MutableLiveData<>();
    private MutableLiveData<GoodsOrderListModel> goodsListData = new MutableLiveData<>();
    /**
     * Filled only by getPushOrder, not by the getMallData(search, curPage, orderStatus) request,
     * which fills goodsListData.
     */
    private MutableLiveData<MallOrderData> mallOrderData = new MutableLiveData<>();
    /**
     * Count getData and getPushOrder calls, so that only the latest request's page is passed on: a
     * page that answers after a new tab, type, search or filter was asked for belongs to the old
     * list.
     */
    private int orderListRequest, pushOrderRequest;

    public MyOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<MyOrderModel> getMyOrderListData() {
        return listData;
    }

    public MutableLiveData<GoodsOrderListModel> getGoodsListData() {
        return goodsListData;
    }

    /**
     * Returns the push-order LiveData. It shares a name with the getMallData request below but is
     * not what that request fills.
     */
    public MutableLiveData<MallOrderData> getMallData()
    {
        return mallOrderData;
    }


    public void getData(String status,
                        String search,
                        int curPage,
                        String startTime,
                        String endTime,
                        String isEvaluate) {
        // Incremented before the call, so the callback's captured value can be compared on reply
        // and only the newest getData call publishes.
        final int request = ++orderListRequest;
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyStatus", status);
        map.put("condition", search);
        map.put("curPage", curPage);
        map.put("start", startTime);
        map.put("end", endTime);
        map.put("pageSize", 10);
        map.put("proId", isEvaluate);

        UserTransformer.getOrderList(map, MyOrderModel.class).subscribe(new SimpleObserver<BaseEntity<MyOrderModel>>() {
            @Override
            public void onNext(BaseEntity<MyOrderModel> baseModelBaseEntity) {
                if (request == orderListRequest && baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                    MyOrderModel data = baseModelBaseEntity.getData();
                    // setValue, unlike postValue, throws when called off the main thread, so this
                    // path relies on onNext being delivered there.
                    listData.setValue(data);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Not guarded by a request counter. If two calls overlap, whichever reply arrives last is
     * posted, even if it answers the older query.
     */
    public void getMallData(String search,
                            int curPage,
                            String orderStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("condition", search);
        map.put("curPage", curPage);
        map.put("pageSize", 10);
        map.put("uoStatus", orderStatus);

        UserTransformer.goodsOrderList(map, GoodsOrderListModel.class).subscribe(new SimpleObserver<BaseEntity<GoodsOrderListModel>>() {
            @Override
            public void onNext(BaseEntity<GoodsOrderListModel> baseModelBaseEntity) {
                if (baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                    GoodsOrderListModel data = baseModelBaseEntity.getData();
                    goodsListData.postValue(data);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    //取消订单
    public void cancelOrder(String orderId) {
        UserTransformer.cancelOrder(orderId, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> baseModelBaseEntity) {
                // Success is judged by status 1 alone; any other status shows nothing and posts no
                // event.
                if (baseModelBaseEntity.getStatus() == 1) {

                    // The payload is an empty string; only the arrival of the event carries
                    // meaning.
                    LiveEventBus.get("CancelOrderSuccess")
                            .post("");

                    ToastUtils.showShort(baseModelBaseEntity.getMessage());
                }

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }






    //确认收货
    public void confirmOrder(String orderId) {
        UserTransformer.confirmOrder(orderId, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> baseModelBaseEntity) {
                if (baseModelBaseEntity.getStatus() == 1) {

                    // Uses the same event key as cancelOrder, so a listener on CancelOrderSuccess
                    // cannot tell a confirmation from a cancellation. The toast text is fixed
                    // here, whereas cancelOrder shows the server's message.
                    LiveEventBus.get("CancelOrderSuccess")
                            .post("");
                    ToastUtils.showShort("收货完成");
                }

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void getPushOrder(int curPage, String search, String pushOrderStatus) {
        // Same scheme as getData, with its own counter, so push-order and order-list requests do
        // not cancel each other's replies.
        final int request = ++pushOrderRequest;
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", search);
        map.put("curPage", curPage);
        map.put("pageSize", 10);
        map.put("status", pushOrderStatus);

        UserTransformer.getPushOrder(map, MallOrderData.class).subscribe(new SimpleObserver<BaseEntity<MallOrderData>>() {
            @Override
            public void onNext(BaseEntity<MallOrderData> baseModelBaseEntity) {
                if (request == pushOrderRequest && baseModelBaseEntity != null && baseModelBaseEntity.getData() != null) {
                  MallOrderData  mallOrderDataModel=baseModelBaseEntity.getData();
                    // postValue lets this be called from any thread; the value reaches observers
                    // on the main thread.
                    mallOrderData.postValue(mallOrderDataModel);
                }
            }

            @Override
            public void onHandleError(ApiException e) {
                // Unlike the other requests, a failure here posts null, so observers of
                // getMallData must accept null. An overtaken request's failure posts nothing.
                if (request == pushOrderRequest) mallOrderData.postValue(null);
                ToastUtils.showShort(e.getMessage());
            }
        });


    }
}
