/*
 * Forwards this screen's recharge requests to UserTransformer and hands the results back through
 * optional callbacks instead of LiveData, so nothing is kept in the ViewModel between calls.
 * getTelQuery looks up a mobile number's carrier, setOrder places an order and opens the pay
 * screen itself, and getProList loads the product list. Every request reports failure only as a
 * short toast, and no callback fires on error.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.ProModel
import com.jalnolin.bestseller.business.data.TellQueryModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils

class RechargeFragmentModel(application: Application): AndroidViewModel(application) {
    /**
     * 运营商归属查询
     */
    fun getTelQuery(
        mobile: String,
        observer: ((TellQueryModel?) -> Unit)? = null
    ) {
        // The data is passed on even when null, so the caller's callback has to handle a null
        // TellQueryModel.
        UserTransformer.telQuery(mobile, TellQueryModel::class.java).subscribe(object : SimpleObserver<BaseEntity<TellQueryModel>>() {
            override fun onNext(o: BaseEntity<TellQueryModel>) {
                val data = o.data
                observer?.invoke(data)
            }

            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
            }

        })
    }

    /**
     * 提交订单
     */
    fun setOrder(
       mContex:Context, chargeId: String,
        mobile: String, mPrice:Double
    ) {
        // These two keys are the whole request body for the order call.
        val map = mapOf("chargeId" to chargeId, "mobile" to mobile)
        UserTransformer.order(map,String::class.java).subscribe(object :SimpleObserver<BaseEntity<String>>(){
            override fun onNext(o: BaseEntity<String>) {
                val dataStr = o.dataStr
                val status = o.status
                // Navigation happens only when status is 1 and dataStr is non-empty. For example,
                // status 1 with an empty dataStr does nothing and shows no message.
                if (status == 1) {
                    if (!TextUtils.isEmpty(dataStr)){
                        // The returned string, the caller's price unchanged and the fixed source
                        // tag "RechargeActivity" are handed to the pay screen.
                        ActivityBridge.toSubmitOrderPayActivity(
                            mContex,
                            dataStr,
                            mPrice,
                            "RechargeActivity"
                        )
                    }
                }
            }

            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * Unlike getTelQuery, a null dataList skips the callback entirely, while an empty list is
     * still delivered.
     */
    fun getProList(
        observer: ((List<ProModel>) -> Unit)? = null
    ) {
        UserTransformer.proList(
            ProModel::class.java).subscribe(object : SimpleObserver<BaseEntity<ProModel>>() {
                override fun onNext(data: BaseEntity<ProModel>) {
                    val dataList = data.dataList
                    if ( dataList!=null) {
                        observer?.invoke(dataList)
                    }
                }

                // The parameter is nullable here, so the message is read with a safe call.
                override fun onHandleError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                }
            })
    }
}
