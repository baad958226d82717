/*
 * Lists search history strings. Tapping a row hands that row's text to the listener registered
 * through setOtherItem3ClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R

class SearchHistoryAdapter(var context: Context, var mList: List<String>) :
    RecyclerView.Adapter<SearchHistoryAdapter.HistoryHolder>() {
    private var mItemListener: onClickItemListener? = null

    class HistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1:TextView
        init {
            tv1=itemView.findViewById(R.id.item_search)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search, parent, false)
        return HistoryHolder(view)
    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) mList.size else 0
    }

    override  fun onBindViewHolder(holder: HistoryHolder, p: Int) {
        val content=mList[p]
        // Writing an empty string in the else branch stops a recycled holder from showing the
        // previous row's text.
        if (!content.isNullOrEmpty()){
            holder.tv1.text=content
        } else {
            holder.tv1.text=""
        }
        // The string is passed exactly as it was bound, so an empty entry is reported as an empty
        // query.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemListener != null && mItemListener != null) {
                    mItemListener!!.OtherItem3Listener(content)
                }
            }
        })
    }

    fun setOtherItem3ClickListener(itemListener: onClickItemListener) {
        this.mItemListener=itemListener
    }

    /**
     * 自定义点击事件接口
     */
    interface onClickItemListener {
        fun OtherItem3Listener(queryName: String)
    }


}
