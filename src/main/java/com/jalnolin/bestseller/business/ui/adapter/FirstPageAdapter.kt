/*
 * Shows a list of goods from one of two sources in a RecyclerView, with the source picked by
 * mSource. When mSource is "pdd", each item is cast to PddGuessLikeModel...ListBean; any other
 * value casts it to Mall3Model.MapDataBean. onBindViewHolder turns either kind into the same local
 * price, coupon, commission and title values. It then works out the post-coupon price and an
 * earning amount from the cached user's status and fills the holder's views. Clicks go through
 * initClick to the listener stored by setOtherItem1ClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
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
 * mSource must match the element type of mList, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
class FirstPageAdapter(
    var context: AppCompatActivity,
    var mSource: String,
    var mList: List<Any>
) : RecyclerView.Adapter<FirstPageAdapter.FirstPageHolder>() {
    /**
     * Stays null until setOtherItem1ClickListener is called, and clicks do nothing while it is
     * null.
     */
    private var mItemListener: onClickItemListener? = null //item点击回调
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstPageHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_first_page, parent, false)
        return FirstPageHolder(view)
    }

    override fun getItemCount(): Int {
        // A list size is never negative, so this always returns mList.size.
        return if (mList.size > 0) {
            mList.size
        } else {
            0
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FirstPageHolder, position: Int) {
        var picUrl: String? = null
        var price: BigDecimal? = null
        var coupon: BigDecimal? = null
        var volume: String? = null
        var commission: BigDecimal? = null
        var goodsTitle: String = ""
        var shopName: String = ""
        var cid: Long = 0
        //下面的是根据不同的平台需要将返回数据不同，所以显示数据也不同。
        if (mSource == "pdd") {
            var pddModel: PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean =
                mList[position] as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
            picUrl = pddModel.goodsImageUrl
            //商品原价
            price = pddModel.minNormalPrice.divide(BigDecimal(100))
            coupon = pddModel.couponMinOrderAmount.divide(BigDecimal(100))
            volume = pddModel.salesTip
            // The rate is divided by 1000, so a promotionRate of 250 becomes 0.25.
            commission = pddModel.promotionRate.divide(BigDecimal(1000))
            goodsTitle = pddModel.goodsName
            shopName = pddModel.mallName
            cid = pddModel.goodsId
        } else {
            var taobaoMode: Mall3Model.MapDataBean = mList[position] as Mall3Model.MapDataBean
            // "https:" is prefixed only to a pict_url without a scheme, such as one starting with "//".
            picUrl = if (taobaoMode.pict_url.contains("https:") || taobaoMode.pict_url.startsWith("http:")) taobaoMode.pict_url else "https:" + taobaoMode.pict_url
            //商品原价
            price = taobaoMode.zk_final_price
            volume = "${NumUtil.yuan2Wan(taobaoMode.volume)}"
            coupon = taobaoMode.coupon_amount
            commission = taobaoMode.commission_rate
            goodsTitle = taobaoMode.title
            shopName = taobaoMode.nick
            cid = taobaoMode.item_id
        }
        //商品图标
        picUrl?.let {
            Glide.with(context).load(it)
                .apply(RequestOptions().transform(GlideRoundTransform(context, 8)))
                .into(holder.iv1)

        }

        //商品券后价
        val couponPrice: BigDecimal = price!!.subtract(coupon)
        //赚钱
        var commissionPrice: BigDecimal = BigDecimal(0)
        // Earnings stay 0 when there is no cached user, when both statuses are 0, or when
        // payStatus is 0 with another authStatus. For example, price 20, coupon 5, commission 0.25
        // and payStatus 1 give 15 × 0.25 × 0.008 = 0.03.
        val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel
        if (cachedUserInfoModel != null) {
            val authStatus = cachedUserInfoModel.authStatus
            val payStatus = cachedUserInfoModel.payStatus
            if (!(payStatus == 0 && authStatus == 0)) {
                if (payStatus == 0 && authStatus == 1) {
                    // Building the factor from a string gives exactly 0.004 instead of the binary
                    // expansion of the double.
                    commissionPrice =
                        price.subtract(coupon).multiply(commission).multiply(BigDecimal(0.004.toString()))
                } else if (payStatus == 1) {
                    commissionPrice =
                        price.subtract(coupon).multiply(commission).multiply(BigDecimal(0.008.toString()))
                }
            }
        }
        // The result has two decimals, so 0.03 shows as "0.03" and 0 shows as "0.00".
        val decimalFormat = DecimalFormat("0.00")
        val commissionPriceText = decimalFormat.format(commissionPrice)
        holder.tv1.text = if (mSource == "pdd") {
            "拼多多"
        } else {
            "天猫"
        }
        holder.tv2.text = if (mSource == "pdd") {
            "\u3000\u3000\u3000  " + goodsTitle
        } else {
            "\u3000\u3000\u3000" + goodsTitle
        }
        // For non-pdd items this sets the visibility for now by title length. The posted block
        // below then overrides it after layout for every source.
        if (mSource != "pdd") {
            if (goodsTitle.length < 12) {
                holder.tvTools.visibility = View.INVISIBLE
            } else {
                holder.tvTools.visibility = View.GONE
            }
        }
        // If the title fits on one line, tvTools becomes INVISIBLE and keeps its space; otherwise
        // it becomes GONE. post already runs on the UI thread, so runOnUiThread runs its Runnable
        // at once.
        holder.tv2.post { //行数要在TextView布局完成后才能取到
            if (holder.tv2.lineCount <= 1) {
                context.runOnUiThread(Runnable {
                    holder.tvTools.visibility = View.INVISIBLE
                })
            } else {
                context.runOnUiThread(Runnable {
                    holder.tvTools.visibility = View.GONE
                })
            }
        }
        holder.tv4.text = shopName
        holder.tv5.text = commissionPriceText
        holder.tv6.text = "${coupon}元券"
        // Pdd prices are given two decimals. Other prices keep the BigDecimal's own scale, so 15.0
        // stays "15.0".
        holder.tv7.text = if (mSource == "pdd") {
            decimalFormat.format(couponPrice)
        } else {
            couponPrice.toString()
        }
        holder.tv8.text = "月售${volume}"
        // Each bind replaces the click listener on the recycled view, so a click reports the item
        // now shown.
        initClick(holder, cid, mList[position])
    }

    private fun initClick(holder: FirstPageHolder, orderId: Long, mode: Any) {
        holder?.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mItemListener != null) {
                    mItemListener?.Other1ItemListener(orderId, mSource, mode)
                }
            }
        })

    }

    /**
     * 暴露接口
     */
    interface onClickItemListener {
        /**
         * Gets the goods id, the source string and the raw list element, which the caller must
         * cast by source.
         */
        fun Other1ItemListener(itemId: Long, mSource: String, bean: Any)
    }

    /**
     * Looks up each view once per inflated row. An id missing from item_first_page makes the
     * non-null property throw when the holder is built.
     */
    class FirstPageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv1: ImageView = itemView.findViewById(R.id.itemFirstPage_ivBg)
        var tv1: TextView = itemView.findViewById(R.id.itemFirstPage_tv1)
        var tv2: TextView = itemView.findViewById(R.id.itemFirstPage_tv2)
        var tv4: TextView = itemView.findViewById(R.id.itemFirstPage_tv4)
        var tv5: TextView = itemView.findViewById(R.id.itemFirstPage_tv5)
        var tv6: TextView = itemView.findViewById(R.id.itemFirstPage_tv6)
        var tv7: TextView = itemView.findViewById(R.id.itemFirstPage_tv7)
        var tv8: TextView = itemView.findViewById(R.id.itemFirstPage_tv8)
        var tvTools: TextView = itemView.findViewById(R.id.itemFirstPage_tvTools)
    }

    /**
     * Replaces any listener set before.
     */
    fun setOtherItem1ClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }
}
