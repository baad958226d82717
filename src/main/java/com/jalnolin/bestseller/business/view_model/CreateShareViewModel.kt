/*
 * Builds the parameter maps for two share requests about one product bean and forwards the
 * server's answer to optional callbacks. getShare first works out a rebate from the cached user's
 * pay and auth status and formats it to two decimals. It sends the rebate with the discounted
 * price, and the reply carries a JSON string that is parsed again into a Bean. imageCreate takes
 * an image path from the caller, adds a scheme to the share URL when it is missing, and sends
 * amounts as strings prefixed with ¥. The two methods share no state, so they can be called in any
 * order.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.Bean
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.cache.UserCache

import java.math.BigDecimal
import java.text.DecimalFormat

class CreateShareViewModel(application: Application) : AndroidViewModel(application) {

    fun getShare(bean: Mall3Model.MapDataBean, observer: ((String?) -> Unit)? = null) {
        var zk_final_price = bean.zk_final_price
        var coupon_amount = bean.coupon_amount
        var commission_rate = bean.commission_rate
        var rate = bean.commission_rate
        // The rebate stays zero when no user is cached or when neither branch below matches, for
        // example payStatus 0 with authStatus 2, or payStatus 2 with any authStatus.
        var rebate = BigDecimal(0)
        var userInfoModel = UserCache.getInstance().cachedUserInfoModel
        if (userInfoModel != null) {
            var payStatus = userInfoModel!!.payStatus
            var authStatus = userInfoModel!!.authStatus
            // the rebate share depends on the cached user's pay and auth status
            if (payStatus != 0 || authStatus != 0) {
                if (payStatus == 0 && authStatus == 1) {
                    // Worked example: price 20.00, coupon 5.00 and commission_rate 10 give 15 × 10
                    // × 0.004 = 0.6, sent as "0.60". The payStatus 1 branch below doubles the
                    // factor, giving 1.2.
                    rebate = zk_final_price.minus(coupon_amount).multiply(commission_rate).multiply(BigDecimal("0.004"))
                } else if (payStatus == 1) {
                    rebate = zk_final_price.minus(coupon_amount).multiply(commission_rate).multiply(BigDecimal("0.008"))
                }
            }
        }

        // DecimalFormat rounds with HALF_EVEN by default, so a rebate of 0.125 is sent as "0.12",
        // not "0.13".
        val df = DecimalFormat("0.00")
        var rebateText = df.format(rebate)
        var map = mutableMapOf<String, Any>()
        map["coupon_share_url"] = bean.coupon_share_url
        map["itemId"] = bean.item_id
        map["notNeedShort"] = 1
        // price is sent as the discounted BigDecimal itself, unlike rebate, which goes out as
        // preformatted text.
        map["price"] = zk_final_price.subtract(coupon_amount)
        // rate carries the raw commission_rate, the same value used as the multiplier above.
        map["rate"] = rate
        map["rebate"] = rebateText
        UserTransformer.getShare(map, Bean::class.java).subscribe(object : SimpleObserver<BaseEntity<Bean>>() {

            override fun onHandleError(e: ApiException?) {

            }

            override fun onNext(o: BaseEntity<Bean>) {
                // The tbWord field is itself a JSON document. It is parsed into a second Bean, and
                // only that Bean's model value reaches observer, which receives null if parsing
                // yields no object.
                val tbWord = o.data.tbWord
                val model = Gson().fromJson<Bean>(tbWord, object : TypeToken<Bean>() {

                }.getType())
                observer?.let { it(model?.model) }
            }

        })
    }

    fun imageCreate(bean: Mall3Model.MapDataBean, imgPath: String, observer: ((String?) -> Unit)? = null,
                    error: ((String?) -> Unit)? = null) {
        var map = mutableMapOf<String, Any>()
        var coupon_share_url = bean.coupon_share_url
        var zk_final_price = bean.zk_final_price
        var coupon_amount = bean.coupon_amount
        if (!coupon_share_url.contains("https:")) {
            coupon_share_url = "https:" + coupon_share_url
        }
        map["itemId"] = bean.item_id
        // Amounts go out as display strings. With price 20.00 and coupon 5.00, this gives coupon
        // "¥5.00", money "¥15.00" and price "¥20.00", following each value's own scale rather than
        // a fixed format.
        map["coupon"] = "¥" + bean.coupon_amount
        map["host"] = coupon_share_url
        map["money"] = "¥" + zk_final_price.minus(coupon_amount)
        map["pict"] = imgPath
        map["price"] = "¥" + zk_final_price
        map["title"] = bean.title
        map["volume"] = bean.volume
        UserTransformer.imageCreate(map, String::class.java).subscribe(object : SimpleObserver<BaseEntity<String>>() {

            override fun onNext(o: BaseEntity<String>) {
                // The reply is read from dataStr rather than data, so observer receives the raw
                // string, which may be null.
                observer?.let { it(o.dataStr) }
            }

            override fun onHandleError(e: ApiException) {
                error?.let { it(e.message) }
            }
        })
    }
}
