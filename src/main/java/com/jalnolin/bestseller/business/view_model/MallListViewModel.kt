/*
 * Loads two lists for a mall screen through UserTransformer and passes them to optional callbacks.
 * pddProductType hands on the response's already-parsed dataList, while getCategory decodes the
 * JSON string dataStr with Gson into a Mall2Model list. No state is kept, so the two calls are
 * independent.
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

class MallListViewModel(application: Application): AndroidViewModel(application) {

    /**
     * 1、顶部的分类tab的net
     */
    fun pddProductType(observer: ((data: List<PddProductModel>?) -> Unit)? = null) {
        UserTransformer.pddProductType(PddProductModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddProductModel>>() {
                override fun onNext(t: BaseEntity<PddProductModel>) {
                    // A null dataList skips the observer, so the caller hears nothing here, unlike
                    // the error path, which invokes it with null.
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

    /**
     * 2、左侧分类【5】
     */
    fun getCategory(observer: ((data: List<Mall2Model>?) -> Unit)? = null) {
        UserTransformer.getCategory(5, Mall2Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall2Model>>() {
                override fun onNext(t: BaseEntity<Mall2Model>) {
                    t.dataStr?.let {
                        // The as? cast yields null instead of throwing when Gson's result is not a
                        // MutableList, and a null dataStr skips the observer entirely.
                        val mDataList2 = Gson().fromJson<Any>(it, object : TypeToken<List<Mall2Model>>() {}.type) as? MutableList<Mall2Model>
                        observer?.invoke(mDataList2)
                    }
                }

                // Errors only show a toast and the observer is never called, so callers must not
                // wait on it to learn of a failure.
                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

}
