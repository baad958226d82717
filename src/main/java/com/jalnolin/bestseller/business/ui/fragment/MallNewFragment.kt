/*
 * Builds the mall's tabbed category screen and switches between a login prompt and the content
 * depending on login state. getData asks the view model for the category list. setDataList turns
 * each category into a pager page whose arguments carry its name and id. The category titled "精选"
 * gets MallOneFragment, and every other category gets MallTwoFragment. Tab styling follows
 * selection: the selected tab is 16sp bold and the others are 14sp plain. curPos remembers the
 * previously selected tab so it can be restyled. A "LoginOk" event refreshes the visible panels
 * and reloads the categories.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.PddProductModel
import com.jalnolin.bestseller.business.ui.adapter.SimpleSmartTabAdapter
import com.jalnolin.bestseller.business.view_model.MallNewViewModel
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import kotlinx.android.synthetic.main.fragment_mall_new.*

@Viewable(layout = R.layout.fragment_mall_new)
class MallNewFragment : BaseFragment<MallNewViewModel>() {

    override fun obtainViewModel(): MallNewViewModel {
        return ViewModelProviders.of(this, factory).get(MallNewViewModel::class.java)
    }

    override fun initView() {
        getData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The panels are refreshed only when the fragment becomes visible, so returning to this
        // tab reflects a login or logout done elsewhere.
        if (isVisibleToUser) {
            if (!LoginHelper.isLogin()) {
                mallNew_llGoLogin.visibility = View.VISIBLE
                mallNew_llTopAll.visibility = View.GONE
            } else {
                mallNew_llGoLogin.visibility = View.GONE
                mallNew_llTopAll.visibility = View.VISIBLE
            }
        }
    }

    private fun getData() {
        viewModel.pddProductType {
            // Both the dialog dismissal and the tab build happen only for a non-null result.
            if (it != null) {
                dismiss()
                setDataList(it)
            }
        }
    }

    private fun setDataList(listSub: List<PddProductModel>) {
        val creator = FragmentPagerItems.with(mActivity)
        // An empty list adds no pages, but the adapters are still built, so the pager ends up with
        // no pages.
        if (listSub.isNotEmpty()) {
            listSub.forEach { bean ->
                val title = bean.optName
                val bundle = Bundle()
                bundle.putString("categoryName", title)
                bundle.putString("categoryId", bean.optId)
                // The exact title "精选" picks MallOneFragment; every other title, including an
                // empty one, gets MallTwoFragment.
                if (!TextUtils.isEmpty(title) && title == "精选") {
                    creator.add(title, MallOneFragment::class.java, bundle)
                } else {
                    creator.add(title, MallTwoFragment::class.java, bundle)
                }
            }
        }

        val adapter = SimpleSmartTabAdapter(mActivity, R.layout.item_tab_textview, R.id.tabTv)
        adapter.setTableView(object : SimpleSmartTabAdapter.tableView {
            override fun initTableView(
                tabView: View?,
                tabTitleView: TextView?,
                position: Int,
                adapter: PagerAdapter?
            ) {
                // The pager starts on page 0, so tab 0 is drawn in the selected style and the
                // title view is shown from the start.
                if (position == 0) {
                    setTabTextView(tabTitleView, 16F, true)
                    mallNewFM_tvTitle.visibility = View.VISIBLE
                } else {
                    setTabTextView(tabTitleView, 14F, false)
                }
            }
        })
        // The custom tab view is set before setViewPager, which builds the tab views using it.
        mallNewFM_smartTabs.setCustomTabView(adapter)

        // Each reload builds a new adapter from the current category list, replacing the previous
        // pages.
        val adapter1 = FragmentPagerItemAdapter(childFragmentManager, creator.create())
        mallNewFM_VP.adapter = adapter1
        mallNewFM_smartTabs.setViewPager(mallNewFM_VP)
    }

    private fun setTabTextView(tabTitleView: TextView?, size: Float, flag: Boolean) {
        tabTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        tabTitleView?.paint?.isFakeBoldText = flag
    }

    override fun allPermissionsOk(permissions: Array<String?>?) {

    }

    override fun permissionsDenied(deniedPermissions: List<String>?) {

    }

    // Index of the previously selected tab; it starts at 0 to match the initial styling of tab 0.
    private var curPos = 0

    override fun addListener() {
        super.addListener()
        mallNewFM_rlSearch.setOnClickListener {
            ActivityBridge.toMallSearchActivity(mActivity, "")
        }

        mallNewFM_smartTabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The previous tab is restyled first, then the new one. Example: moving from 0 to
                // 2 returns tab 0 to 14sp plain, makes tab 2 16sp bold, hides the title because
                // the position is not 0, and sets curPos to 2.
                mallNewFM_smartTabs.getTabAt(curPos)?.let {
                    it.findViewById<TextView?>(R.id.tabTv)?.let {
                        setTabTextView(it, 14F, false)
                        mallNewFM_tvTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
                    }
                }
                mallNewFM_smartTabs.getTabAt(position)?.let {
                    it.findViewById<TextView?>(R.id.tabTv)?.let {
                        setTabTextView(it, 16F, true)
                        mallNewFM_tvTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
                    }
                }
                curPos = position
            }

        })

        // The observer is tied to the activity's lifecycle. Each event updates the panels, shows
        // the loading dialog and rebuilds the tabs through getData.
        LiveEventBus.get("LoginOk", String::class.java).observe(mActivity, Observer {
            if (!LoginHelper.isLogin()) {
                mallNew_llGoLogin.visibility = View.VISIBLE
                mallNew_llTopAll.visibility = View.GONE
            } else {
                mallNew_llGoLogin.visibility = View.GONE
                mallNew_llTopAll.visibility = View.VISIBLE
            }
            dialogs?.show()
            getData()
        })

        mall_btnGoLogin.setOnClickListener {
            // The button opens the password login screen only while no one is logged in; otherwise
            // the tap does nothing.
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity)
            }
        }
    }
}
