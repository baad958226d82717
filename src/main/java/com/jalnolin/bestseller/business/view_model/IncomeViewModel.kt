/*
 * Fetches a user's income figures: achievement loads a single IncomeModel summary, and
 * getInComeList loads one page of income records filtered by name, status, type, dates, source and
 * money type. Both calls go through UserTransformer and report back through optional callbacks.
 * Only getInComeList uses the inComeListRequest counter to drop replies overtaken by a newer call.
 * achievement forwards every reply and error it receives.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel

import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.IncomeModel
import com.jalnolin.bestseller.business.data.MyInComeModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver

import java.util.HashMap

class IncomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Counts getInComeList calls, so that only the latest request's answer reaches the callbacks:
     * a page that answers after a new search, tab or filter was asked for belongs to the old list.
     */
    private var inComeListRequest = 0

    fun achievement(observer: ((IncomeModel) -> Unit)? = null,
                    error: ((error: String) -> Unit)? = null
    ) {
        // No query map and no request counter are used here, so overlapping calls each reach the
        // callbacks, and the reply's data goes to observer as it arrives.
        UserTransformer.achievement(IncomeModel::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<IncomeModel>>() {
                    override fun onNext(o: BaseEntity<IncomeModel>) {
                        val data = o.data
                        observer?.invoke(data)
                    }

                    override fun onHandleError(e: ApiException) {
                        error?.invoke(e.message)
                    }
                })
    }


    fun getInComeList(
            name: String,
            status: String,
            type: Int,
            typeId: String,
            start: String,
            end: String,
            source: String,
            curPage: Int,
            moneytype: Int,
            observer: ((MyInComeModel) -> Unit)? = null,
            error: ((error: String) -> Unit)? = null,
    ) {
        // This call's number is kept and compared on reply, so a slower earlier page is discarded
        // once a later search has been issued.
        val request = ++inComeListRequest
        // This is a plain HashMap, so unlike the LinkedHashMap in moneyDetail the parameters keep
        // no fixed insertion order.
        val map = HashMap<String, Any>()
        map.put("name", name)
        map.put("status", status)
        map.put("type", type)
        map.put("start", start)
        map.put("end", end)
        map.put("source", source)
        map.put("curPage", curPage)
        map.put("pageSize", 10)
        map.put("moneytype", moneytype)
        // typeId is added only when non-empty, so an empty filter leaves the key out of the
        // request entirely instead of sending a blank value.
        if (!TextUtils.isEmpty(typeId)) {
            map.put("typeId", typeId)
        }
        UserTransformer.achievementInfo(map, MyInComeModel::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<MyInComeModel>>() {
                    override fun onNext(o: BaseEntity<MyInComeModel>) {
                        if (request != inComeListRequest) return
                        // A reply without data becomes the fixed failure text, so the list screen
                        // gets the error callback instead of an empty model.
                        if (o.data != null) {
                            observer?.invoke(o.data)
                        } else {
                            error?.invoke("失败")
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        // Stale failures are ignored too, keeping errors from an old filter off
                        // the current list.
                        if (request != inComeListRequest) return
                        error?.invoke(e.message)
                    }
                })
    }
}
