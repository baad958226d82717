/*
 * Binds a list of strings to RecyclerView rows inflated from R.layout.aaaaa, and reports row taps
 * by adapter position to an optional listener registered through setOnClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnolin.bestseller.R

class AAdapter(
        var context: Context,
        var mList: List<String>
) : RecyclerView.Adapter<AAdapter.AHolder>() {

    /**
     * Receives the position the tapped row was bound at.
     */
    interface onClickItemListener {

        fun OtherItemListener(
                position: Int

        )
    }

    /**
     * Stays null until setOnClickListener is called, and taps before that do nothing.
     */
    private var mItemListener: onClickItemListener? = null


    class AHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1: TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AHolder {


        val view = LayoutInflater.from(parent.context).inflate(R.layout.aaaaa, parent, false)
        return AHolder(view)
    }


    override fun getItemCount(): Int {
        // Returns the list size, and an empty list gives 0.
        if (mList != null && mList.size > 0) {
            return mList.size
        }
        return 0
    }


    override fun onBindViewHolder(holder: AHolder, position: Int) {

        // The listener field is read when the tap happens rather than at bind time, so a listener
        // set after binding still receives taps.
        holder.itemView.setOnClickListener {

            if (mItemListener != null) {

                if (mItemListener != null) {

                    mItemListener!!.OtherItemListener(position)
                }
            }


        }


    }

    fun setOnClickListener(itemListener: onClickItemListener) {
        this.mItemListener = itemListener
    }
}
