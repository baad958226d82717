/*
 * Builds a tabbed category screen whose data source is picked by the "source" intent extra, "pdd"
 * or "taoBao". initView reads that extra, styles the header and asks the view model for the
 * matching category list. The callback passes the list to setDataList, which turns each titled
 * entry into a MallListFragment page carrying the source and a category id, then attaches the
 * pager to the tab strip. curPos is shared by the page-change listener so the previously
 * highlighted tab can be reset on each page change.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.Mall2Model
import com.jalnolin.bestseller.business.data.PddProductModel
import com.jalnolin.bestseller.business.ui.adapter.SimpleSmartTabAdapter
import com.jalnolin.bestseller.business.ui.fragment.MallListFragment
import com.jalnolin.bestseller.business.view_model.MallListViewModel
import com.jalnolin.bestseller.constants.NetConstants
import com.jalnolin.bestseller.router.ActivityBridge
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import kotlinx.android.synthetic.main.activity_mall_list.*

@Viewable(layout = R.layout.activity_mall_list)
class MallListActivity : BaseActivity<MallListViewModel>() {

    // Index of the tab currently drawn large and bold; starts at 0 because setDataList highlights
    // position 0 when the tabs are first built.
    private var curPos: Int = 0
    // Holds the "source" extra; setDataList and the search button both branch on or pass along
    // this same value.
    private var mSource = ""

    override fun obtainViewModel(): MallListViewModel {
        return ViewModelProviders.of(this, factory).get(MallListViewModel::class.java)
    }

    override fun initView() {
        getExtra()
    }

    // Any value other than "pdd" or "taoBao" leaves the header unstyled and loads no tabs.
    private fun getExtra() {
        mSource = intent.getStringExtra("source")

        if (mSource == "pdd") {
            mallList_llTop.setBackgroundResource(R.drawable.shape_mall_list_top2)
            mallList_tvTitle.text = "拼多多返利"
            getData()
        } else if (mSource == "taoBao") {
            mallList_llTop.setBackgroundResource(R.drawable.shape_mall_list_top)
            mallList_tvTitle.text = "淘宝省钱"
            getTBData()
        }

    }

    fun getData() {
        // The callback returns null to satisfy the lambda's return type; a null list leaves the
        // pager unbuilt.
        viewModel.pddProductType {
            if (it != null) {
                setDataList(it)
            }
            null
        }
    }

    private fun getTBData() {
        viewModel.getCategory {
            if (it != null) {
                setDataList(it)
            }
            null
        }
    }

    // Elements are cast according to mSource, PddProductModel for "pdd" and Mall2Model for
    // "taoBao", so the list must match the current source. Entries with an empty title get no
    // page, so there can be fewer pages than list items.
    private fun setDataList(list: List<Any?>) {
        val tabConfig = FragmentPagerItems.with(mActivity)
        if (list.isNotEmpty()) {
            for (data in list) {
                var title = ""
                when (mSource) {
                    "pdd" -> {
                        data as PddProductModel
                        title = data.optName
                        val bundle = Bundle()
                        bundle.putString("source", mSource)
                        bundle.putString("categoryId", data.optId)
                        if (!TextUtils.isEmpty(title)) {
                            tabConfig.add(
                                title,
                                MallListFragment::class.java,
                                bundle
                            )
                        }
                    }
                    "taoBao" -> {
                        data as Mall2Model
                        title = data.category
                        val materialId = data.materialId
                        val bundle = Bundle()
                        bundle.putString("source", mSource)
                        // materialId is converted to a string so both sources hand the fragment
                        // categoryId in the same form.
                        bundle.putString("categoryId", materialId.toString())
                        if (!TextUtils.isEmpty(title)) {
                            tabConfig.add(
                                title,
                                MallListFragment::class.java,
                                bundle
                            )
                        }
                    }
                }
            }
        }

        // Tab views are inflated from item_tab_textview with tabTv as the title view; the callback
        // below gives each tab its initial look.
        val mTabMallListTitleAdapter = SimpleSmartTabAdapter(mActivity, R.layout.item_tab_textview, R.id.tabTv)
        mTabMallListTitleAdapter.setTableView(object : SimpleSmartTabAdapter.tableView {
            override fun initTableView(
                tabView: View?,
                tabTitleView: TextView?,
                position: Int,
                adapter: PagerAdapter?
            ) {
                // Only the first tab starts highlighted, matching curPos = 0 and the pager's
                // default first page.
                if (position == 0) {
                    setTabTextView(tabTitleView, 15f, true)
                } else {
                    setTabTextView(tabTitleView, 13f, false)
                }
            }
        })
        // Set before setViewPager so that the tabs created when the pager is attached use this
        // custom view.
        mallList_smartTabs.setCustomTabView(mTabMallListTitleAdapter)
        //viewPage并入Adapter
        mallList_VP.adapter = FragmentPagerItemAdapter(supportFragmentManager, tabConfig.create())
        //tab并入ViewPager
        mallList_smartTabs.setViewPager(mallList_VP)
    }

    // Selected style is 15sp, fake bold and c_e86e35; unselected is 13sp, normal weight and c_333.
    // A null view is ignored.
    private fun setTabTextView(tabTitleView: TextView?, size: Float, z: Boolean) {
        tabTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        tabTitleView?.paint?.isFakeBoldText = z
        if (z) {
            tabTitleView?.setTextColor(mActivity.resources.getColor(R.color.c_e86e35))
        } else {
            tabTitleView?.setTextColor(mActivity.resources.getColor(R.color.c_333))
        }
    }

    override fun addListener() {
        super.addListener()
        mallList_ivBack.setOnClickListener {
            finish()
        }
        mallList_tvTopRight.setOnClickListener {
            ActivityBridge.toWebActivity(mActivity, NetConstants.FanYongUrl())
        }
        mallList_smartTabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Resets the tab at curPos and then highlights the new one. For example, moving from
            // page 0 to 2 shrinks tab 0 to 13sp, grows tab 2 to 15sp, then sets curPos to 2. If
            // either tab is missing, the method returns early and curPos keeps its old value.
            override fun onPageSelected(position: Int) {
                val tabAt = mallList_smartTabs.getTabAt(curPos) ?: return
                val tv = tabAt.findViewById<TextView>(R.id.tabTv)
                if (tv != null) {
                    setTabTextView(tv, 13f, false)
                }
                val tabAt2 = mallList_smartTabs.getTabAt(position) ?: return
                val tv2 = tabAt2.findViewById<TextView>(R.id.tabTv)
                if (tv2 != null) {
                    setTabTextView(tv2, 15f, true)
                }
                curPos = position
            }

        })
        mallList_rlSearch.setOnClickListener {
            // Passes the current source so the search screen works with the same source.
            ActivityBridge.toMallSearchActivity(mActivity, mSource)
        }
    }

    override fun allPermissionsOk(permissions: Array<String>?) {
    }

    override fun onSettingToolbar() {
    }

    override fun permissionsDenied(deniedPermissions: List<String>?) {
    }

}
