/*
 * Backs a recharge detail screen. Two lookups by id fetch header info and detail data, and each
 * passes only a non-null result to its optional callback. getCharge submits the chosen detail and
 * number, then opens the pay screen when the server accepts it. Errors from all three calls end in
 * a short toast, and the ViewModel keeps no state of its own.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.ChargeDetailData
import com.jalnolin.bestseller.business.data.ChargeProInfoModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils

class RechargeInfoViewModel(application: Application):AndroidViewModel(application) {
    /**
     * If the response's data is null, the callback is never called and no message is shown, so the
     * caller gets no signal.
     */
    fun getTopData(id:Int,observer:((ChargeProInfoModel)->Unit)?=null){
        UserTransformer.getChargeProInfo(id,ChargeProInfoModel::class.java).subscribe(object :SimpleObserver<BaseEntity<ChargeProInfoModel>>(){
            override fun onNext(data: BaseEntity<ChargeProInfoModel>) {
                val data1 = data.data
                if (data1!=null){
                    observer?.invoke(data1)
                }
            }

            override fun onHandleError(e: ApiException?) {
                ToastUtils.showShort(e?.message)
            }

        })
    }

    /**
     * This uses the same null rule as getTopData: a null data result drops the callback silently.
     */
    fun getChargeDetail(typeId:Int,observer:((ChargeDetailData)->Unit)?=null){
        UserTransformer.chargeDetail(typeId,ChargeDetailData::class.java).subscribe(object :SimpleObserver<BaseEntity<ChargeDetailData>>(){
            override fun onNext(data: BaseEntity<ChargeDetailData>) {
                val data1 = data.data
                if (data1!=null){
                    observer?.invoke(data1)
                }
            }

            override fun onHandleError(e: ApiException?) {
                ToastUtils.showShort(e?.message)
            }

        })
    }

    /**
     * 提交订单
     */
    fun getCharge(mContex:Context,detailId:Int,number:String,mPrice:Double) {
       // The map mixes an Int and a String value, so it is typed Map<String, Any> when passed to
       // getCharge.
       val map = mapOf("detailId" to detailId, "number" to number)
        UserTransformer.getCharge(
            map,String::class.java).subscribe(object :SimpleObserver<BaseEntity<String>>(){
                override fun onNext(data: BaseEntity<String>) {
                    val dataStr = data.dataStr
                    val status = data.status
                    // This is the same gate as setOrder: only status 1 with a non-empty dataStr
                    // navigates. The source tag "RechargeActivity" is also the same.
                    if (status == 1) {
                        if (!TextUtils.isEmpty(dataStr)){
                            ActivityBridge.toSubmitOrderPayActivity(
                                mContex,
                                dataStr,
                                mPrice,
                                "RechargeActivity"
                            )
                        }
                    }

                }

                // Failures only toast, so the caller is not told that the order was not placed.
                override fun onHandleError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                }

            })
    }
}
