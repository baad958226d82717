/*
 * Pages through whatever list of fragments setData hands it; the count is zero until a list is
 * set.
 */
package com.jalnolin.bestseller.basic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a kept list of fragments.
 */
public class BaseFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    protected List<T> datas;

    public BaseFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setData(List<T> datas) {
        // The list reference is stored as is, so later edits to it show once the pager is told its
        // data changed.
        this.datas = datas;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only called for positions below getCount, which is 0 while datas is null.
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }
}
