/*
 * Wraps a ViewPager that shows a list of image urls, built through a chained setup. initBanner
 * stores the urls, the add* calls set margins and the corner radius, and finishConfig attaches the
 * image adapter. A click listener can be set at any time. Page views are made on demand: Glide
 * loads each image, with rounded corners when a radius is set. Each page reports its own position
 * on click.
 */
package com.jalnolin.bestseller.business.custom.galleryView.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalnolin.bestseller.business.ui.gallery.ScalePageTransformer;

import java.util.List;

/**
 * Pages image urls with the neighbouring pages showing at the sides. Set up as a chain:
 * initBanner, the add* options (in dp), then finishConfig shows the pages.
 */
public class BannerViewPager extends FrameLayout {
    private final ViewPager mViewPager;
    private List<String> mUrls;
    private boolean mGallery;
    private int mRoundCorners;
    private OnClickBannerListener mListener;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Pages may draw into the padding, which lets the side margin show parts of the
        // neighbouring pages.
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param gallery side pages are shown smaller than the current one
     */
    public BannerViewPager initBanner(List<String> urls, boolean gallery) {
        // This must run before finishConfig, since the adapter's getCount reads mUrls.size(). The
        // list is kept, not copied.
        mUrls = urls;
        mGallery = gallery;
        return this;
    }

    /**
     * @param pageMargin gap between two pages
     * @param sideMargin how far each side of the current page is inset, leaving room for its neighbours
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        mViewPager.setPageMargin(dp2px(pageMargin));
        // The same inset on both sides keeps the current page centred.
        mViewPager.setPadding(dp2px(sideMargin), 0, dp2px(sideMargin), 0);
        return this;
    }

    public BannerViewPager addRoundCorners(int radius) {
        // Stored in dp and converted when each page loads, so pages made after a later change use
        // the new radius.
        mRoundCorners = radius;
        return this;
    }

    public BannerViewPager finishConfig() {
        if (mGallery) {
            // The page transformer is set before the adapter, so the first pages shown are already
            // transformed.
            mViewPager.setPageTransformer(true, new ScalePageTransformer(true));
        }
        // Each call attaches a new adapter, which rebuilds the pages from the current urls.
        mViewPager.setAdapter(new ImagePagerAdapter());
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        mListener = listener;
    }

    public int getCurrentIndex() {
        return mViewPager.getCurrentItem();
    }

    /**
     * The url of the page shown, or null before any images are set.
     */
    public String getCurrentImage() {
        // An empty or unset list returns null instead of indexing into nothing.
        return mUrls == null || mUrls.isEmpty() ? null : mUrls.get(getCurrentIndex());
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: 7dp at density 2.75 is 19.25, plus 0.5 gives 19.75,
        // truncated to 19.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Zero or a negative radius skips the corner transform.
            if (mRoundCorners > 0) {
                // Glide applies the transforms in order, so the image is fitted first and its
                // corners are cut after.
                Glide.with(imageView).load(mUrls.get(position))
                        .transform(new FitCenter(), new RoundedCorners(dp2px(mRoundCorners))).into(imageView);
            } else {
                Glide.with(imageView).load(mUrls.get(position)).into(imageView);
            }
            // Each page keeps the position it was created for and reports that, not the pager's
            // current item.
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onBannerClick(position);
                }
            });
            container.addView(imageView);
            // The returned view is the page key, matched by identity in isViewFromObject.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the ImageView added in instantiateItem, so the same view is removed.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
