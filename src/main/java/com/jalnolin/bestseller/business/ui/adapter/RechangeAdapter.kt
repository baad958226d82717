/*
 * Shows TellQueryModel.ListBean entries as tiles with a denomination and a price, and gives the
 * tile at position mPos a different background drawable. Taps report the position, the item id and
 * the converted price to mOnClickListener. As in the category list, the adapter never selects a
 * tile on its own. The caller passes the position to highlight through setCurrentPos, which
 * rebinds every tile.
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
import com.jalnolin.bestseller.business.data.TellQueryModel

class RechangeAdapter(var context: Context, var mList: List<TellQueryModel.ListBean>) : RecyclerView.Adapter<RechangeAdapter.RechangeHolder>() {
    /**
     * Must be set through setOnClickListener before any tile is tapped, because reading an
     * uninitialized lateinit property throws.
     */
    lateinit var mOnClickListener: OnClickListener;
    /**
     * Null means no tile is highlighted. The selection is tied to an index, so if mList changes
     * the highlight stays at that position rather than with the item.
     */
    var mPos: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechangeHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_rechange, parent, false)
        return RechangeHolder(itemView);
    }

    /**
     * 给传过来的position赋值给mPos
     */
    fun setCurrentPos(position: Int) {
        mPos = position
        notifyDataSetChanged();

    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) {
            mList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RechangeHolder, position: Int) {
        val lists = mList.get(position)
        // The displayed text is the converted number's toString, so the price is always shown as a
        // Double. For example, a price of 50 appears as 50.0.
        val denomination = lists.denomination.toInt()
        val price = lists.price.toDouble()
        holder.tv1.text = denomination.toString()
        holder.tv2.text = price.toString()
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mOnClickListener != null) {
                    // The price is sent already converted, so the caller gets the same Double the
                    // tile displays.
                    mOnClickListener.onClickListener(position, lists.id, price)

                }
            }

        })
        /**
         * 当传递的pos不为空且和点击的item或者叫recyclerView从上到下的第n个条目的position相等的时候设置选中样式，
         * 否则展示默认的颜色
         */
        if ((null != mPos) && mPos == position) {
            holder.llAll.background = context.resources.getDrawable(R.drawable.shape_ffebd7_5_border)
        } else {
            // This branch must reset the drawable, because a recycled holder that was once
            // highlighted would otherwise keep its border.
            holder.llAll.background = context.resources.getDrawable(R.drawable.shape_f8f8f8_shi)

        }
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener;
    }

    class RechangeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var llAll: LinearLayout

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        init {
            tv1 = itemView.findViewById(R.id.itemRechange_tv1)
            tv2 = itemView.findViewById(R.id.itemRechange_tv2)
            llAll = itemView.findViewById(R.id.itemRechange_ll)
        }
    }

    public interface OnClickListener {
        fun onClickListener(position: Int, id: Int, price: Double)
    }
}
