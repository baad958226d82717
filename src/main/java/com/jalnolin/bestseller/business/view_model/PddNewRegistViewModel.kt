/*
 * Loads one page of product data by page number and passes it to the caller's callbacks. The
 * entity's dataStr is parsed with Gson into PddGuessLikeModel. Errors go both to the optional
 * error callback and to a toast.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

class PddNewRegistViewModel(application: Application) : AndroidViewModel(application) {
    fun pddCoupleProduct(
            curPage: Int,
            observer: ((PddGuessLikeModel?) -> Unit)? = null,
            error: ((String?) -> Unit)? = null
    ) {
            UserTransformer.pddCoupleProduct(curPage, PddGuessLikeModel::class.java)
                    .subscribe(object : SimpleObserver<BaseEntity<PddGuessLikeModel>>() {

                        override fun onNext(o: BaseEntity<PddGuessLikeModel>) {
                            // When dataStr is null, neither callback runs, so the caller gets no
                            // signal for that page.
                            if (o.dataStr != null) {
                                // A parsed value that is not a PddGuessLikeModel becomes null
                                // through the as? cast, and the observer is then called with null.
                                val dataBean = Gson().fromJson<Any>(o.dataStr, object : TypeToken<PddGuessLikeModel?>() {}.type) as? PddGuessLikeModel
                                observer?.invoke(dataBean)
                            }
                        }

                        override fun onHandleError(e: ApiException) {
                            error?.invoke(e.message)
                            ToastUtils.showShort(e.message)
                        }
                    })
    }
}
