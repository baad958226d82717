/*
 * Stacks a horizontal RecyclerView and a row of dots in a FrameLayout. initBanner sets the
 * config's adapter and builds one dot per page. A PagerSnapHelper settles each swipe on a single
 * page, and when scrolling stops, the snapped page's adapter position decides which dot gets the
 * selected drawable while the rest get the default.
 */
package com.jalnolin.bestseller.business.ui.widgets.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner that pages its images sideways, one at a time, with a row of dots at the bottom
 * marking the page shown.
 */
public class RecyclerBanner extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final LinearLayout mDots;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private BannerConfig mConfig;

    public RecyclerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Snapping to whole pages is what makes the horizontal list behave as a pager.
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The dot is updated only when scrolling comes to rest, so it changes once per
                // settled page and not during the drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the page the helper snapped to, or null when there is
                    // none.
                    View page = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (page != null) {
                        selectDot(recyclerView.getChildAdapterPosition(page));
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        // 8dp, truncated to whole pixels.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit centered at the bottom with 8dp between them and the edge.
        params.bottomMargin = margin;
        addView(mDots, params);
    }

    /**
     * Shows the config's images from the first page; the dots show only for more than one image.
     */
    public void initBanner(BannerConfig config) {
        mConfig = config;
        mRecyclerView.setAdapter(config.adapter);
        mDots.removeAllViews();
        // A null adapter counts as no pages.
        int count = config.adapter == null ? 0 : config.adapter.getItemCount();
        // A single page gets no dots, so one image leaves the row empty.
        if (count > 1) {
            // 3dp on each side of every dot, leaving 6dp between neighbours.
            int gap = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(gap, 0, gap, 0);
                mDots.addView(dot);
            }
        }
        // Marks the first page as selected after setup; with no dots the loop does nothing.
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Each dot gets a new drawable from the shared drawable's constant state, so every
            // ImageView holds its own instance.
            Drawable dot = i == position ? mConfig.selectedDrawable : mConfig.defaultDrawable;
            ((ImageView) mDots.getChildAt(i)).setImageDrawable(dot.getConstantState().newDrawable());
        }
    }
}
