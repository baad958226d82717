/*
 * Shows a list of mall order rows in a RecyclerView, one item per row, with order type, title,
 * parent trade id, paid time, paid amount, rebate, a coloured status label and a cover image
 * loaded through Glide. onCreateViewHolder inflates item_mall_order, and MallOrderHolder looks up
 * its nine views once. onBindViewHolder then fills those views from mList for each position.
 * Tapping the underlined view copies the trade id, and tapping a row whose status is 1 shows a
 * notice.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.MallOrderData
import com.jalnolin.bestseller.utils.ClipboardUtils
import com.jalnolin.bestseller.utils.ToastUtils

//商城订单数据
class MallOrderAdapter(var context: Context, var mList: List<MallOrderData.RowsBean>) : RecyclerView.Adapter<MallOrderAdapter.MallOrderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallOrderHolder {
        return MallOrderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mall_order, parent, false))
    }

    override fun onBindViewHolder(holder: MallOrderHolder, position: Int) {
        val data = mList[position]
        val title = data.itemTitle
        val cover = data.itemImg
        val form = data.orderType
        val status = data.status
        val tradeParentId = data.tradeParentId
        val createdPayTime = data.tkPaidTime
        val predictIncome = data.rebate
        val realPay = data.alipayTotalPrice
        holder.tv1.text = form
        holder.tv3.text = title
        holder.tv4.text = tradeParentId
        holder.tv6.text = "付款时间：$createdPayTime"
        holder.tv7.text = "实付 ¥ " + realPay.toString()
        // A null rebate is shown as "¥ 0" instead of "¥ null".
        holder.tv8.text = "¥ " + (predictIncome?.toString() ?: "0")
        // Any status other than 1, 2 or 3 leaves tv2 untouched, so a recycled holder keeps the
        // previous row's label and colour.
        if (status == 1) {
            holder.tv2.setTextColor(context.resources.getColor(R.color.c_FA9632))
            holder.tv2.text = "待返佣"
        } else if (status == 2) {
            holder.tv2.setTextColor(context.resources.getColor(R.color.c_32B446))
            holder.tv2.text = "已返佣"
        } else if (status == 3) {
            holder.tv2.setTextColor(context.resources.getColor(R.color.c_999))
            holder.tv2.text = "已失效(退款)"
        }
        var realCover = cover
        if (!realCover.contains("http"))
            realCover = "https:$realCover"
        Glide.with(context).load(realCover).into(holder.iv1)
        // ORing keeps the existing paint flags and adds underline, and binding the same holder
        // again changes nothing further.
        holder.tv5.paint.flags = holder.tv5.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        holder.tv5.setOnClickListener {
            // The check uses the id captured at bind time, while the copy reads it again from the
            // same row object.
            if (!tradeParentId.isNullOrEmpty()) {
                ClipboardUtils.copyText(data.tradeParentId)
                ToastUtils.showShort("复制成功")
            }
        }
        holder.itemView.setOnClickListener {
            if (status == 1) {
                ToastUtils.showShort("订单已在审核中，请耐心等待 ")
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, which is the same result as its size.
        if (mList != null && mList.size > 0) {
            return mList.size
        }
        return 0
    }

    class MallOrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv1: ImageView
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var tv3: TextView
        lateinit var tv4: TextView
        lateinit var tv5: TextView
        lateinit var tv6: TextView
        lateinit var tv7: TextView
        lateinit var tv8: TextView

        /**
         * The views are resolved once per holder, so each bind only sets their content.
         */
        init {
            iv1 = itemView.findViewById(R.id.itemMallOrder_iv1)
            tv1 = itemView.findViewById(R.id.itemMallOrder_tv1)
            tv2 = itemView.findViewById(R.id.itemMallOrder_tv2)
            tv3 = itemView.findViewById(R.id.itemMallOrder_tv3)
            tv4 = itemView.findViewById(R.id.itemMallOrder_tv4)
            tv5 = itemView.findViewById(R.id.itemMallOrder_tv5)
            tv6 = itemView.findViewById(R.id.itemMallOrder_tv6)
            tv7 = itemView.findViewById(R.id.itemMallOrder_tv7)
            tv8 = itemView.findViewById(R.id.itemMallOrder_tv8)
        }
    }
}
