/*
 * Shows a paged income list, with today's income and order count, narrowed by a search term, a
 * type tab and filters returned from a filter screen. Every query change (search, tab or filter
 * event) resets mCurPage to 1 and goes through getDataNew, which clears the list before getData
 * asks IncomeViewModel for that page. Scrolling to the bottom calls getData directly with the next
 * page, so its rows are appended. Rows live in listData, which the adapter shares, so each change
 * is followed by notifyDataSetChanged. Tapping a row that has a number opens the bill detail
 * screen.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.LiveEventBusData
import com.jalnolin.bestseller.business.data.MyInComeModel
import com.jalnolin.bestseller.business.ui.adapter.InComeInfoAdapter
import com.jalnolin.bestseller.business.view_model.IncomeViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_income_info.*

@Viewable(layout = R.layout.activity_income_info)
class IncomeInfoActivity : BaseActivity<IncomeViewModel>(), InComeInfoAdapter.onClickItemListener {
    // Handed by reference to InComeInfoAdapter and only mutated in place, never replaced, so the
    // adapter always sees the current rows.
    private val listData: MutableList<MyInComeModel.ListBean.RowsBean> = ArrayList()
    private var mLayoutManager: LinearLayoutManager? = null
    private var adapter: InComeInfoAdapter? = null
    // Page for the next request, starting at 1; the scroll listener advances it and the error
    // callback may roll it back.
    private var mCurPage = 1
    private var isCanScroll = true
    private var searchName = ""
    private var moneytype = 0
    // Sent to the server as a string; a filter value of 2 is stored as 3 by the event observer.
    private var source = 0
    private var orderStatus = 0
    private var startTime = ""
    private var endTime = ""
    // Selected tab, 0 to 2, matching IncomeInfo_view1 to IncomeInfo_view3.
    private var currentType = 0


    override fun onSettingToolbar() {
        mToolbar?.setMainTitle("详情")
    }

    override fun obtainViewModel(): IncomeViewModel {
        return ViewModelProviders.of(this, factory).get(IncomeViewModel::class.java)
    }

    // The layout manager and adapter are attached before the first load so the rows it adds can be
    // displayed.
    override fun initView() {
        initRecyclerView()
        initAdapter()
        getDataNew()
    }

    // Clears the shown rows before the request; IncomeViewModel drops a late page of the old
    // query, so stale results are not mixed with the new first page.
    private fun getDataNew() {
        dialogs?.show()
        if (listData.size > 0) listData.clear()
        adapter?.notifyDataSetChanged()
        getData()
    }

    private fun getData() {
        val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel
        // Without a cached user id no request is made; only the loading dialog is closed.
        if (cachedUserInfoModel == null || TextUtils.isEmpty(cachedUserInfoModel.id)) {
            dismiss()
            return
        }
        val shopId = ""
        viewModel.getInComeList(searchName,orderStatus.toString(),currentType,shopId,startTime,endTime, source.toString(),mCurPage,moneytype,
            { itBean->
                dismiss()
                itBean?.let {
                    // A null today value is shown as 0.
                    IncomeInfo_tv1.text = "今日收益：¥${itBean.today ?: "0"}"
                    IncomeInfo_tv2.text = "今日订单：${itBean.todayOrder}笔"
                    val rowsBeans = itBean.list.rows

                    // Null or empty rows add nothing and leave isCanScroll unchanged, so after a
                    // scroll-triggered request it stays false and paging stops.
                    if(rowsBeans != null && rowsBeans.size > 0){
                        isCanScroll = true
                        listData.addAll(rowsBeans)
                    }

                    adapter?.notifyDataSetChanged()
                }
            },
            {
                dismiss()
                // A failed next-page request undoes the increment: if page 3 fails, mCurPage
                // returns to 2 and the next scroll asks for page 3 again.
                if (!isCanScroll && mCurPage > 1) {
                    mCurPage--
                    isCanScroll = true
                }
            })
    }

    private fun initRecyclerView() {
        mLayoutManager = LinearLayoutManager(this)
        IncomeInfo_RV.layoutManager = mLayoutManager
        IncomeInfo_RV.addOnScrollListener(LoadMoreListener())
    }

    private fun initAdapter() {
        adapter = InComeInfoAdapter(this, listData)
        adapter?.setItemClickListener(this)
        IncomeInfo_RV.adapter = adapter
    }

    override fun addListener() {
        super.addListener()
        IncomeInfo_iv.setOnClickListener {
            val strSearch = IncomeInfo_ed.text.toString().trim()
            // Blank input only shows a toast; the previous search term and list are kept.
            if (TextUtils.isEmpty(strSearch)) {
                ToastUtils.showShort("内容不能为空~")
            } else {
                searchName = strSearch
                mCurPage=1
                getDataNew()
            }
        }

        IncomeInfo_tvFilter.setOnClickListener{
            // Opens the filter screen with the current filter values; its choice comes back
            // through the LiveEventBus key observed below.
            ActivityBridge.toIncomeFilterActivity(this,"IncomeInfoActivity",moneytype,source, orderStatus,"","")
        }


        // Observed with this activity as lifecycle owner, so delivery is bound to the activity's
        // lifecycle.
        LiveEventBus.get("IncomeInfoActivity", LiveEventBusData::class.java)
            .observe(
                this,
                Observer { itbean ->
                    mCurPage = 1
                    moneytype = itbean.int1
                    source = itbean.int2
                    // Filter source 2 is sent as 3; any other value passes through unchanged.
                    if(source == 2) source = 3
                    orderStatus = itbean.int3
                    startTime = itbean.string2
                    endTime = itbean.string3
                    getDataNew()
                })

        IncomeInfo_ll1.setOnClickListener{
            // currentType is set before initTypeView because that call reloads using it.
            currentType = 0
            initTypeView(IncomeInfo_view1)
        }

        IncomeInfo_ll2.setOnClickListener{
            currentType = 1
            initTypeView(IncomeInfo_view2)
        }

        IncomeInfo_ll3.setOnClickListener{
            currentType = 2
            initTypeView(IncomeInfo_view3)
        }
    }


    // Makes only the indicator under the chosen tab visible, then restarts from page 1 with the
    // new type.
    fun initTypeView(views: View) {

        val typeViews: MutableList<View> =ArrayList<View>()
        typeViews.add(IncomeInfo_view1)
        typeViews.add(IncomeInfo_view2)
        typeViews.add(IncomeInfo_view3)

        for (v in typeViews){
            v.visibility = View.INVISIBLE
        }

        views.visibility = View.VISIBLE
        mCurPage = 1
        getDataNew()
    }

    override fun allPermissionsOk(permissions: Array<String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }


    private inner class LoadMoreListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItemPosition = mLayoutManager!!.findLastCompletelyVisibleItemPosition()
            // Paging is gated by isCanScroll: it is cleared before the next page is requested and
            // set again when a non-empty page arrives or the request fails, so an empty page stops
            // further loading. Only a downward scroll (dy > 0) that fully reveals the last item
            // triggers it.
            if (recyclerView.layoutManager!!.itemCount - 1 == lastVisibleItemPosition && isCanScroll && dy > 0) {
                isCanScroll = false
                mCurPage++
                // 加载更多
                getData()
            }
        }
    }

    // Rows with an empty number are ignored. Source 1 or 2 opens the detail with title type 1,
    // source 3 with title type 2, and any other source with an empty title type.
    override fun ItemListener(position: Int, numNo: String, source: Int) {
       if(!TextUtils.isEmpty(numNo)){
            var titleType = ""
            if(source == 1 || source == 2) titleType = "1"
            else if(source == 3) titleType = "2"
           ActivityBridge.toBillDetailActivity(this,"IncomeInfoActivity",numNo,titleType,"")
        }
    }
}
