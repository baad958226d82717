/*
 * Adapter that shows a list of ProductItem rows in a RecyclerView. onCreateViewHolder inflates
 * item_product_bank and the holder looks up its child views once; onBindViewHolder then fills in
 * the image (loaded through Glide), name, description and rebate area for each position. When an
 * item has no rebate, the rebate area's visibility is taken from the cached user's payStatus and
 * authStatus. Row clicks go to whichever listener was last passed to setProductBankClickListener,
 * which is read at click time, so it may be set before or after binding.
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
import com.jalnolin.bestseller.business.data.ProductItem
import com.jalnolin.bestseller.cache.UserCache

class ProductBankAdapter(var context: Context, var mList: List<ProductItem>) :
    RecyclerView.Adapter<ProductBankAdapter.ProductBankHolder>() {
    private var mItemListener: ProductBankAdapter.onClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBankHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_bank, parent, false)
        return ProductBankHolder(view)
    }

    override fun getItemCount(): Int {
        // Both branches return mList.size, since a list size is never negative, so an empty list
        // gives zero rows.
        return if (mList.size > 0) {
            mList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ProductBankHolder, position: Int) {
        val bean = mList.get(position)

        Glide.with(context).load(bean.imageUrl).into(holder.iv1)
        holder.tv1.text = bean.proName
        val tv2 = bean.proDesc
        // A null or empty description leaves the text view unchanged, so a recycled holder keeps
        // the description it showed for an earlier row.
        if (tv2 != null){
            if (tv2.isNotEmpty()){
                holder.tv2.text = tv2
            }
        }

        val proRebate = bean.rebate
        if (!proRebate.isNullOrEmpty()){
            // Visibility is set explicitly because a recycled holder may have had this area hidden
            // by an earlier bind.
            holder.ll1.visibility = View.VISIBLE
            holder.tv3.text = bean.rebate
        }else{
            // Without a rebate, the rebate area depends on the user's pay and auth status
            val userCacheMode = UserCache.getInstance().cachedUserInfoModel
            if (userCacheMode!=null){
                val payStatus = userCacheMode.payStatus
                val authStatus = userCacheMode.authStatus
                // With pay 0 and auth 0 the area is GONE and takes no space. With pay 0 and auth
                // 1, or pay 1 with any auth, it is INVISIBLE and keeps its space. Any other pair,
                // such as pay 2, falls to GONE.
                if (payStatus==0&&authStatus==0){
                    holder.ll1.visibility = View.GONE
                }else if (payStatus==0&&authStatus==1) {
                    holder.ll1.visibility = View.INVISIBLE
                }else if (payStatus==1){
                    holder.ll1.visibility = View.INVISIBLE
                }else{
                    holder.ll1.visibility = View.GONE
                }
            }else{
                holder.ll1.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener is checked when the click happens, but position and bean are the
                // values captured when this row was bound.
                if (mItemListener != null) {
                    mItemListener?.ProductBankItemListener(position,bean)
                }
            }
        })
    }

    /**
     * Views are looked up once when the holder is created, so each later bind only assigns values.
     */
    class ProductBankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var iv1: ImageView
        lateinit var tv1:TextView
        lateinit var tv2:TextView
        lateinit var tv3:TextView
        lateinit var ll1:LinearLayout

        init {
            iv1 = itemView.findViewById(R.id.itemProductBank_iv1)
            tv1 = itemView.findViewById(R.id.itemProductBank_tv1)
            tv2 = itemView.findViewById(R.id.itemProductBank_tv2)
            tv3 = itemView.findViewById(R.id.itemProductBank_tv3)
            ll1 = itemView.findViewById(R.id.itemProductBank_ll)
        }
    }

    interface onClickItemListener{
        fun ProductBankItemListener(position: Int, productItem: ProductItem)
    }

    /**
     * Only one listener is held, and each call replaces the one set before it.
     */
    fun setProductBankClickListener(itemListener: ProductBankAdapter.onClickItemListener) {
        mItemListener = itemListener
    }
}
