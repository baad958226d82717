/*
 * Pages through a list set with setData, counting zero pages until one is given. The page views
 * themselves serve as the page keys.
 */
package com.jalnolin.bestseller.basic;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a kept list of pages; subclasses add and remove the page views.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected Context mContext;
    protected List<T> datas;

    public BasePagerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity match means a subclass's instantiateItem must return the very view it added to
        // the container.
        return view == object;
    }
}
