/*
 * Shows a paged two-column product grid for one of four home-page sections, chosen by the "type"
 * intent extra. initView reads that extra and styles the header. It then asks the view model for
 * the section's categories and loads page one for the first category's materialId into dataList,
 * which the adapter shares. A scroll listener requests the next page at the bottom, and
 * isCanScroll blocks repeat requests while one is pending. Tapping an item opens the item detail
 * screen through ActivityBridge, casting the bean according to its source.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.ui.adapter.FirstPageAdapter
import com.jalnolin.bestseller.business.view_model.FirstPageInfoViewModel
import com.jalnolin.bestseller.router.ActivityBridge

@Viewable(layout = R.layout.activity_first_page_info)
class FirstPageInfoActivity : BaseActivity<FirstPageInfoViewModel>(), FirstPageAdapter.onClickItemListener {
    private var adapter: FirstPageAdapter? = null
    /**
     * Stays -1 until getCategory returns a non-empty list, and page requests are only started
     * after it is set.
     */
    private var mMaterialId = -1
    /**
     * Page number passed to matFromCat; it is raised before each scroll-triggered request and
     * lowered again if that request fails.
     */
    private var mCurPage = 1
    /**
     * Cleared while a next-page request is pending, so repeated scroll events don't stack
     * requests.
     */
    private var isCanScroll = true
    /**
     * This same list instance is given to FirstPageAdapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private var dataList: MutableList<Mall3Model.MapDataBean> = mutableListOf()

    override fun obtainViewModel(): FirstPageInfoViewModel =
        ViewModelProviders.of(this, factory).get(FirstPageInfoViewModel::class.java)

    override fun onSettingToolbar() {}

    override fun allPermissionsOk(permissions: Array<out String>?) {}

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {}

    override fun initView() {
        getExtra()
        initRecyclerView()
        initAdapter()
    }

    /**
     * Empties the grid before fetching; mCurPage is not reset here.
     */
    private fun getDataNew() {
        if (dataList.isNotEmpty()) dataList.clear()
        adapter?.notifyDataSetChanged()
        getData()
    }

    private fun getData() {
        viewModel.matFromCat(mCurPage, mMaterialId, { result ->
            dismiss()
            result?.let {
                val list = it.map_data
                // Only a non-empty page turns scrolling back on. After an empty or null page,
                // isCanScroll stays false and further bottom scrolls load nothing, which ends
                // paging.
                if (list != null && list.size > 0) isCanScroll = true
                if (list != null) dataList.addAll(list)
                adapter?.notifyDataSetChanged()
                null
            }
        }, {
            dismiss()
            // Undoes the increment of a failed scroll-triggered load. For example, if page 3
            // fails, mCurPage returns to 2 and the next bottom scroll asks for 3 again.
            if (!isCanScroll) {
                mCurPage -= 1
                isCanScroll = true
            }
        })
    }

    private fun getExtra() {
        // This dialog is dismissed in getData's success and failure callbacks, or when no category is found.
        dialogs.show()
        if (intent.hasExtra("type")) {
            val type = intent.getIntExtra("type", -1)
            var title = ""
            var text = ""
            var imgRes = 0
            // Only types 1 to 4 set the header; any other type leaves the title and text empty and
            // imgRes at 0.
            when (type) {
                1 -> {
                    imgRes = R.mipmap.first_page_1
                    val rl = findViewById<RelativeLayout>(R.id.firstPage_rl)
                    rl.setBackgroundColor(Color.parseColor("#d30b02")) //设置红色
                    title = "实时热销"
                    text = "每日最新热销爆款"
                }
                2 -> {
                    imgRes = R.mipmap.first_page_2
                    val rl = findViewById<RelativeLayout>(R.id.firstPage_rl)
                    rl.setBackgroundColor(Color.parseColor("#6c1390")) //设置紫色
                    title = "高佣必推"
                    text = "高佣赚钱主推产品"
                }
                3 -> {
                    imgRes = R.mipmap.first_page_3
                    val rl = findViewById<RelativeLayout>(R.id.firstPage_rl)
                    rl.setBackgroundColor(Color.parseColor("#f88801")) //设置橙色
                    title = "品牌优选"
                    text = "全民口碑推荐"
                }
                4 -> {
                    imgRes = R.mipmap.first_page_4
                    val rl = findViewById<RelativeLayout>(R.id.firstPage_rl)
                    rl.setBackgroundColor(Color.parseColor("#143bba")) //设置蓝色
                    title = "好券直播"
                    text = "新粉铁粉强烈推荐"
                }
            }
            if (viewModel != null) {
                viewModel.getCategory(type) { list ->
                    if (list != null && list.isNotEmpty()) {
                        // Only the first category's materialId is used for every page.
                        mMaterialId = list[0].materialId
                        getDataNew()
                    } else {
                        dismiss()
                    }
                }
            }
            mToolbar?.setMainTitle(title)
            findViewById<TextView>(R.id.firstPage_tv1).text = title
            findViewById<TextView>(R.id.firstPage_tv2).text = text
            Glide.with(this).load(imgRes).into(findViewById<ImageView>(R.id.firstPage_iv1))
        }
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.firstPage_RV).layoutManager = layoutManager
    }

    private fun initAdapter() {
        // The adapter receives dataList itself and this activity as its item click listener.
        adapter = FirstPageAdapter(this, "taoBao", dataList)
        adapter?.setOtherItem1ClickListener(this)
        val rv = findViewById<RecyclerView>(R.id.firstPage_RV)
        rv.adapter = adapter
    }

    override fun addListener() {
        super.addListener()
        val rv = findViewById<NestedScrollView>(R.id.firstPage_NS)
        rv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v!!.getChildAt(0)
            // Reached the bottom: load the next page
            if (isCanScroll && scrollY == view.measuredHeight - v.measuredHeight) {
                isCanScroll = false
                mCurPage++
                getData()
            }
        })
    }

    /** ----------------------------------------------------------------
     * @function 带源的商品点击
     */
    override fun Other1ItemListener(itemId: Long, mSource: String, bean: Any) {
        // Ids of zero or less and sources other than "pdd" and "taoBao" are ignored; the bean must
        // match its source's type or the cast throws ClassCastException.
        if (itemId > 0) {
            if (mSource == "pdd") {
                val listBean = bean as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
                ActivityBridge.toItemInfoActivity(mActivity, "FirstPageInfoActivity", mSource, listBean.goodsId, listBean)
            } else if (mSource == "taoBao") {
                val mapDataBean = bean as Mall3Model.MapDataBean
                ActivityBridge.toItemInfoActivity(mActivity, "FirstPageInfoActivity", mSource, mapDataBean.item_id, mapDataBean)
            }
        }
    }
}
