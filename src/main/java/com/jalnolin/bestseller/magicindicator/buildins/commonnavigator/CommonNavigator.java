/*
 * Builds a title bar from an adapter and keeps the titles, the indicator and the horizontal scroll
 * position in step with the pager events that MagicIndicator passes on. setAdapter creates the
 * views and records them in mTitles, which the indicator reads by reference. onPageScrolled drives
 * the title transitions, the indicator and the scrolling. onPageSelected updates selection on
 * every title. onPageScrollStateChanged records whether the pager is idle, which decides whether
 * selection and layout reposition the titles themselves.
 */
package com.jalnolin.bestseller.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator drawn over them. In adjust mode the titles share the width
 * equally; otherwise they keep their own width and the row scrolls to keep the current one centred.
 * Padding and adjust mode must be set before setAdapter, which builds the views.
 */
public class CommonNavigator extends FrameLayout {
    private boolean mAdjustMode;
    private int mLeftPadding;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    /**
     * Filled by setAdapter and handed to the indicator as the same list, so its order must match
     * the adapter's indices.
     */
    private final List<View> mTitles = new ArrayList<>();
    /**
     * Kept across setAdapter calls, so rebuilding the titles applies the last selection again.
     */
    private int mSelected;
    /**
     * Starts idle, so the first selection and the first layout position the titles at once.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        mTitles.clear();
        Context context = getContext();
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setPadding(mLeftPadding, 0, 0, 0);
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            // Adjust mode gives each title width 0 with weight 1, so four titles in a 400 px row
            // get 100 px each. Otherwise titles keep their wrapped width, and the row may be wider
            // than the screen.
            titleBar.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitles.add(title);
        }
        FrameLayout content = new FrameLayout(context);
        content.addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            mIndicator.setTitleViews(mTitles);
            // Added after the title bar, so the indicator draws on top of the titles.
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            // With no scroll view, scrollToTitle returns at once, so adjust mode never scrolls.
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches a short row to the full width instead of leaving it narrower
            // than the view.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the stored selection on the new titles. The titles have no layout yet at this
        // point, so onLayout finishes the centring.
        onPageSelected(mSelected);
    }

    /**
     * The title at position leaves and the next one enters by positionOffset; all others stay left.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        // With position 1 and offset 0.3, title 1 leaves at 0.3, title 2 enters at 0.3 and every
        // other title is reported fully left at 1. leftToRight is always passed as true.
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        // While the pager is still moving, its scroll events place the titles and the line.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // An offset of 0 settles the transitions and the line exactly on the selected title.
            onPageScrolled(position, 0f, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title bounds exist only after layout, so the selected title is centred here; during a
        // drag the scroll events do it instead.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(mSelected, 0f);
        }
    }

    private void scrollToTitle(int position, float positionOffset) {
        int count = mTitles.size();
        // Skips adjust mode and positions outside the titles, such as a kept selection beyond a
        // new adapter's count.
        if (mScrollView == null || position < 0 || position >= count) {
            return;
        }
        View current = mTitles.get(position);
        // On the last title the next one is the title itself, so the target stays put.
        View next = mTitles.get(Math.min(position + 1, count - 1));
        // Blends the two centres: current 100–200 has centre 150, next 200–300 has centre 250, and
        // offset 0.5 gives 200.
        float center = (current.getLeft() + current.getRight()) / 2f * (1 - positionOffset)
                + (next.getLeft() + next.getRight()) / 2f * positionOffset;
        // Subtracting half the viewport puts that centre in the middle: with a width of 360 it
        // scrolls to 20. HorizontalScrollView clamps the value, so negative targets near the start
        // stay at 0.
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
