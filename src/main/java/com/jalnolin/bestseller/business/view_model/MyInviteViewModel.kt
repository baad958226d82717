/*
 * Collects the distinct, non-empty dataStr values returned by plaCard requests into the shared
 * list field. It reports the list once its size reaches the requested target. Because list belongs
 * to the view model, results from every call pile up together.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.LoginModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

/**
 * 我的邀请的ViewModel
 */
class MyInviteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This list is shared across all plaCard calls, and the callback receives this same instance.
     */
    var list : MutableList<String> = mutableListOf()

    /**
     * 收集返回的结果，数量达到size时回调
     */
    fun plaCard(map: Map<String,Any>?, size:Int,observer: ((list: MutableList<String>) -> Unit)? = null) {
        UserTransformer.plaCard(map,LoginModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<LoginModel>>() {
                override fun onNext(date: BaseEntity<LoginModel>) {
                     val dataStr = date.dataStr
                     if (!TextUtils.isEmpty(dataStr)) {
                        // Duplicates are skipped: with size 3, receiving a, b, a, c builds [a, b,
                        // c] and fires the callback only on c.
                        if (!list.contains(dataStr)){
                            list.add(dataStr)
                        }
                        Log.e("返回的结果","$dataStr ,---size-- $size  ,,listZie--- ${list.size}")
                        // The check is exact equality, so later distinct results push the size
                        // past the target and never fire the callback again.
                        if (size == list.size){
                            observer?.invoke(list)
                        }

                    }
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }

            })
    }
}
