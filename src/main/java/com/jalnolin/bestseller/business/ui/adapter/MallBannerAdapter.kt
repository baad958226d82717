/*
 * Supplies the page views for a banner carousel built on the com.youth.banner BannerAdapter, with
 * one full-size cropped ImageView for each PddBanner. Each view is created in code instead of
 * inflated, and each holder exposes that same view as its image. On bind, the banner's imageUrl is
 * loaded through Glide with GlideRoundTransform applied, or the view is cleared.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalnolin.bestseller.business.data.PddBanner
import com.jalnolin.bestseller.utils.GlideRoundTransform
import com.youth.banner.adapter.BannerAdapter

class MallBannerAdapter: BannerAdapter<PddBanner, MallBannerAdapter.MallBannerHolder> {
    /**
     * The list goes to the BannerAdapter superclass and is also stored here; the context is kept
     * for the Glide calls in onBindView.
     */
    constructor(context: Context, mList: List<PddBanner>): super(mList) {
        this.mList = mList
        this.context = context
    }

    var context: Context
    var mList: List<PddBanner>

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MallBannerHolder {
        // The ImageView itself is the holder's root view and fills the page, with CENTER_CROP
        // scaling the image to cover it.
        val imageView = ImageView(parent.getContext())
        imageView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return MallBannerHolder(imageView)
    }

    override fun onBindView(
        holder: MallBannerHolder,
        data: PddBanner?,
        position: Int,
        size: Int
    ) {
        // Resolves to null when the data item is null, which falls into the clearing branch below.
        val imageUrl = data?.run {
            this.imageUrl
        }

        // A null data item or a null or empty URL starts no load and clears the image.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl)
                .apply(RequestOptions().transform(GlideRoundTransform(context, 7)))
                .into(holder.imageView)
        } else {
            Glide.with(context).clear(holder.imageView)
        }
    }
    //viewholder
    class MallBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The cast holds because onCreateHolder always passes an ImageView as the item view.
         */
        var imageView: ImageView = itemView as ImageView
    }

}
