/*
 * Backs an invite screen. getShareImage loads the available share images. placardWeiXin asks for a
 * placard string for a given scene. shareImageCreate asks the server to build one share image per
 * call. Every result returns through optional callbacks from UserTransformer subscriptions.
 * shareImageCreate adds each returned string to the shared list field, which outlives single
 * calls; a caller fires it once per wanted image, and observer receives the whole list when its
 * size reaches the expected count.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel

import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.ShareImageModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver

import java.util.LinkedHashMap

class InviteJoinViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every shareImageCreate reply adds to this one list, and nothing in this class clears it, so
     * strings from earlier calls still count toward a later size check.
     */
    var list = mutableListOf<String>()

    fun getShareImage(observer: ((List<ShareImageModel>) -> Unit)? = null,
                      error: ((error: String) -> Unit)? = null) {
        UserTransformer.getShareImage(ShareImageModel::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<ShareImageModel>>() {
                    override fun onNext(o: BaseEntity<ShareImageModel>) {
                        // A missing list and an empty list both count as failure, so observer only
                        // ever gets at least one image.
                        if (o.dataList != null && o.dataList.size > 0) {
                            observer?.invoke(o.dataList)
                        } else {
                            error?.invoke("失败")
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        error?.invoke(e.message)
                    }
                })
    }

    fun placardWeiXin(
            mScene: String,
            observer: ((observer: String) -> Unit)? = null,
            error: ((error: String) -> Unit)? = null
    ) {
        val map = LinkedHashMap<String, Any>()
        map["project"] = "jalnolin"
        map["scene"] = mScene
        // The project name and scene are passed to the call as two separate string arguments.
        UserTransformer.placardWeiXin("jalnolin", mScene, String::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<String>>() {
                    override fun onNext(o: BaseEntity<String>) {
                        // TextUtils.isEmpty is true for both null and empty, so either case
                        // reports the failure text.
                        if (!TextUtils.isEmpty(o.dataStr)) {
                            observer?.invoke(o.dataStr)
                        } else {
                            error?.invoke("失败")
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        error?.invoke(e.message)
                    }
                })
    }

    fun shareImageCreate(code: String, size: Int, codeUrlPath: String, imageId: Int,
                         observer: ((List<String>) -> Unit)? = null,
                         error: ((error: String) -> Unit)? = null
    ) {
        // size is not sent; it only sets how many distinct strings must be collected before
        // observer fires.
        val map = LinkedHashMap<String, Any>()
        map.put("code", code)
        map.put("codeUrlPath", codeUrlPath)
        map.put("imageId", imageId)
        UserTransformer.shareImageCreate(map, String::class.java)
                .subscribe(object : SimpleObserver<BaseEntity<String>>() {
                    override fun onNext(o: BaseEntity<String>) {
                        val dataStr = o.dataStr
                        if (!TextUtils.isEmpty(dataStr)) {
                            // A repeated string is not stored again, so duplicate replies count
                            // only once toward size.
                            if (!list.contains(dataStr)) {
                                list.add(dataStr)
                            }
                            // Deliver the collected images once the expected count is reached
                            if (size == list.size) {
                                // With size 3, the first two replies only store their strings. The
                                // third makes list.size 3, and observer gets the whole list. A
                                // repeat string leaves the count unchanged, so the callback waits
                                // for another distinct one.
                                observer?.invoke(list)
                            }
                        } else {
                            error?.invoke("失败")
                        }
                    }

                    override fun onHandleError(e: ApiException) {
                        // A failed call reports its error but leaves the strings already collected
                        // in list.
                        error?.invoke(e.message)
                    }
                })
    }
}
