/*
 * Binds a list of income records into RecyclerView rows. Each row shows the product name, creation
 * time, number, arrival status, name, promoter, rebate and a source label. onCreateViewHolder
 * inflates the row layout, and the holder looks up its views once. onBindViewHolder then fills
 * those views from the record at that position. A caller registers an onClickItemListener through
 * setItemClickListener, and tapping a row reports the row's position, numNo and type to it.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.MyInComeModel

/**
 * mContext supplies the resources for the status colors. mList is read by position on every bind,
 * so replacing it through the var needs a notify call before the RecyclerView redraws.
 */
class InComeInfoAdapter(var mContext: Context,var mList: List<MyInComeModel.ListBean.RowsBean>) : RecyclerView.Adapter<InComeInfoAdapter.InComeInfoHolder>() {

    class InComeInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var tvSource : TextView

        lateinit var tv1 : TextView
        lateinit var tv2 : TextView
        lateinit var tv3 : TextView
        lateinit var tv4 : TextView
        lateinit var tv5 : TextView
        lateinit var tv6 : TextView
        lateinit var tv7 : TextView
        lateinit var ll6 : LinearLayout

        /**
         * Each findViewById runs once per holder, so rebinding a recycled row reuses these
         * references instead of searching the layout again.
         */
        init {
            tvSource = itemView.findViewById(R.id.itemIncomeInfo_tvSource)

            tv1 = itemView.findViewById(R.id.itemIncomeInfo_tv1)
            tv4 = itemView.findViewById(R.id.itemIncomeInfo_tv4)
            tv3 = itemView.findViewById(R.id.itemIncomeInfo_tv3)
            tv5 = itemView.findViewById(R.id.itemIncomeInfo_tv5)
            tv6 = itemView.findViewById(R.id.itemIncomeInfo_tv6)
            tv2 = itemView.findViewById(R.id.itemIncomeInfo_tv2)
            tv7 = itemView.findViewById(R.id.itemIncomeInfo_tv7)

            ll6 = itemView.findViewById(R.id.itemIncomeInfo_ll6)


        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InComeInfoHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_income_info,parent,false)
        return InComeInfoHolder(view)
    }

    override fun getItemCount(): Int {
        // Returns the list size, which is 0 for an empty list.
        return if (mList != null && mList.size>0) mList.size else 0
    }

    override fun onBindViewHolder(
        holder: InComeInfoHolder,
        position: Int
    ) {
        val bean = mList[position]
        val gmtCreate = bean.gmtCreate
        val proName = bean.proName
        val numNo = bean.numNo
        val status = bean.status
        val name = bean.name
        val rebate = bean.rebate
        val promoter = bean.promoter
        val type = bean.type

        holder.tv1.setText(proName)
        holder.tv2.setText(gmtCreate)
        holder.tv3.setText(numNo)
        // Only status 1 and status 0 set a label and color. Any other value leaves tv4 showing
        // whatever text and color the recycled holder last had.
        if(status==1){
            holder.tv4.setTextColor(mContext.resources.getColor(R.color.c_32B446))
            holder.tv4.setText("已到账")
        }else if(status==0){
            holder.tv4.setTextColor(mContext.resources.getColor(R.color.c_E86E42))
            holder.tv4.setText("未到账")
        }
        holder.tv5.setText(name)
        holder.tv6.setText(promoter)
        // A null rebate shows as ¥ 0. Otherwise the value follows the sign, so a rebate of 12.5
        // shows as ¥ 12.5.
        holder.tv7.setText(if(rebate==null)"¥ 0" else "¥ $rebate")

        // Types 1 to 7 each map to a fixed source label. Any other type leaves tvSource with the
        // text from the holder's previous bind.
        if(type==1){
            holder.tvSource.setText("产品")
        }else if(type==2){
            holder.tvSource.setText("礼包")
        }else if(type==3){
            holder.tvSource.setText("商城")
        }else if(type==4){
            holder.tvSource.setText("pos机")
        }else if(type==5){
            holder.tvSource.setText("分享得水杯活动")
        }else if(type==6){
            holder.tvSource.setText("话费充值")
        }else if(type==7){
            holder.tvSource.setText("其他充值")
        }

        // A new listener is set on every bind and captures this bind's position, numNo and type. A
        // recycled row therefore reports the record it currently shows.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(mItemListener!=null){
                    mItemListener?.ItemListener(position,numNo,type)
                }
            }

        })


    }


    interface onClickItemListener{
        fun ItemListener(position:Int,numNo:String,source:Int)
    }

    /**
     * Stays null until setItemClickListener is called, and row taps are ignored until then.
     */
    private var mItemListener:onClickItemListener?= null
    fun setItemClickListener(itemListener:onClickItemListener){
        this.mItemListener = itemListener
    }



}
