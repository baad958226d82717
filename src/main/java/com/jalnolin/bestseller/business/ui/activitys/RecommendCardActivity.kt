/*
 * Shows a three-column grid of products for one of three recommendation types, chosen by the
 * launching intent's "type" extra. That type sets the toolbar title, the button label and the
 * category string passed to the view model. The observer on the view model's list data then builds
 * the adapter from one group of the result. curType is the shared state: it is set in getData and
 * read by the button, the observer and item clicks.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.ProductItem
import com.jalnolin.bestseller.business.ui.adapter.RecommendCardAdapter
import com.jalnolin.bestseller.business.view_model.RecommendCardViewModel
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils

@Viewable(layout = R.layout.activity_recommend_card)
class RecommendCardActivity : BaseActivity<RecommendCardViewModel>(), RecommendCardAdapter.OnClickListener {

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * 0 means no type was chosen. With 0 the button posts nothing before finishing, and the
     * observer shows the first group of any list.
     */
    private var curType= 0

    override fun obtainViewModel(): RecommendCardViewModel {
        return ViewModelProviders.of(this, factory).get(RecommendCardViewModel::class.java)
    }

    override fun initView() {
        initRecyclerView()
        getExtraData()
    }

    private fun initTitle(title: String){
        if(mToolbar != null && mToolbar != null){
            mToolbar!!.setMainTitle(title)
        }
    }

    private fun getExtraData(){
        val intent = intent
        // Without this extra no data is requested and curType stays 0.
        if(intent.hasExtra("type")){
            val type = intent.getIntExtra("type", 0)
            getData(type)
        }
    }

    /**
     * Values other than 1, 2 or 3 are ignored, so no title, label or request is set; type 2, for
     * example, requests category "6".
     */
    private fun getData(type: Int){
        curType = type
        if(type == 1){
            initTitle("推荐办卡")
            findViewById<TextView>(R.id.recommendCard_tvMore).text = "我要办卡"
            viewModel.getProductData("5")
        }else if(type == 2){
            initTitle("推荐贷款")
            findViewById<TextView>(R.id.recommendCard_tvMore).text = "我要贷款"
            viewModel.getProductData("6")
        }else if(type == 3){
            initTitle("推荐保险")
            findViewById<TextView>(R.id.recommendCard_tvMore).text = "我要办保险"
            viewModel.getProductData("3")
        }
    }

    override fun addListener() {
        super.addListener()

        // Posts the current type as a string on the "RecommendCard" bus channel and then closes,
        // so a subscriber elsewhere can react.
        findViewById<TextView>(R.id.recommendCard_tvMore).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if(curType == 1){
                    LiveEventBus.get<String>("RecommendCard").post("1")
                }else if(curType == 2){
                    LiveEventBus.get<String>("RecommendCard").post("2")
                }else if(curType == 3){
                    LiveEventBus.get<String>("RecommendCard").post("3")
                }
                finish()
            }
        })

        viewModel.getListData().observe(this, Observer {
            if(it != null){
                // For type 3 the first group whose loanType matches the filter is shown instead of
                // the first group overall; either way, only one group's list reaches the grid.
                if(curType == 3){
                    val filter = it.filter { item ->
                        item.loanType == "乐驾人生险"
                                || item.loanType.contains("险")
                    }
                    if(filter.isNotEmpty()){
                        initAdapter(filter[0].list)
                    }else{
                        ToastUtils.showShort("没有更多数据了")
                    }
                }else if(it.isNotEmpty()){
                    initAdapter(it[0].list)
                }else{
                    ToastUtils.showShort("没有更多数据了")
                }
            }
        })

    }

    override fun onSettingToolbar() {
    }

    private fun initRecyclerView(){
        gridLayoutManager = GridLayoutManager(this, 3)
        // The grid needs this layout manager on the RecyclerView before initAdapter sets an
        // adapter.
        findViewById<RecyclerView>(R.id.recommendCard_RV).layoutManager = gridLayoutManager
    }

    private fun initAdapter(list: List<ProductItem>){
        // Each data emission replaces the previous adapter with a new one that reports clicks back
        // to this activity.
        val adapter = RecommendCardAdapter(this, list)
        adapter.setOnClickListener(this)
        findViewById<RecyclerView>(R.id.recommendCard_RV).adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }

    override fun OnItemClickListener(position: Int, id: String) {
        // Passes the clicked item's id and the current type; the position is not used.
        ActivityBridge.toMyInviteActivity(this, id, curType)
    }
}
