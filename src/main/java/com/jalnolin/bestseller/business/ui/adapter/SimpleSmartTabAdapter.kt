/*
 * Builds each tab's view when SmartTabLayout asks for it, with one createTabView call per pager
 * page position.
 */
package com.jalnolin.bestseller.business.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * Each tab is inflated from layoutResId, or is a plain TextView without one, and titled from the
 * pager adapter. It is then passed to the optional tableView callback.
 */
class SimpleSmartTabAdapter(
    var context: Context,
    var layoutResId: Int,
    var textViewId: Int
) : SmartTabLayout.TabProvider {

    private var mView:tableView?=null

    interface tableView{
        fun initTableView(tabView: View?, tabTitleView: TextView?, position: Int , adapter: PagerAdapter?)
    }

    override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter): View {
        lateinit var tabView: View
        // A layoutResId of zero or less means no layout, so the tab becomes a bare TextView.
        if (layoutResId > 0) {
            tabView = LayoutInflater.from(context).inflate(layoutResId, container, false)
        } else {
            tabView = TextView(context)
        }
        var titleView: TextView?
        titleView = tabView.findViewById<TextView>(textViewId)
        if (titleView == null && TextView::class.java.isInstance(tabView)) {
            titleView = tabView as TextView
        }
        titleView?.text = adapter.getPageTitle(position)

        // The callback runs after the title has been applied, so it can restyle the finished tab.
        // setTableView must be called before the tabs are created, or it has no effect on them.
        mView?.initTableView(tabView,titleView,position,adapter)
        return tabView
    }

    fun setTableView(view:tableView){
        mView=view
    }

}
