/*
 * Backs the withdrawal flow: reading third-party info for the Alipay cash type, sending the
 * withdrawal SMS, quoting the fee, submitting the withdrawal and refreshing user info. Info, fee
 * and user replies land in three LiveData fields, while a completed withdrawal is announced as
 * WITHDRAW_SUCCESS on LiveEventBus. The SMS and withdrawal calls check some inputs first and toast
 * a fixed message when they are empty. The user-info call also writes the phone number and the
 * model into the memory and user caches.
 */
package com.jalnolin.bestseller.business.view_model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.business.api.AccountTransformer;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.AuthModel;
import com.jalnolin.bestseller.business.data.CashFee;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.cache.MemoryCache;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.enmus.CashType;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WithdrawViewModel extends AndroidViewModel {
    public WithdrawViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Holds the AuthModel set by onGetThirdInfo.
     */
    private MutableLiveData<AuthModel> stringMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<CashFee> cashFeeMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<AuthModel> getStringMutableLiveData() {
        return stringMutableLiveData;
    }

    public MutableLiveData<CashFee> getCashFeeMutableLiveData() {
        return cashFeeMutableLiveData;
    }

    public void onGetThirdInfo(){
        // The Alipay cash type key is turned into a string by concatenating it onto an empty
        // string. On error nothing is shown or posted, so observers simply get no value.
        UserTransformer.getThirdInfo(""+CashType.ALIPAY.getKey(),AuthModel.class).subscribe(new SimpleObserver<BaseEntity<AuthModel>>() {
            @Override
            public void onNext(BaseEntity<AuthModel> thirdAuthModelBaseEntity) {
                AuthModel data = thirdAuthModelBaseEntity.getData();
                stringMutableLiveData.setValue(data);
            }

            @Override
            public void onHandleError(ApiException e) {

            }
        });
    }

    /**
     * Needs both the phone number and the verification token; if either is empty, it shows a fixed
     * toast and sends no request. The token goes out under the key geeteToken.
     */
    public void onWithdrawSendSms(String phoneNum, String geetestToken){
        if(StringUtils.isEmpty(phoneNum) || StringUtils.isEmpty(geetestToken)){
            ToastUtils.showShort("参数为null");
            return;
        }
        Map<String,Object> param = new HashMap<>();
        param.put("mobile",phoneNum);
        param.put("geeteToken",geetestToken);
        AccountTransformer.applySendMess(param,String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    public void doWithdrawMoney(String aliPayNum,
                                String payNameNum,
                                String smsCode,
                                float amount,
                                String bindType,
                                String phoneNum){
        // Only the account number and name are checked. smsCode, bindType and phoneNum go out as
        // given, and amount is boxed as a Float, so zero or negative amounts are not rejected
        // here.
        if(StringUtils.isEmpty(aliPayNum) || StringUtils.isEmpty(payNameNum)){
            ToastUtils.showShort("参数为null");
            return;
        }
        Map<String,Object> param = new HashMap<>();
        param.put("openId",aliPayNum);
        param.put("openName",payNameNum);
        param.put("verifyCode",smsCode);
        param.put("amount",amount);
        param.put("bindType",bindType);
        param.put("mobile",phoneNum);

        AccountTransformer.applyThird(param,String.class).subscribe(new SimpleObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> stringBaseEntity) {
                // Success is announced only through the event bus keyed by WITHDRAW_SUCCESS's
                // value; no LiveData here changes.
                LiveEventBus.get(Operation.WITHDRAW_SUCCESS.getValue(), Operation.class).post(Operation.WITHDRAW_SUCCESS);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());

            }
        });
    }

    /**
     * The amount is sent under the key withdraw, and the returned CashFee is set on
     * cashFeeMutableLiveData, null included, which requires the main thread.
     */
    public void onGetCashOutFee(float amount){
        Map<String,Object> param = new HashMap<>();
        param.put("withdraw",amount);
        AccountTransformer.getWithdrawFee(param,CashFee.class).subscribe(new SimpleObserver<BaseEntity<CashFee>>() {
            @Override
            public void onNext(BaseEntity<CashFee> cashFeeBaseEntity) {
                CashFee result = cashFeeBaseEntity.getData();
                cashFeeMutableLiveData.setValue(result);
            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Posted by onRequestUserInfo after the caches are written.
     */
    private MutableLiveData<UserInfoModel> userInfoModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<UserInfoModel> getUserInfoModelMutableLiveData() {
        return userInfoModelMutableLiveData;
    }

    public void onRequestUserInfo() {
        Map<String, Object> params = new HashMap<>();
        UserTransformer.getUserDetail(params, UserInfoModel.class).subscribe(new SimpleObserver<BaseEntity<UserInfoModel>>() {
            @Override
            public void onNext(BaseEntity<UserInfoModel> model) {
                UserInfoModel userInfoModel = model.getData();
                // The caches update only for a non-null model, but the value is posted either way,
                // so observers must handle null. The cached phone number is the model's white
                // mobile field.
                if (userInfoModel != null) {
                    MemoryCache.getInstance().setPhoneNum(userInfoModel.getWhiteMobile());
                    UserCache.getInstance().onCacheUserInfo(userInfoModel);
                }
                userInfoModelMutableLiveData.postValue(userInfoModel);

            }

            @Override
            public void onHandleError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
