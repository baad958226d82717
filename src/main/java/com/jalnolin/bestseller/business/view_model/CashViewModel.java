/*
 * Drives a cash withdrawal flow in three steps: fetching the withdrawal mobile number, sending an
 * SMS code, and submitting the withdrawal with that code. Results travel two ways. The mobile
 * lookup updates stringMutableLiveData, while a successful withdrawal is announced app-wide
 * through LiveEventBus under the WITHDRAW_SUCCESS key. Every failure shows the error message as a
 * toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.net.ApiHelper;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CashViewModel extends AndroidViewModel {
    private MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();

    public CashViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    public void onGetMobile(String phoneNum) {
        AccountTransformer.getWithdrawMobile(phoneNum, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(@NonNull BaseEntity<String> entity) {
                // The result is read as a plain string through getDataStr rather than getData, and
                // it replaces the previous value.
                String dataStr = entity.getDataStr();
                stringMutableLiveData.setValue(dataStr);

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void withdrawMoney(String amount, String bankId, String mobile,
                              String code, int feeType, float serviceFee) {
        // All six inputs go into the request map unchecked. amount and bankId stay strings, while
        // feeType and serviceFee are boxed as Integer and Float.
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("bankId", bankId);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("feeType", feeType);
        map.put("serviceFee", serviceFee);
        AccountTransformer.withdrawMoneyVerify(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(@NonNull BaseEntity<String> entity) {
                // The success event is posted first, and only then is the entity passed to
                // ApiHelper.onDealException. Every subscriber to this key is therefore notified
                // whatever that second call does.
                LiveEventBus.get(Operation.WITHDRAW_SUCCESS.getValue(),Operation.class) .post(Operation.WITHDRAW_SUCCESS);
                ApiHelper.getInstance().onDealException(entity);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }


    public void onVerifySendSms(String phone, String geeTestToken) {
        // StringUtils.isEmpty treats both null and an empty string as empty. A request is sent
        // only when both values have at least one character; otherwise a fixed toast is shown and
        // nothing is sent.
        if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(geeTestToken)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("geeteToken", geeTestToken);
            AccountTransformer.applySendMess(map, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
                // Success publishes nothing here, so the caller learns that the SMS was sent only
                // because no error toast appears.
                @Override
                public void onNext(@NonNull BaseEntity<String> entity) {

                }

                @Override
                public void onHandleError(ApiException e) {
                    ToastUtils.showShort(e.getMessage());
                }
            });
        } else {
            ToastUtils.showShort("参数为null");
        }


    }
}
