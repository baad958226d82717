/*
 * Drives a product search screen over two sources, "taoBao" and the pdd source, with sort buttons
 * and paged scrolling. On start, the intent's "type" extra picks a source. Until a first search
 * runs (mSearch stays 0), choosing a source only loads its history and discovery keyword grids.
 * After that, changing source, sort or keyword goes through getDataNew, which resets to page 1,
 * rebuilds the result adapter over the shared dataList and calls getResultData. LoadMoreListener
 * calls getResultData for later pages. Tapping a keyword starts a search, and tapping a result
 * opens the item detail screen.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.ui.adapter.MallSearchAdapter
import com.jalnolin.bestseller.business.ui.adapter.SearchHistoryAdapter
import com.jalnolin.bestseller.business.view_model.MallSearchViewModel
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_mall_search.*

@Viewable(layout = R.layout.activity_mall_search)
class MallSearchActivity : BaseActivity<MallSearchViewModel>(), MallSearchAdapter.onClickItemListener,
    SearchHistoryAdapter.onClickItemListener{
    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun onSettingToolbar() {
    }

    // Stays 0 until the first search runs, then becomes 1. taoBaoClick and pddClick check it to
    // decide whether switching source reloads results or only the keyword grids.
    private var mSearch = 0

    private var mType: String? = ""

    // Direction toggles for the sales and price sort buttons. Each click flips its own flag and
    // clears the other one, so at most one of them is true.
    private var xlFlug = false
    private var jgFlug = false


    // Sort code passed to searchTb and searchPdd. "0" comes from the default button and keyword
    // taps, "1"/"2" from price, and "3"/"4" from sales.
    private var mOrderBy: String = "0"                //默认排序
    private var mContent = ""                         //搜索的内容

    // Reset to 1 by getDataNew and by source switches; only LoadMoreListener increments it.
    private var mCurPage = 1                          //当前第几页  start:1
    private var mSourceName = "taoBao"                //搜索渠道
    // Source name used for pdd. It is compared with mSourceName, handed to MallSearchAdapter, and
    // matched against the source received in OtherItem3Listener.
    var pdd = "pddSearch"
    // Cleared as soon as a scroll-triggered page request is issued, and set again only when a page
    // with items arrives. An empty or failed page therefore stops further load-more calls.
    private var isCanScroll: Boolean = true  //是否可以加载更多
    private var linearManager: LinearLayoutManager? = null
    // Shared by every adapter that initAdapterList creates. It holds Mall3Model.MapDataBean items
    // for taoBao or PddModel goods beans for pdd, which is why it is typed Any.
    private var dataList: MutableList<Any> = ArrayList()
    // Replaced on every getDataNew. getResultData compares against it to drop responses that
    // belong to an older adapter.
    private var adapter3: MallSearchAdapter? = null


    override fun obtainViewModel(): MallSearchViewModel {
        return ViewModelProviders.of(this, factory).get(MallSearchViewModel::class.java)
    }
    // getExtra starts a request before initRecyclerView sets the layout managers. The loading
    // dialog shown last is dismissed by whichever callback of that request finishes.
    override fun initView() {
        getExtra()
        initRecyclerView()
        dialogs.show()
    }

    /**
     * 获取参数
     */
    private fun getExtra() {
        mType = intent.getStringExtra("type")
        // Only the exact value "pdd" selects the pdd source; "taoBao", null or any other value
        // selects taoBao.
        when {
            mType.equals("pdd") -> {
                pddClick()
            }
            mType.equals("taoBao") -> {
                taoBaoClick()
            }
            else -> {
                taoBaoClick()
            }
        }
    }

    // Loads the pdd history and discovery keywords. A list that is null or empty hides its section
    // and gets an empty adapter, so old keywords disappear. A null response leaves the views
    // unchanged. Both callbacks dismiss the loading dialog.
    private fun getPddData() {
        viewModel.pddSearchHistory({
            if (it != null) {
                val historyList = it.history
                val discoveryList = it.discovery
                if (historyList != null && historyList.size > 0) {
                    mallSearch_llHistory.visibility = View.VISIBLE
                    setHistoryAdapter(historyList)
                } else {
                    mallSearch_llHistory.visibility = View.GONE
                    setHistoryAdapter(ArrayList())
                }
                if (discoveryList != null && discoveryList.size > 0) {
                    //发现
                    mallSearch_llDiscovery.visibility = View.VISIBLE
                    setDiscoveryAdapter(discoveryList)
                } else {
                    mallSearch_llDiscovery.visibility = View.GONE
                    setDiscoveryAdapter(ArrayList())
                }
            }
            dismiss()
        }, {
            dismiss()
        })
    }

    // Same flow as getPddData, but uses the taoBao history request.
    private fun getTBData() {
        viewModel.searchHistory({
            if (it != null) {
                val historyList = it.history
                val discoveryList = it.discovery
                if (historyList != null && historyList.size > 0) {
                    mallSearch_llHistory.visibility = View.VISIBLE
                    setHistoryAdapter(historyList)
                } else {
                    mallSearch_llHistory.visibility = View.GONE
                    setHistoryAdapter(ArrayList())
                }
                if (discoveryList != null && discoveryList.size > 0) {
                    //发现
                    mallSearch_llDiscovery.visibility = View.VISIBLE
                    setDiscoveryAdapter(discoveryList)
                } else {
                    mallSearch_llDiscovery.visibility = View.GONE
                    setDiscoveryAdapter(ArrayList())
                }
            }
            dismiss()
        }, {
            dismiss()
        })
    }


    /**
     * 设置页面的显示
     * llAll:哪个view显示
     */
    private fun setVisibilyFlug(llAll: LinearLayout) {
        //搜索历史
        mallSearch_llSearchHistory.visibility = View.GONE
        //搜索结果
        mallSearch_llResult.visibility = View.GONE
        //搜结结果
        llAll.visibility = View.VISIBLE
    }


    /**
     * 历史搜索
     */
    private fun setHistoryAdapter(historyList: MutableList<String>) {
        if (historyList.size == 0) {
            historyList.clear()
        }
        // A fresh adapter is built on each call rather than updating the old one. Keyword taps
        // come back to this activity through OtherItem3Listener(queryName).
        val adapter = SearchHistoryAdapter(this, historyList)
        adapter.setOtherItem3ClickListener(this)
        mallSearch_rv1.adapter = adapter
    }

    /**
     * 发现
     */
    private fun setDiscoveryAdapter(discoveryList: MutableList<String>) {
        if (discoveryList.size == 0) {
            discoveryList.clear()
        }
        // Discovery keywords use the same adapter type and listener as history, so both grids
        // start a search the same way.
        val adapter = SearchHistoryAdapter(this, discoveryList)
        adapter.setOtherItem3ClickListener(this)
        mallSearch_rv2.adapter = adapter
    }

    private fun initRecyclerView() {
        // Each keyword grid uses two columns and gets its own manager instance, since a
        // LayoutManager can be attached to only one RecyclerView.
        val manager = GridLayoutManager(this, 2)
        val manager2 = GridLayoutManager(this, 2)

        // The result list uses the manager kept in linearManager, which LoadMoreListener reads on
        // every scroll.
        linearManager = LinearLayoutManager(this)
        mallSearch_searchRV.layoutManager = linearManager
        mallSearch_searchRV.addOnScrollListener(LoadMoreListener())

        mallSearch_rv1.layoutManager = manager
        mallSearch_rv2.layoutManager = manager2
    }

    private inner class LoadMoreListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastCompletelyVisibleItemPosition =
                linearManager!!.findLastCompletelyVisibleItemPosition()
            val itemCount = recyclerView.layoutManager!!.itemCount
            // 判断是否滚动到底部
            if (itemCount - 1 == lastCompletelyVisibleItemPosition && isCanScroll && dy > 0) {
                // Cleared before the request so that further scroll events during the call do not
                // request the same page again.
                isCanScroll = false
                mCurPage++
                getResultData()
            }
        }
    }

    override fun addListener() {
        super.addListener()
        //返回
        mallSearch_ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        //删除历史搜索记录
        mallSearch_ivDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Deletes history only for the current source. setDelete then empties both grids,
                // including discovery.
                if (mSourceName == "taoBao") {
                    viewModel?.deleteHistory {
                        setDelete()
                    }
                } else if (mSourceName == pdd) {
                    viewModel?.pddDeleteHistory {
                        setDelete()
                    }
                }
            }
        })


        //综合排序
        mallSearch_tvZongHe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Default ordering. Unlike the sales and price buttons, this one leaves their
                // arrow icons and flags unchanged.
                mOrderBy = "0"
                val i: TextView = mallSearch_tvZongHe
                setTextColor(i)
                getDataNew()
            }
        })

        //销量
        mallSearch_llxl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // First tap (flag false) sets "3" and highlights the top arrow. The next tap sets
                // "4" and the bottom arrow, and the taps keep alternating after that.
                if (xlFlug) {//只要一次点击事件,false-true
                    xlFlug = false
                    var j: ImageView = mallSearch_ivxl1
                    j.setImageResource(R.mipmap.goods_uncheck_top)

                    var k: ImageView = mallSearch_ivxl2
                    k.setImageResource(R.mipmap.goods_check_bottom)

                    mOrderBy = "4"
                } else {//只要一次点击事件,true-false
                    xlFlug = true
                    var j: ImageView = mallSearch_ivxl1
                    j.setImageResource(R.mipmap.goods_check_top)

                    var k: ImageView = mallSearch_ivxl2
                    k.setImageResource(R.mipmap.goods_uncheck_bottom)

                    mOrderBy = "3"
                }

                // Resetting the price toggle means a later price tap starts again from "1".
                jgFlug = false
                var l: ImageView = mallSearch_ivjg1
                l.setImageResource(R.mipmap.goods_uncheck_top)

                var m: ImageView = mallSearch_ivjg2 //去掉价格的图标状态
                m.setImageResource(R.mipmap.goods_uncheck_bottom)

                val i: TextView = mallSearch_tvxl
                setTextColor(i)
                getDataNew()
            }
        })

        //价格
        mallSearch_lljg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same alternation as sales: the first tap gives "1" with the top arrow, the next
                // tap "2" with the bottom arrow.
                if (jgFlug) {//只要一次点击事件,false-true
                    jgFlug = false
                    var j: ImageView = mallSearch_ivjg1
                    j.setImageResource(R.mipmap.goods_uncheck_top)

                    var k: ImageView = mallSearch_ivjg2
                    k.setImageResource(R.mipmap.goods_check_bottom)
                    mOrderBy = "2"
                } else {//只要一次点击事件,true-false
                    jgFlug = true
                    var j: ImageView = mallSearch_ivjg1
                    j.setImageResource(R.mipmap.goods_check_top)

                    var k: ImageView = mallSearch_ivjg2
                    k.setImageResource(R.mipmap.goods_uncheck_bottom)
                    mOrderBy = "1"
                }

                // Resetting the sales toggle means a later sales tap starts again from "3".
                xlFlug = false
                var l: ImageView = mallSearch_ivxl1
                l.setImageResource(R.mipmap.goods_uncheck_top)

                var m: ImageView = mallSearch_ivxl2 //去掉销量的图标状态
                m.setImageResource(R.mipmap.goods_uncheck_bottom)

                val i: TextView = mallSearch_tvjg
                setTextColor(i)
                getDataNew()
            }
        })

        /**
         * 淘宝
         */
        mallSearch_llTaoBao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                taoBaoClick()
            }
        })

        /**
         * 拼多多
         */
        mallSearch_llPdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                pddClick()
            }
        })

        /**
         * 京东
         */
        mallSearch_llJd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only shows a toast; the source and the tab highlight are left as they are.
                ToastUtils.showShort("敬请期待……")

            }
        })



        //点击搜索
        mallSearch_edFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var oo: String = mallSearch_edSearch.text.toString()
                // The text is trimmed, so input made only of spaces is rejected with the toast.
                var ooo:String = oo.trim()

                if (ooo.isEmpty()) {
                    ToastUtils.showShort("请输入内容")
                }else{
                    mContent = ooo
                    getDataNew()
                    // Set after getDataNew. From then on, switching source re-runs this query
                    // instead of showing keywords.
                    mSearch = 1
                }
            }
        })
    }


    //淘宝
    private fun taoBaoClick() {

        // Highlights the tab, sets the source and resets the page. getDataNew resets the page
        // again itself.
        val edsearch: TextView = mallSearch_tvTaoBao
        val view: View = mallSearch_viewTaoBao
        setMarketTextColor(edsearch, view)
        mSourceName = "taoBao"
        mCurPage = 1

        if (mSearch > 0) {
            getDataNew()
        } else {
            getTBData()
        }
    }

    //拼多多
    private fun pddClick() {
        val edsearch: TextView = mallSearch_tvPdd
        val view: View = mallSearch_viewPdd
        setMarketTextColor(edsearch, view)
        mSourceName = pdd
        mCurPage = 1

        if (mSearch > 0) {
            getDataNew()
        } else {
            getPddData()
        }
    }


    // Empties both keyword grids and hides their sections. Both sources' delete callbacks call it.
    fun setDelete() {
        setHistoryAdapter(ArrayList())
        setDiscoveryAdapter(ArrayList())


        //发现布局
        mallSearch_llDiscovery.visibility = View.GONE
        //历史布局
        mallSearch_llHistory.visibility = View.GONE


    }

    /**
     * 更换条件后的请求
     */
    private fun getDataNew() {
        // Order matters here. The new adapter is installed over dataList before the list is
        // cleared and before getResultData runs, so the request captures the new adapter as its
        // owner.
        dialogs.show()
        // 条件变了，从第一页重新加载
        mCurPage = 1
        initAdapterList()

        val llResult: LinearLayout = findViewById(R.id.mallSearch_llResult)
        setVisibilyFlug(llResult)
        if (dataList != null) {
            if (dataList.isNotEmpty()) {
                dataList.clear()
            }
        }
        adapter3?.notifyDataSetChanged()
        getResultData()
    }

    /**
     * 指定页的数据集
     */
    fun getResultData() {
        // Fetches page mCurPage for the current source and appends it to dataList. Pages requested
        // by scrolling keep the items already loaded.
        if (mSourceName == "taoBao") {
            if (viewModel != null) {
                // Captured so the callback can tell whether getDataNew replaced adapter3 in the
                // meantime. For example, if the sort changes while page 2 loads, the page 2
                // response no longer matches and is dropped instead of mixing into the new list.
                val requestAdapter = adapter3
                viewModel.searchTb(mCurPage, mOrderBy, mContent, {
                    dismiss()
                    if (it != null && requestAdapter === adapter3) {
                        mallSearch_llResult.visibility = View.VISIBLE
                        mallSearch_llSearchHistory.visibility = View.GONE

                        val mapDataBeans = it.map_data
                        if (mapDataBeans != null) {
                            // A non-empty page re-enables load-more. An empty page shows the
                            // no-data view only if nothing was loaded before, so an empty page 3
                            // keeps pages 1 and 2 visible.
                            if (mapDataBeans != null && mapDataBeans.size > 0) {
                                isCanScroll = true
                                mallSearch_searchRV.visibility = View.VISIBLE
                                mallSearch_llNoData.visibility = View.GONE
                            } else if (dataList.isEmpty()) {
                                mallSearch_searchRV.visibility = View.GONE
                                mallSearch_llNoData.visibility = View.VISIBLE
                            }
                            dataList?.addAll(mapDataBeans)
                            adapter3?.notifyDataSetChanged()
                        }
                    }
                }, {
                    // Any failure hides the list and shows the no-data view, even when earlier
                    // pages were loaded, and leaves isCanScroll as it was.
                    dismiss()
                    mallSearch_searchRV.visibility = View.GONE
                    mallSearch_llNoData.visibility = View.VISIBLE
                })
            }
        } else if (mSourceName == pdd) {
            if (viewModel != null) {
                val requestAdapter = adapter3
                viewModel.searchPdd(mCurPage, mOrderBy, mContent, {
                    dismiss()
                    if (it != null && requestAdapter === adapter3) {
                        mallSearch_llResult.visibility = View.VISIBLE
                        mallSearch_llSearchHistory.visibility = View.GONE

                        // The pdd response nests its items under goodsSearchResponse. A null
                        // wrapper or a null list skips the update entirely.
                        val goodsList = it.goodsSearchResponse?.goodsList
                        if (goodsList != null) {
                            if (goodsList != null && goodsList.size > 0) {
                                isCanScroll = true
                                mallSearch_searchRV.visibility = View.VISIBLE
                                mallSearch_llNoData.visibility = View.GONE
                            } else if (dataList.isEmpty()) {
                                mallSearch_searchRV.visibility = View.GONE
                                mallSearch_llNoData.visibility = View.VISIBLE
                            }

                            dataList?.addAll(goodsList)
                            adapter3?.notifyDataSetChanged()
                        }
                    }
                }, {
                    dismiss()
                    mallSearch_searchRV.visibility = View.GONE
                    mallSearch_llNoData.visibility = View.VISIBLE
                })
            }
        }

    }


    // Resets all three sort labels to the plain color, then colors the tapped one. The loop
    // variable shadows the parameter, so the parameter only takes effect after the loop.
    private fun setTextColor(tv: TextView) {
        val tvList: MutableList<TextView> = ArrayList()
        val tv1 = mallSearch_tvxl
        tvList.add(tv1)
        val tv2 = mallSearch_tvZongHe
        tvList.add(tv2)
        val tv3 = mallSearch_tvjg
        tvList.add(tv3)

        for (tv: TextView in tvList) {
            tv.setTextColor(resources.getColor(R.color.c_333))
        }
        tv.setTextColor(resources.getColor(R.color.c_FF5046))
    }


    // Same pattern for the source tabs, and it also shows only the chosen tab's underline. The
    // other underlines become INVISIBLE so they keep their layout space.
    private fun setMarketTextColor(tv: TextView, view: View) {
        val tvList: MutableList<TextView> = ArrayList()
        val tv1 = mallSearch_tvTaoBao
        tvList.add(tv1)
        val tv2 = mallSearch_tvPdd
        tvList.add(tv2)
        val tv3 = mallSearch_tvJd
        tvList.add(tv3)

        for (tv: TextView in tvList) {
            tv.setTextColor(resources.getColor(R.color.c_333))
        }
        tv.setTextColor(resources.getColor(R.color.c_e86e35))


        val viewList: MutableList<View> = ArrayList()
        val v1 = mallSearch_viewTaoBao
        viewList.add(v1)
        val v2 = mallSearch_viewPdd
        viewList.add(v2)
        val v3 = mallSearch_viewJd
        viewList.add(v3)

        for (tv: View in viewList) {
            tv.visibility = View.INVISIBLE
        }
        view.visibility = View.VISIBLE
    }





    // Passes the current mSourceName, so after a source switch the adapter is rebuilt for that
    // source's item type by the next getDataNew.
    private fun initAdapterList() {
        adapter3 = MallSearchAdapter(this, mSourceName, dataList)
        adapter3?.setOtherItem3ClickListener(this)
        mallSearch_searchRV.adapter = adapter3
    }



    // Opens the detail screen for a tapped result. The model is cast according to source, so a
    // model whose type does not match its source throws ClassCastException. A source other than
    // pdd or "taoBao" is ignored.
    override fun OtherItem3Listener(source: String, model: Any) {
        if (source == pdd) {
            val dataListBean =
                model as PddModel.GoodsSearchResponseBean.GoodsListBean

            ActivityBridge.toItemInfoActivity(
                this,
                "MallSearchActivity",
                source,
                dataListBean.goodsId,
                dataListBean
            )
        } else if (source == "taoBao") {
            val dataListBean = model as Mall3Model.MapDataBean

            ActivityBridge.toItemInfoActivity(
                this,
                "MallSearchActivity",
                source,
                dataListBean.item_id,
                dataListBean
            )
        }

    }

    // Called when a history or discovery keyword is tapped. It resets the sort code to "0", runs a
    // page-1 search for that keyword and marks that a search has happened.
    override fun OtherItem3Listener(queryName: String) {
        mOrderBy = "0"
        mSearch = 1
        mContent = queryName
        getDataNew()
    }

}
