/*
 * Fetches product types, featured cars, the car list, banks and products by type through the API
 * transformer objects, and hands each result to caller-supplied callbacks. Each method builds its
 * request, subscribes a SimpleObserver and does its work inside the observer's callbacks. The view
 * model keeps no state between calls, so the methods can be called in any order. On an
 * ApiException each method shows the message as a short toast. All but the product-type request
 * also pass that message to the optional error callback.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.CarTransformer
import com.jalnolin.bestseller.business.api.CreditTransformer
import com.jalnolin.bestseller.business.api.OtherTransformer
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.BankListModel
import com.jalnolin.bestseller.business.data.BankModel
import com.jalnolin.bestseller.business.data.CarInfo
import com.jalnolin.bestseller.business.data.CarModel
import com.jalnolin.bestseller.business.data.HomeCarModel
import com.jalnolin.bestseller.business.data.ProType
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.NewProductItem
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.CollectionUtil
import com.jalnolin.bestseller.utils.ToastUtils

class TwoFMViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Product types come from the response's dataList. A failure here is only toasted, because
     * this method takes no error callback.
     */
    fun onGetProTypeList(
        observer: ((t: List<ProType>) -> Unit)? = null
    ) {
        OtherTransformer.getPorTypeList(ProType::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<ProType>>() {
                override fun onNext(bannerModelBaseEntity: BaseEntity<ProType>) {
                    val dataList = bannerModelBaseEntity.dataList
                    observer?.invoke(dataList)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

    fun onRequestHotCar(
        observer: ((t: List<CarInfo>) -> Unit)? = null,
        error: ((t: String?) -> Unit)? = null
    ) {
        // Request parameters: a fixed platform value of "H5" plus the current time in milliseconds
        // as the timestamp.
        val map: MutableMap<String, Any> = HashMap()
        map["platform"] = "H5"
        map["timestamp"] = System.currentTimeMillis()
        CarTransformer.getMycHome(map, HomeCarModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<HomeCarModel>>() {
                override fun onNext(o: BaseEntity<HomeCarModel>) {
                    val carSectorObj: List<HomeCarModel.CarSectorObjBean>? =
                        o.data?.carSectorObj
                    // Only the first car sector's itemsList reaches the observer. If the sector
                    // list is null or empty, the error callback runs instead, with an empty string
                    // as its message.
                    if (!CollectionUtil.isEmpty(carSectorObj)) {
                        val itemsList = carSectorObj?.get(0)!!.itemsList
                        observer?.invoke(itemsList)
                    } else {
                        error?.invoke("")
                    }
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                    // On failure the toast and the error callback both fire, so a caller that
                    // shows its own message will show it twice.
                    error?.invoke(e.message)
                }
            })
    }

    fun onGetCarList(observer: ((t: List<CarModel>) -> Unit)? = null, error: ((String?) -> Unit)? = null) {
        // An empty parameter map is sent, so the car list request is not filtered.
        OtherTransformer.getCarList(HashMap<String, Any>(),CarModel::class.java).subscribe(object : SimpleObserver<BaseEntity<CarModel>>(){
            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
                error?.invoke(e.message)
            }

            override fun onNext(carModelBaseEntity: BaseEntity<CarModel>) {
                observer?.invoke(carModelBaseEntity.dataList)
            }

        })
    }

    fun onGetBankList(observer: ((t: List<BankModel>) -> Unit)? = null, error: ((String?) -> Unit)? = null) {
        CreditTransformer.getBankList(BankListModel::class.java).subscribe(object : SimpleObserver<BaseEntity<BankListModel>>(){
            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
                error?.invoke(e.message)
            }

            override fun onNext(o: BaseEntity<BankListModel>) {
                // Banks come from the list field of the single data object, not from dataList as
                // in the other methods.
                val bankListModel: BankListModel = o.data
                observer?.invoke(bankListModel.list)
            }

        })
    }

    fun getProductData(typeId : String, observer: ((t: List<NewProductItem>) -> Unit)? = null, error: ((String?) -> Unit)? = null){
        val map: MutableMap<String, Any> = HashMap()
        // Unlike the featured-car request, this one sends the platform as "android" and passes
        // typeId through unchanged to select the product category.
        map["platform"] = "android"
        map["typeId"] = typeId
        UserTransformer.getProList(map, NewProductItem::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<NewProductItem>>() {
                override fun onNext(o: BaseEntity<NewProductItem>) {
                    observer?.invoke(o.dataList)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                    error?.invoke(e.message)
                }
            })
    }
}
