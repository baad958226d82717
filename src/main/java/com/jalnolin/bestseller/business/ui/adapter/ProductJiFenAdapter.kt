/*
 * Binds a list of BankModel items into rows that show a logo loaded with Glide and a name, and
 * sends taps to one optional listener. onCreateViewHolder inflates each row and JiFenHolder looks
 * up its two views once. onBindViewHolder fills those views and attaches a new click listener on
 * every bind. Until setJiFenClickListener is called, taps do nothing.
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
import com.jalnolin.bestseller.business.data.BankModel

/**
 * 显示logo和名称的银行列表适配器
 */
class ProductJiFenAdapter(var context: Context, var mList: List<BankModel>) : RecyclerView.Adapter<ProductJiFenAdapter.JiFenHolder>() {
    /**
     * Read when a tap happens rather than at bind time, so a listener set after the rows are bound
     * still receives clicks.
     */
    private var mItemListener: onClickItemListener? = null;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JiFenHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_product_jifen, parent, false)
        return JiFenHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) {
            mList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: JiFenHolder, position: Int) {
        val bankModel = mList.get(position)
        // The new Glide load replaces whatever image a recycled holder was showing, so the old
        // item's logo does not stay visible.
        Glide.with(context).load(bankModel.logo).into(holder.iv1)
        holder.tv1.text = bankModel.name
        // Captured before the listener is built, so a tap reports the id of the item bound at this
        // moment.
        val id = bankModel.id

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemListener != null) {
                    // Both position and id are values from the latest bind, and each bind replaces
                    // the previous listener.
                    mItemListener?.JiFenItemListener(position, id)
                }
            }

        })
    }

    fun setJiFenClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }


    class JiFenHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1: TextView
        lateinit var iv1: ImageView

        init {
            tv1 = itemView.findViewById(R.id.productJF_tv1)
            iv1 = itemView.findViewById(R.id.productJF_iv1)
        }
    }

    public interface onClickItemListener {
        fun JiFenItemListener(position: Int, id: Int)
    }
}
