/*
 * Builds a tabbed screen: seven titled pages, each a PageFragment created with no arguments, are
 * registered in a FragmentPagerItemAdapter. The adapter is attached to the ViewPager, and the
 * SmartTabLayout is then bound to that pager so that its tabs follow the pages.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.ui.fragment.PageFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class Aaaa : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.aaaaa)
        val adapter = FragmentPagerItemAdapter(
            supportFragmentManager, FragmentPagerItems.with(this)
                .add("精选", PageFragment::class.java)
                .add("人气", PageFragment::class.java )
                .add("人气1", PageFragment::class.java)
                .add("人气2", PageFragment::class.java)
                .add("人3", PageFragment::class.java)
                .add("人气4", PageFragment::class.java)
                .add("人气5", PageFragment::class.java)
                .create()
        )

        val viewPager = findViewById<ViewPager>(R.id.mallFragment_VP)
        // The adapter has to be set before setViewPager below, because the tab strip builds its
        // tabs from the pager's adapter titles when it is bound.
        viewPager.adapter = adapter

        findViewById<SmartTabLayout>(R.id.mallFragment_smartTabs).setViewPager(findViewById<ViewPager>(R.id.mallFragment_VP))

        findViewById<SmartTabLayout>(R.id.mallFragment_smartTabs).getTabAt(0)

    }




}
