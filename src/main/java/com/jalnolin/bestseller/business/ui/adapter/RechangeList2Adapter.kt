/*
 * Renders each recharge record as a card showing its name, labelled phone number, labelled
 * creation time, price, a remote image and its status text. The status text is coloured according
 * to its value. The adapter only reads from mList and has no click or selection state.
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
import com.jalnolin.bestseller.business.data.RechangeListModel

class RechangeList2Adapter(
    var context: Context,
    //列表
    var mList: List<RechangeListModel.RowsBean>
) : RecyclerView.Adapter<RechangeList2Adapter.RechangeList2Holder>() {

    class RechangeList2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var tv3: TextView
        lateinit var tv4: TextView
        lateinit var tv5: TextView
        lateinit var ivBg: ImageView

        init {
            tv1 = itemView.findViewById(R.id.itemRechangeList2_tv1)
            tv2 = itemView.findViewById(R.id.itemRechangeList2_tv2)
            tv3 = itemView.findViewById(R.id.itemRechangeList2_tv3)
            tv4 = itemView.findViewById(R.id.itemRechangeList2_tv4)
            tv5 = itemView.findViewById(R.id.itemRechangeList2_tv5)
            ivBg = itemView.findViewById(R.id.itemRechangeList2_ivBg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechangeList2Holder {
        var root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rechange_list2, parent, false)
        return RechangeList2Holder(root)
    }

    override fun getItemCount(): Int {
        return if (mList.size > 0) mList.size else 0
    }

    override fun onBindViewHolder(holder: RechangeList2Holder, position: Int) {
        var bean = mList.get(position)
        // Every text field is set on each bind, so a recycled card never shows an earlier record's
        // values.
        holder.tv1.setText(bean.chargeName)
        holder.tv2.setText("充值号码：" + bean.mobile.toString())
        holder.tv5.setText("创建时间：" + bean.gmtCreate.toString())
        holder.tv3.setText(bean.price.toString())
        // Glide loads bean.image into the card image, and a new load into the same view replaces
        // the earlier request, so a recycled card does not keep a stale image.
        Glide.with(context).load(bean.image).into(holder.ivBg)

        when {
            (bean.status == "充值失败" || bean.status == "充值中") -> {
                holder.tv4.setTextColor(context.resources.getColor(R.color.c_FA6432))
            }
            else -> {
                holder.tv4.setTextColor(context.resources.getColor(R.color.c_8C96A0))
            }
        }
        holder.tv4.setText(bean.status)
    }

}
