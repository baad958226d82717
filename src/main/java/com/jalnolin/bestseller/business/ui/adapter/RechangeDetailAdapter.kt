/*
 * Shows each category entry as a tappable tile and highlights the one tile whose position is
 * stored in mPos. The host calls setCurrentPos to choose a tile, and every visible row is then
 * rebound so only that row gets the bordered background. A tap reports the row's position,
 * detailId and price through the listener, which must be set with setOnClickListener before the
 * first tap.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.ChargeDetailData

import java.math.BigDecimal

class RechangeDetailAdapter(
    var context: Context,
    //列表
    var mList: List<ChargeDetailData.CatesBean>
) : RecyclerView.Adapter<RechangeDetailAdapter.RechangeDetailHolder>() {
    lateinit var mOnClickListener: OnClickListener
    /**
     * Null means no tile is highlighted; otherwise this is the adapter position of the highlighted
     * tile.
     */
    var mPos: Int? = null

    fun setCurrentPos(position: Int) {
        mPos = position
        // The whole list is rebound because the previously highlighted row also has to be redrawn
        // with the plain background.
        notifyDataSetChanged()
    }

    class RechangeDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv0: TextView
        lateinit var tv00: TextView
        lateinit var tv01: TextView
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var llAll:LinearLayout
        init {
            tv00 = itemView.findViewById(R.id.itemRechange_tv00)
            tv0 = itemView.findViewById(R.id.itemRechange_tv0)
            tv01 = itemView.findViewById(R.id.itemRechange_tv01)
            tv1 = itemView.findViewById(R.id.itemRechange_tv1)
            tv2 = itemView.findViewById(R.id.itemRechange_tv2)
            llAll=itemView.findViewById(R.id.itemRechange_ll)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechangeDetailHolder {
        var root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rechange, parent, false)
        return RechangeDetailHolder(root)
    }

    override fun getItemCount(): Int {
        // A list size is never negative, so this returns mList.size, which is 0 for an empty list.
        return if (mList.size > 0) mList.size else 0
    }

    override fun onBindViewHolder(holder: RechangeDetailHolder, position: Int) {
        var bean = mList.get(position)
        var categoryBean=bean.category
        var price=bean.categoryPrice
        // The three text views are hidden on every bind, so a recycled holder never shows them.
        holder.tv0.visibility=View.GONE        //隐藏
        holder.tv00.visibility=View.GONE        //隐藏
        holder.tv01.visibility=View.GONE        //隐藏
        holder.tv1.setText(categoryBean.toString())
        // The tile shows categoryPrice, but a tap reports the separate price field.
        holder.tv2.setText(price.toString())
        holder.itemView.setOnClickListener {
            if (mOnClickListener != null) {
                mOnClickListener.onClickListener(position, bean.detailId,bean.price)
            }
        }
        // Both branches set a background, so a recycled holder never keeps an earlier row's
        // highlight; for example, after setCurrentPos(2), row 2 is bordered and rows 0, 1 and 3
        // are plain.
        if (mPos != null && mPos==position){
            holder.llAll.background=context.getResources().getDrawable(R.drawable.shape_ffebd7_5_border)
        }else{
            holder.llAll.background=context.getResources().getDrawable(R.drawable.shape_f8f8f8_shi)
        }
    }

    public fun setOnClickListener(onClickListener: OnClickListener) {
        this.mOnClickListener = onClickListener
    }

    interface OnClickListener {
        public fun onClickListener(position: Int, detailId: Int,price:BigDecimal)
    }
}
