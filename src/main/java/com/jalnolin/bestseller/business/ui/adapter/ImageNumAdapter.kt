/*
 * Feeds a youth banner with image URLs and puts a page counter on each page. onCreateHolder
 * inflates item_banner_num and caches its image and text views in ImageNumHolder. onBindView then
 * loads the URL with Glide and writes the counter.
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
import com.youth.banner.adapter.BannerAdapter

class ImageNumAdapter(var context: Context, var mList: List<String>) : BannerAdapter<String, ImageNumAdapter.ImageNumHolder>(mList) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageNumHolder? {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_banner_num, parent, false)
        return ImageNumHolder(view)
    }

    override fun onBindView(holder: ImageNumHolder?, data: String?, position: Int, size: Int) {
        // The position starts at zero, so it is shifted up by one. For example, position 0 in a
        // banner of 5 shows "1/5".
        holder?.tv1?.text = (position + 1).toString() + "/" + size
        Glide.with(context).load(data).into(holder?.ivBg!!)
    }

    class ImageNumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var ivBg: ImageView
        lateinit var tv1: TextView

        init {
            ivBg = itemView.findViewById(R.id.image)
            tv1 = itemView.findViewById(R.id.bannerNum_tvNum)
        }
    }

}
