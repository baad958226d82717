/*
 * Lists recharge records in outer rows, each with the record's creation time as a heading and a
 * nested list underneath. For each row, the nested list is a RechangeList2Adapter built over that
 * row's single record, so the detailed card comes from the other adapter. The nested layout
 * manager is attached once per holder, and each bind only swaps in a new nested adapter.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.RechangeListModel

class RechangeListAdapter(
    var context: Context,
    //列表
    var mList: List<RechangeListModel.RowsBean>
) : RecyclerView.Adapter<RechangeListAdapter.RechangeListHolder>() {

    class RechangeListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1: TextView
        lateinit var rv: RecyclerView

        init {
            tv1 = itemView.findViewById(R.id.itemRechangeList_tv1)
            rv=itemView.findViewById(R.id.item_rechangeList_RV)
            // The layout manager is created once in the holder, so it stays in place across
            // rebinds; the nested list cannot lay out any rows without one.
            val layoutManager = LinearLayoutManager(itemView.context)
            rv.layoutManager = layoutManager
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechangeListHolder {
        var root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rechange_list, parent, false)
        return RechangeListHolder(root)
    }

    override fun getItemCount(): Int {
        return if (mList.size > 0) mList.size else 0
    }

    override fun onBindViewHolder(holder: RechangeListHolder, position: Int) {
        var bean = mList.get(position)
        // The heading shows gmtCreate as it is, while the nested card shows the same value again
        // with a label.
        holder.tv1.setText(bean.gmtCreate)
        // A new nested adapter over this row's own record is built on each bind, so every outer row
        // lists only its own entry.
        var adapter=RechangeList2Adapter(context,listOf(bean))
        // Setting the adapter replaces any nested adapter left from an earlier bind of this
        // recycled holder.
        holder.rv.setAdapter(adapter)
    }
}
