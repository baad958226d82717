/*
 * Loads one page of the charge log by page number and passes the model to the observer. Server
 * errors are shown only as a toast.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.RechangeListModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.utils.ToastUtils

class RechangeListViewModel(application: Application) : AndroidViewModel(application) {

    fun getChargeLog(
        curPage: Int,
        observer: ((RechangeListModel?) -> Unit)? = null
    ) {
        UserTransformer.chargeLog(curPage, RechangeListModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<RechangeListModel>>() {
                override fun onNext(data: BaseEntity<RechangeListModel>) {
                    val rows = data.data.rows
                    // A null or empty rows list ends here without calling the observer. Callers
                    // only receive pages with at least one row; for example, a page past the end
                    // produces no callback at all.
                    if (rows == null || rows.size <= 0) {
                        return
                    }
                    observer?.invoke(data.data)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

}
