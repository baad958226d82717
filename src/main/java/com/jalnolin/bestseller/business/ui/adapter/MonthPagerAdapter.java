/*
 * Pages through prebuilt MonthView pages from the inherited datas list. instantiateItem adds the
 * stored view and returns it as the page key. destroyItem removes it so it can be added again
 * later, since a view cannot have two parents.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.basic.BasePagerAdapter;
import com.jalnolin.bestseller.business.ui.calender.MonthView;

public class MonthPagerAdapter extends BasePagerAdapter<MonthView> {

    public MonthPagerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MonthView monthView = datas.get(position);
        container.addView(monthView);
        return monthView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
