/*
 * Displays a list of fund movement rows in a RecyclerView. Each row shows a name, a date and time,
 * and a signed amount with an icon. onCreateViewHolder inflates item_funds_detail, and
 * FundsDetailHolder looks up its four child views once. onBindViewHolder then fills those views
 * from the row at that position. A tap on a row is passed to the listener registered through
 * setItemClickListener. If no listener has been registered, taps do nothing.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.FundsDetailModel

class FundsDetailAdapter(var context: Context, var mList: List<FundsDetailModel.ListBean.RowsBean>) : RecyclerView.Adapter<FundsDetailAdapter.FundsDetailHolder>() {

    private var mItemListener: onClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundsDetailHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_funds_detail, parent, false)
        return FundsDetailHolder(view)
    }

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list reports zero rows.
        return if (mList.size > 0) {
            mList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: FundsDetailHolder, position: Int) {
        val rowsBean = mList[position]
        val name = rowsBean.getName()
        val date = rowsBean.getDate()
        val time = rowsBean.getTime()
        val type = rowsBean.getType()
        val enterMoney = rowsBean.getEnterMoney()
        val outMoney = rowsBean.getOutMoney()

        holder.tv1.text = name
        // The date and time share one text view, separated by four spaces.
        holder.tv2.text = date + "    " + time

        // type "1" is an outgoing entry, "0" an incoming one
        if (type.equals("1")) {
            holder.tv3.text = "-" + outMoney.toString()
            holder.iv1.setImageResource(R.mipmap.out)
            holder.tv3.setTextColor(context.resources.getColor(R.color.c_333))
        } else if (type.equals("0")) {
            // A missing incoming amount is shown as "+0" rather than leaving the text empty.
            holder.tv3.text = "+" + (enterMoney?: "0")
            holder.iv1.setImageResource(R.mipmap.enter)
            holder.tv3.setTextColor(context.resources.getColor(R.color.c_FA6432))
        }

        // The listener is looked up when the tap happens, so one registered after binding still
        // receives taps.
        holder.itemView.setOnClickListener {
            if (mItemListener != null) {
                // The position passed here is the one captured when this row was bound.
                mItemListener?.ItemListener(position, rowsBean.getId(), rowsBean.getSource(), rowsBean.getInviteLevel())
            }
        }
    }

    class FundsDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv1: ImageView
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var tv3: TextView

        /**
         * The child views are looked up once per holder, so binding a recycled holder does not
         * search the layout again.
         */
        init {
            iv1 = itemView.findViewById(R.id.itemFundsDetail_iv)
            tv1 = itemView.findViewById(R.id.itemFundsDetail_tvName)
            tv2 = itemView.findViewById(R.id.itemFundsDetail_tvTime)
            tv3 = itemView.findViewById(R.id.itemFundsDetail_tvNum)
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setItemClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }

    interface onClickItemListener {
        fun ItemListener(position: Int, id: String, source: String, inviteLevel: String)
    }

}
