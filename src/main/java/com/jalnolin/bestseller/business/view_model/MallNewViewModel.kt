/*
 * Fetches the left-side categories and the top product-type list for a mall screen, each through a
 * UserTransformer request and an optional callback. getCategory decodes the JSON string dataStr
 * with Gson, while pddProductType passes on the response's dataList as-is. Both methods are
 * stateless and may be called in either order.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.Mall2Model
import com.jalnolin.bestseller.business.data.PddProductModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

/**
 * 1、获取左侧的分类
 * 2、获取顶部商城分类的标记 pddProductType: List<PddProductModel>
 */
class MallNewViewModel(application: Application): AndroidViewModel(application) {

    /**
     * getCategory: List<Mall2Model>
     */
    fun getCategory(observer: ((data: List<Mall2Model>?) -> Unit)? = null) {
        UserTransformer.getCategory(5, Mall2Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall2Model>>() {
                override fun onNext(t: BaseEntity<Mall2Model>) {
                    // A null dataStr means the observer is never invoked, and a Gson result that
                    // is not a list arrives as null because of as?.
                    t.dataStr?.let {
                        val mDataList2 = Gson().fromJson<Any>(it, object : TypeToken<List<Mall2Model>>() {}.type) as? MutableList<Mall2Model>
                        observer?.invoke(mDataList2)
                    }
                }

                // Failure is shown only as a toast, so the observer gets no call on this path.
                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

    // pddProductType 商城的商城的分类
    fun pddProductType(observer: ((data: List<PddProductModel>?) -> Unit)? = null) {
        UserTransformer.pddProductType(PddProductModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddProductModel>>() {
                override fun onNext(t: BaseEntity<PddProductModel>) {
                    // Only a non-null dataList reaches the observer here; a null value is
                    // delivered only from onHandleError below.
                    t.dataList?.let {
                        observer?.invoke(it)
                    }
                }

                // On failure a toast is shown and the observer receives null.
                override fun onHandleError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                    observer?.invoke(null)
                }
            })
    }
}
