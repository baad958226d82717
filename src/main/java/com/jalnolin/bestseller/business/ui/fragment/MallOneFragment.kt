/*
 * Drives a mall home screen with a banner of PddBanner items, a two-column grid of Mall1Model
 * entries, and a two-column guess list that pages in more items each time the scroll view reaches
 * its bottom. The banner and grid are filled once from the view model in getData. The paging state
 * is shared by the scroll listener, getItemList and onPageFailed: mCurPage, isCanScroll and
 * listData. The guess adapter is given listData, so new pages appear by appending to it and
 * notifying. Taps route to other screens through ActivityBridge, several gated by login or cached
 * user state, and login with toAliView opens a URL through AlibcTrade once an Alibc session
 * exists.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.Mall1Model
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddBanner
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity
import com.jalnolin.bestseller.business.ui.activitys.InviteJoinActivity
import com.jalnolin.bestseller.business.ui.activitys.PddNewRegistActivity
import com.jalnolin.bestseller.business.ui.activitys.ReceiveMemberActivity
import com.jalnolin.bestseller.business.ui.adapter.MallAdapter1
import com.jalnolin.bestseller.business.ui.adapter.MallBannerAdapter
import com.jalnolin.bestseller.business.ui.adapter.PddGuessAdapter
import com.jalnolin.bestseller.business.view_model.MallOneViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.LogUtils
import com.jalnolin.bestseller.utils.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.android.synthetic.main.fragment_mall_one.*

@Viewable(layout = R.layout.fragment_mall_one)
class MallOneFragment : BaseFragment<MallOneViewModel>(), MallAdapter1.onClickItemListener,
    PddGuessAdapter.onClickItemListener {

    override fun obtainViewModel(): MallOneViewModel {
        // The view model is scoped to this fragment and built with factory.
        return ViewModelProviders.of(this, factory).get(MallOneViewModel::class.java)
    }

    override fun initView() {
        // Order matters here: getItemListNew runs while adapter3 is still null, so its notify is
        // skipped, and the adapter created next is handed the same listData that the first page
        // fills.
        getItemListNew()
        initRecycleriew1()
        initRecyclerView3()//猜你喜欢
        getData()
    }

    private fun initRecycleriew1() {
        val manager = GridLayoutManager(activity, 2)
        mallOne_RV1.setLayoutManager(manager)
    }

    private fun getData() {
        // Each request fills its view only on a usable result: a null first-page list leaves the
        // grid without an adapter, and a null or empty theme list leaves the banner unset.
        viewModel.firstPage {
            if (it != null) {
                initAdapter1(it)
            }
        }

        viewModel.pddTheme({
            if (it != null && it.isNotEmpty()) {
                onHomeBannerData(it)
            }
        })
    }

    private fun initAdapter1(lists: List<Mall1Model>) {
        val adapter = MallAdapter1(activity!!, lists)
        adapter.setOtherItem1ClickListener(this)
        mallOne_RV1.adapter = adapter
    }

    override fun addListener() {
        super.addListener()
        // The next page loads only when scrollY equals content height minus viewport height, e.g.
        // 3000 − 1800 = 1200. isCanScroll is cleared before the request, so repeated scroll events
        // at the bottom don't ask for the same page twice.
        mallOneFM_NS?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, i, i1, i2, i3 ->
            val contentView = scrollView.getChildAt(0)
            val viewHeight = contentView.measuredHeight
            val scrollHeight = scrollView.measuredHeight
            if (i1 == viewHeight - scrollHeight && isCanScroll) {
                isCanScroll = false
                mCurPage += 1
                getItemList()
            }
        })

        mallOne_tvNewPerson.setOnClickListener { mActivity.startActivity(Intent(mActivity, PddNewRegistActivity::class.java)) }
        mallOne_tvPdd.setOnClickListener { ActivityBridge.toMallListActivity(mActivity, "pdd") }
        mallOne_tvTaoBao.setOnClickListener { ActivityBridge.toMallListActivity(mActivity, "taoBao") }
        //白金会员跳转
        mallOne_llBaiJin.setOnClickListener {
            val userInfoModel = UserCache.getInstance().cachedUserInfoModel
            userInfoModel?.let {
                // Only three cases navigate: payStatus 0 with authStatus 0 opens the receive
                // screen, while payStatus 0 with authStatus 1, or payStatus 1 with any authStatus,
                // opens the invite screen. Other status pairs, or no cached user, do nothing.
                if (it.payStatus == 0 && it.authStatus == 0) {
                    //未购买 未认证
                    mActivity.startActivity(Intent(mActivity, ReceiveMemberActivity::class.java))
                } else if (it.payStatus == 0 && it.authStatus == 1) {
                    //已认证 未购买
                    mActivity.startActivity(Intent(mActivity, InviteJoinActivity::class.java))
                } else if (it.payStatus == 1) {
                    mActivity.startActivity(Intent(mActivity, InviteJoinActivity::class.java))
                }
            }
        }

        mallOne_tvMember.setOnClickListener {
            // This button requires a cached user; without one the user is sent to login.
            val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel
            if (cachedUserInfoModel == null) {
                ActivityBridge.toLoginPwdActivity(mActivity)
            } else if (!cachedUserInfoModel.isPay) {
                startActivity(Intent(mActivity, BuyMemberActivity::class.java))
            } else {
                ActivityBridge.toMemberActivity(mActivity)
            }
        }
        // This entry opens nothing and only shows a short toast.
        mallOne_tvJd.setOnClickListener { ToastUtils.showShort("敬请期待……") }
    }

    private fun onHomeBannerData(lists: List<PddBanner>) {
        val bannerPagerAdapter = MallBannerAdapter(activity!!, lists)
        (mallOneFM_banner as Banner<PddBanner, MallBannerAdapter>).setAdapter(bannerPagerAdapter)
        mallOneFM_banner.setIndicator(CircleIndicator(activity))
        mallOneFM_banner.setBannerRound(BannerUtils.dp2px(5f).toFloat())
        mallOneFM_banner.start()
        mallOneFM_banner.setOnBannerListener { data, position ->
            if (LoginHelper.isLogin()) {
                val bean = data as PddBanner
                ActivityBridge.toMallBannerInfoActivity(
                    mActivity,
                    "pdd",
                    0,
                    bean
                )
            } else {
                ActivityBridge.toLoginPwdActivity(mActivity);
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The banner is stopped when the fragment leaves its activity, and the ?. call skips this
        // if the view is already gone.
        mallOneFM_banner?.stop()
    }

    fun login(mClickUrl: String) {
        val alibcLogin = AlibcLogin.getInstance()
        val session = alibcLogin.session
        // An existing session with both nick and openId non-empty skips the login dialog and opens
        // the URL at once.
        if (session != null && !session.nick.isNullOrEmpty() && !session.openId.isNullOrEmpty()) {
            toAliView(mClickUrl)
            return
        }
        alibcLogin.showLogin(object : AlibcLoginCallback {
            override fun onSuccess(loginResult: Int, s: String, userNick: String) {
                LogUtils.e(TAG, "获取淘宝用户信息: " + AlibcLogin.getInstance().session + " ,code- " + loginResult)
                // Only result code 2 from the login dialog goes on to open the URL. Any other
                // code, or onFailure, only logs the session.
                if (loginResult == 2) {
                    toAliView(mClickUrl)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                LogUtils.e(TAG, "获取淘宝用户失败: " + AlibcLogin.getInstance().session)
            }
        })
    }

    private fun toAliView(mClickUrl: String) {
        val alibcShowParams = AlibcShowParams()
        // Auto open type together with the JumpH5 failure mode lets the URL fall back to a web
        // page when the native client can't be launched.
        alibcShowParams.openType = OpenType.Auto
        alibcShowParams.clientType = "taobao"

        alibcShowParams.backUrl = "jalnolin://ldxhost" // 设置返回时的app的schema
        alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5 // 设置拉起失败的情况下的跳转


        val alibcTaokeParams =
            AlibcTaokeParams("", "", "")
        alibcTaokeParams.pid = "YOUR_TAOKE_PID"
        val exParams = HashMap<String, String>()
        // Opens mClickUrl with default WebView clients and an empty extra-parameter map. Both
        // trade callbacks are empty, so the trade outcome is not acted on here.
        AlibcTrade.openByUrl(
            mActivity,
            "淘宝客基础页面包",
            mClickUrl,
            null,
            WebViewClient(),
            WebChromeClient(),
            alibcShowParams,
            alibcTaokeParams,
            exParams,
            object : AlibcTradeCallback {
                override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                    //支付成功回调
                }

                override fun onFailure(code: Int, msg: String) {
                    //回调失败
                }
            })

    }

    override fun Other1ItemListener(type: Int) {
        // Grid items report only their type, which is forwarded unchanged to the detail screen.
        ActivityBridge.toFirstPageInfoActivity(activity, type)
    }

    ////////////////////////////////////第三个RecyclerView//////////////////////////////////////////////////

    private fun initRecyclerView3() {
        // A two-column GridLayoutManager is held in a LinearLayoutManager field, which works
        // because the grid manager extends it.
        linearManager = GridLayoutManager(mActivity, 2)
        mallOne_RV3.setLayoutManager(linearManager)
        initAdapter3()
    }

    private var adapter3: PddGuessAdapter? = null
    private var linearManager: LinearLayoutManager? = null
    private fun initAdapter3() {
        // listData is only ever changed in place in this class, by clear and addAll, and each
        // change is followed by notifyDataSetChanged on this adapter.
        adapter3 = PddGuessAdapter(mActivity, "pdd", listData)
        adapter3?.setOtherItem1ClickListener(this)
        mallOne_RV3.adapter = adapter3
        adapter3?.notifyDataSetChanged()
    }

    // This screen acts on no permission results, so both callbacks are empty.
    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun permissionsDenied(deniedPermissions: List<String>?) {
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //滑动到底部加载更多
    private var mCurPage = 1
    // mCurPage is the page to request, starting at 1. isCanScroll lets the scroll listener start a
    // new request only after the previous one has set it back to true.
    private var isCanScroll: Boolean = true
    private fun getItemListNew() {
        // Clears the guess list and requests mCurPage. mCurPage is not reset, so this reloads from
        // the current page.
        if (listData.size > 0) {
            listData.clear()
        }
        adapter3?.notifyDataSetChanged()
        getItemList()
    }

    private fun getItemList() {
        viewModel.pddGuessLike(mCurPage, {
            // A null response is handled like a failure through onPageFailed, which steps the page
            // back and allows scrolling again.
            if (it == null) {
                onPageFailed()
            }
            it?.let {
                dismiss()
                val goodsBasicDetailResponse = it.goodsBasicDetailResponse
                val dataList: List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean>? =
                    goodsBasicDetailResponse.list
                if (dataList != null && dataList.isNotEmpty()) {
                    // Paging only resumes once a page brings items. An empty or null page leaves
                    // isCanScroll false, so the next page is never asked for; a failed request
                    // steps the page back so the same page can be asked for again.
                    isCanScroll = true
                }
                // Items are appended after earlier pages, and no duplicates across pages are
                // filtered out.
                if (dataList != null) {
                    listData.addAll(dataList)
                }
                adapter3?.notifyDataSetChanged()
            }
        }, {
            // The error callback calls dismiss and then rolls the page back.
            dismiss()
            onPageFailed()
        })

    }

    private fun onPageFailed() {
        // Undoes the scroll listener's increment so the same page is asked for next, never going
        // below 1. A failed page 3 leaves mCurPage at 2, and the next bottom scroll asks for 3
        // again.
        if (mCurPage > 1) {
            mCurPage -= 1
        }
        isCanScroll = true
    }
    //////////////////////////////////////////////////////////////////////////////////////////////

    private var listData: MutableList<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean> =
        mutableListOf()
    override fun Other1ItemListener(source: String, bean: Any) {
        // Source decides both the cast and the id. "pdd" beans are ListBean and pass goodsId, and
        // "taoBao" beans are Mall3Model.MapDataBean and pass item_id. An empty or any other source
        // does nothing, and a bean of the wrong class makes the cast throw ClassCastException.
        if (TextUtils.isEmpty(source)) return
        if (source == "pdd") {
            bean as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
            ActivityBridge.toItemInfoActivity(mActivity, "MallOneFragment", source, bean.goodsId, bean)
        } else if (source == "taoBao") {
            bean as Mall3Model.MapDataBean
            ActivityBridge.toItemInfoActivity(mActivity, "MallOneFragment", source, bean.item_id, bean)
        }
    }

}
