/*
 * Loads one page of a user's funds-detail records through UserTransformer.moneyDetail and passes
 * the parsed FundsDetailModel or an error text to optional callbacks. Each call builds the query
 * map and subscribes. The shared moneyDetailRequest counter then drops any reply that is no longer
 * the newest. Callers move through the list by raising curPage.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.FundsDetailModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver

import java.util.LinkedHashMap

class FundsDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Counts moneyDetail calls, so that only the latest request's answer reaches the callbacks: a
     * page that answers after a new search, filter or date was asked for belongs to the old list.
     */
    private var moneyDetailRequest = 0

    fun moneyDetail(curPage: Int, name: String, start: String, end: String, orderStatus: Int, source: Int, type: Int, userId: String,
                    observer: ((FundsDetailModel) -> Unit)? = null,
                    error: ((error: String) -> Unit)? = null
    ) {
        // The pre-increment both bumps the shared counter and keeps this call's number. For
        // example, a third call holds 3; if a fourth call starts before that reply lands, 3 != 4
        // and the reply is ignored.
        val request = ++moneyDetailRequest
        val map = LinkedHashMap<String, Any>()
        map.put("curPage", curPage)
        // Page size is fixed at 10, so curPage alone selects which slice of records comes back.
        map.put("pageSize", 10)
        map.put("end", end)
        map.put("name", name)
        map.put("orderStatus", orderStatus)
        map.put("source", source)
        map.put("start", start)
        map.put("type", type)
        map.put("userId", userId)
        UserTransformer.moneyDetail(map, FundsDetailModel::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<FundsDetailModel>>() {
                    override fun onNext(o: BaseEntity<FundsDetailModel>) {
                        if (request != moneyDetailRequest) return
                        // A reply without data is turned into the fixed failure text, so the
                        // caller never gets an empty model through observer.
                        if (o.data != null) {
                            observer?.invoke(o.data)
                        } else {
                            error?.invoke("失败")
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        if (request != moneyDetailRequest) return
                        // Stale errors are dropped the same way as stale pages, so an old failure
                        // cannot overwrite the newest list.
                        error?.invoke(e.message)
                    }
                })
    }


}
