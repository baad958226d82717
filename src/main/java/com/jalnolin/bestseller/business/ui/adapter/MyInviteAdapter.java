/*
 * Serves a list of fragments to a ViewPager, one page per entry, and counts a null list as zero
 * pages. The list is kept by reference, not copied.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyInviteAdapter extends FragmentPagerAdapter {
    private List<Fragment> lists;

    public MyInviteAdapter(@NonNull FragmentManager fm, List<Fragment> lists) {
        super(fm);
        this.lists = lists;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return lists.get(position);
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }
}
