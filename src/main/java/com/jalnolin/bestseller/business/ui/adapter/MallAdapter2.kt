/*
 * Shows a list of category names in which one chosen row is highlighted, and reports row taps to a
 * listener. The caller sets the listener with setOtherItemClickListener and marks a row with
 * setCurrentPos, which rebinds every row. onBindViewHolder then styles the row whose position
 * equals the stored index and resets all the others.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.Mall2Model

class MallAdapter2(var context: Context, var mList: List<Mall2Model>) :
    RecyclerView.Adapter<MallAdapter2.Mall2Holder>() {

    /**
     * Stays null until setOtherItemClickListener is called, so taps before that do nothing.
     */
    private var mItemListener: onClickItemListener? = null
    /**
     * Starts at -1, which matches no adapter position, so no row is highlighted until
     * setCurrentPos is called.
     */
    private var mCurPos: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Mall2Holder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_2,parent,false)
        return Mall2Holder(itemView)
    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) mList.size else 0
    }


    fun setCurrentPos(curpos: Int) {
        mCurPos = curpos
        // The whole list is rebound so that the previously highlighted row is restyled back to
        // normal as well as the new one being highlighted.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: Mall2Holder, position1: Int) {
        val bean = mList[position1]
        val name = bean.category
        holder.tvName.text = name

        // The listener gets the bound item's materialId and the position captured at bind time, so
        // it fires only if a listener has been set.
        holder.itemView.setOnClickListener {
            mItemListener?.run {
                this.OtherItemListener(bean.materialId, position1)
            }
        }

        // 选中项高亮
        if (mCurPos == position1) {
            // Both branches set colour and size because holders are reused, and a recycled row
            // would otherwise keep the highlighted style.
            holder.tvName.apply {
                this.setTextColor(Color.parseColor("#E86E35"))
                this.textSize = 15f
            }
        }else {
            holder.tvName.apply {
                this.setTextColor(Color.parseColor("#333333"))
                this.textSize = 13f
            }
        }
    }


    /**
     * item点击接口
     */
    interface onClickItemListener {
        fun OtherItemListener(materialId: Int, position: Int)
    }

    fun setOtherItemClickListener(itemListener: onClickItemListener) {
        mItemListener=itemListener
    }



    //viewholder
    class Mall2Holder(itemView:View):RecyclerView.ViewHolder(itemView){
        var tvName: TextView = itemView.findViewById(R.id.itemMall2_tvName)
    }

}
