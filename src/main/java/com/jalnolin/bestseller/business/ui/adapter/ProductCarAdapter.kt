/*
 * Adapter that shows CarModel rows in a RecyclerView, with two strings given at construction that
 * control binding. type must be "qcfx" for a row to be bound at all. source is passed to
 * UIHelper.setCarPrice and also decides which of two header areas is visible. The member area and
 * its value come from the cached user's payStatus and authStatus. A click reports the row position
 * and the car's carId to the listener set through setProductCarClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.data.CarModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.helper.UIHelper

import org.apache.commons.lang3.StringUtils

class ProductCarAdapter(var context: Context, var type: String, var source: String, var mList: List<CarModel>) :
    RecyclerView.Adapter<ProductCarAdapter.ProductCarHolder>() {
    private var mItemListener: ProductCarAdapter.onClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCarHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_car, parent, false)
        return ProductCarHolder(view)
    }

    override fun getItemCount(): Int {
        return if (mList.size > 0) {
            mList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ProductCarHolder, position: Int) {
        // For any other type, nothing is set and no click listener is attached, so the row shows
        // the inflated layout defaults or whatever a recycled holder last held.
        if (type.equals("qcfx")){
            val model = mList.get(position)
            val carCover = model.carCover
            val carId = model.carId

            Glide.with(context).load(carCover).into(holder.iv1)
            // StringUtils.isEmpty is true for both null and "". Otherwise brand and model are
            // joined with no separator, so brand "X" with model "Y" shows "XY".
            if (StringUtils.isEmpty(model.carModel)){
                holder.tv1.text = model.carBrand
            }else {
                holder.tv1.text = model.carBrand + model.carModel
            }
            holder.tv3.text = model.carConfig
            // The price text and its formatting are left to UIHelper, which also receives source.
            UIHelper.setCarPrice(holder.tv5,model,source)

            val userCacheMode = UserCache.getInstance().cachedUserInfoModel
            if (userCacheMode!=null){
                val payStatus = userCacheMode.payStatus
                val authStatus = userCacheMode.authStatus
                // Pay 0 with auth 0 hides the member area and sets "0". Pay 0 with auth 1 shows it
                // with "2.5", and pay 1 with any auth shows it with "5". Any other pair hides the
                // area and leaves tv8 unchanged.
                if (payStatus==0&&authStatus==0){
                    holder.llMember.visibility = View.GONE
                    holder.tv8.text = "0"
                }else if (payStatus==0&&authStatus==1){
                    holder.llMember.visibility = View.VISIBLE
                    holder.tv8.text = "2.5"
                }else if (payStatus==1){
                    holder.llMember.visibility = View.VISIBLE
                    holder.tv8.text = "5"
                }else{
                    holder.llMember.visibility = View.GONE
                }
            }else {
                holder.llMember.visibility = View.GONE
            }

            // A source other than these two leaves ll1 and tv2 as they were, including any state
            // from a recycled holder.
            if (source.equals("MainFragment")){
                holder.ll1.visibility = View.VISIBLE
                holder.tv2.visibility = View.GONE
            }else if (source.equals("twoFragment")){
                holder.ll1.visibility = View.GONE
                holder.tv2.visibility = View.VISIBLE
            }

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (mItemListener != null) {
                        // carId and position are captured at bind time, not read again when the
                        // click happens.
                        mItemListener?.ProductCarItemListener(position,carId)
                    }
                }
            })
        }
    }

    /**
     * All views are looked up once when the holder is created, so each later bind only assigns
     * values to them.
     */
    class ProductCarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv1: ImageView
        lateinit var tv1:TextView
        lateinit var tv2:TextView
        lateinit var tv3:TextView
        lateinit var tv5:TextView
        lateinit var tv6:TextView
        lateinit var tv7:TextView
        lateinit var tv8:TextView
        lateinit var ll1:LinearLayout
        lateinit var llMember:LinearLayout

        init {
            tv1 = itemView.findViewById(R.id.itemProductCar_tv1)
            tv2 = itemView.findViewById(R.id.itemProductCar_tv2)
            tv3 = itemView.findViewById(R.id.itemProductCar_tv3)
            tv5 = itemView.findViewById(R.id.itemProductCar_tv5)
            tv6 = itemView.findViewById(R.id.itemProductCar_tv6)
            tv7 = itemView.findViewById(R.id.itemProductCar_tv7)
            tv8 = itemView.findViewById(R.id.itemProductCar_tv8)
            iv1 = itemView.findViewById(R.id.itemProductCar_iv)
            ll1 = itemView.findViewById(R.id.itemProductCar_ll1)
            llMember = itemView.findViewById(R.id.itemProductCar_llMember)
        }
    }

    interface onClickItemListener{
        fun ProductCarItemListener(position: Int, carId: String)
    }

    /**
     * Only one listener is held, and each call replaces the one set before it.
     */
    fun setProductCarClickListener(itemListener: ProductCarAdapter.onClickItemListener) {
        mItemListener = itemListener
    }
}
