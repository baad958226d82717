/*
 * Shows product types as a RecyclerView list in which the row at mPosition is drawn highlighted.
 * Each row shows typeDesc and, when present, typeIntr. The highlight recolors the title and turns
 * a non-blank intro into a padded badge with a drawable background. setCurrentPos moves the
 * highlight by rebinding every row. Taps are forwarded to the listener set through
 * setOtherItemClickListener, along with the type's id, position and typeDesc.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.ProType

class MainFMProductAdapter(var context:Context, var mList: List<ProType>):RecyclerView.Adapter<MainFMProductAdapter.FMProductHolder>() {


    class FMProductHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        lateinit var tv1:TextView
        lateinit var tv2:TextView
        init {
            tv1 = itemView.findViewById(R.id.itemMainFragmentProduct_tv1)
            tv2 = itemView.findViewById(R.id.itemMainFragmentProduct_tv2)
        }
    }

    /**
     * Stays null until setOtherItemClickListener runs, and row taps before then do nothing.
     */
    private var mItemListener:onClickItemListener?= null

    fun setOtherItemClickListener(itemListener:onClickItemListener){
        this.mItemListener = itemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): FMProductHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_fragment_product,parent,false)
        return FMProductHolder(view)
    }

    // position of the highlighted item
    private var mPosition = 0
    /**
     * mPosition starts at 0, so the first row is highlighted by default. notifyDataSetChanged
     * rebinds every row because both the old and the new highlighted rows must be redrawn.
     */
    fun setCurrentPos(pos: Int) {
        mPosition = pos
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return if(mList != null && mList.size>0) mList.size else 0
    }

    override fun onBindViewHolder(holder: FMProductHolder, position: Int) {
        val proType = mList.get(position)
        val typeDesc = proType.typeDesc
        val typeIntr = proType.typeIntr

        holder.tv1.setText(typeDesc)
        // A null or empty typeIntr clears tv2, so a recycled row never keeps another type's intro.
        if(typeIntr==null || typeIntr.isEmpty()){
            holder.tv2.setText("")
        }else{
            holder.tv2.setText(typeIntr)
        }


        // The listener captures this bind's proType and position, and each bind replaces it.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(mItemListener!=null){
                    mItemListener?.OtherItemListener(proType.id,position,typeDesc)
                }
            }

        })

        if (mPosition == position) {
            holder.tv1.setTextColor(Color.parseColor("#E86E35"))
            // The badge check trims tv2's displayed text. An intro made only of spaces is still
            // shown but gets no badge background.
            if(holder.tv2.text.toString().trim().isNotEmpty()){
                holder.tv2.setTextColor(Color.parseColor("#ffffff"))
                holder.tv2.setPadding(12,4,12,4)
                holder.tv2.setBackground(context.resources.getDrawable(R.drawable.shape_e86e35_8))
            }else{
                holder.tv2.setBackground(null)
            }
        } else {
            // Rows other than mPosition get the plain title color, and a non-blank intro loses its
            // badge background.
            holder.tv1.setTextColor(Color.parseColor("#333333"))
            if(holder.tv2.text.toString().trim().isNotEmpty()){
                holder.tv2.setTextColor(Color.parseColor("#666666"))
                holder.tv2.setBackground(null)
            }
        }
    }

    interface onClickItemListener{
        fun OtherItemListener(id:String,position:Int,typeDesc:String)
    }


}
