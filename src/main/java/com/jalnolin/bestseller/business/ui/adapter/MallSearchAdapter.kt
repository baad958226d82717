/*
 * Binds search results from two sources into rows of the item_mall_3 layout. The source string
 * given at construction decides how each list element is cast and converted: "pddSearch" elements
 * are read as PddModel goods beans with their amounts divided by 100, and "taoBao" elements as
 * Mall3Model map beans whose amounts are used as they are. After the price and title fields are
 * derived, a rebate is computed from the cached user's pay and auth status and formatted for
 * display. Tapping a row hands the source and the cast element to whatever listener is registered
 * at the time of the tap.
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
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.utils.NumUtil

import java.math.BigDecimal
import java.text.DecimalFormat

class MallSearchAdapter(
    var context: Context,
    var source: String,
    var mList: List<Any>
) :
    RecyclerView.Adapter<MallSearchAdapter.SearchHolder>() {

    private var mItemListener: onClickItemListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        return SearchHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mall_3, parent, false))
    }

    override fun getItemCount(): Int {
        // An empty list yields zero rows.
        return if (mList != null && mList.size > 0) mList.size else 0
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {

        var url: String? = null
        var couponMinOrderAmount = BigDecimal(0)
        var minNormalPrice = BigDecimal(0)
        var salesTip: String? = ""
        var commissionRate = BigDecimal(0)
        var platformName = ""//平台
        var titlePrefix = ""
        var goodsName: String? = ""//完整商品名称
        var netPrice = BigDecimal(0)//券后价格
        var epn: String = "0.0"
        var mallName: String? = ""
        val model: Any
        // Every element of mList must be of the bean type that matches source, or the cast below
        // throws ClassCastException.
        if (source.equals("pddSearch")) {
            val listBean: PddModel.GoodsSearchResponseBean.GoodsListBean = mList[position] as PddModel.GoodsSearchResponseBean.GoodsListBean
            url = listBean.goodsImageUrl
            // Division by 100 or 1000 always terminates, so divide without a scale cannot throw
            // here. For example, 1990 becomes 19.9.
            minNormalPrice = listBean.minNormalPrice.divide(BigDecimal("100"))
            couponMinOrderAmount = listBean.couponMinOrderAmount.divide(BigDecimal("100"))
            salesTip = listBean.salesTip
            // For example, a promotionRate of 50 gives a commissionRate of 0.05.
            commissionRate = listBean.promotionRate.divide(BigDecimal("1000"))
            // With a price of 19.9 and a coupon of 3, the net price is 16.9.
            netPrice = minNormalPrice.subtract(couponMinOrderAmount)
            platformName = "拼多多"
            titlePrefix = "　　　  "
            goodsName = listBean.goodsName
            mallName = listBean.mallName
            model = listBean
        } else if (source.equals("taoBao")) {
            val listBean: Mall3Model.MapDataBean = mList[position] as Mall3Model.MapDataBean
            // Any URL without "https:" anywhere in it that does not start with "http:", such as one
            // starting with "//", gets the scheme prepended.
            url = if (listBean.pict_url.contains("https:") || listBean.pict_url.startsWith("http:")) listBean.pict_url else "https:" + listBean.pict_url//图片
            minNormalPrice = listBean.zk_final_price //前端价格
            salesTip = NumUtil.yuan2Wan(listBean.volume) //销售量
            couponMinOrderAmount = listBean.coupon_amount //优惠额度
            commissionRate = BigDecimal("0")
            // When commission_rate is null, the rate stays 0, so the rebate shown is 0.00.
            if (listBean.commission_rate != null) {
                commissionRate = listBean.commission_rate.divide(BigDecimal("1000"))//实际返的值
            }
            netPrice = minNormalPrice.subtract(couponMinOrderAmount)
            platformName = "天猫"
            titlePrefix = "　　　"
            goodsName = listBean.title
            mallName = listBean.nick
            model = listBean
        } else {
            return
        }

        if (url != null) {
            Glide.with(context).load(url).into(holder.iv1)
        } else {
            Glide.with(context).clear(holder.iv1)
        }

        // When no user is cached, or the statuses match no branch (for example payStatus 0 with
        // authStatus 2), the rebate stays 0.
        var epnTemp = BigDecimal(0)
        val userInfo = UserCache.getInstance().getCachedUserInfoModel()
        if (userInfo != null) {
            val payStatus = userInfo.getPayStatus()
            val authStatus = userInfo.getAuthStatus()
            if (payStatus == 0 && authStatus == 0) {
                //没认证也没激活  返现为0
            } else if (payStatus == 0 && authStatus == 1) {
                //实名认证未激活
                epnTemp = minNormalPrice.subtract(couponMinOrderAmount).multiply(commissionRate) //付给用户的总额
                // Building the BigDecimal from the string keeps 0.004 exact. For example, 0.845 ×
                // 0.004 = 0.00338.
                epnTemp = epnTemp.multiply(BigDecimal(0.004.toString())) //给用户的返利
            } else if (payStatus == 1) {
                //激活
                epnTemp = minNormalPrice.subtract(couponMinOrderAmount).multiply(commissionRate) //付给用户的总额
                // For example, 0.845 × 0.008 = 0.00676.
                epnTemp = epnTemp.multiply(BigDecimal(0.008.toString())) //给用户的返利
            }
        }
        // The pattern keeps two decimals using DecimalFormat's default HALF_EVEN rounding, so
        // 0.00338 shows as 0.00 and 0.00676 shows as 0.01.
        epn = DecimalFormat("0.00").format(epnTemp)

        holder.tv1.setText(platformName)

        holder.tv2.setText(titlePrefix + goodsName)
        holder.tv4.setText(mallName)
        holder.tv5.setText(epn)
        // The BigDecimal's own string is used, so a coupon of 300 divided by 100 shows as "3元券".
        holder.tv6.setText("${couponMinOrderAmount}元券")
        holder.tv7.setText("$netPrice")
        holder.tv8.setText("月售" + salesTip)
        // The click listener is rebound on every bind, so a recycled holder reports the model of
        // its current position.
        onClick(source, holder, model)
    }

    private fun onClick(source: String, holder: SearchHolder, model: Any) {

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The listener is read when the tap happens, so it can be registered after rows
                // are bound. While it is null, taps do nothing.
                if (mItemListener != null) mItemListener?.OtherItem3Listener(source, model)
            }
        })
    }

    interface onClickItemListener {
        fun OtherItem3Listener(source: String, model: Any)
    }

    //添加自己的接口
    fun setOtherItem3ClickListener(itemListener: onClickItemListener) {
        this.mItemListener = itemListener
    }

    /**
     * Looks up each view once per inflated row, so binding does not repeat findViewById.
     */
    class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv1: ImageView = itemView.findViewById<ImageView>(R.id.itemMall3_iv1)
        var tv1: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv1)
        var tv2: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv2)
        var tv4: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv4)
        var tv5: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv5)
        var tv6: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv6)
        var tv7: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv7)
        var tv8: TextView = itemView.findViewById<TextView>(R.id.itemMall3_tv8)
    }
}
