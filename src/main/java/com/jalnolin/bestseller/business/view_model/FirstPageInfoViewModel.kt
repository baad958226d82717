/*
 * Loads a category list and a paged material list for one category. Each response's raw JSON
 * string is turned into model objects with Gson before being handed to optional callbacks. Both
 * requests skip responses whose dataStr is null, and observer is then not called at all. Failures
 * surface as a short toast, and matFromCat also passes the message to its error callback.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.Mall2Model
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

class FirstPageInfoViewModel(application: Application) : AndroidViewModel(application) {


    fun getCategory(type: Int, observer: ((List<Mall2Model>?) -> Unit)? = null) {
        UserTransformer.getCategory(type, Mall2Model::class.java).
                subscribe(object : SimpleObserver<BaseEntity<Mall2Model>>() {
                    override fun onNext(o: BaseEntity<Mall2Model>) {
                        val data = o.dataStr
                        if (data != null) {
                            // Gson builds the list from the TypeToken. The safe cast yields null
                            // if the result is not a MutableList, and observer then receives null.
                            val model = Gson().fromJson<List<Mall2Model>>(data, object : TypeToken<List<Mall2Model>>() {

                            }.getType()) as? MutableList<Mall2Model>
                            observer?.let { it(model) }
                        }
                    }

                    // getCategory takes no error callback, so a failure reaches the user only
                    // through this toast.
                    override fun onHandleError(e: ApiException) {
                        ToastUtils.showShort(e.message)

                    }

                })
    }

    fun matFromCat(curPage: Int, mMaterialId: Int, observer: ((Mall3Model?) -> Unit)? = null,
                   error: ((String?) -> Unit)? = null) {
        // The page size is fixed at 10, and curPage selects which page of the category given by
        // mMaterialId is requested.
        UserTransformer.matFromCat(curPage, 10, mMaterialId, Mall3Model::class.java).subscribe(object : SimpleObserver<BaseEntity<Mall3Model>>() {

            override fun onNext(o: BaseEntity<Mall3Model>) {
                val dataStr = o.dataStr
                if (dataStr != null) {
                    val model = Gson().fromJson<Mall3Model>(dataStr, object : TypeToken<Mall3Model>() {

                    }.getType())
                    observer?.let { it(model) }
                }

            }

            override fun onHandleError(e: ApiException) {
                // The caller's error callback runs before the toast, and both receive the same
                // message.
                error?.let {it(e.message)}
                ToastUtils.showShort(e.message)
            }
        })
    }

}
