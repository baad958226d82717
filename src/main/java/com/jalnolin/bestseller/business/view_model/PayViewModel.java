/*
 * Drives bank-card payment by looking up the default card, requesting a pay SMS code along with
 * the order details, fetching the phone text tied to a card, and submitting the card with the SMS
 * code to pay. Results reach the screen through three LiveData fields. A completed payment is
 * announced only on LiveEventBus with Operation.OPEN_BLACK_SUCCESS. Each request builds a
 * key/value map for a GiftTransformer or BankTransformer call and shows the error message in a
 * toast on failure. The one exception is the default card lookup, which sets null instead.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.BankTransformer;
import com.jalnolin.bestseller.business.api.GiftTransformer;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.MemberOrderModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PayViewModel extends AndroidViewModel {
    /**
     * Phone text from onGetPayMobile, passed on as returned, null included.
     */
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    /**
     * Order returned by onPayBankGetSmsCode when the SMS code request succeeds.
     */
    private MutableLiveData<MemberOrderModel> orderModelMutableLiveData = new MutableLiveData<>();
    /**
     * Public as well as exposed by its getter, so callers can read or set it directly; it holds
     * null when the lookup failed or returned no card.
     */
    public MutableLiveData<BindCard> bindCardMutableLiveData = new MutableLiveData<>();

    public PayViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    public MutableLiveData<MemberOrderModel> getOrderModelMutableLiveData() {
        return orderModelMutableLiveData;
    }

    public MutableLiveData<BindCard> getBindCardMutableLiveData() {
        return bindCardMutableLiveData;
    }

    public void onGetPayMobile(String bankId) {

        // An empty or null card id shows a toast and sends no request.
        if (StringUtils.isEmpty(bankId)) {
            ToastUtils.showShort("银行卡号为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("bankId", bankId);
        GiftTransformer.getPayMobile(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<String> dataList) {
                String str = dataList.getDataStr();
                stringMutableLiveData.postValue(str);
            }
        });

    }

    /**
     * Neither argument is checked; both are sent as given under the keys bankCardId and
     * verifyCode, which differ from the bankId key used by onGetPayMobile.
     */
    public void doPayment(String bankId, String paySmsCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("bankCardId", bankId);
        map.put("verifyCode", paySmsCode);
        GiftTransformer.doPayOperation(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<String> dataList) {
                // Success posts on the channel named by the enum's own value, typed as Operation;
                // the response body is not read.
                LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class).post(Operation.OPEN_BLACK_SUCCESS);
            }
        });
    }


    public void onPayBankGetSmsCode(String moblie, String geeteToken, String id, String addrId, List<Integer> giftId, String bankCardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", moblie);
        map.put("geeteToken", geeteToken);
        map.put("id", id);

        // addrId is sent only when it is non-empty; every other value, including a null giftId
        // list, goes into the map as given.
        if (!StringUtils.isEmpty(addrId)) {
            map.put("addrId", addrId);
        }
        map.put("giftIds", giftId);
        map.put("bankCardId", bankCardId);
        GiftTransformer.paySendMessage(map, MemberOrderModel.class).subscribe(new SimpleObserver<BaseEntity<MemberOrderModel>>() {
            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onNext(BaseEntity<MemberOrderModel> dataList) {

                MemberOrderModel memberOrderModel = dataList.getData();
                orderModelMutableLiveData.setValue(memberOrderModel);
            }
        });
    }


    public void getDefultBank() {

        BankTransformer.getDefaultCard(BindCard.class).subscribe(new SimpleObserver<BaseEntity<BindCard>>() {
            @Override
            public void onHandleError(ApiException e) {
                // A failure sets null so observers treat it as no card, rather than keeping a card
                // from an earlier call.
                bindCardMutableLiveData.setValue(null);
            }

            @Override
            public void onNext(BaseEntity<BindCard> dataList) {
                BindCard bindCard = dataList.getData();
                bindCardMutableLiveData.setValue(bindCard);
            }
        });

    }


}
