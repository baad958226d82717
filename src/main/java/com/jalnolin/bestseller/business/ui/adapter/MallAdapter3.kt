/*
 * Binds product search results into rows that show an image, title, shop, coupon, a computed price
 * and a per-user bonus figure. Amounts arrive as integers and are scaled with BigDecimal: prices
 * and coupon by 100, the rate by 1000. The bonus depends on the payStatus and authStatus of the
 * cached user from UserCache, so it is recomputed on every bind. Taps pass the item's goodsId and
 * the whole item to a listener set through setOtherItem3ClickListener.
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
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.cache.UserCache

import java.math.BigDecimal
import java.text.DecimalFormat

class MallAdapter3(
    var context: Context,
    var mList: List<PddModel.GoodsSearchResponseBean.GoodsListBean>
) : RecyclerView.Adapter<MallAdapter3.Mall3Holder>() {

    private var mItemListener: onClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Mall3Holder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mall_3, parent, false)
        return Mall3Holder(itemView)
    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) mList.size else 0
    }


    override fun onBindViewHolder(holder: Mall3Holder, position: Int) {

        val lists = mList[position]

        val imageUrl = lists.goodsImageUrl
        // Dividing by 100 always gives a finite decimal, so divide without a scale cannot throw
        // here; for example 5000 becomes 50.
        val shopPrice = lists.minNormalPrice.divide(BigDecimal("100"))//原价
        val promotionPrice = lists.couponMinOrderAmount.divide(BigDecimal("100"))// 券额
        val saleCountOfMonth = lists.salesTip//销量
        // promotionRate is scaled by 1000, so a value of 200 becomes 0.2, the factor used in the
        // bonus below.
        val couponDiscount1 = lists.promotionRate.divide(BigDecimal("1000"))//佣金
        // This is the value shown in tv7: the scaled price minus the scaled coupon amount, for
        // example 50 - 10 = 40.
        val couponDiscount = shopPrice.subtract(promotionPrice)// 券后价
        // Clearing the image is needed because holders are recycled and would otherwise keep the
        // previous row's picture.
        if (imageUrl != null) {
            Glide.with(context).load(imageUrl).into(holder.iv1)
        } else {
            Glide.with(context).clear(holder.iv1)
        }



        //比例
        var bcmCount = BigDecimal(0)
        // Without a cached user both statuses stay 0, and the bonus stays 0.
        var payStatus: Int = 0
        var authStatus: Int = 0
        val userInfo = UserCache.getInstance().cachedUserInfoModel
        userInfo?.let {
            payStatus = userInfo.payStatus
            authStatus = userInfo.authStatus
            // Only two cases produce a bonus: payStatus 0 with authStatus 1 uses factor 0.004, and
            // payStatus 1 uses 0.008. Every other combination leaves 0.
            if (payStatus == 0 && authStatus == 0) {
                // 分佣为0
            } else {
                if (payStatus == 0 && authStatus == 1) {
                    val bcm1 = shopPrice.subtract(promotionPrice)
                    val bcm2 = bcm1.multiply(couponDiscount1)
                    // Building from the string "0.004" keeps the factor exact in decimal, unlike
                    // the double's binary value. With 40 x 0.2 x 0.004 the result is 0.032.
                    bcmCount = bcm2.multiply(BigDecimal(0.004.toString() + ""))

                } else if (payStatus == 1) {
                    val bcm1 = shopPrice.subtract(promotionPrice)
                    val bcm2 = bcm1.multiply(couponDiscount1)
                    bcmCount = bcm2.multiply(BigDecimal(0.008.toString() + ""))
                }

            }
        }


        // The bonus is rounded to two decimals, so 0.032 shows as "0.03" and 0.064 under the 0.008
        // factor shows as "0.06".
        val bonuses = DecimalFormat("0.00").format(bcmCount)


        val auctionTitle = lists.goodsName
        val shopTitle = lists.mallName


        holder.tv2.text = "　　　  " + auctionTitle
        holder.tv4.text = shopTitle
        holder.tv5.text = bonuses
        holder.tv6.text = promotionPrice.toString() + "元券"
        holder.tv7.text = couponDiscount.toString()
        holder.tv8.text = "月售$saleCountOfMonth"



        // The item captured at bind time is handed over, so the listener receives the full bean
        // and not just its id.
        holder.itemView.setOnClickListener {
            mItemListener?.run {
                this.OtherItem3Listener(lists.goodsId, lists)
            }
        }

    }


    /**
     * item点击接口
     */
    interface onClickItemListener {
        fun OtherItem3Listener(
            itemId: Long,
            bean: PddModel.GoodsSearchResponseBean.GoodsListBean
        )
    }


    /**
     * 设置item点击监听
     */
    fun setOtherItem3ClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }


    //viewholder
    class Mall3Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv1:ImageView = itemView.findViewById(R.id.itemMall3_iv1)
        var tv1:TextView = itemView.findViewById(R.id.itemMall3_tv1)
        var tv2:TextView = itemView.findViewById(R.id.itemMall3_tv2)
        var tv4:TextView = itemView.findViewById(R.id.itemMall3_tv4)
        var tv5:TextView = itemView.findViewById(R.id.itemMall3_tv5)
        var tv6:TextView = itemView.findViewById(R.id.itemMall3_tv6)
        var tv7:TextView = itemView.findViewById(R.id.itemMall3_tv7)
        var tv8:TextView = itemView.findViewById(R.id.itemMall3_tv8)
    }

}
