/*
 * Serves a fixed list of fragments to a ViewPager by index. The page count equals the list size.
 */
package com.jalnolin.bestseller.business.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm:FragmentManager,list: List<Fragment> ): FragmentPagerAdapter(fm) {
    var list:List<Fragment>
    init {
        this.list=list
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list?.size?:0
    }
}
