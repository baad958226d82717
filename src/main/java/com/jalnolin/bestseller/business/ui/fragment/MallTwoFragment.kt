/*
 * Shows a product list for the category passed in the fragment arguments, loads it page by page
 * from MallTwoViewModel, and reorders it through three sort headers. Every full reload goes
 * through getItemListNew, which resets the page, clears the shared listData and bumps mQueryGen,
 * then calls getItemList for the first page. LoadMoreListener calls getItemList directly for later
 * pages. Each request remembers the mQueryGen value it started under, so a response that arrives
 * after a newer reload is dropped. isCanScroll blocks a second page request while one is pending.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.ui.adapter.MallAdapter3
import com.jalnolin.bestseller.business.view_model.MallTwoViewModel
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.LoadingDialogs

import kotlinx.android.synthetic.main.fragment_mall_two.*

/**
 * @name MallTwoFragment
 */
@Viewable(layout = R.layout.fragment_mall_two)
class MallTwoFragment : BaseFragment<MallTwoViewModel>(), MallAdapter3.onClickItemListener {

    private var mDialog: LoadingDialogs? = null
    private var mCurPage = 1 //请求数据的初始页码
    private var mSortType = 0
    private var jgFlug = false
    private var xlFlug = false
    private var adapter3: MallAdapter3? = null
    private var linearManager: LinearLayoutManager? = null
    private var isCanScroll = true  //是否允许加载下一页

    private var listData = mutableListOf<PddModel.GoodsSearchResponseBean.GoodsListBean>()
    private var mMaterialId = -1
    // Each reload increments this. Callbacks compare it against the value they captured, so
    // results from an older sort or category are never appended to the current list.
    private var mQueryGen = 0 //当前查询的序号

    override fun obtainViewModel(): MallTwoViewModel =
        ViewModelProviders.of(this, factory).get(MallTwoViewModel::class.java)

    override fun initView() {
        if (mDialog == null){
            mDialog =  LoadingDialogs(mActivity)
        }

        // The list and adapter are set up before getExtra starts the first load, so adapter3 is
        // not null when results arrive.
        initRecyclerView3()
        getExtra()
    }

    private fun getExtra(){
        val bundle = arguments
        var categoryName : String? = ""
        if (bundle != null){
            categoryName = bundle.getString("categoryName")
        }
        if (bundle != null){
            // Without a categoryId nothing is loaded. The id must be a decimal integer string,
            // because toInt throws on anything else.
            val idText = bundle.getString("categoryId") ?: return
            mMaterialId = idText.toInt()
            mDialog?.show()
            getItemListNew()
        }

    }

    private fun getItemListNew(){
        mCurPage = 1
        mQueryGen++
        if (listData.size > 0){
            // listData is the same list instance the adapter was given, so it is cleared in place
            // rather than replaced.
            listData.clear()
        }
        adapter3?.notifyDataSetChanged()
        getItemList() //商品列表
    }

    private fun getItemList() {

        // Captured at call time. For example, if a sort click moves mQueryGen from 2 to 3 while
        // this page-2 request is pending, the callback sees gen 2 and does nothing.
        val gen = mQueryGen
        viewModel.pddProductsByType(mCurPage,mMaterialId,mSortType,{
            // A null or stale response is ignored entirely, including the dialog dismiss and the
            // list update.
            it?.takeIf { gen == mQueryGen }?.let {
                mDialog?.dismiss()

                val goodsSearchResponse = it.goodsSearchResponse
                val goodsList = goodsSearchResponse.goodsList

                goodsList?.let {list ->
                    if (null != list && list.size > 0) {
                        // Only a page with at least one item turns paging back on. After an empty
                        // page it stays false, so scrolling asks for no further pages; a failed
                        // request steps the page back.
                        isCanScroll = true
                    }
                }

                if (goodsList != null) listData.addAll(goodsList)
                adapter3?.notifyDataSetChanged() //刷新
            }
        },{
            mDialog?.dismiss()
            // Only a failed request of the current query, with paging still locked, rolls back the
            // page increment made by LoadMoreListener and unlocks paging.
            if (gen == mQueryGen && !isCanScroll) {
                mCurPage--
                isCanScroll = true
            }
        })

    }

    /**
     * 初始化商品列表
     */
    private fun initRecyclerView3() {
        linearManager = LinearLayoutManager(activity)
        mallTwoFM_RV.layoutManager = linearManager
        mallTwoFM_RV.addOnScrollListener(LoadMoreListener()) //监听滚动到底部加载更多
        initAdapter3()
    }

    private fun initAdapter3() {
        // activity!! requires the fragment to be attached. The adapter reads listData directly.
        adapter3 =
            MallAdapter3(
                activity!!, listData
            )
        adapter3?.setOtherItem3ClickListener(this)
        mallTwoFM_RV.adapter = adapter3
        adapter3?.notifyDataSetChanged()
    }

    /**
     * 点击商品，跳转商品详情
     */
    override fun OtherItem3Listener(itemId: Long, bean: PddModel.GoodsSearchResponseBean.GoodsListBean) {
        // Ids of zero or below open nothing.
        if (itemId <= 0) return
        ActivityBridge.toItemInfoActivity(activity, "MallTwoFragment", "pddSearch", itemId,bean)

    }

    override fun addListener() {
        super.addListener()

        //全部
        mallTwoFM_tvAll.setOnClickListener {
            dialogs?.show()
            mSortType = 0
            setTextColor(mallTwoFM_tvAll)
            getItemListNew()
        }

        //销量
        mallTwoFM_llXL.setOnClickListener {
            dialogs?.show()
            // Each click on the sales header alternates between the two orders. A first click sets
            // 5, the next sets 6, and the arrow icons follow.
            if (xlFlug) {
                xlFlug = false
                mallTwoFM_ivxlTop.setImageResource(R.mipmap.goods_check_top)
                mallTwoFM_ivxlBottom.setImageResource(R.mipmap.goods_uncheck_bottom)
                mSortType = 6
            } else {
                xlFlug = true
                mallTwoFM_ivxlTop.setImageResource(R.mipmap.goods_uncheck_top)
                mallTwoFM_ivxlBottom.setImageResource(R.mipmap.goods_check_bottom)
                mSortType = 5
            }
            // Resetting the price state means the next price click starts again at sort type 3.
            jgFlug = false
            mallTwoFM_ivPriceTop.setImageResource(R.mipmap.goods_uncheck_top)
            mallTwoFM_ivPriceBottom.setImageResource(R.mipmap.goods_uncheck_bottom)
            setTextColor(mallTwoFM_tvXL)

            getItemListNew()
        }

        //价格
        mallTwoFM_llPrice.setOnClickListener {
            dialogs?.show()
            // Same toggle for price: the first click sets 3, the next sets 4. The sales state is
            // then cleared so that header restarts at 5.
            if (jgFlug) {
                jgFlug = false
                mallTwoFM_ivPriceTop.setImageResource(R.mipmap.goods_check_top)
                mallTwoFM_ivPriceBottom.setImageResource(R.mipmap.goods_uncheck_bottom)
                mSortType = 4
            } else {
                jgFlug = true
                mallTwoFM_ivPriceTop.setImageResource(R.mipmap.goods_uncheck_top)
                mallTwoFM_ivPriceBottom.setImageResource(R.mipmap.goods_check_bottom)
                mSortType = 3
            }
            xlFlug = false
            mallTwoFM_ivxlTop.setImageResource(R.mipmap.goods_uncheck_top)
            mallTwoFM_ivxlBottom.setImageResource(R.mipmap.goods_uncheck_bottom)
            setTextColor(mallTwoFM_tvPrice)
            getItemListNew()
        }
    }

    /**
     * 修改排序标题字体颜色
     */
    private fun setTextColor(tv: TextView) {
        // All three headers go back to the normal color, then only the tapped one is highlighted.
        val tv1s = ArrayList<TextView>()
        tv1s.add(mallTwoFM_tvAll)
        tv1s.add(mallTwoFM_tvXL)
        tv1s.add(mallTwoFM_tvPrice)
        for (tv1 in tv1s) {
            tv1.setTextColor(resources.getColor(R.color.c_333))
        }
        tv.setTextColor(resources.getColor(R.color.c_FF5046))
    }

    override fun allPermissionsOk(permissions: Array<String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

    /**
     * 列表滚动监听器
     */
    private inner class LoadMoreListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastCompletelyVisibleItemPosition: Int =
                linearManager!!.findLastCompletelyVisibleItemPosition() //获取最后一个完全可见的view的位置
            val itemCount: Int = recyclerView.layoutManager!!.itemCount

            // Fires only when scrolling down and the last item is fully shown. With 20 items, that
            // means position 19 is visible, and then page 2 is requested. Paging stays locked
            // until a non-empty page arrives or the request fails.
            if (itemCount - 1 == lastCompletelyVisibleItemPosition && isCanScroll && dy > 0) {
                isCanScroll = false //防止二次请求
                mCurPage++
                getItemList() //商品列表
            }
        }
    }

}
