/*
 * Shows a paged list of fund records for the cached user, with income and withdrawal totals above
 * it. Filter, date and search inputs are kept in fields. Each change to them resets the page to 1,
 * clears the shared list and requests again through the view model. Filter and date choices come
 * back from other screens as LiveEventBus events. Scrolling to the bottom requests the next page,
 * which is appended to the same list the adapter displays.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.FundsDetailModel
import com.jalnolin.bestseller.business.data.LiveEventBusData
import com.jalnolin.bestseller.business.ui.adapter.FundsDetailAdapter
import com.jalnolin.bestseller.business.view_model.FundsDetailViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.NumUtil

import kotlinx.android.synthetic.main.activity_funds_detail.*

import java.util.Calendar

/**
 * Functional Desc : 资金明细
 */
@Viewable(layout = R.layout.activity_funds_detail)
class FundsDetailActivity : BaseActivity<FundsDetailViewModel>(), FundsDetailAdapter.onClickItemListener {

    /**
     * Set in initRecyclerView before the scroll listener is attached, because LoadMoreListener
     * reads it with a non-null assertion.
     */
    private var mLayoutManager: LinearLayoutManager? = null
    private var adapter: FundsDetailAdapter? = null
    private var source = 0
    private var type = 0
    private var userId = 0
    /**
     * Page sent to moneyDetail. It is reset to 1 on every filter, date or search change, raised by
     * one per scroll load, and lowered again when that load fails.
     */
    private var mCurPage = 1
    /**
     * Gates paging: cleared before each next-page request and set back to true only when a page
     * returns rows, so an empty page stops further loading. A failed request steps the page back.
     */
    private var isCanScroll = true
    private var searchName = ""
    private var startTime = ""
    private var endTime = ""
    private var orderStatus = 0
    /**
     * The adapter holds this same list, so every clear or addAll here must be followed by
     * notifyDataSetChanged.
     */
    private var listData: MutableList<FundsDetailModel.ListBean.RowsBean> = ArrayList()

    override fun onSettingToolbar() {
        mToolbar?.setMainTitle("资金明细")
    }

    override fun obtainViewModel(): FundsDetailViewModel =
        ViewModelProviders.of(this, factory).get(FundsDetailViewModel::class.java)

    /**
     * getCurrentDate runs before getDataNew so that the first request already carries the current
     * month as startTime.
     */
    override fun initView() {
        initRecyclerView()
        initAdapter()
        getCurrentDate()
        getDataNew()
    }

    /**
     * Calendar.MONTH is zero-based, so March gives 2 and month becomes 3. Only startTime is set,
     * leaving endTime empty.
     */
    private fun getCurrentDate() {
        val instance = Calendar.getInstance()
        val year = instance.get(Calendar.YEAR)
        val month = instance.get(Calendar.MONTH) + 1
        startTime = year.toString() + "-" + NumUtil.judgeNum(month)
    }

    /**
     * Callers set mCurPage to 1 first. Clearing the list makes the reloaded first page replace the
     * old rows instead of extending them.
     */
    private fun getDataNew() {
        dialogs?.show()
        if (listData.size > 0) {
            listData.clear()
        }
        adapter?.notifyDataSetChanged()
        getData()
    }

    /**
     * A request is sent only when a cached user with a non-empty id exists.
     */
    private fun getData() {
        val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel
        if (cachedUserInfoModel != null && !TextUtils.isEmpty(cachedUserInfoModel.id)) {
            val id = cachedUserInfoModel.id
            viewModel.moneyDetail(mCurPage, searchName, startTime, endTime, orderStatus, source, type, id, { model ->
                dismiss()
                model?.let {
                    val list = model.list
                    val rows = list.rows
                    // Only a page that returns rows sets isCanScroll back to true. After an empty
                    // next page it stays false, so scrolling stops requesting more.
                    if (rows != null && rows.size > 0) {
                        isCanScroll = true
                        fundsDetail_tv1.text = "收入：¥" + (it.totalEnterMoney ?: "0")
                        fundsDetail_tv2.text = "提现：¥" + (it.totalOutMoney ?: "0")
                    } else {
                        // An empty result zeroes the totals only when nothing is listed yet, so an
                        // empty later page keeps the totals already shown.
                        if (listData.size<=0) {
                            fundsDetail_tv1.text = "收入：¥0"
                            fundsDetail_tv2.text = "提现：¥0"
                        }
                    }
                    // Rows are appended, so page 2 follows page 1 in the same list.
                    if (rows != null) listData.addAll(rows)
                    adapter?.notifyDataSetChanged()
                }
            }, {
                dismiss()
                // isCanScroll is false only while a scroll-triggered page is pending. The page is
                // stepped back so the next scroll retries the same page.
                if (!isCanScroll) {
                    mCurPage--
                    isCanScroll = true
                }
                fundsDetail_tv1.text = "收入：¥0"
                fundsDetail_tv2.text = "提现：¥0"
            })

        }
    }

    private fun initRecyclerView() {
        mLayoutManager = LinearLayoutManager(this)
        fundsDetail_RV.layoutManager = mLayoutManager
        fundsDetail_RV.addOnScrollListener(LoadMoreListener())
    }

    private fun initAdapter() {
        adapter = FundsDetailAdapter(this, listData)
        adapter?.setItemClickListener(this)
        fundsDetail_RV.adapter = adapter
    }


    override fun addListener() {
        super.addListener()
        // The filter screen is opened with this same key, and its event maps int1, int2 and int3
        // to type, source and orderStatus.
        val observable = LiveEventBus.get("FundsDetailActivity", LiveEventBusData::class.java)
        observable.observe(this, Observer { data ->
            mCurPage = 1
            type = data.int1
            source = data.int2
            orderStatus = data.int3
            startTime = data.string2
            endTime = data.string3
            getDataNew()
        })
        fundsDetail_tvFilter.setOnClickListener {
            ActivityBridge.toIncomeFilterActivity(this, "FundsDetailActivity", type, source, orderStatus, startTime, endTime)
        }

        fundsDetail_iv.setOnClickListener {
            // Blank input is ignored, so an earlier searchName stays in effect.
            val trim =fundsDetail_ed.text.toString().trim()
            if (!TextUtils.isEmpty(trim)) {
                mCurPage = 1
                searchName = trim
                getDataNew()
            }
        }


        fundsDetail_llDate.setOnClickListener {
            startActivity(Intent(this, SelectDateActivity::class.java))
        }

        // The date screen sends the start in string1 and the end in string2. When both are empty
        // the label is unchanged, but the list still reloads.
        LiveEventBus
            .get("SelectDateActivity", LiveEventBusData::class.java)
            .observe(this, Observer { data ->
                startTime = data.string1
                endTime = data.string2
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    fundsDetail_tvDate.text = "$startTime - $endTime"
                } else if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    fundsDetail_tvDate.text = startTime
                }
                mCurPage = 1
                getDataNew()
            })

    }

    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

    /**
     * A row opens bill detail only when it has a non-empty id.
     */
    override fun ItemListener(position: Int, id: String, source: String, inviteLevel: String) {
        if (!TextUtils.isEmpty(id)) {
            ActivityBridge.toBillDetailActivity(this, "FundsDetailActivity", id, source, inviteLevel)
        }
    }

    private inner class LoadMoreListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 屏幕中最后一个完全可见子项的position
            val lastVisibleItemPosition = mLayoutManager!!.findLastCompletelyVisibleItemPosition()
            // This is the index of the last item: with 20 items it is 19. A next page loads once
            // position 19 is fully visible while scrolling down.
            val itemCount = recyclerView.layoutManager!!.itemCount - 1
            if (itemCount == lastVisibleItemPosition && isCanScroll) {
                if (dy > 0) {
                    // Cleared before the request so the repeated onScrolled calls at the bottom do
                    // not send duplicate page requests.
                    isCanScroll = false
                    mCurPage++
                    getData()
                }
            }
        }
    }
}
