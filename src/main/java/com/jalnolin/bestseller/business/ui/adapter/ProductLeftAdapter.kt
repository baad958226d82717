/*
 * Renders ProType categories as text rows and highlights the row whose id equals mId. Tapping a
 * row hands its typeDesc and id to the registered listener, but the adapter never changes the
 * highlight itself. The selection moves only when the caller passes an id back through
 * setCurrentPos, which stores it and rebinds every row. ProductLeftHolder caches the label and the
 * marker view.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.ProType

/**
 * 产品左边分类的列表适配器
 */
class ProductLeftAdapter(var context: Context, var mList: List<ProType>) : RecyclerView.Adapter<ProductLeftAdapter.ProductLeftHolder>() {
    private var mItemListener: onClickItemListener? = null;
    /**
     * The selection is kept by id rather than position, so it follows the item if mList is
     * reordered. It starts empty, so no row is highlighted unless an item's id is also empty.
     */
    private var mId = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductLeftHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_product_left, parent, false)
        return ProductLeftHolder(itemView);
    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) {
            mList.size
        } else {
            0
        }
    }

    /**
     * 传过来的id赋值给mId用来切换左边的选中样式
     */
    fun setCurrentPos(id: String) {
        mId = id
        // A full refresh is needed because only the id is kept: the old and new selected rows have
        // unknown positions, and both must be rebound.
        notifyDataSetChanged();
    }

    override fun onBindViewHolder(holder: ProductLeftHolder, position: Int) {
        val proType = mList.get(position)
        val typeDesc = proType.typeDesc
        val id = proType.id
        holder.tv1.text = typeDesc
        // Both branches set the background, the text colour and the marker visibility. Holders are
        // recycled, so a row styled as selected would otherwise keep that style when it is reused
        // for another item.
        if (mId.equals(id)) {
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.c_F6F6F6))
            holder.tv1.setTextColor(context.resources.getColor(R.color.c_e86e35))
            holder.view1.visibility = View.VISIBLE;
        } else {
            holder.tv1.setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.view1.visibility = View.INVISIBLE;
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemListener != null) {
                    // The description is passed along with the id, so the listener does not have
                    // to look the item up again.
                    mItemListener?.OtherItemListener(typeDesc, id)

                }
            }

        })

    }

    fun setOnClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }


    class ProductLeftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv1: TextView
        lateinit var view1: View
        init {
            tv1 = itemView.findViewById(R.id.itemProductLeft_tvName)
            view1 = itemView.findViewById(R.id.itemProductLeft_View)
        }
    }

    public interface onClickItemListener {
        fun OtherItemListener(typeDesc: String, id: String)
    }
}
