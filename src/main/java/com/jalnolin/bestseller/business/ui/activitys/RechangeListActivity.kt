/*
 * Lists charge records page by page in a vertical RecyclerView. initView sets the layout manager
 * and the scroll listener, binds the adapter to listData, then clears the list and requests page
 * mCurPage. Each successful response is appended to listData. When the last item is fully visible
 * during a downward scroll, LoadMoreListener raises mCurPage and requests the next page.
 * isCanScroll keeps one request pending at a time.
 */
package com.jalnolin.bestseller.business.ui.activitys

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.RechangeListModel
import com.jalnolin.bestseller.business.ui.adapter.RechangeList2Adapter
import com.jalnolin.bestseller.business.view_model.RechangeListViewModel
import kotlinx.android.synthetic.main.activity_rechange_list.*

@Viewable(layout = R.layout.activity_rechange_list)
class RechangeListActivity : BaseActivity<RechangeListViewModel>() {
    // lateinit: initAdapter must run before getDataNew, which calls notifyDataSetChanged on it.
    private lateinit var adapter : RechangeList2Adapter
    private var mCurPage = 1
    private var isCanScroll = true
    private var listData = mutableListOf<RechangeListModel.RowsBean>()
    // Kept as a field so LoadMoreListener can call findLastCompletelyVisibleItemPosition on it.
    private lateinit var linearLayoutManager : LinearLayoutManager
    override fun onSettingToolbar() {
       mToolbar?.setMainTitle("充值记录")
    }

    override fun obtainViewModel(): RechangeListViewModel = ViewModelProviders.of(this,factory).get(RechangeListViewModel::class.java)

    override fun initView() {
        initRecyclerView()
        initAdapter()
        getDataNew()
    }

    // Only a success callback is passed, so a failed request leaves isCanScroll false and stops
    // further loading.
    private fun getData() {
        viewModel!!.getChargeLog(mCurPage,{

            // An empty page also leaves isCanScroll false, so no more pages are requested.
            if (it!!.rows != null && it!!.rows!!.size > 0) {
                isCanScroll = true
                it!!.rows
            }
            listData!!.addAll(it.rows!!)
            adapter.notifyDataSetChanged()
        })
    }
    private fun getDataNew() {
        if (listData.size > 0) {
            listData.clear()
        }
        adapter.notifyDataSetChanged()
        getData()
    }
    private fun initAdapter() {
        adapter = RechangeList2Adapter(this, listData)
        rechangeList_RV.adapter = adapter
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this)
        rechangeList_RV.layoutManager = linearLayoutManager
        rechangeList_RV.addOnScrollListener(LoadMoreListener())
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }


    /**
     * 滑到底部时加载更多充值记录的监听
     *
     */

    internal inner class LoadMoreListener: RecyclerView.OnScrollListener() {

        /**
         * With 20 records, the last item fully visible gives position 19, which equals 20 - 1;
         * with dy > 0 this requests page 2.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            val totalItemCount = recyclerView.layoutManager!!.itemCount
            // dy > 0 表示向下滑动
            if (lastVisibleItem == totalItemCount - 1) {
                if (isCanScroll) {
                    if (dy > 0) {
                        // The flag is cleared before the request so the scroll events that follow
                        // do not send duplicate requests.
                        isCanScroll = false
                        mCurPage++
                        getData()

                    }
                }

            }
        }
    }
}
