/*
 * Loads category product pages for two sources and hands them to optional callbacks. Each method
 * subscribes to a UserTransformer request and parses the reply's dataStr with Gson into Mall3Model
 * or PddModel. On failure it both calls error and shows a toast. The view model keeps no state, so
 * each call is independent.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

class MallTwoViewModel(application: Application): AndroidViewModel(application) {
    fun matFromCat(
        curPage: Int,
        mMaterialId: Int,
        observer: ((Mall3Model) -> Unit)? = null,
        error: ((String) -> Unit)? = null

    ) {
        // The literal 10 is sent on every call, and only curPage and mMaterialId vary. A null
        // dataStr means the observer is never invoked.
        UserTransformer.matFromCat(curPage, 10, mMaterialId, Mall3Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall3Model?>>() {
                override fun onNext(o: BaseEntity<Mall3Model?>) {
                    o.dataStr?.let {
                        val data = Gson().fromJson<Mall3Model>(it, object : TypeToken<Mall3Model>() {}.type)
                        observer?.invoke(data)
                    }
                }
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
            })
    }

    fun pddProductsByType(
        curPage: Int,
        optId: Int,
        sortType: Int,
        observer: ((PddModel) -> Unit)? = null,
        error: ((String) -> Unit)? = null

    ) {
        // Unlike matFromCat, no fixed number is passed: curPage, optId and sortType go straight
        // through. The reply's status is not checked, so any response with dataStr is parsed and
        // delivered.
        UserTransformer.pddProductsByType(curPage, optId, sortType, PddModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddModel?>>() {
                override fun onNext(o: BaseEntity<PddModel?>) {
                    o.dataStr?.let {
                        val data = Gson().fromJson<PddModel>(it, object : TypeToken<PddModel>() {}.type)
                        observer?.invoke(data)
                    }
                }
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
            })
    }


}
