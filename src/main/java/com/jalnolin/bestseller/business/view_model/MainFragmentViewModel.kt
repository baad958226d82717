/*
 * Fetches home-screen data through several backend transformer objects and hands the results back
 * through optional Kotlin callbacks rather than LiveData. Each method builds its request
 * parameters, if it has any, and subscribes a SimpleObserver to the returned stream. In onNext it
 * reads one of three things from the BaseEntity wrapper: dataList, data, or the raw dataStr.
 * Failures arrive as ApiException in onHandleError and are either shown as a short toast or passed
 * to the caller's error callback, depending on the method. The class keeps no fields and does not
 * store its subscriptions, so the methods are independent and can be called in any order.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.CarTransformer
import com.jalnolin.bestseller.business.api.CreditTransformer
import com.jalnolin.bestseller.business.api.HomeTransformer
import com.jalnolin.bestseller.business.api.OtherTransformer
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.BankListModel
import com.jalnolin.bestseller.business.data.BankModel
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.CarInfo
import com.jalnolin.bestseller.business.data.CarModel
import com.jalnolin.bestseller.business.data.HomeCarModel
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.NewMsg
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.ProType
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.NewProductItem
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.CollectionUtil
import com.jalnolin.bestseller.utils.ToastUtils

/**
 * Every callback parameter defaults to null, so a caller may omit it; the `?.invoke` calls then do
 * nothing.
 */
class MainFragmentViewModel(application: Application) : AndroidViewModel(application) {



    //获取首页楼小标题list
    fun getLeTitleList(observer: ((List<NewMsg>) -> Unit)? = null) {
        HomeTransformer.getLeTitleList(NewMsg::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<NewMsg>>() {
                override fun onNext(o: BaseEntity<NewMsg>) {
                    // The entity's dataList is passed to the observer as is, with no filtering or
                    // null handling here.
                    val dataList = o.dataList
                    observer?.invoke(dataList)
                }

                // A failure only shows a toast; the caller's observer is never called, so the
                // caller cannot tell a failure from a request still in flight.
                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }


    fun onGetProTypeList(observer: ((List<ProType>) -> Unit)? = null) {
        OtherTransformer.getPorTypeList(ProType::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<ProType>>() {
                // The parameter name says banner, but the entity carries ProType items, and they
                // are forwarded unchanged.
                override fun onNext(bannerModelBaseEntity: BaseEntity<ProType>) {
                    var data = bannerModelBaseEntity.dataList
                    observer?.invoke(data)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }



    fun onRequestHotCar(
        observer: ((List<CarInfo>) -> Unit)? = null,
        error: ((String?) -> Unit)? = null
    ) {
        val params = hashMapOf<String, Any>()
        // Unlike getProductData, which sends "android", this request sends platform "H5" together
        // with the current time in milliseconds.
        params["platform"] = "H5"
        params["timestamp"] = System.currentTimeMillis()
        CarTransformer.getMycHome(params, HomeCarModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<HomeCarModel>>() {
                override fun onNext(baseEntity: BaseEntity<HomeCarModel>) {
                    val carSectorObj = baseEntity.data?.carSectorObj

                    // Only the first entry of carSectorObj is used, and its itemsList is
                    // delivered; any later sectors are ignored.
                    if (!CollectionUtil.isEmpty(carSectorObj)) {
                        val carSectorObjBean = carSectorObj?.get(0)!!
                        val itemsList = carSectorObjBean.itemsList
                        observer?.invoke(itemsList)
                    } else {
                        // When no sector is present, the error callback gets an empty message
                        // instead of an exception message, so callers must handle a blank string.
                        error?.invoke("")
                    }
                }

                override fun onHandleError(e: ApiException) {
                   error?.invoke(e.message)
                }

            })
    }

    //车享生活商品列表
    fun onGetCarList(observer: ((List<CarModel>) -> Unit)? = null, error: ((String?) -> Unit)? = null) {
        // The map is sent with no entries, so the car list request carries no parameters.
        val map = hashMapOf<String, Any>()
        OtherTransformer.getCarList(map, CarModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<CarModel>>() {
                override fun onNext(carModelBaseEntity: BaseEntity<CarModel>) {
                    var data = carModelBaseEntity.dataList
                    observer?.invoke(data)
                }

                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)

                }

            })
    }


    fun onGetBankList(observer: ((List<BankModel>) -> Unit)? = null, error: ((String?) -> Unit)? = null) {
        CreditTransformer.getBankList(BankListModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<BankListModel>>() {
                override fun onNext(o: BaseEntity<BankListModel>) {
                    // The result is read from data, not dataList; the inner list of the
                    // BankListModel goes to the observer.
                    val outData: BankListModel = o.data
                    val data = outData.list
                    observer?.invoke(data)
                }

                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)

                }

            })
    }



    fun getProductData(
        typeId: String,
        observer: ((List<NewProductItem>) -> Unit)? = null,
        error: ((String?) -> Unit)? = null) {
        val map = hashMapOf<String, Any>()
        // typeId is passed through exactly as the caller gives it.
        map["platform"] = "android"
        map["typeId"] = typeId
        UserTransformer.getProList(map, NewProductItem::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<NewProductItem>>() {
                override fun onNext(o: BaseEntity<NewProductItem>) {
                    var dataList = o.dataList
                    observer?.invoke(dataList)
                }

                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                }

            })
    }

    fun matFromCat(
        observer: ((Mall3Model?) -> Unit)? = null,
        error: ((String?) -> Unit)? = null
    ) {
        // The payload arrives as a raw JSON string in dataStr and is parsed here. If dataStr is
        // null, neither callback fires.
        UserTransformer.matFromCat(1, 3, 31362, Mall3Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall3Model>>(){
                override fun onNext(t: BaseEntity<Mall3Model>) {
                    val json = t.dataStr
                    json?.let {
                        // An anonymous TypeToken subclass captures the full Mall3Model type for
                        // Gson at runtime.
                        val type = object : TypeToken<Mall3Model>() {
                        }.type
                        // The `as?` cast gives null instead of throwing if Gson yields a different
                        // type, and the observer then receives null.
                        val mall3Model = Gson().fromJson<Any>(json, type) as? Mall3Model
                        observer?.invoke(mall3Model)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    // This method both calls the error callback and shows a toast, while
                    // pddGuessLike only calls the error callback.
                    ToastUtils.showShort(e.message)
                }

            })
    }

    fun getHomeBanner(observer: ((List<BannerModel>) -> Unit)? = null) {
        // The map is typed with nullable values and mixes an Int location with String entries; all
        // three values are sent as set.
        val map = hashMapOf<String, Any?>()
        map["location"] = 4
        map["proId"] = ""
        map["bannerType"] = "3"
        OtherTransformer.getBannerList(map, BannerModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<BannerModel>>() {
                override fun onNext(bannerModelBaseEntity: BaseEntity<BannerModel>) {
                    var data = bannerModelBaseEntity.dataList
                    observer?.invoke(data)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }

    /**
     * 猜你喜欢->新商品模型
     */
    fun pddGuessLike(observer: ((PddGuessLikeModel?) -> Unit)? = null,
                     error: ((String?) -> Unit)? = null) {
        // This uses the same dataStr-then-Gson pattern as matFromCat, so a null dataStr again
        // produces no callback at all.
        UserTransformer.pddGuessLike(1, 3, PddGuessLikeModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddGuessLikeModel>>(){
                override fun onNext(baseEntity: BaseEntity<PddGuessLikeModel>) {
                    val json = baseEntity.dataStr
                    json?.let {
                        val type = object : TypeToken<PddGuessLikeModel>() {
                        }.type
                        // A mismatched parsed type becomes null through `as?`, which is why the
                        // observer takes a nullable PddGuessLikeModel.
                        val obj = Gson().fromJson<Any>(json, type) as? PddGuessLikeModel
                        observer?.invoke(obj)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    // Errors go only to the optional error callback, so if the caller passes none,
                    // the failure is silent.
                    error?.invoke(e.message)
                }

            })
    }

}
