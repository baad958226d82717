/*
 * Sends two product requests through UserTransformer and decodes each response's JSON payload with
 * Gson before passing it to optional caller callbacks. In both, a SimpleObserver decodes
 * BaseEntity.dataStr in onNext and forwards the ApiException message to the error callback in
 * onHandleError. Nothing is stored between calls.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver

class MallBannerModel(application: Application): AndroidViewModel(application) {

    fun matFromCat(
        curPage: Int,
        mMaterialId: Int,
        observer: ((data: Mall3Model?) -> Unit)? = null,
        error: ((data: String?) -> Unit)? = null
    ) {
        // The second argument is fixed at 10, so only curPage and mMaterialId vary between calls.
        UserTransformer.matFromCat(curPage, 10, mMaterialId, Mall3Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall3Model>>() {
                override fun onNext(t: BaseEntity<Mall3Model>) {
                    // A null dataStr fires neither callback, so the caller gets no signal at all.
                    t.dataStr?.let {
                        // The as? cast turns any result that is not a Mall3Model into null, and
                        // observer then receives null.
                        val data = Gson().fromJson<Any>(it, object : TypeToken<Mall3Model>() {}.type) as? Mall3Model
                        observer?.invoke(data)
                    }
                }

                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                }
            })
    }

    fun pddThemeGoods(
        id: Int,
        observer: ((data: List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>?) -> Unit)? = null,
        error: ((data: String?) -> Unit)? = null
    ) {
        UserTransformer.pddThemeGoods(id, PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>>(){
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                }

                override fun onNext(t: BaseEntity<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>) {
                    // Unlike matFromCat, a missing payload is reported through error before
                    // returning.
                    if (t.dataStr == null) {
                        error?.invoke("失败")
                        return
                    }
                    // Gson is asked for a list of ListBean, though the request passed the single
                    // ListBean class; a result that is not a List becomes null.
                    val bean = Gson().fromJson<Any>(
                        t.dataStr,
                        object : TypeToken<List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>>() {}.type
                    ) as? List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>
                    observer?.invoke(bean)
                }
            })
    }
}
