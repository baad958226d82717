/*
 * Fetches bill details from the remote API through UserTransformer and hands the result to
 * optional callbacks rather than exposing observable state. Both methods follow the same path.
 * They subscribe to the request and pass a non-null payload to observer. An empty payload and an
 * ApiException both go to error, so each response reaches either observer or error.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.Bean
import com.jalnolin.bestseller.business.data.base.SimpleObserver

class BillDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Requests the detail for one order. observer and error default to null, so a caller may omit
     * either, and that outcome is then dropped without notice.
     */
    fun billDetail(orderNo: String, source: String, observer: ((Bean) -> Unit)? = null,
                   error: ((String) -> Unit)? = null) {
        UserTransformer.billDetail(orderNo, source, Bean::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<Bean>>() {
                    override fun onNext(data: BaseEntity<Bean>) {
                        // A response can arrive without data. That case goes to error with a fixed
                        // failure message instead of passing null to observer.
                        if (null != data.data) {
                            observer?.also {
                                it(data.data)
                            }
                        } else {
                            error?.also { it("失败") }
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        error?.also { it(e.message) }
                    }
                })
    }

    /**
     * Same flow as billDetail, with inviteLevel passed through to the request as an extra
     * parameter alongside orderNo and source.
     */
    fun billMoneyDetail(orderNo: String, source: String, inviteLevel: String,
                        observer: ((Bean) -> Unit)? = null,
                        error: ((String) -> Unit)? = null) {
        UserTransformer.billMoneyDetail(orderNo, source, inviteLevel, Bean::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<Bean>>() {
                    override fun onNext(data: BaseEntity<Bean>) {
                        if (null != data.data) {
                            observer?.also {
                                it(data.data)
                            }
                        } else {
                            error?.also { it("失败") }
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        error?.also { it(e.message) }
                    }
                })
    }
}
