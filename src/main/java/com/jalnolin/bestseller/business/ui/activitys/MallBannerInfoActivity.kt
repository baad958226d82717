/*
 * Shows a product list for one banner, chosen by intent extras, in a two-column grid under a
 * header image, a title and a background color. initView reads the extras before it builds the
 * grid and the adapter over dataList. A "pdd" source is filled once from pddThemeGoods with a new
 * adapter, and other sources fill dataList page by page through matFromCat. The scroll listener in
 * addListener and the callbacks in getData share isCanScroll, so only one further page is
 * requested at a time. Item taps come back to Other1ItemListener, which opens the item detail
 * screen.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddBanner
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.ui.adapter.FirstPageAdapter
import com.jalnolin.bestseller.business.ui.view.XToolBar
import com.jalnolin.bestseller.business.view_model.MallBannerModel
import com.jalnolin.bestseller.router.ActivityBridge

@Viewable(layout = R.layout.activity_mall_banner_info)
class MallBannerInfoActivity :
    BaseActivity<MallBannerModel>(),FirstPageAdapter.onClickItemListener {

    /**
     * Set first in initAdapter over dataList. The "pdd" success callback replaces it with an
     * adapter over the returned list.
     */
    private var adapter : FirstPageAdapter?=null
    private var gridManager : GridLayoutManager?=null

    /**
     * Taken from the "type" extra and passed unchanged to every matFromCat call. It stays -1 for
     * "pdd" and when the extra is missing.
     */
    private var mType: Int = -1
    /**
     * Page numbers start at 1. The scroll listener raises this by one each time the bottom is
     * reached while isCanScroll is set, and a failed page lowers it again.
     */
    private var mCurPage: Int = 1

    /**
     * Gate for paging. The scroll listener clears it before it asks for a page. A non-empty page
     * or a failure sets it again, and an empty page leaves it cleared, so no further pages are
     * requested.
     */
    private var isCanScroll = true

    /**
     * Backing list of the adapter built in initAdapter. getData appends each page to it, and
     * getDataNew empties it.
     */
    private var dataList: MutableList<Mall3Model.MapDataBean> = ArrayList()
    /**
     * Read in getExtra before initAdapter passes it to the adapter.
     */
    private var mSource=""

    override fun obtainViewModel(): MallBannerModel {
        return ViewModelProviders.of(this, factory).get(MallBannerModel::class.java)
    }

    /**
     * getExtra runs first so that mSource is already set when initAdapter builds the adapter.
     */
    override fun initView() {
        getExtra()

        initRecyclerView()
        initAdapter()
    }

    /**
     * Empties dataList and refreshes the adapter, if one exists yet, then requests page mCurPage.
     * When called from getExtra the adapter is still null, so the refresh does nothing.
     */
    private fun getDataNew(){
        if(dataList.size>0) {
            dataList.clear()
        }
        adapter?.notifyDataSetChanged()
        getData()
    }

    /**
     * Requests page mCurPage of category mType. On success it closes the loading dialog, appends
     * the page's map_data rows and refreshes the grid. A null result leaves the list unchanged.
     */
    private fun getData(){
        viewModel.matFromCat(
            mCurPage,
            mType, {
                dismiss()
                if (it != null) {
                    val list = it!!.map_data
                    // Only a non-empty page reopens paging. For example, if pages 2 and 3 come
                    // from scrolling and page 3 is empty, isCanScroll stays false, mCurPage stays
                    // at 3 and page 4 is never requested.
                    if(list!=null&&list.size>0){
                        isCanScroll=true
                    }
                    if (list != null) {
                        dataList.addAll(list)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }, {
                dismiss()
                // A failed load that scrolling started steps the page back, so the next time the
                // bottom is reached the same page is requested again. For example, a failed page 4
                // sets mCurPage back to 3. A failure of the first load leaves everything
                // unchanged.
                if (!isCanScroll) {
                    mCurPage -= 1
                    isCanScroll = true
                }
            })
    }

    /**
     * Opens the loading dialog, which the request callbacks close, then sets up the page from the
     * extras. With no "source" extra, no branch runs and no request is made.
     */
    private fun getExtra(){
        dialogs.show()

        if (intent.hasExtra("source")){
            mSource=intent.getStringExtra("source")
            if(mSource=="pdd"){
                // A "pdd" source expects a serializable PddBanner under "PddBanner". Its name
                // becomes both the header text and the toolbar title, and its imageUrl becomes the
                // header background.
                val bannerBean = intent.getSerializableExtra("PddBanner") as PddBanner
                val imgUrl = bannerBean.imageUrl
                val title = bannerBean.name

                findViewById<TextView>(R.id.mallBannerInfo_tv1).text=title
                // Glide hands the loaded Drawable to this target, which sets it as the
                // LinearLayout's background.
                val commonTarget = object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        findViewById<LinearLayout>(R.id.mallBannerInfo_iv1).background=resource
                    }
                }
                Glide.with(mActivity!!).load(imgUrl).into(commonTarget)

                findViewById<XToolBar>(R.id.tool_bar)?.setMainTitle(title)

                // The first of four fixed title keywords found in the name picks the background
                // color. A name with none of them leaves the background unchanged.
                if(title.contains("头盔专场")){
                    findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                        .setBackgroundColor(Color.parseColor("#5F0D17"))
                }else if(title.contains("美赞臣奶粉官方补贴活动")){
                    findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                        .setBackgroundColor(Color.parseColor("#0C2F8F"))
                }else if(title.contains("开学装备大放价")){
                    findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                        .setBackgroundColor(Color.parseColor("#387A73"))
                }else if(title.contains("春装上新大聚惠")){
                    findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                        .setBackgroundColor(Color.parseColor("#DC3E27"))
                }

                // Goods are loaded once by banner id, without paging, and not into dataList.
                viewModel?.pddThemeGoods(
                    bannerBean.id,
                    {
                        dismiss()
                        if(it!=null){
                            // Replaces the adapter from initAdapter with one over the returned
                            // list. The tap listener must be registered again because it belonged
                            // to the old adapter.
                            adapter = FirstPageAdapter(
                                this@MallBannerInfoActivity,
                                mSource,
                                it
                            )
                            adapter!!.setOtherItem1ClickListener(this)
                            val recyclerView = findViewById<RecyclerView>(R.id.mallBannerInfo_RV)

                            recyclerView.adapter = adapter
                        }
                    },{
                    dismiss()
                })

            }else{
                // Any other source needs a "type" extra. Without it nothing is loaded.
                if(intent.hasExtra("type")) {
                    mType = intent.getIntExtra("type", -1)

                    val titleStr: String

                    var bgImg = 0

                    // Each of three type codes picks a bundled header image, a title and a
                    // background color. Any other code gives an empty title and image resource 0.
                    when (mType) {
                        4041 -> {
                            bgImg = R.mipmap.mall_banner_my
                            titleStr = "母婴好物"
                            findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                                .setBackgroundColor(Color.parseColor("#ff6e69"))
                        }
                        4092 -> {
                            bgImg = R.mipmap.mall_banner_girle
                            titleStr = "女神爆款"
                            findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                                .setBackgroundColor(Color.parseColor("#f2474d"))
                        }
                        4094 -> {
                            bgImg = R.mipmap.mall_banner_9
                            titleStr = "9.9元起新人专区"
                            findViewById<RelativeLayout>(R.id.mallBannerInfo_rl)
                                .setBackgroundColor(Color.parseColor("#ff0566"))
                        }
                        else -> {
                            titleStr = ""
                        }
                    }

                    // Requests the first page for mType into dataList. The adapter over that list
                    // is built later, in initAdapter.
                    if (viewModel != null) {

                        getDataNew()

                    }
                    mToolbar?.setMainTitle(titleStr)

                    findViewById<TextView>(R.id.mallBannerInfo_tv1).text = titleStr


                    val commonTarget = object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            findViewById<LinearLayout>(R.id.mallBannerInfo_iv1).background=resource
                        }
                    }


                    // Loads the type's bundled header image through the same background-setting
                    // target used in the "pdd" branch.
                    Glide.with(mActivity!!).load(bgImg).into(commonTarget)
                }
            }
        }
    }

    override fun onSettingToolbar() {

    }

    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

    private fun initRecyclerView() {
        gridManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.mallBannerInfo_RV).layoutManager=gridManager
    }

    /**
     * Builds the grid's first adapter over dataList with the mSource read in getExtra, and
     * registers this activity for item taps.
     */
    private fun initAdapter() {
        adapter = FirstPageAdapter(
            this, mSource, dataList
        )

        adapter!!.setOtherItem1ClickListener(this)

        val recyclerView = findViewById<RecyclerView>(R.id.mallBannerInfo_RV)
        recyclerView.adapter = adapter
    }

    override fun addListener() {
        super.addListener()

        // Load the next page once the scroll view reaches its bottom
        findViewById<NestedScrollView>(R.id.mallBannerInfo_NS).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val inner = v.getChildAt(0)
            // This is true only when the scroll sits exactly at the bottom and isCanScroll is set;
            // it is cleared while a page loads and stays cleared after an empty page. For example,
            // with content 3000 px tall in a 1800 px view, it fires at scrollY 1200.
            if (isCanScroll && scrollY == inner.measuredHeight - v.measuredHeight) {
                isCanScroll = false
                mCurPage += 1
                getData()
            }
        })
    }

    /**
     * Opens the item detail screen for the tapped item, tagged with this screen's name. The bean's
     * type must match the source: a ListBean for "pdd", a MapDataBean for "taoBao". Any other
     * source, or an itemId of 0 or less, does nothing.
     */
    override fun Other1ItemListener(itemId: Long, source: String, bean: Any) {
        if(itemId>0){
            if(source=="pdd"){
                val pddBean = bean as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
                ActivityBridge.toItemInfoActivity(
                    mActivity,"MallBannerInfoActivity",source,pddBean.goodsId,pddBean
                )
            }else if(source=="taoBao"){
                val taoBaoBean = bean as Mall3Model.MapDataBean
                ActivityBridge.toItemInfoActivity(
                    mActivity,"MallBannerInfoActivity",source,taoBaoBean.item_id,taoBaoBean
                )
            }

        }
    }
}
