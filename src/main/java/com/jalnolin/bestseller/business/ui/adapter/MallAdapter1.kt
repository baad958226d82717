/*
 * Binds Mall1Model entries into item_mall_1 rows: each entry's type picks a fixed header icon,
 * title and subtitle, and the first two images of its list fill two preview slots. Mall1Holder
 * finds the row's views once, and onBindViewHolder fills them on every bind. A row click reports
 * only the entry's type to the listener given through setOtherItem1ClickListener.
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
import com.jalnolin.bestseller.business.data.Mall1Model

/**
 * 实时热销   快速获取
 */
class MallAdapter1(var context: Context, var mList: List<Mall1Model>) :
    RecyclerView.Adapter<MallAdapter1.Mall1Holder>() {

    /**
     * Null until setOtherItem1ClickListener is called, so clicks before then do nothing.
     */
    private var mItemListener: onClickItemListener? = null

    class Mall1Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var iv1: ImageView = itemView.findViewById(R.id.itemMall1_iv1)
        var iv2: ImageView = itemView.findViewById(R.id.itemMall1_iv2)
        var iv3: ImageView = itemView.findViewById(R.id.itemMall1_iv3)
        var tv1: TextView = itemView.findViewById(R.id.itemMall1_tv1)
        var tv2: TextView = itemView.findViewById(R.id.itemMall1_tv2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Mall1Holder {
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_1, parent, false)
        return Mall1Holder(itemView)
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: Mall1Holder, position: Int) {
        var bean = mList[position]
        var type: Int = bean.type

        // Only types 1 to 4 are handled; for any other value iv1, tv1 and tv2 keep whatever the
        // recycled holder last showed.
        if (type==1) {
            Glide.with(context).load(R.mipmap.mall_top_1).into(holder.iv1)
            holder.tv1.text = "实时热销"
            holder.tv2.text = "每日最新热销爆款"
        } else if (type==2){
            Glide.with(context).load(R.mipmap.mall_top_2).into(holder.iv1)
            holder.tv1.text = "高佣必推"
            holder.tv2.text = "高佣赚钱主推产品"
        } else if (type==3){
            Glide.with(context).load(R.mipmap.mall_top_3).into(holder.iv1)
            holder.tv1.text = "品牌优选"
            holder.tv2.text = "全民口碑推荐"
        } else if (type==4){
            Glide.with(context).load(R.mipmap.mall_top_4).into(holder.iv1)
            holder.tv1.text = "好券直播"
            holder.tv2.text = "新粉铁粉强烈推荐"
        }

        val mallChoice = mList[position].list
        // Needs at least two entries; with a null list or fewer entries, iv2 and iv3 are not
        // loaded and keep any earlier images.
        if (mallChoice!=null && mallChoice.size>=2) {
            // The https: scheme is put in front of each image value before it is loaded.
            val url1: String = "https:" + mallChoice[0].image
            val url2: String = "https:" + mallChoice[1].image
            Glide.with(context).load(url1).into(holder.iv2)
            Glide.with(context).load(url2).into(holder.iv3)
        }


        holder.itemView.setOnClickListener {
            // Only the type is passed, so the receiver tells rows apart by section and not by
            // position or by list entry.
            mItemListener?.let { it.Other1ItemListener(bean.type) }
        }
    }



    // item点击事件
    interface onClickItemListener {
        fun Other1ItemListener(type: Int)
    }
    fun setOtherItem1ClickListener(itemListener: onClickItemListener) {
        mItemListener = itemListener
    }

}
