/*
 * Fetches the user's account data, personal profile, a banner list and rebate figures from the
 * server, each through a transformer observable, and hands the parsed result to an optional
 * callback. Each method subscribes with a SimpleObserver, so results and errors arrive through
 * onNext and onHandleError instead of return values. The user-detail and personal-info calls also
 * store non-null results in the shared UserCache and MemoryCache singletons before the callback
 * runs. A matching error on the user-detail call clears cookies and login state and then calls
 * aLibaiChuanLogOut.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.OtherTransformer
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.PersonInfo
import com.jalnolin.bestseller.business.data.UserInfoModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.Bean
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.cache.MemoryCache
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.utils.ToastUtils
import com.jalnolin.bestseller.utils.WebUtil

class MyViewModel(application: Application) : AndroidViewModel(application) {
    // 个人信息
    fun onRequestUserInfo(context:Context?,observer: ((UserInfoModel?) -> Unit)? = null) {
        // Sends an empty parameter map; a non-null result updates the cached phone number and user
        // profile before the callback sees it.
        UserTransformer.getUserDetail(HashMap<String, Any?>(), UserInfoModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<UserInfoModel>>() {
                override fun onNext(userInfoModelBaseEntity: BaseEntity<UserInfoModel>) {
                    val dataBean = userInfoModelBaseEntity.data
                    if (dataBean != null) {
                        MemoryCache.getInstance().setPhoneNum(dataBean.whiteMobile)
                        UserCache.getInstance().onCacheUserInfo(dataBean)
                    }
                    // Runs even when data is null, so callers must handle a null user.
                    observer?.invoke(dataBean)
                }

                // Only an exact match on the message text triggers the logout sequence; any other
                // error is dropped, and the observer is never called on failure.
                override fun onHandleError(e: ApiException) {
                    // 登录失效时清除登录状态
                    if (e.message.equals("操作失败")) {
                        WebUtil.clearCookie(context)
                        LoginHelper.getInstance().onLogoutSuccess()
                        aLibaiChuanLogOut()
                    }
                }
            })
    }

    // 个人信息
    fun onGetPersonalInfo(observer: ((PersonInfo?) -> Unit)? = null) {
        UserTransformer.getPersonInfo(PersonInfo::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PersonInfo>>() {
                override fun onNext(personInfoBaseEntity: BaseEntity<PersonInfo>) {
                    val dataBean = personInfoBaseEntity.data
                    if (dataBean != null) {
                        UserCache.getInstance().setCachePersionInfo(dataBean)
                    }
                    observer?.invoke(dataBean)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

    /**
     * Both callbacks are empty, so a failed logout is neither reported nor retried.
     */
    fun aLibaiChuanLogOut() {
        AlibcLogin.getInstance().logout(object : AlibcLoginCallback {
            override fun onFailure(code: Int, msg: String) {}
            override fun onSuccess(loginResult: Int, openId: String, userNick: String) {}
        })
    }

    // 获取banner5
    fun getHomeBanner(observer: ((List<BannerModel>?) -> Unit)? = null) {
        // Asks for banners at location "5" with an empty proId; the callback receives the entity's
        // dataList, not its data field.
        val map = HashMap<String, Any>().apply {
            put("location", "5")
            put("proId", "")
        }
        OtherTransformer.getBannerList(map, BannerModel::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<BannerModel>>() {
                override fun onNext(bannerModelBaseEntity: BaseEntity<BannerModel>) {
                    observer?.invoke(bannerModelBaseEntity.dataList)
                }

                override fun onHandleError(e: ApiException) {
                    ToastUtils.showShort(e.message)
                }
            })
    }

    // 用户收益
    fun myRebate(observer: ((Bean?) -> Unit)? = null) {
        UserTransformer.myRebate(Bean::class.java).subscribe(object : SimpleObserver<BaseEntity<Bean>>() {
            override fun onNext(o: BaseEntity<Bean>) {
                // Parses dataStr, not the typed data field; the as? cast gives null if the parsed
                // value is not a Bean, and errors are swallowed by the empty onHandleError.
                val dataBean = Gson().fromJson<Any>(o.dataStr, object : TypeToken<Bean?>() {}.type) as? Bean
                observer?.invoke(dataBean)
            }

            override fun onHandleError(e: ApiException?) {}
        })
    }
}
