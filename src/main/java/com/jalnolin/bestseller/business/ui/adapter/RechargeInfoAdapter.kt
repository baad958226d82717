/*
 * Shows recharge options as rows, each with a type label and an optional description, and
 * highlights at most one selected row. The selection lives in mPosition and is changed only
 * through setCurrentPos, which redraws every row. A tap reports the row's typeId and position to
 * the listener set by setOtherItemClickListener. The adapter never moves the highlight on its own,
 * so the caller must pass the position back through setCurrentPos.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.ChargeProInfoModel

class RechargeInfoAdapter(var context: Context, var mList: List<ChargeProInfoModel.ListBean>) :
    RecyclerView.Adapter<RechargeInfoAdapter.RechargeInfoHolder>() {
    private var mItemListener: onClickItemListener? = null
    /**
     * -1 matches no adapter position, because positions start at 0, so no row is highlighted until
     * setCurrentPos is called.
     */
    private var mPosition=-1

    class RechargeInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ll:LinearLayout
        lateinit var tv1:TextView
        lateinit var tv2:TextView
        init {
            ll=itemView.findViewById<LinearLayout>(R.id.itemRechargeInfo1_ll)
            tv1=itemView.findViewById<TextView>(R.id.itemRechargeInfo1_tv1)
            tv2=itemView.findViewById<TextView>(R.id.itemRechargeInfo1_tv2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeInfoHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recharge_info_1, parent, false)
        return RechargeInfoHolder(view)
    }

    override fun getItemCount(): Int {
        return if (mList != null && mList.size > 0) mList.size else 0
    }

    override  fun onBindViewHolder(holder: RechargeInfoHolder, p: Int) {
        val item=mList[p]
        val type=item.type
        val typeDesc=item.typeDesc
        holder.tv1.text=type

        // The selected row gets a white background with red text, and every other row gets a
        // bordered background with white text. Both branches set the background and both text
        // colours, so a recycled holder never keeps another row's styling.
        if (mPosition==p){
            holder.ll.background=context.resources.getDrawable(R.drawable.shape_white)
            holder.tv1.setTextColor(Color.parseColor("#FF5046"))
            holder.tv2.setTextColor(Color.parseColor("#80FF5046"))

        }else{
            holder.ll.background=context.resources.getDrawable(R.drawable.shape_border1)
            holder.tv1.setTextColor(Color.parseColor("#ffffff"))
            holder.tv2.setTextColor(Color.parseColor("#80ffffff"))
        }

        // A null or empty description hides the second line. Visibility is set in both branches so
        // that a reused view does not keep a hidden or stale state.
        if (typeDesc.isNullOrEmpty()){
            holder.tv2.visibility=View.GONE
        }else{
            holder.tv2.visibility=View.VISIBLE
            holder.tv2.text=item.typeDesc
        }

        // The listener gets the position p captured at bind time, along with the item's typeId.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemListener != null && mItemListener != null) {
                    mItemListener!!.OtherItemListener(item.typeId,p)
                }
            }
        })
    }

    fun setOtherItemClickListener(itemListener: onClickItemListener) {
        this.mItemListener=itemListener
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight as well as drawing
     * the new one. For example, moving from 2 to 5 restyles both rows.
     */
    fun setCurrentPos(position:Int){
        this.mPosition=position
        notifyDataSetChanged()
    }

    /**
     * 自定义点击事件接口
     */
    interface onClickItemListener {
        fun OtherItemListener(typeId: Int,position:Int)
    }


}
