/*
 * Loads the first mall's category list, a category's product page, banners and guess-you-like
 * products through UserTransformer, and hands each result to optional callbacks. Each method
 * subscribes a SimpleObserver whose onNext parses the entity's dataStr with Gson and whose
 * onHandleError reports the ApiException message. The class holds no state, so the calls may come
 * in any order. When dataStr is null the success callback is skipped.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.Mall1Model
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddBanner
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

class MallOneViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * 商城1 一级分类列表
     */
    fun firstPage(observer: ((List<Mall1Model>?) -> Unit)? = null) {
        UserTransformer.firstPage(Mall1Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall1Model>>() {
                override fun onNext(o: BaseEntity<Mall1Model>) {
                    o.dataStr?.let {
                        // An anonymous TypeToken subclass keeps List<Mall1Model> at runtime, which
                        // a plain class literal would lose to erasure.
                        val token = object : TypeToken<List<Mall1Model>>() {}.type
                        // The safe cast yields null instead of throwing if Gson returns another
                        // type, so the callback must accept null.
                        val data = Gson().fromJson<Any>(it, token) as? MutableList<Mall1Model>
                        observer?.invoke(data)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    // This method has no error callback, so a failure only shows a toast and the
                    // caller is never told the load ended.
                    ToastUtils.showShort(e.message)
                }
            })
    }

    /**
     * 分类下商品列表
     */
    fun matFromCat(
        curPage: Int,
        mMaterialId: Int,
        observer: ((Mall3Model?) -> Unit)? = null,
        error: ((String?) -> Unit)? = null
    ) {
        // Page size is fixed at 10, and curPage picks which page of the category given by
        // mMaterialId is fetched.
        UserTransformer.matFromCat(
            curPage,
            10,
            mMaterialId,
            Mall3Model::class.java
        )
            .subscribe(object : SimpleObserver<BaseEntity<Mall3Model>>() {
                override fun onNext(o: BaseEntity<Mall3Model>) {
                    o.dataStr?.let {
                        val token = object : TypeToken<Mall3Model>() {}.type
                        val data = Gson().fromJson<Any>(it, token) as? Mall3Model
                        observer?.invoke(data)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    // Failure reaches both the caller's error callback and a toast.
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
            })
    }

    /**
     * 商城1轮播图
     */
    fun pddTheme(
        observer: ((List<PddBanner>?) -> Unit)? = null,
        error: ((String?) -> Unit)? = null
    ) {
        UserTransformer.pddTheme(PddBanner::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddBanner>>() {
                override fun onNext(o: BaseEntity<PddBanner>) {
                    o.dataStr?.let {
                        val token = object : TypeToken<List<PddBanner>>() {}.type
                        val data = Gson().fromJson<Any>(it, token) as? List<PddBanner>
                        observer?.invoke(data)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    // Unlike matFromCat, no toast is shown, so the message is lost if no error
                    // callback is given.
                    error?.invoke(e.message)
                }
            })
    }

    /**
     * 商城1猜你喜欢
     */
    fun pddGuessLike(
        curPage: Int,
        observer: ((PddGuessLikeModel?) -> Unit)? = null,
        error: ((String?) -> Unit)? = null
    ) {
        // Same paging as matFromCat: page curPage with 10 items per page.
        UserTransformer.pddGuessLike(
            curPage,
            10,
            PddGuessLikeModel::class.java
        ).subscribe(object : SimpleObserver<BaseEntity<PddGuessLikeModel>>() {
            override fun onNext(o: BaseEntity<PddGuessLikeModel>) {
                o.dataStr?.let {
                    val token = object : TypeToken<PddGuessLikeModel>() {}.type
                    val data = Gson().fromJson<Any>(it, token) as? PddGuessLikeModel
                    // Null from a failed cast still reaches the observer, while a null dataStr
                    // skips it entirely.
                    observer?.invoke(data)
                }
            }

            override fun onHandleError(e: ApiException) {
                error?.invoke(e.message)
            }
        })
    }
}
