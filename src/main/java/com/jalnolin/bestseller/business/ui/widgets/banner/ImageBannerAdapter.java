/*
 * Supplies RecyclerBanner's pages. Each item is an ImageView built in code that fills its parent,
 * is center-cropped and is loaded with Glide from the url at its position. Taps go to the listener
 * given to the constructor, and a null url list counts as having no pages.
 */
package com.jalnolin.bestseller.business.ui.widgets.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-size page per image url; a tap reports the page's position.
 */
public class ImageBannerAdapter extends RecyclerView.Adapter<ImageBannerAdapter.ImageHolder> {
    private final OnBannerClickListener mListener;
    private final Context mContext;
    private final List<String> mUrls;

    public ImageBannerAdapter(OnBannerClickListener listener, Context context, List<String> urls) {
        mListener = listener;
        mContext = context;
        mUrls = urls;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built without a layout file; MATCH_PARENT in both directions makes each page fill the
        // banner.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(mContext).load(mUrls.get(position)).into(imageView);
        // The position is read from the holder when the tap happens, not captured at bind time, so
        // it reflects where the holder sits at that moment.
        imageView.setOnClickListener(v -> mListener.onBannerClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return mUrls == null ? 0 : mUrls.size();
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
