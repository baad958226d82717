/*
 * Drives a shopping-mall screen built from three lists: a two-column grid of top entries, a
 * horizontal category strip, and a vertical item list that loads more pages as the user scrolls.
 * initView sets the layout managers and then calls getData, which asks the view model for the top
 * entries and the categories. When the categories arrive, the first category's materialId is
 * selected and the item list is reloaded from page 1. The scroll listener, category clicks and the
 * item-request callbacks all share mMaterialId, mCurPage, isCanScroll and listData. The header
 * switches between a login prompt and the full top area whenever the fragment becomes visible or a
 * "LoginOk" event arrives.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.custom.AppBarStateChangeListener
import com.jalnolin.bestseller.business.data.Mall1Model
import com.jalnolin.bestseller.business.data.Mall2Model
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.ui.adapter.MallAdapter1
import com.jalnolin.bestseller.business.ui.adapter.MallAdapter2
import com.jalnolin.bestseller.business.ui.adapter.MallAdapter3
import com.jalnolin.bestseller.business.view_model.MallViewModel
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.BarUtils
import com.jalnolin.bestseller.utils.LogUtils
import com.youth.banner.Banner

import java.util.HashMap

@Viewable(layout = R.layout.fragment_mall)
class MallFragment : BaseFragment<MallViewModel>(), MallAdapter2.onClickItemListener, MallAdapter1.onClickItemListener, MallAdapter3.onClickItemListener {
    private var adapter2: MallAdapter2? = null

    /**
     * Item rows gathered across every loaded page of the current category; only getItemListNew
     * empties it, and each change is followed by notifyDataSetChanged on adapter3.
     */
    private var listData: MutableList<Mall3Model.MapDataBean> = mutableListOf()
    private var linearManager: LinearLayoutManager? = null

    private var adapter3: MallAdapter3? = null


    /**
     * Stays -1 until categories load; initAdapter2 then sets it to the first category's id, and
     * OtherItemListener sets it to the clicked one.
     */
    private var mMaterialId = -1
    /**
     * Page numbers start at 1; LoadMoreListener raises the page before requesting it, and the
     * failure callback lowers it again.
     */
    private var mCurPage = 1

    /**
     * Gates paging. It is false while a next-page request is pending, and also after a page comes
     * back empty.
     */
    private var isCanScroll = true

    override fun obtainViewModel(): MallViewModel = ViewModelProviders.of(this, factory)[MallViewModel::class.java]

    override fun initView() {

        initRecycleriew1()
        initRecyclerView2()
        initRecyclerView3()
        /*调用获取数据*/
        getData()

    }

    private inner class LoadMoreListener : RecyclerView.OnScrollListener() {
        /**
         * A next page is requested when the last completely visible row is the adapter's last row,
         * the gesture scrolls down (dy > 0) and paging is open. With 20 rows, that means last
         * visible index 19 and itemCount - 1 = 19.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastItemPosition =
                (linearManager!!).findLastCompletelyVisibleItemPosition()

            if ((recyclerView.layoutManager!!).itemCount - 1 == lastItemPosition) {
                if (isCanScroll && dy > 0) { //向下滚动到底部时加载下一页
                    // Closed before the request is sent, so later scroll events at the bottom
                    // don't ask for the same page again.
                    isCanScroll = false;
                    mCurPage = mCurPage.plus(1)
                    getItemList()
                }
            }
        }
    }

    /*根据登录状态切换顶部显示*/
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view check guards requireView, which would throw if the hint arrives before the view
        // is created.
        if (isVisibleToUser && view != null) {
            if (!LoginHelper.isLogin()) {
                requireView().findViewById<LinearLayout>(R.id.mall_llGoLogin).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.mall_llTopAll).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.mall_llGoLogin).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.mall_llTopAll).visibility = View.VISIBLE
            }

        }
    }

    /*获取数据*/
    private fun getData() {
        /*获取第一个页面的数据*/
        viewModel.firstPage {
            it?.let { it1 -> setTop1Data(it1) }
        }

        /*下面中间的二级标题*/
        viewModel.getCategory {
            // A null category result sends no item request, so the item list loads only after the
            // categories exist.
            if (it != null) {
                initAdapter2(it)
                getItemListNew()
            }
        }

    }

    private fun getItemListNew() {
        // Old rows are cleared and the adapter is notified before fetching, so the previous
        // category's items vanish at once and paging restarts at page 1.
        if (listData.size > 0)
            listData.clear()
        mCurPage = 1
        adapter3?.notifyDataSetChanged()
        getItemList()
    }


    private fun getItemList() {
        // A success lambda and a failure lambda are passed; both dismiss the loading dialog that
        // OtherItemListener or the LoginOk observer shows. A null success result leaves the dialog
        // as it is.
        viewModel.matFromCat(mCurPage, mMaterialId, {
            it?.let {
                dismiss()
                val listTmp = it.map_data
                if (listTmp != null && listTmp.size > 0) {
                    // Only a non-empty page turns loading back on; an empty page leaves it off,
                    // so the bottom stops loading more. A failed request steps the page back.
                    isCanScroll = true
                }
                listData.addAll(listTmp.orEmpty())
                adapter3?.notifyDataSetChanged()
            }
        }, {
            dismiss()
            // Runs only when a next page was pending. For example, if page 3 fails, mCurPage drops
            // back to 2, so the next scroll to the bottom asks for page 3 again.
            if (!isCanScroll) {
                mCurPage--
                isCanScroll = true
            }
        })
    }

    /*设置顶部列表布局*/
    private fun initRecycleriew1() {
        // Two columns.
        val layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.mall_RV1)
            .layoutManager = layoutManager
    }

    private fun initRecyclerView2() {
        val linearLayoutManager = LinearLayoutManager(activity)

        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL


        requireView().findViewById<RecyclerView>(R.id.mall_RV2).layoutManager = linearLayoutManager
    }

    private fun initRecyclerView3() {
        // Kept in a field because LoadMoreListener needs it to find the last visible row.
        linearManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.mall_RV3).layoutManager = linearManager

        requireView().findViewById<RecyclerView>(R.id.mall_RV3).addOnScrollListener(LoadMoreListener())
        initAdapter3()
    }

    private fun initAdapter1(listData2: List<Mall1Model>) {
        // A new adapter is built on each setTop1Data call and replaces the grid's adapter.
        val adapter1 = MallAdapter1(requireActivity(), listData2)
        adapter1.setOtherItem1ClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.mall_RV1).adapter = adapter1
    }

    private fun initAdapter2(listData2: List<Mall2Model>?) {
        // A null or empty category list leaves mMaterialId as it was, which is still -1 on the
        // first load.
        if (listData2 != null && listData2.size > 0) {
            mMaterialId = listData2[0].materialId
        }
        adapter2 = MallAdapter2(requireActivity(), listData2.orEmpty())
        adapter2?.setOtherItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.mall_RV2).adapter = adapter2
        // Highlights the first entry to match the materialId chosen above.
        adapter2?.setCurrentPos(0)
    }

    private fun initAdapter3() {}

    override fun onResume() {
        super.onResume()
        if (mActivity != null) {
            BarUtils.setStatusBarLightMode(mActivity, false);
            // The color int 0 is fully transparent.
            BarUtils.setStatusBarColor(mActivity, 0);
        }
    }

    /**
     * 设置顶部
     */
    fun setTop1Data(listData2: List<Mall1Model>) {
        initAdapter1(listData2)
    }


    /**
     * A category click switches the material, moves the highlight, shows the loading dialog and
     * reloads page 1 of that category.
     */
    override fun OtherItemListener(materialId: Int, position: Int) {
        mMaterialId = materialId
        adapter2?.setCurrentPos(position)
        dialogs.show()
        getItemListNew()
    }

    override fun Other1ItemListener(type: Int) {
        // A top-grid click only forwards its type to the detail screen.
        ActivityBridge.toFirstPageInfoActivity(activity, type)
    }

    override fun addListener() {
        super.addListener()
        /*跳转搜索*/
        requireView().findViewById<RelativeLayout>(R.id.mallFragment_rlSearch).setOnClickListener {
            ActivityBridge.toMallSearchActivity(mActivity, "")
        }
        requireView().findViewById<RelativeLayout>(R.id.mallFragment_rlSearch2).setOnClickListener {
            ActivityBridge.toMallSearchActivity(mActivity, "")
        }

        requireView().findViewById<Button>(R.id.mall_btnGoLogin).setOnClickListener {
            // Only opens the login screen when the user is not already logged in.
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity)
            }
        }

        /*头部滚动监听*/
        requireView().findViewById<AppBarLayout>(R.id.mallFragment_appBar).addOnOffsetChangedListener(object: AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Collapsed shows the compact search bar, any in-between state hides it, and the
                // expanded state leaves its visibility unchanged.
                if (state == State.EXPANDED) {
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    requireView().findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
                } else {
                    //中间状态

                    requireView().findViewById<LinearLayout>(R.id.llSearch).visibility = View.GONE
                }

            }

        })

        /**
         * 接收登录后的消息
         */
        LiveEventBus
            .get("LoginOk", String::class.java)
            .observe(viewLifecycleOwner, Observer<String> { stringData ->
                if (!LoginHelper.isLogin()) {
                    // Runs for each "LoginOk" event while the view lifecycle is active; the string
                    // payload is ignored and the header is recomputed from LoginHelper.
                    requireView().findViewById<LinearLayout>(R.id.mall_llGoLogin).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.mall_llTopAll).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.mall_llGoLogin).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mall_llTopAll).visibility = View.VISIBLE
                }
                // The dialog covers the full reload: getData refetches the top entries and
                // categories, and the categories callback resets the list to page 1 of the first
                // category, whose request callbacks dismiss the dialog.
                dialogs?.show()

                /*再次获取数据*/
                getData()
            })
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the banner when the fragment detaches, if its view still exists.
        view?.findViewById<Banner<*, *>>(R.id.mallFragment_banner)?.stop()
    }


    // 淘宝授权登录后打开链接，已登录则直接打开
    fun login(mClickUrl: String) {
        // An existing Taobao session with a non-empty nick and openId opens the link at once;
        // otherwise the SDK login is shown first.
        val alibcLogin: AlibcLogin = AlibcLogin.getInstance()
        val session = alibcLogin.session
        if (session != null &&
            session.nick != null &&
            !session.nick.isNullOrEmpty() &&
            session.openId != null &&
            !session.openId.isNullOrEmpty()
        ) {
            toAliView(mClickUrl);
            return
        }
        alibcLogin.showLogin(object : AlibcLoginCallback {
            override fun onSuccess(loginResult: Int, openId: String, userNick: String) {
                LogUtils.e(TAG, "获取淘宝用户信息: " + AlibcLogin.getInstance().session + " ,code- " + loginResult)
                // After a successful login callback, the link is opened only when loginResult
                // equals 2.
                if (loginResult == 2) {
                    toAliView(mClickUrl)
                }
            }

            // A failed login only writes a log entry, and the link is not opened.
            override fun onFailure(code: Int, msg: String) {
                // code:错误码 msg：信息
                LogUtils.e(TAG, "获取淘宝用户失败: " + AlibcLogin.getInstance().session)
            }
        })
    }


    /*本地转链 */
    private fun toAliView(mClickUrl: String) {
        // Lets the SDK choose how to open the page, targets the taobao client, and falls back to
        // the H5 page if the native open fails.
        val showParms = AlibcShowParams()
        showParms.openType = OpenType.Auto
        showParms.clientType = "taobao"
        showParms.backUrl = "jalnolin://ldxhost"
        showParms.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5

        val exParamsN = HashMap<String, String>()
        val taokeParams = AlibcTaokeParams("", "", "")
        taokeParams.pid = "YOUR_TAOKE_PID"
        // Opens through the fragment's activity with default WebViewClient and WebChromeClient
        // instances and an empty extra-parameter map; the trade callback ignores both success and
        // failure.
        AlibcTrade.openByUrl(
            mActivity,
            "淘宝客基础页面包",
            mClickUrl,
            null,
            WebViewClient(),
            WebChromeClient(),
            showParms,
            taokeParams,
            exParamsN,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {}
                override fun onFailure(i: Int, s: String) {

                }
            }
        )
    }





    override fun OtherItem3Listener(itemId: Long, bean: PddModel.GoodsSearchResponseBean.GoodsListBean) {
        when {
            itemId < 0 -> {
            }
            itemId == 0L -> {
            }
            else -> {

            }
        }
    }

    override fun allPermissionsOk(permissions: Array<String>?) {

    }

    override fun permissionsDenied(deniedPermissions: List<String>?) {

    }


}
