/*
 * Shows one category's products as a two-column grid and loads further pages as the user scrolls.
 * The fragment arguments choose the backend ("pdd" or "taoBao") and the category id. getItemList
 * sends the request for mCurPage and appends each result page to listData. isCanScroll and
 * mCurPage together manage the paging: the scroll listener advances the page, and a failed request
 * rolls it back. Tapping an item casts it to the model type of the current source and opens the
 * detail screen.
 */
package com.jalnolin.bestseller.business.ui.fragment

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.ui.adapter.MallListAdapter
import com.jalnolin.bestseller.business.view_model.MallTwoViewModel
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.LoadingDialogs
import com.jalnolin.bestseller.utils.LogUtils
import kotlinx.android.synthetic.main.fragment_mall_list.*

@Viewable(layout = R.layout.fragment_mall_list)
class MallListFragment : BaseFragment<MallTwoViewModel>(), MallListAdapter.onClickItemListener {

    // Two-column grid; the scroll listener reads the last fully visible position from it, so it
    // must be set before scrolling starts.
    private var linearManager: GridLayoutManager? = null
    private var adapter: MallListAdapter? = null


    //加载对话框 dialogs
    private var mDialog: LoadingDialogs? = null
    // Guards load-more. It is false from a load-more trigger until a non-empty page arrives or the
    // request fails.
    private var isCanScroll: Boolean = true
    //当前加载的页数
    private var mCurPage = 1
    // Category id taken from the arguments; it stays -1 when no categoryId is passed.
    private var mMaterialId = -1
    private var mSource: String = ""
    // The adapter receives this list at construction; pages are added to it and then
    // notifyDataSetChanged is called.
    private var listData: MutableList<Any> = mutableListOf()
    override fun obtainViewModel(): MallTwoViewModel {
        return ViewModelProviders.of(this, factory).get(MallTwoViewModel::class.java!!)
    }

    override fun initView() {
        if (mDialog == null)
            mDialog = LoadingDialogs(mActivity)

        getExtra()
    }

    private fun getExtra() {
        val mBundle = arguments
        if (mBundle != null) {
            // The source must be read before initRecyclerView, because the adapter is built with
            // mSource.
            val source = mBundle.getString("source")
            if (source != null) mSource = source
        }

        initRecyclerView()

        if (mBundle != null) {
            val categoryId = mBundle.getString("categoryId")
            // categoryId must be numeric text; toInt throws NumberFormatException otherwise.
            if (categoryId != null) mMaterialId = categoryId.toInt()
        }
        // Only these two sources trigger a first load; any other source leaves the grid empty and
        // no dialog is shown.
        if (mSource == "pdd") {
            mDialog?.show()
            getItemListNew()
        } else if (mSource == "taoBao") {
            mDialog?.show()
            getItemListNew()
        }
        LogUtils.e("类型", "$mSource ,mMaterialId-- $mMaterialId")
    }

    private fun initRecyclerView() {
        linearManager = GridLayoutManager(mActivity, 2)
        mallList_rv.layoutManager = linearManager
        mallList_rv.addOnScrollListener(LoadMoreListener())
        initAdapter()
    }

    override fun allPermissionsOk(permissions: Array<String?>?) {

    }

    override fun permissionsDenied(deniedPermissions: List<String>?) {

    }

    //适配器相关
    private fun initAdapter() {
        adapter = MallListAdapter(mActivity, mSource, listData)
        adapter?.setItemClickListener(this)
        mallList_rv.adapter = adapter
    }

    /**
     * 首次或者重新加载的时候调用，请求网络的 防止数据错乱
     */
    private fun getItemListNew() {
        // Clears earlier items so a fresh load does not show them mixed with the new page.
        if (listData.size > 0) {
            listData.clear()
        }
        adapter?.notifyDataSetChanged()
        getItemList()
    }


    //请求网络
    private fun getItemList() {
        if (mSource == "pdd") {
            viewModel.pddProductsByType(
                mCurPage, mMaterialId, 0, {
                    if (it != null) {
                        mDialog?.dismiss()
                        setDataToView(it.goodsSearchResponse.goodsList.orEmpty())
                    }
                }, {
                    mDialog?.dismiss()
                    // A false flag means this request was a load-more, so the page number is
                    // stepped back. Example: page 3 fails, mCurPage returns to 2, and the next
                    // scroll asks for page 3 again.
                    if (!isCanScroll) {
                        mCurPage--
                        isCanScroll = true
                    }
                }
            )
        } else if (mSource == "taoBao") {
            viewModel.matFromCat(mCurPage, mMaterialId, {
                if (it != null) {
                    mDialog?.dismiss()
                    setDataToView(it.map_data.orEmpty())
                }
            }, {
                mDialog?.dismiss()
                if (!isCanScroll) {
                    mCurPage--
                    isCanScroll = true
                }
            })
        }
    }

    // 设置数据给 列表
    fun setDataToView(list: List<Any>) {
        // Results are appended, not replaced, so each page extends the grid.
        if (list.size > 0) isCanScroll = true
        this.listData.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    //点击某个item
    override fun ItemListener(source: String, model: Any) {
        when (source) {
            "pdd" -> {
                // The pdd branch passes the fixed label "pddSearch" to the bridge, while taoBao
                // passes its source string.
                val data = model as PddModel.GoodsSearchResponseBean.GoodsListBean
                ActivityBridge.toItemInfoActivity(
                    activity,
                    "MallListFragment",
                    "pddSearch",
                    data.goodsId,
                    data
                )
            }
            "taoBao" -> {
                val data = model as Mall3Model.MapDataBean
                ActivityBridge.toItemInfoActivity(
                    activity,
                    "MallListFragment",
                    source,
                    data.item_id,
                    data
                )
            }
        }
    }

    //上拉加载数据
    inner class LoadMoreListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItem = linearManager!!.findLastCompletelyVisibleItemPosition()
            // Fires when the last item is fully visible and the scroll is downward. Example: with
            // 20 items, position 19 visible and dy > 0, page 1 becomes 2 and that page is
            // requested. Clearing the flag first blocks repeated triggers while the request is in
            // flight.
            if (recyclerView.layoutManager!!.itemCount - 1 == lastVisibleItem && isCanScroll && dy > 0) {
                isCanScroll = false
                mCurPage++ //页数加一
                getItemList() //重新加载
            }
        }
    }
}
