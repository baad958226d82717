/*
 * Wraps three server calls for phone recharge: looking up a mobile number, placing a recharge
 * order and fetching the product list. Each call subscribes on its own through UserTransformer and
 * shows errors as a short toast. The lookup and product list hand their data to an optional
 * callback, while a successful order opens the payment screen.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.ProModel
import com.jalnolin.bestseller.business.data.TellQueryModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils

class RechargeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The callback receives the lookup result as returned; without a callback the result is
     * discarded.
     */
    fun getTelQuery(mobile: String,observer: ((TellQueryModel) -> Unit)? = null) {
        UserTransformer.telQuery(mobile,TellQueryModel::class.java).subscribe(object : SimpleObserver<BaseEntity<TellQueryModel>>(){
            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
            }

            override fun onNext(o: BaseEntity<TellQueryModel>) {
                val telQuery = o.getData()
                observer?.invoke(telQuery)

            }

        })
    }
    
    /**
     * Sends only the charge id and mobile number; mPrice is not sent but passed on to the payment
     * screen.
     */
    fun setOrder(mContex:Context,chargeId: String,mobile: String,mPrice:Double){
        val map = mapOf(
            "chargeId" to chargeId,
            "mobile" to mobile
        )
        UserTransformer.order(map,String::class.java).subscribe(object : SimpleObserver<BaseEntity<String>>(){
            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
            }

            override fun onNext(o: BaseEntity<String>) {
                 val orderId:String?=o.getDataStr()
                 val status:Int=o.getStatus()
                // Navigation happens only when status is 1 and a non-empty order id came back;
                // otherwise nothing visible happens.
                if (status==1){
                    if (orderId!=null&&orderId.isNotEmpty()){
                        ActivityBridge.toSubmitOrderPayActivity(mContex, orderId, mPrice,"RechargeActivity")
                    }
                }
            }

        })
    }

    fun getProList(observer: ((List<ProModel>) -> Unit)? = null) {
        UserTransformer.proList(ProModel::class.java).subscribe(object : SimpleObserver<BaseEntity<ProModel>>(){
            override fun onHandleError(e: ApiException?) {
                ToastUtils.showShort(e?.message)
            }

            override fun onNext(data: BaseEntity<ProModel>) {
                val proModels : List<ProModel>?=data.getDataList()
                // A null list skips the callback, so callers get no notification.
                proModels?.let { observer?.invoke(it) }

            }

        })
    }
}
