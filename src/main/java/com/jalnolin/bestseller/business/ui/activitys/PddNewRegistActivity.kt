/*
 * Shows a two-grid product page: a small top grid and a paged bottom grid that both come from the
 * same paged product request. initView sets up the layout managers and the bottom adapter, then
 * getDataNew shows the dialog, empties dataList and asks the view model for page mCurPage. On page
 * 1 the response also fills the top grid; every page is appended to dataList. Reaching the bottom
 * of the NestedScrollView raises mCurPage and requests the next page. mCurPage and isCanScroll are
 * shared between the scroll listener and the request callbacks, and a tap on a bottom item opens
 * its detail page.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.ui.adapter.NewPeopleAdapter
import com.jalnolin.bestseller.business.view_model.PddNewRegistViewModel
import com.jalnolin.bestseller.router.ActivityBridge
import kotlinx.android.synthetic.main.activity_pdd_new_regist.*

@Viewable(layout = R.layout.activity_pdd_new_regist)
class PddNewRegistActivity : BaseActivity<PddNewRegistViewModel>(), NewPeopleAdapter.onClickItemListener{
    // Bottom-grid adapter; it must exist before getData runs, because the success callback calls
    // notifyDataSetChanged on it with !!.
    private var adapter : NewPeopleAdapter ?=  null
    // Page to request next; it starts at 1, the scroll listener raises it and a failed request
    // lowers it.
    private var mCurPage = 1
    // Load-more gate: false while a page request is pending. Only a non-empty page or an error
    // sets it back to true, so an empty page stops further loading.
    private var isCanScroll = true
    // Passed to the bottom adapter in initAdapter; it is changed in place and each change is
    // followed by notifyDataSetChanged.
    private var dataList = mutableListOf<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>()
    override fun onSettingToolbar() {
        mToolbar?.setMainTitle("新手福利")
    }

    override fun obtainViewModel(): PddNewRegistViewModel = ViewModelProviders.of(this,factory).get(PddNewRegistViewModel::class.java)

    // The order matters: the layout managers are set before the adapters, and the bottom adapter
    // exists before the first request.
    override fun initView() {
        initRecyclerView()
        initAdapter()
        getDataNew()
    }

    private fun initTopAdapter(beans: List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>) {
        // A new top adapter is built on each first-page response instead of updating an existing
        // one; it gets no click listener.
        val topAdapter = NewPeopleAdapter(mActivity,"top",beans)
        pddNewRegist_RV1.adapter = topAdapter
    }

    private fun initAdapter() {
        adapter = NewPeopleAdapter(mActivity,"bottom",dataList)
        adapter!!.setOtherItem1ClickListener(this)
        pddNewRegist_RV.adapter = adapter
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this,2)
        val gridLayoutManager1 = GridLayoutManager(this,2)
        pddNewRegist_RV1.layoutManager = gridLayoutManager
        pddNewRegist_RV.layoutManager = gridLayoutManager1
    }

    private fun getDataNew() {
        dialogs!!.show()
        if (dataList.size > 0) {
            dataList.clear()
        }
        adapter?.notifyDataSetChanged()
        getData()
    }
    private fun getData() {
        // Both callbacks dismiss the dialog shown in getDataNew. The error path moves mCurPage
        // back so the failed page is requested again.
        viewModel!!.pddCoupleProduct(mCurPage,{
            dismiss()
            it?.apply {
                val goodsBasicDetailResponse = goodsBasicDetailResponse
                // A response without goodsBasicDetailResponse throws here because of !!.
                val lists = goodsBasicDetailResponse!!.list
                if (lists != null && lists.size > 0) {
                    isCanScroll = true
                }
                // 第一页时取最后两条作为顶部推荐
                if (lists != null && lists!!.size > 2 && mCurPage==1) {
                    val listBeans = mutableListOf<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>()
                    // For a 10-item first page, the top grid gets index 9, then index 8, in that
                    // order.
                    listBeans.add(lists[lists.size - 1])
                    listBeans.add(lists[lists.size - 2])
                    initTopAdapter(listBeans)
                }else if (mCurPage == 1) {
                    // A first page with two or fewer items fills the top grid with the whole list.
                    initTopAdapter(lists.orEmpty())
                }
                // The whole page goes to the bottom grid, including the two items also shown at
                // the top.
                if (lists != null) dataList.addAll(lists)
                adapter!!.notifyDataSetChanged()
            }
        },{
            dismiss()
            if (mCurPage > 1) mCurPage--
            isCanScroll = true
        })
    }
    override fun addListener() {
        super.addListener()
        pddNewRegist_NS.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val contentHeight = v!!.getChildAt(0).getMeasuredHeight() - v!!.getMeasuredHeight()
            // 滑到底部时加载下一页
            if (scrollY == contentHeight && isCanScroll){
                // contentHeight is the child's height minus the viewport's height. With a 3000 px
                // child in an 1800 px view, this fires at scrollY 1200. A hit while a request is
                // pending is ignored.
                isCanScroll = false
                mCurPage++
                getData()
            }
        })
    }

    // A blank source ignores the tap; otherwise bean must be a ListBean, or the cast throws.
    override fun Other1ItemListener(source: String, bean: Any) {
        if (!TextUtils.isEmpty(source)){
            bean as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
            ActivityBridge.toItemInfoActivity(mActivity,"PddNewRegistActivity","pdd",bean.getGoodsId(),bean)
        }
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }
}
