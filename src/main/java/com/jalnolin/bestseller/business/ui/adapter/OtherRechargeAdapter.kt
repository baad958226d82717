/*
 * Shows a list of recharge groups. Each row pairs a ProModel's titleType heading with a nested
 * four-column grid of that model's sub-list. onBindViewHolder builds an OtherRecharge2Adapter for
 * each row and passes its item clicks, tagged with that row's titleType, to the single listener
 * stored by setOtherItemClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.ProModel

class OtherRechargeAdapter(var context: Context, var mList: List<ProModel>) :
    RecyclerView.Adapter<OtherRechargeAdapter.OtherRechargeHolder>() {

    private var mItemListener: onClickItemListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherRechargeHolder = OtherRechargeHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_other_recharge, parent, false)
    )


    override fun getItemCount(): Int = if (mList != null && mList.size > 0) mList.size else 0


    override fun onBindViewHolder(holder: OtherRechargeHolder, position: Int) {
        var proModel: ProModel = mList[position]
        var titleType = proModel.titleType
        holder.tvTitle.text = titleType
        var list = proModel.list

        // An inner adapter is only set when this row's sub-list is non-null and non-empty; otherwise it is cleared.
        if (list != null && list.size > 0) {
            // A new inner adapter is created on every bind, so a recycled holder never keeps the
            // previous row's items.
            var otherRecharge2Adapter = OtherRecharge2Adapter(context, list)
            otherRecharge2Adapter.setOnItemListener(object : OtherRecharge2Adapter.onItemListener {
                override fun OtherItemListener(id: Int) {
                    // The listener is looked up when the click happens, not at bind time, so one
                    // registered after binding still receives clicks. With none set, the click is
                    // dropped.
                    if (null != mItemListener) mItemListener?.OtherItemListener(id, titleType)
                }

            })
            holder.rv.adapter = otherRecharge2Adapter
        } else {
            // Clearing stops a recycled holder from still showing another row's grid.
            holder.rv.adapter = null
        }
    }


    class OtherRechargeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvTitle: TextView
        lateinit var rv: RecyclerView

        init {
            tvTitle = itemView.findViewById(R.id.itemOtherRecharge_tvTitle)
            rv = itemView.findViewById(R.id.itemOtherRecharge_RV)
            // With four columns, a sub-list of 6 items lays out as one row of 4 and one row of 2.
            var gridLayoutManager = GridLayoutManager(itemView.context, 4)
            rv.layoutManager = gridLayoutManager
        }
    }

    open interface onClickItemListener {
        fun OtherItemListener(id: Int, type: String)
    }


    /**
     * Replaces any earlier listener; one listener serves all rows.
     */
    fun setOtherItemClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }

}
