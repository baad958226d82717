/*
 * Feeds a youth banner with BannerModel items, giving each one a full-page image loaded with Glide
 * from its url. No layout is inflated. Each page is a single ImageView created in code.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnolin.bestseller.business.data.BannerModel
import com.youth.banner.adapter.BannerAdapter

class ImagesBannerAdapter(var context: Context, var mList: List<BannerModel>) :
    BannerAdapter<BannerModel, ImagesBannerAdapter.ImageHolder>(mList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder? {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // MATCH_PARENT lets the image fill the whole page. CENTER_CROP keeps the aspect ratio and
        // cuts off whatever does not fit.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BannerModel, position: Int, size: Int) {
        Glide.with(context).load(data.url).into(holder.imageView)
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var imageView: ImageView

        init {
            // This cast is valid only because onCreateHolder always passes a bare ImageView as the
            // item view.
            imageView = itemView as ImageView
        }
    }
}
