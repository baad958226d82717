/*
 * Shows ProModel.ListBean entries as rows, each with a title and an image that Glide loads from
 * titleImg. A row tap reports that entry's id to the listener registered through
 * setOnItemListener.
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
import com.jalnolin.bestseller.business.data.ProModel

class OtherRecharge2Adapter(
    var context: Context,
    var mList: List<ProModel.ListBean>
) :
    RecyclerView.Adapter<OtherRecharge2Adapter.OtherRecharge2Holder>() {

    /**
     * Stays null until setOnItemListener is called, and taps are ignored while it is null.
     */
    private var mItemListener: onItemListener? = null

    interface onItemListener {
        fun OtherItemListener(id: Int)
    }

    class OtherRecharge2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.itemOtherRecharge2_tv)
        var ivBg: ImageView = itemView.findViewById(R.id.itemOtherRecharge2_iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherRecharge2Holder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_other_recharge2, parent, false)
        return OtherRecharge2Holder(inflate)
    }

    override fun getItemCount(): Int {
        return if (mList.size > 0) mList.size else 0
    }

    override fun onBindViewHolder(holder: OtherRecharge2Holder, position: Int) {
        val lists = mList[position]
        holder.tvTitle.text = lists.title

        // Glide.with(context) ties the load to that context's lifecycle. A new load into the same
        // ImageView replaces the request left from the row's earlier use.
        Glide.with(context).load(mList.get(position).titleImg).into(holder.ivBg)

        // The listener captures `lists`, so a tap reports the id of the entry bound last to this
        // row. Rebinding replaces the listener.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemListener != null) {
                    if (mItemListener != null)
                        mItemListener!!.OtherItemListener(lists.id)
                }
            }
        })
    }

    fun setOnItemListener(itemListener: onItemListener) {
        this.mItemListener = itemListener
    }

}
