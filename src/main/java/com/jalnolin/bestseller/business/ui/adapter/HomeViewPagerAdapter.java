package com.jalnolin.bestseller.business.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Endless banner pager: with more than two views the pages repeat, page p showing view
 * p % size. Two views make two plain pages, as the pager keeps a page and both its neighbours,
 * which would then be one view. The callers advance it every 4 s and map positions the same way.
 */
public class HomeViewPagerAdapter extends PagerAdapter {
    private List<? extends View> mViews;

    public HomeViewPagerAdapter(ViewPager viewPager, List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size() > 2 ? Integer.MAX_VALUE : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position % mViews.size());
        // The same view comes back for every round, so it leaves its old place first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Left in place: the view may already be shown again for another position.
    }
}
