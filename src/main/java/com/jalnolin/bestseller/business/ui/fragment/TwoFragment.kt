/*
 * Shows a two-pane product catalogue: a left list of product types from the view model and a right
 * list whose request, adapter and layout depend on the selected type's description. initView sets
 * up both lists, then getData toggles the login panels and loads the types, and the first type is
 * selected and its right list fetched. Later selections arrive through OtherItemListener and the
 * "ProductTab" and "productFM" events. Each selection is routed through getRightListData, whose
 * callbacks each dismiss the progress dialog. Banner images arrive separately as a sticky event
 * and are filtered before display, and login success reloads everything through getData.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.CarModel
import com.jalnolin.bestseller.business.data.LiveEventBusData
import com.jalnolin.bestseller.business.data.ProType
import com.jalnolin.bestseller.business.data.ProductItem
import com.jalnolin.bestseller.business.ui.adapter.ImagesBannerAdapter
import com.jalnolin.bestseller.business.ui.adapter.ProductBankAdapter
import com.jalnolin.bestseller.business.ui.adapter.ProductCarAdapter
import com.jalnolin.bestseller.business.ui.adapter.ProductJiFenAdapter
import com.jalnolin.bestseller.business.ui.adapter.ProductLeftAdapter
import com.jalnolin.bestseller.business.view_model.TwoFMViewModel
import com.jalnolin.bestseller.constants.NetConstants
import com.jalnolin.bestseller.helper.BeanTransHelper
import com.jalnolin.bestseller.helper.LoginHelper.isLogin
import com.jalnolin.bestseller.router.ActivityBridge.toCreditExchangeActivity
import com.jalnolin.bestseller.router.ActivityBridge.toLoginPwdActivity
import com.jalnolin.bestseller.router.ActivityBridge.toWebActivity
import com.jalnolin.bestseller.utils.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils
import org.apache.commons.lang3.StringUtils

@Viewable(layout = R.layout.fragment_two)
class TwoFragment : BaseFragment<TwoFMViewModel>(),
    ProductLeftAdapter.onClickItemListener,
    ProductJiFenAdapter.onClickItemListener,
    ProductBankAdapter.onClickItemListener,
    ProductCarAdapter.onClickItemListener {
    /**
     * Stays null until a non-empty type list arrives, so the event handlers use ?. and a selection
     * before then only reloads the right list.
     */
    private var adapter1: ProductLeftAdapter? = null
    override fun obtainViewModel(): TwoFMViewModel {
        return ViewModelProviders.of(this, factory).get(TwoFMViewModel::class.java)
    }

    override fun initView() {
        // Layout managers are set before getData so the adapters attached later land on configured
        // lists.
        initRv1()
        initRv2()
        getData()
    }

    private fun getData() {
        IsLogin()
        // A null or empty type list is ignored and leaves the left list empty.
        viewModel?.onGetProTypeList {
            it?.takeIf { it.isNotEmpty() }?.also { it1 -> setLeftData(it1) }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes the login panels each time the page becomes visible, so a login state change
        // made elsewhere is reflected.
        if (isVisibleToUser) {
            IsLogin()
        }
    }

    private fun IsLogin() {
        // Exactly one of the two panels is visible: the go-login panel when logged out and the
        // content panel when logged in.
        if (!isLogin()) {
            val llGoLogin = requireView().findViewById<LinearLayout>(R.id.twoFM_llGoLogin)
            llGoLogin.visibility = View.VISIBLE
            val llLogin = requireView().findViewById<LinearLayout>(R.id.twoFM_llLogin)
            llLogin.visibility = View.GONE
        } else {
            val llGoLogin = requireView().findViewById<LinearLayout>(R.id.twoFM_llGoLogin)
            llGoLogin.visibility = View.GONE
            val llLogin = requireView().findViewById<LinearLayout>(R.id.twoFM_llLogin)
            llLogin.visibility = View.VISIBLE
        }
    }

    private fun initRv1() {
        val manager = LinearLayoutManager(mActivity)
        val rv1 =
            requireView().findViewById<RecyclerView>(R.id.twoFM_Rv1)
        rv1.layoutManager = manager
    }

    /**
     * Also called before each reload to replace the 3-column grid that the "积分兑换" branch installs,
     * so later car or product lists render as a single column again.
     */
    private fun initRv2() {
        val manager = LinearLayoutManager(mActivity)
        val rv2 =
            requireView().findViewById<RecyclerView>(R.id.twoFM_Rv2)
        rv2.layoutManager = manager
    }

    /**
     * Precondition: the list is non-empty, which getData guarantees by dropping null or empty
     * results. The first type's id highlights the matching left row, and its description picks the
     * right-hand request.
     */
    private fun setLeftData(it: List<ProType>) {
        var id = it[0].id//默认设置第一个值
        val typeDesc = it[0].typeDesc
        val tvTitle = requireView().findViewById<TextView>(R.id.twoFM_tvTitle)
        tvTitle.text = typeDesc
        adapter1 = ProductLeftAdapter(mActivity, it)
        adapter1!!.setOnClickListener(this)
        adapter1!!.setCurrentPos(id)
        val rv1 = requireView().findViewById<RecyclerView>(R.id.twoFM_Rv1)
        rv1.adapter = adapter1
        //获取默认右边的列表值
        getRightListData(typeDesc, id)
    }

    override fun addListener() {
        super.addListener()
        val tvMore = requireView().findViewById<TextView>(R.id.twoFM_tvMore)
        tvMore.setOnClickListener {
            toWebActivity(mActivity, NetConstants.getHotCarList())
        }
        //订阅轮播图
        val observe1 = LiveEventBus.get("bannerData", LiveEventBusData::class.java)
        observe1.observeSticky(this,Observer{
            val list = it.list
            setBannerData(list)
        })
        // Events with a null or empty id or description are ignored. Unlike OtherItemListener,
        // this path does not update the title, the "more" link or show the dialog.
        LiveEventBus.get("productFM", LiveEventBusData::class.java).observe(this, Observer {
            val id = it.string1
            val typeDesc = it.string2
            if (!id.isNullOrEmpty() && !typeDesc.isNullOrEmpty()) {
                initRv2()
                adapter1?.setCurrentPos(id)
                getRightListData(typeDesc, id)
            }
        })
        //登陆成功
        LiveEventBus.get("LoginOk", String::class.java).observe(this, Observer {
            getData()
        })
        val btnGoLogin = requireView().findViewById<Button>(R.id.twoFM_btnGoLogin)
        btnGoLogin.setOnClickListener {
            if (!isLogin()) {
                toLoginPwdActivity(mActivity)
            }
        }

        val observe = LiveEventBus.get("ProductTab", LiveEventBusData::class.java)
        // string1 carries the id and string2 the type description, the same pairing the
        // "productFM" handler reads.
        observe.observe(this, Observer {
            val id = it.string1
            val typeDesc = it.string2
            OtherItemListener(typeDesc, id)
        })

    }

    //接收其他页面跳转来的值
    override fun OtherItemListener(typeDesc: String, id: String) {
        initRv2()
        // The "more" link, which opens the hot car list in addListener, is shown only for the
        // car-instalment type.
        if (typeDesc == "汽车分期") {
            requireView().findViewById<TextView>(R.id.twoFM_tvMore)
                .visibility = View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.twoFM_tvMore)
                .visibility = View.GONE
        }
        // Every branch of getRightListData, including the unknown-type branch, calls dismiss, so
        // this dialog is always closed on success or failure.
        dialogs?.show()
        val tvTitle = requireView().findViewById<TextView>(R.id.twoFM_tvTitle)
        tvTitle.text = typeDesc
        adapter1?.setCurrentPos(id)
        getRightListData(typeDesc, id)
    }


    private fun getRightListData(typeDesc: String, id: String) {
        // Chooses the request by exact description match. Only the last branch sends the id, and
        // any other description just dismisses the dialog and leaves the right list unchanged.
        if (typeDesc == "汽车分期") {
            viewModel!!.onRequestHotCar({
                dismiss()
                // A null or empty result keeps whatever adapter the right list already had.
                if (it != null && it.isNotEmpty()) {
                    val carlist = mutableListOf<CarModel>()
                    for (info in it) {
                        val carModel = BeanTransHelper.toCarModel(info)
                        carlist.add(carModel)
                    }
                    setRightAdapter(carlist)
                }
            },{dismiss()})
        } else if (typeDesc == "活动车型") {
            viewModel!!.onGetCarList({
                dismiss()
                it?.also { setRightAdapter(it) }
            },{dismiss()})
        } else if (typeDesc == "积分兑换") {
            // The points items are laid out three per row. initRv2 undoes this on the next
            // selection.
            val manager = GridLayoutManager(mActivity, 3)
            val rv2 =
                requireView().findViewById<RecyclerView>(R.id.twoFM_Rv2)
            rv2.layoutManager = manager
            viewModel!!.onGetBankList({
                dismiss()
                if (it != null) {
                    val adapter2 = ProductJiFenAdapter(mActivity, it)
                    adapter2.setJiFenClickListener(this)
                    val rv2 = requireView().findViewById<RecyclerView>(R.id.twoFM_Rv2)
                    rv2.adapter = adapter2
                }
            },{dismiss()})
        } else if (typeDesc == "信用卡" || typeDesc == "消费金融"
            || typeDesc == "便民服务"
        ) {
            // The response is a list of groups whose item lists are flattened in order. For
            // example, groups of 2 and 3 items give 5 rows.
            viewModel!!.getProductData(id, {
                dismiss()
                if (it != null) {
                    val infoList = mutableListOf<ProductItem>()
                    for (info in it) {
                        infoList.addAll(info.list)
                    }
                    val adapter2 = ProductBankAdapter(mActivity, infoList)
                    adapter2.setProductBankClickListener(this)
                    val rv2 = requireView().findViewById<RecyclerView>(R.id.twoFM_Rv2)
                    rv2.adapter = adapter2
                }
            },{dismiss()})
        } else {
            dismiss()
        }
    }


    private fun setRightAdapter(it: List<CarModel>) {
        // All car-type branches share this adapter, and item clicks come back to
        // ProductCarItemListener.
        val adapter = ProductCarAdapter(mActivity, "qcfx","twoFragment",it)
        adapter.setProductCarClickListener(this)
        val rv2 = requireView().findViewById<RecyclerView>(R.id.twoFM_Rv2)
        rv2.adapter = adapter
    }

    //积分兑换点击事件
    override fun JiFenItemListener(position: Int, id: Int) {
        // The Int id is passed on as its decimal string.
        toCreditExchangeActivity(mActivity, id.toString())
    }

    //信用卡跳转
    override fun ProductBankItemListener(position: Int, productItem: ProductItem) {
        val proUrl = productItem.proUrl
        val id = productItem.id
        // StringUtils.isEmpty is true for null or "", so those items only show the toast.
        // Otherwise a proUrl P and an id 7 open "P?proId=7".
        if(!StringUtils.isEmpty(proUrl)){
            toWebActivity(mActivity, "$proUrl?proId=$id")
        }else {
            ToastUtils.showShort("产品即将上线，敬请期待！")
        }

    }

    //汽车分期跳转
    override fun ProductCarItemListener(position: Int, carId: String) {
        // Opens the detail page built from the clicked car's id.
        toWebActivity(
            mActivity,
            NetConstants.getCarDetailUrl(carId)
        )
    }

    //设置轮播图
    fun setBannerData(list: List<BannerModel>) {
        // An empty payload returns early and leaves any banner already shown in place.
        if(list.isEmpty()){
            return
        }
        // Keeps only non-null models whose dispatcherUrl is non-empty and does not contain the
        // excluded path. For URLs "", "/pagesE/black/index?x" and "/a", only the third model is
        // kept.
        val shown = mutableListOf<BannerModel>()
        for (model in list) {
            if (model != null) {
                val url = model.dispatcherUrl
                if (!url.isNullOrEmpty()) {
                    if (!url.contains("/pagesE/black/index")) {
                        shown.add(model)
                    }
                }
            }
        }
        // If every model is filtered out, the banner view is not touched at all.
        if (shown.isNotEmpty()) {
            val myAdapter = ImagesBannerAdapter(mActivity, shown)
            val banner =
                requireView().findViewById<Banner<BannerModel, ImagesBannerAdapter>>(R.id.twoFM_banner)
            banner.setAdapter(myAdapter)
            val banner2 =
                requireView().findViewById<Banner<*, *>>(R.id.twoFM_banner)
            banner2.setIndicator(CircleIndicator(getActivity()))
            requireView().findViewById<Banner<*, *>>(R.id.twoFM_banner)
                .setBannerRound(BannerUtils.dp2px(5f).toFloat())
            requireView().findViewById<Banner<*, *>>(R.id.twoFM_banner).start()
            requireView().findViewById<Banner<BannerModel, ImagesBannerAdapter>>(R.id.twoFM_banner)
                .setOnBannerListener(object : OnBannerListener<BannerModel> {
                    // position indexes shown, the same list given to the adapter, and
                    // dispatcherUrl!! holds because the filter kept only non-empty URLs.
                    // Logged-out users are sent to the login page instead.
                    override fun OnBannerClick(data: BannerModel?, position: Int) {
                        if (!isLogin()) {
                            toLoginPwdActivity(mActivity)
                        } else {
                            toWebActivity(mActivity, shown[position].dispatcherUrl!!)
                        }

                    }
                })
        }

    }

    /**
     * Permission results are ignored here, both when all are granted and when some are denied.
     */
    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

}
