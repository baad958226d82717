/*
 * Wraps UserTransformer requests for the search screen and hands each response to optional
 * callbacks. Each method starts a request and subscribes with a SimpleObserver. In onNext, the
 * history calls pass the BaseEntity data on directly, while the search calls parse its dataStr
 * with Gson into Mall3Model or PddModel. The view model keeps no state between calls, so the
 * methods can be called in any order. Results reach callers only through the lambdas, and both
 * callbacks default to null.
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
import com.jalnolin.bestseller.business.data.SearchData
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

class MallSearchViewModel(application: Application): AndroidViewModel(application) {
    /**
     * The observer runs only when data is non-null, and a null payload is dropped without calling
     * either callback. A failure both reaches error and shows a toast.
     */
    fun searchHistory(
        observer: ((SearchData) -> Unit)? = null,
        error: ((String) -> Unit)? = null

    ) {
        UserTransformer.searchHistory(SearchData::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<SearchData?>>() {
                override fun onNext(o: BaseEntity<SearchData?>) {
                    o.data?.let { observer?.invoke(it) }
                }
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
            })
    }

    /**
     * This follows the same flow as searchHistory but uses the pdd history request, with the same
     * null and failure handling.
     */
    fun pddSearchHistory(
        observer: ((SearchData) -> Unit)? = null,
        error: ((String) -> Unit)? = null

    ) {
        UserTransformer.pddSearchHistory(SearchData::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<SearchData?>>() {
                override fun onNext(o: BaseEntity<SearchData?>) {
                    o.data?.let { observer?.invoke(it) }
                }
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
            })
    }

    fun searchTb(
        curPage: Int,
        orderBy: String,
        q: String,
        observer: ((Mall3Model) -> Unit)? = null,
        error: ((String) -> Unit)? = null
    ) {
        // LinkedHashMap keeps the keys in insertion order, and pageSize is fixed at 10.
        // productSource 1 goes with parsing the reply as Mall3Model, while searchPdd sends 2
        // through the same UserTransformer.search.
        val params = LinkedHashMap<String, Any>()
        params["curPage"] = curPage
        params["orderBy"] = orderBy
        params["pageSize"] = 10
        params["productSource"] = 1
        params["q"] = q
        UserTransformer.search(params, Mall3Model::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<Mall3Model?>>() {
                override fun onNext(o: BaseEntity<Mall3Model?>) {
                    // The result comes from dataStr rather than data and is decoded with a new
                    // Gson each time. A null dataStr delivers nothing, and unlike the history
                    // calls, a failure calls error without a toast.
                    o.dataStr?.let {
                        val data = Gson().fromJson<Mall3Model>(it, object : TypeToken<Mall3Model>() {}.type)
                        observer?.invoke(data)
                    }
                }
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                }
            })
    }

    fun searchPdd(
        curPage: Int,
        orderBy: String,
        q: String,
        observer: ((PddModel) -> Unit)? = null,
        error: ((String) -> Unit)? = null
    ) {
        val params = LinkedHashMap<String, Any>()
        params["curPage"] = curPage
        params["orderBy"] = orderBy
        params["pageSize"] = 10
        params["productSource"] = 2
        params["q"] = q
        UserTransformer.search(params, PddModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddModel?>>() {
                override fun onNext(o: BaseEntity<PddModel?>) {
                    // Status 0 passes the server message to error, but execution continues. If
                    // dataStr is also present, the parsed PddModel is delivered too, so one
                    // response can fire both callbacks.
                    if (o.status == 0) {
                        error?.invoke(o.message)
                    }
                    o.dataStr?.let {
                        val data = Gson().fromJson<PddModel>(it, object : TypeToken<PddModel>() {}.type)
                        observer?.invoke(data)
                    }
                }
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                }
            })
    }
    /**
     * The observer gets the literal "1" only when status equals 1, and any other status is ignored
     * silently. Failures only show a toast, because there is no error callback.
     */
    fun deleteHistory(observer: ((String) -> Unit)? = null) {
        UserTransformer.deleteHistory(String::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<String?>>() {
                override fun onNext(o: BaseEntity<String?>) {
                    o.takeIf {
                        it.status == 1
                    }?.apply { observer?.invoke("1") }
                }
                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

    /**
     * This mirrors deleteHistory for the pdd history request.
     */
    fun pddDeleteHistory(observer: ((String) -> Unit)? = null) {
        UserTransformer.pddDeleteHistory(String::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<String?>>() {
                override fun onNext(o: BaseEntity<String?>) {
                    o.takeIf {
                        it.status == 1
                    }?.apply { observer?.invoke("1") }
                }
                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }
}
