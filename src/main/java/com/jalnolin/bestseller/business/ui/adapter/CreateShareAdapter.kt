/*
 * Shows share-image candidates loaded by Glide from URL strings and marks the single row whose
 * position equals mPos as checked. Taps report the position and URL to the listener. The mark
 * moves only when setCurrentPos is called, and that call rebinds every row.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalnolin.bestseller.R

class CreateShareAdapter(
        var context: Context,
        var mList: List<String>
) : RecyclerView.Adapter<CreateShareAdapter.CreateShareHolder>() {

    /**
     * Checked index, which starts at 0 so the first image begins marked; a value outside the list
     * marks no row.
     */
    private var mPos: Int = 0

    interface onClickItemListener {
        fun ItemListener(position: Int, url: String)
    }
    fun setCurrentPos(pos:Int){
        mPos = pos
        // A full rebind clears the old mark and draws the new one, because every visible row
        // re-runs the when on mPos.
        notifyDataSetChanged()
    }
    private var mItemListener: onClickItemListener? = null



    class CreateShareHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var ivBg: ImageView

        lateinit var ivCheck: ImageView

        init {
            ivBg = itemView.findViewById(R.id.itemShareImg_iv)
            ivCheck = itemView.findViewById(R.id.itemShareImg_ivCheck)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateShareHolder {


        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share_img, parent, false)
        return CreateShareHolder(view)
    }


    override fun getItemCount(): Int {

        if (mList != null && mList.size > 0) {
            return mList.size
        }
        return 0
    }


    override fun onBindViewHolder(holder: CreateShareHolder, position: Int) {

        // position is always within 0 until getItemCount, so the index is in range.
        val imgUrl = mList[position]

        Glide.with(context)
                .load(imgUrl)
                .into(holder.ivBg)

        // The branch compares mPos to this row's position: with mPos = 2, rows 0 and 1 get
        // img_uncheck and row 2 gets img_check.
        when (mPos) {
            position -> holder.ivCheck.setBackgroundResource(R.mipmap.img_check)
            else ->  holder.ivCheck.setBackgroundResource(R.mipmap.img_uncheck)

        }


        // position and imgUrl are captured at bind time and refreshed whenever the row is rebound,
        // for example after setCurrentPos.
        holder.itemView.setOnClickListener {

            if (mItemListener != null) {

                if (mItemListener != null) {

                    mItemListener!!.ItemListener(position,imgUrl)
                }
            }


        }


    }


    fun setClickListener(itemListener: onClickItemListener) {
        this.mItemListener = itemListener
    }
}
