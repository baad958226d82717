/*
 * Drives a two-step bank card binding. onBindCardGetSmsCode sends the card details with a
 * verification token and posts the returned BindInfo. The second step, onBindBankCardSaveData,
 * takes a token id and the SMS code and reports success on two buses, LiveEventBus and EventBus.
 * Errors from either step only show a toast.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.BankTransformer;
import com.jalnolin.bestseller.business.data.BindInfo;
import com.jalnolin.bestseller.business.data.LiveEventBusData;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardModel extends AndroidViewModel {
    /**
     * Set only when the code request succeeds.
     */
    private MutableLiveData<BindInfo> bindInfoMutableLiveData = new MutableLiveData<>();
    public AddBankCardModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BindInfo> getBindInfoMutableLiveData() {
        return bindInfoMutableLiveData;
    }

    public void onBindCardGetSmsCode(String bankCard, String branchName, String cardBank, String bankProvince, String bankCity, String phoneStr, String token, String idCard, String cardUserName) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankCardNo", bankCard);
        // The branch name is sent under the cityName key.
        params.put("cityName", branchName);
        params.put("openingBank", cardBank);
        params.put("mobile", phoneStr);
        params.put("geeteToken", token);
        // Identity fields are added only when the cached user info lacks a name or an id card. If
        // both are already cached, the idCard and cardUserName arguments are ignored.
        if (TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfoModel().getName()) || TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfoModel().getIdCard())) {
            params.put("idCard", idCard);
            params.put("name", cardUserName);
        }
        BankTransformer.onBindCardGetSmsCode(params, BindInfo.class).subscribe(new SimpleObserver<BaseEntity<BindInfo>>() {
            @Override
            public void onNext(BaseEntity<BindInfo> entity) {
                BindInfo data = entity.getData();
                bindInfoMutableLiveData.postValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void onBindBankCardSaveData(String tokenId, String verificationCode) {
        Map<String, Object> params = new HashMap<>();
        // This key uses an underscore, token_id, unlike the camel-case keys elsewhere in this
        // class.
        params.put("token_id", tokenId);
        params.put("verifyCode", verificationCode);
        BankTransformer.onBindBankCardSaveData(params, String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> entity) {
                // Success is announced twice: first an Operation event on LiveEventBus keyed by
                // BIND_BANKCARD_SUCCESS, then a LiveEventBusData carrying 1 on the default
                // EventBus, so subscribers of either bus are notified.
                LiveEventBus
                        .get(Operation.BIND_BANKCARD_SUCCESS.getValue(), Operation.class)
                        .post(Operation.BIND_BANKCARD_SUCCESS);
                EventBus.getDefault().post(new LiveEventBusData(1));

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
