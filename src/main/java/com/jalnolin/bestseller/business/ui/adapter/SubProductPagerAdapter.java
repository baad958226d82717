/*
 * Keeps a position-indexed cache of the fragments the pager currently holds, so callers can reach
 * a live page by its index. instantiateItem records whatever fragment the base adapter returns for
 * a position, and destroyItem removes that entry. As a result, getFragment returns null for any
 * page that is not instantiated right now.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.BaseFragmentAdapter;

public class SubProductPagerAdapter extends BaseFragmentAdapter<BaseFragment> {

    private SparseArray<Fragment> fragments;

    public SubProductPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // The count only sizes the initial capacity; SparseArray grows when more positions are
        // put.
        fragments = new SparseArray<>(getCount());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        this.fragments.remove(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
