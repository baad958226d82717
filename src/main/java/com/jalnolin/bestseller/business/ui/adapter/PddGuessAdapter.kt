/*
 * Binds product cards for a RecyclerView from one list whose element type depends on the source
 * string, computing for each item a post-coupon price and a commission shown according to the
 * cached user's payStatus and authStatus. onBindViewHolder picks the Taobao branch or the
 * Pinduoduo branch, casts the item, fills the holder's views, then attaches a click handler. A
 * click reports the source and the bound item to whatever listener was registered through
 * setOtherItem1ClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.utils.GlideRoundTransform
import com.jalnolin.bestseller.utils.NumUtil

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Every element of mList must match the source: "taoBao" expects Mall3Model.MapDataBean and "pdd"
 * or "pddSearch" expects the ListBean type, otherwise the cast throws; any other source binds
 * nothing, so recycled views keep their previous item's content.
 */
class PddGuessAdapter(var context: Context, var source: String, var mList: List<Any>) : RecyclerView.Adapter<PddGuessAdapter.PddGuessHolder>() {

    /**
     * Stays null until setOtherItem1ClickListener is called, and clicks are ignored until then.
     */
    private var mItemListener: onClickItemListener? = null

    //自定义监听
    interface onClickItemListener {
        /**
         * Receives the adapter's source string with the raw bound item, so the receiver must cast
         * it the same way the adapter does.
         */
        fun Other1ItemListener(source:String,bean:Any)
    }

    /**
     * One layout serves both sources; only the text and image differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PddGuessHolder {
        return PddGuessHolder(
             LayoutInflater.from(parent.context)
                .inflate(R.layout.item_first_page, parent, false)
        )
    }

    /**
     * Returns the current list size, with 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return if (mList?.size!! > 0) {
            mList!!.size
        }else
            0
    }

    /**
     * Both branches share the commission rule: payStatus 1 uses a factor of 0.008, payStatus 0
     * with authStatus 1 uses 0.004, and any other combination or a missing cached user leaves it
     * at 0.
     */
    override fun onBindViewHolder(holder: PddGuessHolder, position: Int) {
        if(source.equals("taoBao")){
            val mapDataBean = mList!![position] as Mall3Model.MapDataBean
            val pictUrl = if (mapDataBean.pict_url.contains("https:") || mapDataBean.pict_url.startsWith("http:")) mapDataBean.pict_url else "https:"+ mapDataBean.pict_url
            val zkFinalPrice = mapDataBean.zk_final_price
            val couponAmount = mapDataBean.coupon_amount
            val volume = mapDataBean.volume
            val commissionRate = mapDataBean.commission_rate
            if (pictUrl != null) Glide.with(context)
                .load(pictUrl)
                .apply(RequestOptions().transform(GlideRoundTransform(context, 8)))
                .into(holder.iv1)
            // Example: zk_final_price 20 minus coupon_amount 5 gives 15, shown through
            // BigDecimal.toString without the two-decimal format used in the Pinduoduo branch.
            val price = zkFinalPrice.subtract(couponAmount)
            var profit = BigDecimal(0)
            //  赚
            val userInfoModel = UserCache.getInstance().cachedUserInfoModel
            if (userInfoModel != null) {
                //   会员
                val payStatus = userInfoModel.payStatus
                //  认证
                val authStatus = userInfoModel.authStatus
                //  非会员且未认证时不计算
                if (payStatus != 0 || authStatus != 0) {
                    // The factors are built from strings so the BigDecimal holds exactly 0.004 or
                    // 0.008 rather than the nearest binary double; with price 15 and
                    // commission_rate 10 a member gets 15 × 10 × 0.008 = 1.2.
                    if (payStatus == 0 && authStatus == 1) {
                        // 非会员且认证
                        profit = zkFinalPrice.subtract(couponAmount).multiply(commissionRate)
                            .multiply(BigDecimal(0.004.toString()))
                    } else if (payStatus == 1) {
                        //  会员
                        profit = zkFinalPrice.subtract(couponAmount).multiply(commissionRate)
                            .multiply(BigDecimal(0.008.toString()))
                    }
                }
            }
            // Pattern "0.00" renders the commission with exactly two decimals, so 1.2 shows as
            // "1.20" and 0 as "0.00".
            val format = DecimalFormat("0.00")
            val result = format.format(profit)
            val title = mapDataBean.title
            val nick = mapDataBean.nick
            holder.tv1.text = "天猫"
            holder.tv2.text = "　　　  $title"
            // Titles shorter than 12 characters hide the tag but keep its space, while longer ones
            // remove it from the layout.
            if (title.length < 12) {
                holder.tvTools.visibility = View.INVISIBLE
            } else {
                holder.tvTools.visibility = View.GONE
            }
            holder.tv4.text = nick
            holder.tv5.text = result
            holder.tv6.text = couponAmount.toString() + "元券"
            holder.tv7.text = price.toString()
            holder.tv8.text = ("月售" + NumUtil.yuan2Wan(volume))
            onClick(source, holder,mapDataBean)
        }else if(source.equals("pdd")||source.equals("pddSearch")){
            // Dividing by 100 or 1000 always gives a terminating decimal, so divide without a
            // scale does not throw here.
            val itemsListBean = mList!![position] as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
            val imgUrl = itemsListBean.goodsImageUrl
            //最小售价
            val minNormalPrice = itemsListBean.minNormalPrice.divide(BigDecimal("100"))
            //  优惠券
            val couponAmount = itemsListBean.couponMinOrderAmount.divide(BigDecimal("100"))
            //  销量
            val salesTip = itemsListBean.salesTip
            // Example: minNormalPrice 2990 gives 29.9, couponMinOrderAmount 500 gives 5, price
            // 24.9; promotionRate 200 gives 0.2, so a member earns 24.9 × 0.2 × 0.008 = 0.03984,
            // shown as "0.04".
            val commissionRate = itemsListBean.promotionRate.divide(BigDecimal("1000"))
            if (imgUrl != null) Glide.with(context)
                .load(imgUrl)
                .apply(RequestOptions().transform(GlideRoundTransform(context, 8)))
                .into(holder.iv1)
            //  券后价
            val price = minNormalPrice.subtract(couponAmount)
            //  可赚佣金  默认
            var money = BigDecimal(0)
            //  可赚
            val userInfoModel = UserCache.getInstance().cachedUserInfoModel
            if (userInfoModel != null) {
                //   会员
                val payStatus = userInfoModel.payStatus
                //  认证
                val authStatus = userInfoModel.authStatus
                //  非会员且未认证时不计算
                if (payStatus != 0 || authStatus != 0) {
                    if (payStatus == 0 && authStatus == 1) {
                        // 非会员且认证
                        money = minNormalPrice.subtract(couponAmount).multiply(commissionRate)
                            .multiply(BigDecimal(0.004.toString()))
                    } else if (payStatus == 1) {
                        //  会员
                        money = minNormalPrice.subtract(couponAmount).multiply(commissionRate)
                            .multiply(BigDecimal(0.008.toString()))
                    }
                }
            }
            val format = DecimalFormat("0.00")
            val s = format.format(money)
            val goodsName = itemsListBean.goodsName
            val mallName = itemsListBean.mallName
            val originType = "拼多多"
            holder.tv1.text = originType
            holder.tv2.text = ("　　　  $goodsName")
            // The non-null assertion throws if goodsName is null.
            if (goodsName!!.length < 12) {
                holder.tvTools.visibility = View.INVISIBLE
            } else {
                holder.tvTools.visibility = View.GONE
            }
            holder.tv4.text = mallName
            holder.tv5.text = s
            holder.tv6.text = couponAmount.toString() + "元券"
            // Unlike the Taobao branch, the post-coupon price goes through the same two-decimal
            // format as the commission.
            holder.tv7.text = format.format(price).toString()
            holder.tv8.text = ("月售$salesTip")
            onClick(source, holder,itemsListBean)
        }

    }

    /**
     * Reassigned on every bind so a recycled view reports its current item; the listener is read
     * when the click happens, so registering it after binding still works.
     */
    private fun onClick(source:String,holder: PddGuessHolder,model:Any) {
        holder.itemView.setOnClickListener {
            if (mItemListener != null) {
                mItemListener?.Other1ItemListener(source,model)
            }
        }
    }

    //自定义  多个item的class
    class PddGuessHolder constructor( itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused for every item bound to it.
         */
        var iv1 = itemView.findViewById<View>(R.id.itemFirstPage_ivBg) as ImageView
        var tvTools = itemView.findViewById<View>(R.id.itemFirstPage_tvTools) as TextView
        var tv1 = itemView.findViewById<View>(R.id.itemFirstPage_tv1) as TextView
        var tv2 = itemView.findViewById<View>(R.id.itemFirstPage_tv2) as TextView
        var tv4 = itemView.findViewById<View>(R.id.itemFirstPage_tv4) as TextView
        var tv5 = itemView.findViewById<View>(R.id.itemFirstPage_tv5) as TextView
        var tv6 = itemView.findViewById<View>(R.id.itemFirstPage_tv6) as TextView
        var tv7 = itemView.findViewById<View>(R.id.itemFirstPage_tv7) as TextView
        var tv8 = itemView.findViewById<View>(R.id.itemFirstPage_tv8) as TextView
    }

    /**
     * Replaces any previously registered listener; only one listener is kept.
     */
    fun setOtherItem1ClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }




}
