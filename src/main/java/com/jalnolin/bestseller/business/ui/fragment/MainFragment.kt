/*
 * The home screen fragment loads a scrolling notice, a top banner, a list of product categories
 * and a list of guessed goods, and fills a lower list with up to three items from the selected
 * category. initView sets the layout managers and starts the loads, and addListener wires the
 * entry tiles, the "more" buttons and event-bus observers. Selecting a category records productId
 * and productTypeDesc, which the car "more" button later posts. A host can register through
 * setListener to get the raw category list whenever it loads.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.CarInfo
import com.jalnolin.bestseller.business.data.CarModel
import com.jalnolin.bestseller.business.data.LiveEventBusData
import com.jalnolin.bestseller.business.data.NewMsg
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.ProType
import com.jalnolin.bestseller.business.data.ProductItem
import com.jalnolin.bestseller.business.ui.activitys.FansActivity
import com.jalnolin.bestseller.business.ui.adapter.ImagesBannerAdapter
import com.jalnolin.bestseller.business.ui.adapter.MainFMProductAdapter
import com.jalnolin.bestseller.business.ui.adapter.MainPddGuessAdapter
import com.jalnolin.bestseller.business.ui.adapter.ProductBankAdapter
import com.jalnolin.bestseller.business.ui.adapter.ProductCarAdapter
import com.jalnolin.bestseller.business.view_model.MainFragmentViewModel
import com.jalnolin.bestseller.constants.NetConstants
import com.jalnolin.bestseller.enmus.Operation
import com.jalnolin.bestseller.helper.BeanTransHelper
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

import kotlinx.android.synthetic.main.fragment_main.*

import org.apache.commons.lang3.StringUtils

@Viewable(layout = R.layout.fragment_main) class MainFragment :
  BaseFragment<MainFragmentViewModel>(), MainFMProductAdapter.onClickItemListener,
  ProductCarAdapter.onClickItemListener, ProductBankAdapter.onClickItemListener,
  MainPddGuessAdapter.onClickItemListener {

  /**
   * Host callback; stays null until setListener is called, and getData then skips notifying it.
   */
  private var mListener: MainFragment.OnListener? = null

  /**
   * Category tab adapter, rebuilt on every getData call; OtherItemListener reaches it only through
   * a null-safe call.
   */
  private var productAdapter: MainFMProductAdapter? = null
  /**
   * Set by getRightListData before each request and read by the car "more" button; both stay empty
   * until a category is first requested.
   */
  private var productId = ""
  private var productTypeDesc = ""

  override fun obtainViewModel(): MainFragmentViewModel {
    return ViewModelProviders.of(this, factory).get(MainFragmentViewModel::class.java)
  }

  /**
   * Layout managers are attached before any load starts, so adapters set later in the callbacks
   * have managers to lay them out.
   */
  override fun initView() {
    initRecyclerView()
    initRecyclerView2()
    viewModel.getLeTitleList {
      it?.apply {
        initLeTitleList(it)
      }
    }
    getData()
    viewModel.getHomeBanner {
      it?.apply {
        setBannerData2(it)
      }
    }
  }

  /**
   * Runs from initView and again on login or logout events, so each call rebuilds the tabs with
   * the selection reset to position 0. For example, categories ["积分兑换", A, B] become tabs [A, B],
   * and A's items are requested.
   */
  fun getData() {
    viewModel.onGetProTypeList {
      it?.apply {
        val list = it.filter {
          it.typeDesc != "积分兑换"
        }
        val id: String? = list.firstOrNull()?.id
        val typeDesc = list.firstOrNull()?.typeDesc
        productAdapter = MainFMProductAdapter(mActivity, list)
        productAdapter!!.setOtherItemClickListener(this@MainFragment)
        productAdapter!!.setCurrentPos(0)
        mainFM_rvProduct.adapter = productAdapter
        // The default selection is the first tab shown; with no tabs, no data is requested.
        if (list.isNotEmpty()) getRightListData(typeDesc!!, id!!)
        // The host gets the unfiltered list, including any "积分兑换" entry removed from the tabs.
        mListener?.getProTyleData(it)
      }
    }
    viewModel.pddGuessLike({
      it?.apply {
        val list: List<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean> =
          it.goodsBasicDetailResponse.list
        // This local adapter shadows the field of the same name, so the productAdapter field still
        // holds the category tabs.
        val productAdapter = MainPddGuessAdapter(activity!!, list)
        productAdapter.setOtherItem1ClickListener(this@MainFragment)
        mainFM_rvMall.adapter = productAdapter
      }
    })
  }

  /**
   * Category tabs scroll horizontally, while the guessed-goods list uses the default vertical
   * orientation.
   */
  private fun initRecyclerView() {
    val manager = LinearLayoutManager(mActivity)
    manager.orientation = RecyclerView.HORIZONTAL
    mainFM_rvProduct.layoutManager = manager
    val mManager = LinearLayoutManager(mActivity)
    mainFM_rvMall.layoutManager = mManager
  }

  /**
   * Called again on every tab tap, so the lower list gets a fresh layout manager each time a
   * category is chosen.
   */
  private fun initRecyclerView2() {
    val manager = LinearLayoutManager(mActivity)
    MainFragment_rvCar.layoutManager = manager
  }

  override fun addListener() {
    super.addListener()

    mainFm_llMessage.setOnClickListener { ActivityBridge.toMessageCenterActivity(mActivity, 1) }

    mainFragment_rlSearch.setOnClickListener { ActivityBridge.toMallSearchActivity(mActivity, "") }

    mainFm_llTab1.setOnClickListener {

      // Navigation happens through a router event posted on the bus, not by starting an activity
      // here.
      LiveEventBus.get(
        Operation.EVENT_ROUTER_JUMP.value,
        Operation::class.java
      ).post(Operation.TO_PRODUCT_QCFQ)
    }

    mainFm_llTab2.setOnClickListener {
      // Tabs 2, 3, 4, 9 and 6 send logged-out users to the password login screen instead; tabs 1,
      // 5 and 7 have no such check.
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity)
        return@setOnClickListener
      }

      ActivityBridge.toRecommendCardActivity(mActivity, 1)
    }

    mainFm_llTab3.setOnClickListener {
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity)
        return@setOnClickListener
      }

      ActivityBridge.toRecommendCardActivity(mActivity, 2)

    }
    mainFm_llTab4.setOnClickListener {
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity)
        return@setOnClickListener
      }
      ActivityBridge.toRecommendCardActivity(mActivity, 3)
    }
    mainFm_llTab9.setOnClickListener {
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity)
        return@setOnClickListener
      }
      ActivityBridge.toRechargeActivity(mActivity)
    }
    mainFm_llTab5.setOnClickListener {
      ActivityBridge.toInviteFriendsActivity(mActivity)
    }
    mainFm_llTab6.setOnClickListener {
      if (!LoginHelper.isLogin()) {
        ActivityBridge.toLoginPwdActivity(mActivity)
        return@setOnClickListener
      }
      startActivity(Intent(mActivity, FansActivity::class.java))
    }

    mainFm_llTab7.setOnClickListener {
      ActivityBridge.toMessageCenterActivity(mActivity, 0)
    }
    // banner
    LiveEventBus.get("bannerData", LiveEventBusData::class.java).observeSticky(
      this@MainFragment
    ) { data ->
      val list: List<BannerModel> = data.list
      // observeSticky also delivers the last value posted before this fragment subscribed, and the
      // lifecycle owner ties delivery to the fragment's lifecycle.
      setBannerData(list)
    }

    MainFragment_btnCarMore.setOnClickListener {
      LiveEventBus.get(
        Operation.EVENT_ROUTER_JUMP.value,
        Operation::class.java
      ).post(Operation.TO_PRODUCT_QCFQ)
      // Passes the last requested category to whatever screen observes "productFM", or two empty
      // strings if none was requested yet.
      LiveEventBus.get<LiveEventBusData>("productFM").post(
        LiveEventBusData(
          productId,
          productTypeDesc
        )
      )
    }
    MainFragment_btnMallMore.setOnClickListener {
      LiveEventBus.get(
        Operation.EVENT_ROUTER_JUMP.value,
        Operation::class.java
      ).post(Operation.Check_GoodsList)
    }

    // Login and logout both ignore the string payload and reload the categories and the guessed
    // goods.
    LiveEventBus.get("LoginOk", String::class.java).observe(this@MainFragment){
      getData()
    }
    LiveEventBus.get("LoginOut", String::class.java).observe(this@MainFragment){
      getData()
    }

  }

  fun initLeTitleList(list: List<NewMsg>) {
    // An empty list leaves the notice view as it was; otherwise each entry's concatMsg becomes one
    // line, in list order.
    if (list.size <= 0) return
    val textList = ArrayList<String>()
    for (leTitle in list) {
      val concatMsg: String = leTitle.concatMsg
      textList.add(concatMsg)
    }
    MainFragment_notice.setTextArraysAndClickListener(textList)
  }

  // 设置banner
  fun setBannerData2(list: List<BannerModel>) {
    // An empty list returns early, so any banner already showing keeps its old images.
    if (list.isEmpty()) return
    val bannerAdapter = ImagesBannerAdapter(mActivity, list)
    (mainFragment_banner2 as Banner<BannerModel, ImagesBannerAdapter>).setAdapter(bannerAdapter)
      .setIndicator(CircleIndicator(activity))
      .setBannerRound(
        BannerUtils.dp2px(5f).toFloat()
      )
      .start()
    (mainFragment_banner2 as Banner<Any?, *>).setOnBannerListener(object :
      OnBannerListener<Any?> {
      override fun OnBannerClick(
        data: Any?,
        position: Int
      ) {
        // Banner clicks require login; when logged in, the item's id is passed to the rich-text
        // screen together with 9.
        if (!LoginHelper.isLogin()) {
          ActivityBridge.toLoginPwdActivity(mActivity)
          return
        }
        // The cast relies on the banner items being the BannerModel objects given to
        // ImagesBannerAdapter.
        val bannerModel = data as BannerModel
        val id = bannerModel.id
        ActivityBridge.toRichTextActivity(mActivity, id, 9)
      }
    })
  }

  // 设置banner
  fun setBannerData(list: List<BannerModel>) {
    if (list.isEmpty()) return
    val bannerAdapter = ImagesBannerAdapter(mActivity, list)
    (mainFragment_banner as Banner<BannerModel, ImagesBannerAdapter>).setAdapter(bannerAdapter)
      .setIndicator(CircleIndicator(activity))
      .setBannerRound(BannerUtils.dp2px(5f).toFloat())
      .start()
    (mainFragment_banner as Banner<Any?, *>).setOnBannerListener(object :
      OnBannerListener<Any?> {
      // After the login check, an empty dispatcherUrl does nothing, a URL containing
      // "/pagesE/black/index" opens the member screen, and any other URL opens in the web screen.
      override fun OnBannerClick(data: Any?, position: Int) {
        if (!LoginHelper.isLogin()) {
          ActivityBridge.toLoginPwdActivity(mActivity)
          return
        }
        val bannerModel = data as BannerModel
        val url = bannerModel.dispatcherUrl
        if (TextUtils.isEmpty(url) || StringUtils.isEmpty(url)) {
          return
        }
        if (url.contains("/pagesE/black/index")) {
          ActivityBridge.toByMemberActivity(mActivity)
          return
        }
        ActivityBridge.toWebActivity(mActivity, url)
      }
    })
  }

  /**
   * Highlights the tapped tab, resets the lower list's layout manager and loads that category's
   * items.
   */
  override fun OtherItemListener(id: String, position: Int, typeDesc: String) {
    productAdapter?.setCurrentPos(position)
    initRecyclerView2()
    getRightListData(typeDesc, id)
  }

  /**
   * The branch is chosen by the category's description text. Every request branch dismisses the
   * dialog on both success and failure. An unrecognised description dismisses it at once and
   * leaves the lower list unchanged.
   */
  private fun getRightListData(typeDesc: String, productId: String) {
    dialogs.show()
    this.productId = productId
    productTypeDesc = typeDesc
    if (typeDesc == "汽车分期") {
      viewModel.onRequestHotCar({
        dismiss()
        it?.apply {
          // An empty result returns without touching the adapter, so the previous category's items
          // stay on screen.
          if (it.isEmpty()) return@onRequestHotCar
          val list: MutableList<CarModel> = ArrayList()
          // Caps the list at three; for example, five cars show only the first three.
          val l: List<CarInfo> = if (it.size > 3) {
            it.take(3)
          } else {
            it
          }
          for (carInfo in l) {
            list.add(BeanTransHelper.toCarModel(carInfo))
          }
          setRightAdapter(list)
        }
      }, {
        dismiss()
      })

    } else if (typeDesc == "活动车型") {
      // These results are already CarModel items, so they skip conversion; only the three-item cap
      // applies.
      viewModel.onGetCarList({
        dismiss()
        it?.apply {
          val list: MutableList<CarModel> = ArrayList()
          val list1 = if (it.size > 3) {
            it.take(3)
          } else {
            it
          }
          setRightAdapter(list1)
        }
      }, {
        dismiss()
      })

    } else if (typeDesc == "信用卡" || typeDesc == "消费金融" || typeDesc == "便民服务") {
      // Each returned group's items are joined in order before the cap. For example, groups of 2
      // and 4 items give 6, and the list shows both items of the first group plus the first item
      // of the second.
      viewModel.getProductData(productId, {
        dismiss()
        it?.apply {
          val list1: MutableList<ProductItem> = ArrayList<ProductItem>()
          val list: MutableList<ProductItem> = ArrayList<ProductItem>()
          for (datum in it) {
            list1.addAll(datum.list)
          }
          val l: List<ProductItem> = if (list1.size > 3) {
            list1.take(3)
          } else {
            list1
          }
          val productBankAdapter = ProductBankAdapter(mActivity, l)
          productBankAdapter.setProductBankClickListener(this@MainFragment)
          MainFragment_rvCar.adapter = productBankAdapter
        }
      }, {
        dismiss()
      })
    } else {
      dismiss()
    }

  }

  /**
   * A null list is shown as an empty list, and both adapters in this screen report taps back to
   * this fragment.
   */
  private fun setRightAdapter(models: List<CarModel>?) {
    val adapter = ProductCarAdapter(
      mActivity,
      "qcfx",
      "MainFragment",
      models.orEmpty()
    )
    adapter.setProductCarClickListener(this)
    MainFragment_rvCar.adapter = adapter
  }

  /**
   * Opens the car detail page built from carId; the position is not used.
   */
  override fun ProductCarItemListener(position: Int, carId: String) {
    ActivityBridge.toWebActivity(
      mActivity,
      NetConstants.getCarDetailUrl(carId)
    )
  }

  override fun ProductBankItemListener(
    position: Int,
    productItem: ProductItem
  ) {
    // A non-empty proUrl opens with the product id appended as a proId query parameter; otherwise
    // the user is told the product is coming soon.
    val url = productItem.proUrl
    val id = productItem.id
    if (!StringUtils.isEmpty(url)) {
      ActivityBridge.toWebActivity(mActivity, "$url?proId=$id")
    } else {
      ToastUtils.showShort("产品即将上线，敬请期待！")
    }
  }

  override fun Other1ItemListener(
    itemId: Long,
    bean: PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
  ) {
    // Only positive item ids open the goods detail screen; other taps do nothing.
    if (itemId > 0L) {
      ActivityBridge.toItemInfoActivity(mActivity, "MainFragment", "pdd", itemId, bean)
    }
  }

  /**
   * Both permission callbacks are no-ops here.
   */
  override fun permissionsDenied(deniedPermissions: MutableList<String>?) {}

  override fun allPermissionsOk(permissions: Array<out String>?) {}

  fun setListener(listener: MainFragment.OnListener) {
    mListener = listener
  }

  /**
   * Implemented by the host to receive the full category list after each load.
   */
  interface OnListener {
    fun getProTyleData(list: List<ProType>)
  }
}
