/*
 * Runs four network reads for the mall screens: each subscribes to a transformer call and passes
 * the decoded result to an optional callback. firstPage, getCategory and matFromCat get a
 * BaseEntity whose dataStr holds JSON, which Gson parses into a list or a single Mall3Model.
 * getHomeBanner instead passes the entity's dataList straight through. On error each method shows
 * a short toast, and only matFromCat also forwards the error message to its own callback. The view
 * model keeps no state between calls, so the methods can be called in any order.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.OtherTransformer
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.Mall1Model
import com.jalnolin.bestseller.business.data.Mall2Model
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

/**
 * 商城的ViewModel
 */
class MallViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * 获取第1页的资料
     */
    fun firstPage(observer: ((list: List<Mall1Model>?) -> Unit)? = null) {
        UserTransformer.firstPage(Mall1Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall1Model>>() {
                override fun onNext(o: BaseEntity<Mall1Model>) {
                    // When dataStr is null the callback is never invoked, so the caller gets no
                    // signal at all for that response.
                    o.dataStr?.let {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds Mall1Model items rather than untyped maps; if
                        // the result is not a MutableList, the safe cast yields null and the
                        // callback receives null.
                        val list = Gson().fromJson<List<Mall1Model>>(
                            it, object : TypeToken<List<Mall1Model>>() {}.type
                        ) as? MutableList<Mall1Model>
                        observer?.invoke(list)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }
    /**
     * 获取分类列表
     */
    fun getCategory(observer: ((list: List<Mall2Model>?) -> Unit)? = null) {
        UserTransformer.getCategory(5,Mall2Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall2Model>>() {
                override fun onNext(o: BaseEntity<Mall2Model>) {
                    o.dataStr?.let {
                        val list = Gson().fromJson<List<Mall2Model>>(
                            it, object : TypeToken<List<Mall2Model>>() {}.type
                        ) as? MutableList<Mall2Model>
                        observer?.invoke(list)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }
    /**
     * 根据分类查看
     */
    fun matFromCat(curPage:Int,mMaterialId:Int,
                   observer: ((model: Mall3Model?) -> Unit)? = null,
                   error: ((str: String?) -> Unit)? = null) {
        // curPage is passed through unchanged with the fixed value 10 and the material id; each
        // page arrives as one Mall3Model object, not a list.
        UserTransformer.matFromCat(curPage,10,mMaterialId,Mall3Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall3Model>>() {
                override fun onNext(o: BaseEntity<Mall3Model>) {
                    o.dataStr?.let {
                        val model = Gson().fromJson<Mall3Model>(
                            it, object : TypeToken<Mall3Model>() {}.type
                        ) as? Mall3Model
                        observer?.invoke(model)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    // The caller's error callback runs before the toast, so it can react to the
                    // failure even though no model is delivered.
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }

            })
    }

    /*
     获取首頁banner数据
     */
    fun getHomeBanner(observer: ((list: List<BannerModel>?) -> Unit)? = null) {
        val map:MutableMap<String,Any> = HashMap()
        map["location"] = 6
        map["proId"] = ""
        OtherTransformer.getBannerList(map,BannerModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<BannerModel>>() {
                override fun onNext(bannerModelBaseEntity: BaseEntity<BannerModel>) {
                    // Nothing is parsed here: dataList is cast directly, and unlike the other
                    // methods the callback runs even when that cast yields null.
                    observer?.invoke(bannerModelBaseEntity.dataList as? List<BannerModel>)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }

}
