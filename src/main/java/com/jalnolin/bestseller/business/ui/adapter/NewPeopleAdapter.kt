/*
 * Shows a list of goods as rows with an image, name, shop name, a price label and a button. It
 * reads each element as a PddGuessLikeModel ListBean. The `source` string picks one of two styles:
 * "top" rows show the flag views and a fixed price, and "bottom" rows hide the flags and show the
 * price after the coupon amount. The host registers a listener through setOtherItem1ClickListener.
 * Each row tap then passes `source` and the bound bean to that listener.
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

class NewPeopleAdapter(
    var context: Context,
    var source: String,
    var mList: List<Any>
) :
    RecyclerView.Adapter<NewPeopleAdapter.NewPeopleHolder>() {

    /**
     * Stays null until setOtherItem1ClickListener is called, and row taps do nothing while it is
     * null.
     */
    private var mItemListener: onClickItemListener? = null

    interface onClickItemListener {
        fun Other1ItemListener(source: String, bean: Any)
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class NewPeopleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv1: ImageView = itemView.findViewById(R.id.itemFirstPage_ivBg)
        var tv1: TextView = itemView.findViewById(R.id.itemFirstPage_tv1)
        var tv2: TextView = itemView.findViewById(R.id.itemFirstPage_tv2)
        var tv4: TextView = itemView.findViewById(R.id.itemFirstPage_tv4)
        var tv7: TextView = itemView.findViewById(R.id.itemFirstPage_tv7)
        var tvTools: TextView = itemView.findViewById(R.id.itemFirstPage_tvTools)
        var viewFlag: View = itemView.findViewById(R.id.itemFirstPage_viewFlag)
        var ivlag: ImageView = itemView.findViewById(R.id.itemFirstPage_ivFlag)
        var tvGo: TextView = itemView.findViewById(R.id.itemFirstPage_tvGo)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPeopleHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_people, parent, false)
        return NewPeopleHolder(inflate)
    }

    override fun getItemCount(): Int {
        return if (mList.size > 0) mList.size else 0
    }

    override fun onBindViewHolder(holder: NewPeopleHolder, position: Int) {
        // Any element that is not a ListBean throws ClassCastException here, even though the list
        // is typed as Any.
        val bean = mList[position] as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
        val image = bean.goodsImageUrl
        // Prices come in hundredths, so 1990 becomes 19.9. Division by 100 or 1000 always ends
        // exactly, so BigDecimal.divide without a scale does not throw here.
        val minNormalPrice = bean.minNormalPrice.divide(BigDecimal("100"))
        val couponDiscount = bean.couponMinOrderAmount.divide(BigDecimal("100"))
        val salesTip = bean.salesTip
        // The rate comes in thousandths, so 150 becomes 0.15.
        val promotionRate = bean.promotionRate.divide(BigDecimal("1000"))

        // Rows are recycled, so a null URL clears the old request and keeps the previous item's
        // image from showing.
        if (image != null) {
            Glide.with(context).load(image)
                .apply(RequestOptions().transform(GlideRoundTransform(context, 8)))
                .into(holder.iv1)
        } else {
            Glide.with(context).clear(holder.iv1)
        }

        //返利商品金额
        val fl = minNormalPrice.subtract(couponDiscount)
        var tempMul = BigDecimal(0)

        //计算用户账户的收益
        val userInfoModel =
            UserCache.getInstance().cachedUserInfoModel
        if (userInfoModel != null) {
            val payStatus = userInfoModel.payStatus
            val authStatus = userInfoModel.authStatus

            if (!(payStatus == 0 && authStatus == 0)) {
                if (payStatus == 0 && authStatus == 1) {
                    //已实名未充值
                    val temp = minNormalPrice.subtract(couponDiscount)
                    tempMul = temp.multiply(promotionRate)
                    tempMul = tempMul.multiply(BigDecimal(0.004.toString()))
                } else if (payStatus == 1) {
                    //已购买礼包
                    val temp = minNormalPrice.subtract(couponDiscount)
                    tempMul = temp.multiply(promotionRate)
                    tempMul = tempMul.multiply(BigDecimal(0.008.toString()))
                }
            }
        }

        // Any other value of `source` leaves the flags, tv7 and tvGo as the recycled row last set
        // them.
        if (source == "top") {
            holder.ivlag.visibility = View.VISIBLE
            holder.viewFlag.visibility = View.VISIBLE
            holder.tv7.setText("1.00")
            holder.tvGo.background = context.resources.getDrawable(R.drawable.shape_33000000_4)
        } else if (source == "bottom") {
            holder.ivlag.visibility = View.GONE
            holder.viewFlag.visibility = View.GONE
            // Shows the normal price minus the coupon amount. For example, 1990 and 500 give 19.9
            // - 5 = 14.9, shown as "14.9" with no forced two decimals.
            holder.tv7.setText(fl.toString())
            holder.tvGo.background = context.resources.getDrawable(R.drawable.shape_ff5046_4)
        }

        DecimalFormat("0.00").format(tempMul)
        val goods_name = bean.goodsName
        val isGoods_name = bean.mallName
        holder.tv1.text = "拼多多"
        // Puts a fixed run of spaces, including full-width ones, in front of the goods name inside
        // tv2.
        holder.tv2.text = "　　　  " + goods_name
        // Names shorter than 12 characters leave tvTools INVISIBLE, so it keeps its space. Longer
        // names set it GONE, so it takes no space.
        if (goods_name.length < 12) {
            holder.tvTools.visibility = View.INVISIBLE
        } else {
            holder.tvTools.visibility = View.GONE
        }
        holder.tv4.text = isGoods_name

        //整个条目的点击回调
        onClick(source, holder, bean)
    }

    fun setOtherItem1ClickListener(itemListener: onClickItemListener) {
        this.mItemListener = itemListener
    }

    /**
     * A new click listener is set on each bind and replaces the one the recycled row held, so a
     * tap reports the bean bound last. mItemListener is read when the tap happens, so a listener
     * registered after binding still gets the tap.
     */
    private fun onClick(source: String, holder: NewPeopleHolder, bean: Any) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemListener != null) {
                    if (mItemListener != null) mItemListener!!.Other1ItemListener(source, bean)
                }
            }
        })
    }


}
