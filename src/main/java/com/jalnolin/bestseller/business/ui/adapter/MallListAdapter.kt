/*
 * Turns a list of product records into cards that all use one layout, choosing how to read each
 * record from a single source string: "pdd" records are cast to PddModel goods entries and
 * "taoBao" records to Mall3Model map entries. For each card it loads a rounded image through Glide
 * and works out the price after the coupon. It also computes an earning figure from the cached
 * user's payStatus and authStatus, then fills the holder's text views. Clicks go to the one
 * listener given through setItemClickListener, with the source string and the bound record. Any
 * other source string binds nothing.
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
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.utils.GlideRoundTransform
import com.jalnolin.bestseller.utils.NumUtil

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The source applies to the whole list, so every element of mList must be the type that source
 * expects, or the cast in onBindViewHolder throws ClassCastException.
 */
class MallListAdapter(var context: Context,var source: String, var mList: List<Any>) : RecyclerView.Adapter<MallListAdapter.MallListHolder>() {
    /**
     * Stays null until setItemClickListener is called, and until then clicks do nothing.
     */
    private var mItemListener: onClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_first_page, parent, false)
        val mallListHolder = MallListHolder(view)
        return mallListHolder
    }

    override fun getItemCount(): Int {
        if (null != mList && mList.size > 0) {
            return mList.size
        }
        return 0
    }


    override fun onBindViewHolder(holder: MallListHolder, position: Int) {
        if(source.equals("pdd")){
            var pddBean = mList[position] as PddModel.GoodsSearchResponseBean.GoodsListBean
            val url = pddBean.goodsImageUrl
            // The pdd amounts are divided by 100 and the rate by 1000, for example 1990 becomes
            // 19.9 and 200 becomes 0.2. Dividing by a power of ten always gives a terminating
            // decimal, so these divide calls with no MathContext never throw.
            val price = pddBean.minNormalPrice.divide(BigDecimal("100"))
            val priceCoupon = pddBean.couponMinOrderAmount.divide(BigDecimal("100"))
            val monthSales = pddBean.salesTip
            val commission = pddBean.promotionRate.divide(BigDecimal("1000"))
            if (url != null) {
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions().transform(GlideRoundTransform(context, 8)))
                        .into(holder.iv1)
            } else {
                // Clearing the image stops a recycled view from still showing the picture of the
                // item it held before.
                Glide.with(context).clear(holder.iv1)
            }
            val couponPrice = price.subtract(priceCoupon)
            var myMonry = BigDecimal(0)
            val userModel = UserCache.getInstance().cachedUserInfoModel
            if (userModel != null) {
                val vipInt = userModel.payStatus
                val faqiInt = userModel.authStatus
                // The earning is zero unless a flag is set. With payStatus 0 and authStatus 1 the
                // factor is 0.004, and with payStatus 1 it is 0.008. For example, price 19.9,
                // coupon 3 and rate 0.2 give 16.9 × 0.2 × 0.008 = 0.02704, which the formatter
                // shows as "0.03".
                if (vipInt != 0 || faqiInt != 0) {
                    if (vipInt == 0 && faqiInt == 1) {
                        // Converting through 0.004.toString() builds the BigDecimal from the text
                        // "0.004", so it holds exactly 0.004 and not the binary expansion of the
                        // double.
                        myMonry = price.subtract(priceCoupon).multiply(commission).multiply(BigDecimal(0.004.toString()))
                    } else if (vipInt == 1) {
                        myMonry = price.subtract(priceCoupon).multiply(commission).multiply(BigDecimal(0.008.toString()))
                    }
                }
            }
            val decimalFormat = DecimalFormat("0.00")//构造方法的字符格式这里如果小数不足2位,会以0补足.
            val commissionStr = decimalFormat.format(myMonry)
            val name = pddBean.goodsName
            val mallName = pddBean.mallName
            holder.tv1.setText("拼多多")
            holder.tv2.setText("\u3000\u3000\u3000  $name")
            // Titles shorter than 12 characters keep tvTools's space in the layout (INVISIBLE).
            // Longer titles remove it (GONE).
            if (name.length < 12) {
                holder.tvTools.setVisibility(View.INVISIBLE)
            } else {
                holder.tvTools.setVisibility(View.GONE)
            }
            holder.tv4.setText(mallName)
            holder.tv5.setText(commissionStr)
            holder.tv6.setText("${priceCoupon}" + "元券")
            // The pdd price after the coupon is formatted to two decimals, while the taoBao branch
            // prints its BigDecimal as it stands.
            holder.tv7.setText("" + decimalFormat.format(couponPrice).toString())
            holder.tv8.setText("月售" + monthSales)
            onClick(source,holder , pddBean)
        }else if (source.equals("taoBao")){
            val tbBean = mList[position] as Mall3Model.MapDataBean
            // The scheme is prepended only to a pict_url that has none, such as one starting with "//".
            val url = if (tbBean.pict_url.contains("https:") || tbBean.pict_url.startsWith("http:")) tbBean.pict_url else "https:"+tbBean.pict_url
            val priceYH = tbBean.zk_final_price
            val monthSales = tbBean.volume
            val priceCoupon = tbBean.coupon_amount
            val commissionH = tbBean.commission_rate
            if (url != null) {
                Glide.with(context)
                        .load(url)
                        .apply(RequestOptions().transform(GlideRoundTransform(context, 8)))
                        .into(holder.iv1)
            }
            // The taoBao price and coupon amount are subtracted without any scaling, unlike the
            // pdd values.
            val couponPrice = priceYH.subtract(priceCoupon)
            var Monry = BigDecimal(0)
            val userModel = UserCache.getInstance().cachedUserInfoModel
            if (userModel != null) {
                val vip = userModel.payStatus
                val faqi = userModel.authStatus
                if (vip != 0 || faqi != 0) {
                    if (vip == 0 && faqi == 1) {
                        // The rule is the same as in the pdd branch, but commission_rate is used
                        // as it comes, without being divided first.
                        Monry = priceYH.subtract(priceCoupon).multiply(commissionH).multiply(BigDecimal(0.004.toString()))
                    } else if (vip == 1) {
                        Monry = priceYH.subtract(priceCoupon).multiply(commissionH).multiply(BigDecimal(0.008.toString()))
                    }
                }
            }
            val decimalFormat = DecimalFormat("0.00")//构造方法的字符格式这里如果小数不足2位,会以0补足.
            val commissionStr = decimalFormat.format(Monry)
                val name = tbBean.title
                val mallName = tbBean.nick
            holder.tv1.setText("天猫")
                holder.tv2.setText("\u3000\u3000\u3000$name")
                if (name.length < 12) {
                    holder.tvTools.setVisibility(View.INVISIBLE)
                } else {
                    holder.tvTools.setVisibility(View.GONE)
                }
                holder.tv4.setText(mallName)
                holder.tv5.setText(commissionStr)
                holder.tv6.setText("${priceCoupon}" + "元券")
                holder.tv7.setText("" + couponPrice.toString())
                holder.tv8.setText("月售" + NumUtil.yuan2Wan(monthSales))
            onClick(source, holder , tbBean)
        }
    }



    private fun onClick(source: String,holder: MallListHolder,model: Any) {
        // Each bind replaces the item view's listener, so a recycled view always reports the
        // record it holds now.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener field is read when the click happens, so a listener set after
                // binding still receives clicks.
                if (null != mItemListener) {
                    mItemListener?.ItemListener(source,model)
                }
            }
        })
    }

    /**
     * Only one listener is kept, and each call replaces the one before it.
     */
    public fun setItemClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }

    /**
     * The views are looked up once, when the holder is created, so each bind reuses the same
     * references.
     */
    class MallListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv1: ImageView
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var tv4: TextView
        lateinit var tv5: TextView
        lateinit var tv6: TextView
        lateinit var tv7: TextView
        lateinit var tv8: TextView
        lateinit var tvTools: TextView
        init {
             iv1 = itemView.findViewById<ImageView>(R.id.itemFirstPage_ivBg)
             tv1 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv1)
             tv2 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv2)
             tv4 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv4)
             tv5 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv5)
             tv6 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv6)
             tv7 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv7)
             tv8 = itemView.findViewById<TextView>(R.id.itemFirstPage_tv8)
             tvTools = itemView.findViewById<TextView>(R.id.itemFirstPage_tvTools)
        }
    }

    /**
     * The receiver gets the record typed as Any and must cast it according to the source string,
     * just as onBindViewHolder does.
     */
    interface onClickItemListener {
        fun ItemListener(source: String,model: Any)
    }

}
