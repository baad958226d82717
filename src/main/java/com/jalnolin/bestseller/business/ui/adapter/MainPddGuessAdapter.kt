/*
 * Binds a list of goods entries into item_mall_3 rows for a RecyclerView, turning their stored
 * integer amounts into display prices and working out a per-item income figure from the cached
 * user's pay and auth status. PddGuessHolder looks up the row's views once, after
 * onCreateViewHolder inflates the layout, and onBindViewHolder fills them on every bind. A row
 * click passes the item's goodsId and entry to the listener given through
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
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.utils.GlideRoundTransform

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 拼多多
 */
class MainPddGuessAdapter(var context: Context, var mList: List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>) :
    RecyclerView.Adapter<MainPddGuessAdapter.PddGuessHolder>() {

    /**
     * Null until setOtherItem1ClickListener is called, so clicks before then are ignored.
     */
    private var mItemListener: onClickItemListener? = null

    class PddGuessHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var iv1: ImageView = itemView.findViewById(R.id.itemMall3_iv1)
        var tv1: TextView = itemView.findViewById(R.id.itemMall3_tv1)
        var tv2: TextView = itemView.findViewById(R.id.itemMall3_tv2)
        var tv4: TextView = itemView.findViewById(R.id.itemMall3_tv4)
        var tv5: TextView = itemView.findViewById(R.id.itemMall3_tv5)
        var tv6: TextView = itemView.findViewById(R.id.itemMall3_tv6)
        var tv7: TextView = itemView.findViewById(R.id.itemMall3_tv7)
        var tv8: TextView = itemView.findViewById(R.id.itemMall3_tv8)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PddGuessHolder {
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_3, parent, false)
        return PddGuessHolder(itemView)
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: PddGuessHolder, position: Int) {
        val bean = mList[position]
        val goodsImageUrl = bean.goodsImageUrl //商品图片
        // Price and coupon are divided by 100 and the rate by 1000, which always give a finite
        // decimal, so divide without a scale does not throw; for example minNormalPrice 2590
        // becomes 25.9 and couponMinOrderAmount 500 becomes 5.
        val minNormalPrice = bean.minNormalPrice.divide(BigDecimal("100")) //原价
        val couponMinOrderAmount = bean.couponMinOrderAmount.divide(BigDecimal("100")) //优惠券
        val salesTip = bean.salesTip //月销
        val promotionRate = bean.promotionRate.divide(BigDecimal("1000")) //佣金
        if (goodsImageUrl != null) {
            Glide.with(context).load(goodsImageUrl).apply(
                RequestOptions()
                    .transform(GlideRoundTransform(context,8))
            ).into(holder.iv1)
        } else {
            // Holders are recycled, so clearing keeps a previous item's image from showing when
            // this entry has no URL.
            Glide.with(context).clear(holder.iv1)
        }

        // Price after the coupon, shown in tv7; with the numbers above, 25.9 - 5 = 20.9.
        val countPrice = minNormalPrice.subtract(couponMinOrderAmount)

        // Stays zero when no user is cached, when both statuses are 0, or for any combination not
        // matched below, so the row then shows 0.00.
        var pddIncome = BigDecimal(0)

        val cachedUserInfoModel = UserCache.getInstance().getCachedUserInfoModel()
        if (cachedUserInfoModel!=null) {
            val payStatus = cachedUserInfoModel.payStatus
            val authStatus = cachedUserInfoModel.authStatus
            if (payStatus==0 && authStatus==0) {
//                模式1
            } else if (payStatus==0 && authStatus==1) {
//                模式2
                // 推荐收入
                val countPrice = minNormalPrice.subtract(couponMinOrderAmount)
                val rateIng = countPrice.multiply(promotionRate)
                // The factor is built from a string so the BigDecimal is exactly 0.004 rather than
                // the binary expansion of the double; with countPrice 20.9 and a rate of 200/1000
                // = 0.2, income is 20.9 × 0.2 × 0.004 = 0.01672, shown as 0.02.
                val rateIngIng = rateIng.multiply(BigDecimal(0.004.toString()))

                pddIncome = rateIngIng
            } else if (payStatus==1) {
//                模式3
                val countPrice = minNormalPrice.subtract(couponMinOrderAmount)
                // Any user with payStatus 1 lands here whatever the authStatus, at twice the
                // factor of the branch above: the same example gives 0.03344, shown as 0.03.
                val rateIng = countPrice.multiply(promotionRate)
                // 推荐收入
                val rateIngIng = rateIng.multiply(BigDecimal(0.008.toString()))

                pddIncome = rateIngIng
            }
        }

        // Always formats to two decimals, rounding half-even, which is DecimalFormat's default.
        val df = DecimalFormat("0.00")
        val bigPrice=df.format(pddIncome)

        val goodsName = bean.goodsName
        val mallName = bean.mallName

        holder.tv1.text = "拼多多"
        holder.tv2.text = "　　　  $goodsName"
        holder.tv4.text = mallName
        holder.tv5.text = bigPrice
        // The coupon is printed with BigDecimal's own toString, so it has no fixed decimal places:
        // 5 prints as 5元券 and 5.5 as 5.5元券.
        holder.tv6.text = "${couponMinOrderAmount}元券"
        holder.tv7.text = df.format(countPrice).toString()
        holder.tv8.text = "月售" + salesTip


        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener {
            mItemListener?.let { it.Other1ItemListener(bean.goodsId,bean) }
        }
    }



    // item点击事件
    interface onClickItemListener {
        fun Other1ItemListener(id: Long,bean: PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean)
    }
    fun setOtherItem1ClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }

}
