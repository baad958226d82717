/*
 * Wraps server requests for item detail screens, passing parsed results to optional callbacks or
 * opening a web page. Each fetch method subscribes a SimpleObserver to a UserTransformer call. On
 * success it parses the raw dataStr with Gson into a model, and on failure it hands the message to
 * the error callback. The PDD purchase path runs getModels, then needPddAuth, then either
 * getPddAuth or getPddShare, and the last of these opens the returned short URL. saveToken and
 * getPddAuth send requests and ignore the replies.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.UserTransformer
import com.jalnolin.bestseller.business.data.ItemInfoData
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.PddItemInfoData
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.data.PddShareModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.Bean
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils
import java.math.BigDecimal
import java.text.DecimalFormat

class ItemInfoViewModel(application: Application):AndroidViewModel(application) {
    /**
     * On success the observer gets the parsed model only when dataStr is non-null; a null dataStr
     * invokes neither callback. On failure both the error callback and a toast fire.
     */
    fun getItemInfo(itemId: String, observer: ((ItemInfoData) -> Unit)? = null, error: ((String?) -> Unit)? = null) {
        UserTransformer.itemInfo(itemId, ItemInfoData::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<ItemInfoData>>(){
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
                override fun onNext(o: BaseEntity<ItemInfoData>) {
                    val dataStr = o.dataStr
                    if (dataStr != null) {
                        // Parses the string payload rather than o.data, creating a new Gson
                        // instance on every response.
                        var data =  Gson().fromJson(dataStr,ItemInfoData::class.java)
                        observer?.invoke(data)
                    }
                }
            })
    }

    /**
     * Follows the same pattern as getItemInfo but takes a PDD goods id and parses into
     * PddItemInfoData.
     */
    fun pddProductDetail(goodId:String,observer: ((PddItemInfoData) -> Unit)? = null, error: ((String?) -> Unit)? = null){
        UserTransformer.pddProductDetail(goodId,PddItemInfoData::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<PddItemInfoData>>(){
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                    ToastUtils.showShort(e.message)
                }
                override fun onNext(o: BaseEntity<PddItemInfoData>) {
                    var dataStr = o.dataStr
                    if (dataStr != null) {
                        var data = Gson().fromJson(dataStr,PddItemInfoData::class.java)
                        observer?.invoke(data)
                    }
                }
            })
    }

    /**
     * The request is typed as String, so the model is built here from dataStr.
     */
    fun recommend(itemId: String, observer: ((Mall3Model?) -> Unit)?= null, error: ((String?) -> Unit)? = null) {
        UserTransformer.recommend(itemId, String::class.java)
            .subscribe(object : SimpleObserver<BaseEntity<String>>(){
            override fun onHandleError(e: ApiException) {
                error?.invoke(e.message)
                ToastUtils.showShort(e.message)
            }

            override fun onNext(o: BaseEntity<String>) {
                var dataStr = o.dataStr
                if (dataStr != null){
                    // The safe cast yields null if parsing produces something other than
                    // Mall3Model, so the observer can receive null.
                    var data = Gson().fromJson<Any>(dataStr,object :TypeToken<Mall3Model>(){}.type) as? Mall3Model
                    observer?.invoke(data)
                }
            }

        })

    }

    /**
     * Packs the arguments under fixed keys; both handlers are empty, so failures and replies are
     * dropped without notice.
     */
    fun saveToken(
        accessToken: String, itemId: Long, nick: String, openUid: String,
        price: BigDecimal, rate: BigDecimal, rebate: String
    ) {
        val map = mutableMapOf<String,Any>()
        map["accessToken"] = accessToken
        map["itemId"] = itemId
        map["nick"] = nick
        map["openUid"] = openUid
        map["price"] = price
        map["rate"] = rate
        map["rebate"] = rebate
        UserTransformer.saveToken(map,String::class.java).subscribe(object :SimpleObserver<BaseEntity<String>>(){
            override fun onHandleError(e: ApiException?) {
            }
            override fun onNext(o: BaseEntity<String>) {

            }

        })

    }

    fun pddGuessLike2(goodsId:String,observer: ((PddGuessLikeModel?) -> Unit)?=null, error: ((String?) -> Unit)? = null){
        // Passes the fixed values 1, 6 and 1 ahead of the goods id. Unlike the methods above, a
        // failure here shows no toast and only reaches the error callback.
        UserTransformer.pddGuessLike2(1,6,1,goodsId,PddGuessLikeModel::class.java)
            .subscribe(object :SimpleObserver<BaseEntity<PddGuessLikeModel>>(){
                override fun onHandleError(e: ApiException) {
                    error?.invoke(e.message)
                }
                override fun onNext(o: BaseEntity<PddGuessLikeModel>) {
                    val dataStr = o.dataStr
                    if (dataStr!=null){
                        val data = Gson().fromJson<Any>(dataStr,object :TypeToken<PddGuessLikeModel>(){}.type ) as? PddGuessLikeModel
                        observer?.invoke(data)
                    }
                }

            })
    }


    /**
     * An empty source returns early, and a source other than "pdd" or "pddSearch" does nothing.
     * bean must match the branch's type, since the unchecked cast throws ClassCastException
     * otherwise.
     */
    fun getModels(context: Context, mSource: String, bean: Any) {
        if (mSource.isEmpty()) return
        when (mSource) {
            "pdd" -> {
                val item = bean as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
                // Amounts arrive in hundredths. For example, minNormalPrice 1990 and
                // couponMinOrderAmount 500 give price 19.9, quan 5 and realPrice 14.9. Dividing by
                // 100 always terminates, so divide without a scale cannot throw.
                var price = item.minNormalPrice.divide(BigDecimal("100")) //实付金额 = 原金额 - 优惠券面额;
                var quan = item.couponMinOrderAmount.divide(BigDecimal("100"))
                val realPrice = price - quan
                // promotionRate is in thousandths, so 200 becomes 0.2.
                val promotion = item.promotionRate.divide(BigDecimal("1000")) //平台分成比例
                var rate = BigDecimal(0)
                var userInfo = UserCache.getInstance().cachedUserInfoModel
                if (userInfo != null) {
                    // payStatus 1 uses the 0.008 factor, and payStatus 0 with authStatus 1 uses
                    // 0.004. Every other combination, including no cached user, leaves rate at
                    // zero. With 14.9 and 0.2 the 0.008 factor gives 0.02384.
                    if (userInfo.payStatus != 0 || userInfo.authStatus != 0) {
                        if ((userInfo.payStatus == 0) && (userInfo.authStatus == 1)) {
                            rate = ((price - quan) * promotion) * 0.004.toBigDecimal()
                        } else if ((userInfo.payStatus == 1)) {
                            rate = ((price - quan) * promotion) * 0.008.toBigDecimal()
                        }
                    }
                }
                var format = DecimalFormat("0.00")
                // DecimalFormat rounds half-even to two places, so 0.02384 becomes "0.02" and zero
                // becomes "0.00".
                val rebate = format.format(rate)
                // The map's rate entry receives promotion (0.2 in the example); the computed rate
                // reaches the server only as the formatted rebate string.
                val maps: Map<String, Any> = initMap(item.goodsId, realPrice, promotion, rebate)
                needPddAuth(context,maps,item.goodsId)
            }

            "pddSearch" -> {
                // Repeats the pdd calculation for search-result beans, which expose the same
                // price, coupon and promotion fields.
                val searchBean = bean as PddModel.GoodsSearchResponseBean.GoodsListBean
                var price = searchBean.minNormalPrice.divide(BigDecimal("100")) //实付金额 = 原金额 - 优惠券面额
                var quan = searchBean.couponMinOrderAmount.divide(BigDecimal("100"))
                val realPrice = price - quan
                val promotion = searchBean.promotionRate.divide(BigDecimal("1000")) //平台分成比例
                var rate = BigDecimal(0)
                var userInfo = UserCache.getInstance().cachedUserInfoModel
                if (userInfo != null) {
                    if (userInfo.payStatus != 0 || userInfo.authStatus != 0) {
                        if ((userInfo.payStatus == 0) && (userInfo.authStatus == 1)) {
                            rate = ((price - quan) * promotion) * 0.004.toBigDecimal()

                        } else if ((userInfo.payStatus == 1)) {
                            rate = ((price - quan) * promotion) * 0.008.toBigDecimal()
                        }
                    }
                }
                var format = DecimalFormat("0.00")
                val rebate = format.format(rate)
                val maps: Map<String, Any> = initMap(searchBean.goodsId, realPrice, promotion, rebate)
                needPddAuth(context,maps,searchBean.goodsId)
            }
        }

    }

    /**
     * LinkedHashMap keeps the keys in insertion order. notNeedShort is always sent as 0.
     */
    private fun initMap(
        goodsId: Long,
        price: BigDecimal,
        rate: BigDecimal,
        rebate: String
    ): MutableMap<String, Any> {
        val maps: MutableMap<String, Any> = LinkedHashMap()
        maps["itemId"] = goodsId
        maps["notNeedShort"] = 0
        maps["price"] = price
        maps["rate"] = rate
        maps["rebate"] = rebate

        return maps
    }

    /**
     * The response is acted on only when status is 1; any other status, or an error, ends the flow
     * after at most a toast.
     */
    fun needPddAuth(context: Context, maps: Map<String, Any>, goodsId: Long){
        UserTransformer.needPddAuth(maps,Bean::class.java)
            .subscribe(object :SimpleObserver<BaseEntity<Bean>>(){
                override fun onHandleError(e: ApiException?) {
                    ToastUtils.showShort(e?.message)
                }

                override fun onNext(o: BaseEntity<Bean>) {
                    if (o.status == 1) {
                        // A null data with status 1 throws here because of the non-null assertion.
                        // need 1 leads to the authorization request, and any other value reuses
                        // the same map to request the share link.
                        if (o.data!!.need == 1) {
                            //当前需要授权;
                            getPddAuth(goodsId)
                        } else {
                            //当前不需要授权;
                            getPddShare(context, maps)
                        }
                    }
                }

            })
    }

    /**
     * Sends the platform name and item id. Both handlers are empty, so nothing follows from the
     * reply.
     */
    fun getPddAuth(goodsId: Long){
        val mapAuth: MutableMap<String, Any> = LinkedHashMap()
        mapAuth["platform"] = "android"
        mapAuth["itemId"] = goodsId
        UserTransformer.getPddAuth(mapAuth,String::class.java)
            .subscribe(object :SimpleObserver<BaseEntity<String>>(){
                override fun onHandleError(e: ApiException?) {
                }
                override fun onNext(o: BaseEntity<String>) {

                }

            })
    }

    /**
     * Sends the map built in getModels unchanged.
     */
    fun getPddShare(context: Context, maps: Map<String, Any>){
        UserTransformer.getPddShare(maps,PddShareModel::class.java)
            .subscribe(object :SimpleObserver<BaseEntity<PddShareModel>>(){
                override fun onHandleError(e: ApiException?) {
                }
                override fun onNext(o: BaseEntity<PddShareModel>) {
                    val data = o.data
                    if (data != null) {
                        val shortUrl = data.shortUrl
                        // Navigation happens only for a non-empty short URL; a missing URL or a
                        // failed request leaves the screen as it is.
                        if (!shortUrl.isNullOrEmpty()) {
                            ActivityBridge.toWebActivity(context, shortUrl)
                        }
                    }
                }

            })
    }
}
