/*
 * Shows one product's detail page for a source named "taoBao", "pdd" or "pddSearch", which arrives
 * in the launching intent with an item id and a serialized list bean. getExtra reads the intent
 * and sends the id to the view model for detail and recommendation data. It also hands the bean to
 * setDataBean, which fills the price, coupon and rebate views at once; setInfoData later fills the
 * banner and the shop name when the detail arrives. Tapping a coupon button runs authLogin: for
 * taoBao this goes through the Alibc login to setAliData and toAliView, and for the pdd sources it
 * goes to the view model's getModels. Most steps branch on mSource, so the bean types, the casts
 * and the chosen view model calls all depend on that string.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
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
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.ItemInfoData
import com.jalnolin.bestseller.business.data.Mall3Model
import com.jalnolin.bestseller.business.data.PddGuessLikeModel
import com.jalnolin.bestseller.business.data.PddItemInfoData
import com.jalnolin.bestseller.business.data.PddModel
import com.jalnolin.bestseller.business.data.UserInfoModel
import com.jalnolin.bestseller.business.ui.adapter.ImageNumAdapter
import com.jalnolin.bestseller.business.ui.adapter.PddGuessAdapter
import com.jalnolin.bestseller.business.view_model.ItemInfoViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.BarUtils
import com.jalnolin.bestseller.utils.DateUtils
import com.jalnolin.bestseller.utils.LogUtils
import com.jalnolin.bestseller.utils.NumUtil
import com.jalnolin.bestseller.utils.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

import java.math.BigDecimal
import java.text.DecimalFormat

import com.ali.auth.third.core.model.Session

/**
 * 商品详情
 */
@Viewable(layout = R.layout.activity_item_info)
class ItemInfoActivity : BaseActivity<ItemInfoViewModel>(), PddGuessAdapter.onClickItemListener {
    /**
     * Set only by setInfoData on the taoBao path; the share row's click handler does nothing until
     * this is non-null.
     */
    private var mTbInfoData: ItemInfoData? = null
    /**
     * Holds the "pddSearch" intent bean; authLogin passes it to getModels and expects it to be
     * non-null.
     */
    private var pddLists: PddModel.GoodsSearchResponseBean.GoodsListBean? = null
    /**
     * Holds the "pdd" intent bean, which is a guess-like list bean; authLogin passes it to
     * getModels and expects it to be non-null.
     */
    private var pddSearchLists: PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean? = null
    /**
     * Holds the "taoBao" intent bean; setAliData reads every price and link field from it, so it
     * must be set before the coupon flow runs.
     */
    private var taoBaoLists: Mall3Model.MapDataBean? = null
    /**
     * Shop or seller name written by setInfoData; setAliData forces it non-null with !!.
     */
    private var nick: String? = ""
    /**
     * One of "taoBao", "pdd" or "pddSearch"; every branch and cast in this class is picked by this
     * value, and any other value makes those methods do nothing.
     */
    private var mSource = ""
    override fun obtainViewModel(): ItemInfoViewModel {
        return ViewModelProviders.of(this, factory)[ItemInfoViewModel::class.java]
    }

    /**
     * The grid manager is attached before getExtra starts the requests, so the lists that the
     * request callbacks later hand to initAdapter are laid out in two columns.
     */
    override fun initView() {
        initRecyclerView()
        getExtra()
    }

    private fun getExtra() {
        // The "source" extra is required; a missing extra makes !! throw before anything else
        // runs.
        mSource = intent.getStringExtra("source")!!
        if (intent.hasExtra("itemId")) {
            val itemId = intent.getLongExtra("itemId", -1)
            // Requests start only for a positive id, so the default of -1 or an id of 0 skips all
            // network loading; the DataBean part below still runs.
            if (itemId > 0) {
                //开启等待框
                dialogs.show()
                // The pdd sources hide the share row and chain two requests: the recommendation
                // call needs the goodsId of the first entry in the detail response, so it starts
                // only after the detail arrives. The loading dialog is dismissed in the second
                // call's callbacks or on a failure of the first.
                if (mSource == "pdd" || mSource == "pddSearch") {
                    val tv_ll1 = findViewById<LinearLayout>(R.id.itemInfo_ll1)
                    tv_ll1.visibility = View.GONE
                    viewModel?.pddProductDetail((itemId.toString()) + "", { data: PddItemInfoData? ->
                        if (data != null) {
                            setInfoData(data)
                            val data1: PddItemInfoData.GoodsDetailResponseBean = data.getGoodsDetailResponse()
                            // Index 0 is read without a size check, so an empty goods detail list
                            // throws here.
                            val bean: PddItemInfoData.GoodsDetailResponseBean.GoodsDetailsBean = data1.getGoodsDetails()[0]
                            val goodsId: Long = bean.getGoodsId()
                            viewModel!!.pddGuessLike2(goodsId.toString(), { goods ->
                                dismiss()
                                if (goods != null) {
                                    val list: MutableList<PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean?>? = goods.getGoodsBasicDetailResponse().getList()
                                    initAdapter(list)
                                }
                            }
                            ) { dismiss() }
                        }
                    }
                    ) { dismiss() }
                } else if (mSource == "taoBao") {
                    val tv_ll1 = findViewById<LinearLayout>(R.id.itemInfo_ll1)
                    tv_ll1.visibility = View.VISIBLE
                    viewModel?.getItemInfo((itemId.toString()) + "", { data: ItemInfoData? ->
                        dismiss()
                        if (data != null) {
                            setInfoData(data)
                        }
                    }
                    ) { dismiss() }
                    viewModel?.recommend((itemId.toString()) + "", { data: Mall3Model? ->
                        if (data != null) {
                             val map_data = data.getMap_data()
                            if (map_data != null) {
                                initAdapter(map_data)
                            }
                        }
                        dismiss()
                    }
                    ) { dismiss() }
                }
            }
        }
        // This part runs on the same pass, so setDataBean fills the prices from the intent bean
        // before either request returns. The cast type must match mSource, or a ClassCastException
        // is thrown.
        if (intent.hasExtra("DataBean")) {
            if (mSource == "taoBao") {
                taoBaoLists = intent.getSerializableExtra("DataBean") as Mall3Model.MapDataBean
                setDataBean(taoBaoLists)
            } else if (mSource == "pdd") {
                pddSearchLists = intent.getSerializableExtra("DataBean") as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
                setDataBean(pddSearchLists)
            } else if (mSource == "pddSearch") {
                pddLists = intent.getSerializableExtra("DataBean") as PddModel.GoodsSearchResponseBean.GoodsListBean
                setDataBean(pddLists)
            }
        }
    }

    /**
     * Takes the bean cast to the type for mSource and writes prices, sales, title, coupon period
     * and rebate into the views. The rebate is 0 when no user is cached or when both the pay
     * status and the auth status are 0. With a pay status of 0 and an auth status of 1 it is price
     * × rate × 0.004, and with a pay status of 1 it is price × rate × 0.008, whatever the auth
     * status is. Any other combination leaves it at 0.
     */
    private fun setDataBean(`object`: Any?) {
        if (mSource == "pddSearch") {
            val data = `object` as PddModel.GoodsSearchResponseBean.GoodsListBean
            val minNormalPrice = data.getMinNormalPrice()
            // The pdd prices come as integers in hundredths and are divided by 100, which always
            // gives an exact decimal, so this BigDecimal.divide never throws. For example, 1990
            // becomes 19.9.
            val minActivityProductPrice = minNormalPrice.divide(BigDecimal("100"))
            //优惠券金额 price = 商品价格 - 优惠金额
            val yhjPrice = data.getCouponMinOrderAmount()
            val couponPrice = yhjPrice.divide(BigDecimal("100"))
            // The price after the coupon, for example 19.9 − 5 = 14.9 when the coupon amount is
            // 500.
            val subtract = minActivityProductPrice.subtract(couponPrice)
            //销量
            val volume = data.getSalesTip()
            //佣金比例
            val promotionRate = data.getPromotionRate()
            // Divided by 1000, so a promotion rate of 200 becomes 0.2.
            val decimalRate = promotionRate.divide(BigDecimal("1000"))
            // 优惠券开始时间
            val startTime: Long = data.getCouponStartTime()
            // 优惠券结束时间
            val endTime: Long = data.getCouponEndTime()
            // The coupon period line is shown only when both timestamps are positive; otherwise
            // the whole line is hidden.
            if (startTime > 0 && endTime > 0) {
                val itemInfo_tv8 = findViewById<TextView>(R.id.itemInfo_tv8)
                val strStart = DateUtils.UNIX2Date(startTime)
                val strEnd = DateUtils.UNIX2Date(endTime)
                val tv8Text = "使用期限：$strStart 至 $strEnd"
                itemInfo_tv8.text = tv8Text
            } else {
                val itemInfo_tv8 = findViewById<TextView>(R.id.itemInfo_tv8)
                itemInfo_tv8.visibility = View.GONE
            }
            //商品名称
            val title = data.getGoodsName()
            //返利
            var fl = BigDecimal(0)
                    val mUserInfo: UserInfoModel? = UserCache.getInstance().getCachedUserInfoModel()
             if (mUserInfo != null ){
                   val mMemberScore =mUserInfo.getPayStatus()
                   val mMemberAccount = mUserInfo.getAuthStatus()
                 if (mMemberScore == 0 && mMemberAccount == 0) {
                     fl = BigDecimal(0)
                 } else {
                     if (mMemberScore == 0 && mMemberAccount == 1) {
                         // The factor is built from a string so that the BigDecimal is exactly
                         // 0.004 and not the binary expansion of the double.
                         fl = subtract.multiply(decimalRate).multiply(BigDecimal(0.004.toString()))
                     } else if (mMemberScore == 1) {
                         // Worked example: 14.9 × 0.2 × 0.008 = 0.02384, which the "0.00" format
                         // below shows as "0.02".
                         fl = subtract.multiply(decimalRate).multiply(BigDecimal(0.008.toString()))
                     }
                 }
             }
            // DecimalFormat rounds half-even by default, and the pattern always prints two
            // decimals.
            val rebate = DecimalFormat("0.00").format(fl)
            val itemInfo_tv1 = findViewById<TextView>(R.id.itemInfo_tv1)
            itemInfo_tv1.text = subtract.toString()
            val itemInfo_tv2 = findViewById<TextView>(R.id.itemInfo_tv2)
            itemInfo_tv2.text = rebate
            val itemInfo_tv3 = findViewById<TextView>(R.id.itemInfo_tv3)
            itemInfo_tv3.text = minActivityProductPrice.toString()
            val itemInfo_tv4 = findViewById<TextView>(R.id.itemInfo_tv4)
            itemInfo_tv4.text = "月售$volume"
            val itemInfo_tv6 = findViewById<TextView>(R.id.itemInfo_tv6)
            itemInfo_tv6.text = "　　　" + "  " + title
            val itemInfo_tv13 = findViewById<TextView>(R.id.itemInfo_tv13)
            itemInfo_tv13.text = "奖¥$rebate"
            val itemInfo_tv14 = findViewById<TextView>(R.id.itemInfo_tv14)
            itemInfo_tv14.text = "省¥$couponPrice"
            // A coupon of zero or less hides the coupon block; a positive coupon shows the block
            // and writes its amount.
            if (couponPrice.compareTo(BigDecimal.valueOf(0)) <= 0) {
                val itemInfo_llQuan = findViewById<LinearLayout>(R.id.itemInfo_llQuan)
                itemInfo_llQuan.visibility = View.GONE
            } else {
                val itemInfo_llQuan = findViewById<LinearLayout>(R.id.itemInfo_llQuan)
                itemInfo_llQuan.visibility = View.VISIBLE
                val itemInfo_tv7 = findViewById<TextView>(R.id.itemInfo_tv7)
                itemInfo_tv7.setText(couponPrice.toString())
            }
        } else if (mSource == "pdd") {
            // Same steps as the pddSearch branch, but the bean is the guess-like list bean.
            val data = `object` as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
            val minNormalPrice = data.getMinNormalPrice()
            val minActivityProductPrice = minNormalPrice.divide(BigDecimal("100"))
            //优惠券金额 price = 商品价格 - 优惠金额
            val yhjPrice = data.getCouponMinOrderAmount()
            val couponPrice = yhjPrice.divide(BigDecimal("100"))
            val subtract = minActivityProductPrice.subtract(couponPrice)
            //销量
            val volume = data.getSalesTip()
            //佣金比例
            val promotionRate = data.getPromotionRate()
            val decimalRate = promotionRate.divide(BigDecimal("1000"))
            // 优惠券开始时间
            val startTime = data.getCouponStartTime()
            // 优惠券结束时间
            val endTime = data.getCouponEndTime()
            // Same rule as above: both coupon times must be positive, or the period line is
            // hidden.
            if (startTime > 0 && endTime > 0) {
                val itemInfo_tv8 = findViewById<TextView>(R.id.itemInfo_tv8)
                val strStart = DateUtils.UNIX2Date(startTime)
                val strEnd = DateUtils.UNIX2Date(endTime)
                val tv8Text = "使用期限：$strStart 至 $strEnd"
                itemInfo_tv8.text = tv8Text
            } else {
                val itemInfo_tv8 = findViewById<TextView>(R.id.itemInfo_tv8)
                itemInfo_tv8.visibility = View.GONE
            }
            //商品名称
            val title = data.getGoodsName()
            //返利
            var fl = BigDecimal(0)
                    val mUserInfo: UserInfoModel? = UserCache.getInstance().getCachedUserInfoModel()
            if(mUserInfo != null){
                   val mMemberScore = mUserInfo.getPayStatus()
                   val mMemberAccount = mUserInfo.getAuthStatus()
                if (mMemberScore == 0 && mMemberAccount == 0) {
                    fl = BigDecimal(0)
                } else {
                    if (mMemberScore == 0 && mMemberAccount == 1) {
                        fl = subtract.multiply(decimalRate).multiply(BigDecimal(0.004.toString()))
                    } else if (mMemberScore == 1) {
                        fl = subtract.multiply(decimalRate).multiply(BigDecimal(0.008.toString()))
                    }
                }
            }
            val rebate = DecimalFormat("0.00").format(fl)

            val itemInfo_tv1 = findViewById<TextView>(R.id.itemInfo_tv1)
            itemInfo_tv1.text = subtract.toString()
            val itemInfo_tv2 = findViewById<TextView>(R.id.itemInfo_tv2)
            itemInfo_tv2.text = rebate
            val itemInfo_tv3 = findViewById<TextView>(R.id.itemInfo_tv3)
            itemInfo_tv3.text = minActivityProductPrice.toString()
            val itemInfo_tv4 = findViewById<TextView>(R.id.itemInfo_tv4)
            itemInfo_tv4.text = "月售$volume"
            val itemInfo_tv6 = findViewById<TextView>(R.id.itemInfo_tv6)
            itemInfo_tv6.text = "　　　" + "  " + title
            val itemInfo_tv13 = findViewById<TextView>(R.id.itemInfo_tv13)
            itemInfo_tv13.text = "奖¥$rebate"
            val itemInfo_tv14 = findViewById<TextView>(R.id.itemInfo_tv14)
            itemInfo_tv14.text = "省¥$couponPrice"
            if (couponPrice.compareTo(BigDecimal.valueOf(0)) <= 0) {
                val itemInfo_llQuan = findViewById<LinearLayout>(R.id.itemInfo_llQuan)
                itemInfo_llQuan.visibility = View.GONE
            } else {
                val itemInfo_llQuan = findViewById<LinearLayout>(R.id.itemInfo_llQuan)
                itemInfo_llQuan.visibility = View.VISIBLE
                val itemInfo_tv7 = findViewById<TextView>(R.id.itemInfo_tv7)
                itemInfo_tv7.setText(couponPrice.toString())
            }
        } else if (mSource == "taoBao") {
            // The taoBao prices are used as given, with no division by 100, and unlike the pdd
            // branches this branch does not set itemInfo_tv3. That view is filled by setInfoData
            // from the detail's reserve price.
            val data = `object` as Mall3Model.MapDataBean
            //券后价   零售价
            val zk_final_price = data.getZk_final_price()
            //销量
            val volume = data.getVolume()
            //优惠券金额 price = 商品价格 - 优惠金额
            val coupon_amount = data.getCoupon_amount()
            //佣金比例
            val commission_rate = data.getCommission_rate()
            // 优惠券开始时间
            val coupon_start_time = data.getCoupon_start_time()
            // 优惠券结束时间
            val coupon_end_time = data.getCoupon_end_time()
            // A time that contains "-" is shown as it is. Any other time is parsed as
            // milliseconds, so a non-numeric string without "-" makes toLong throw
            // NumberFormatException.
            if (!coupon_start_time.isNullOrEmpty() && !coupon_end_time.isNullOrEmpty()) {
                val itemInfo_tv8 = findViewById<TextView>(R.id.itemInfo_tv8)
                var strStart = coupon_start_time
                if (!strStart.contains("-")) {
                    strStart = DateUtils.millis2Date(strStart.toLong())
                }
                var strEnd = coupon_end_time
                if (!strEnd.contains("-")) {
                    strEnd = DateUtils.millis2Date(strEnd.toLong())
                }
                val tv8Text = "使用期限：$strStart 至 $strEnd"
                itemInfo_tv8.text = tv8Text
            } else {
                val itemInfo_tv8 = findViewById<TextView>(R.id.itemInfo_tv8)
                itemInfo_tv8.visibility = View.GONE
            }
            //商品名称
            val title = data.getTitle()
            //返利
            var fl = BigDecimal(0)
                    val mUserInfo: UserInfoModel? = UserCache.getInstance().getCachedUserInfoModel()
            if(mUserInfo != null ){
                   val mMemberScore = mUserInfo.getPayStatus()
                   val mMemberAccount = mUserInfo.getAuthStatus()
                if (mMemberScore == 0 && mMemberAccount == 0) {
                    fl = BigDecimal(0)
                } else {
                    if (mMemberScore == 0 && mMemberAccount == 1) {
                        // Example: a final price of 30.00, a coupon of 5 and a commission rate of
                        // 20 give 25.00 × 20 × 0.004 = 2.0000, shown as "2.00".
                        fl = zk_final_price!!.subtract(coupon_amount).multiply(commission_rate).multiply(BigDecimal(0.004.toString()))
                    } else if (mMemberScore == 1) {
                        fl = zk_final_price!!.subtract(coupon_amount).multiply(commission_rate).multiply(BigDecimal(0.008.toString()))
                    }
                }
            }
            val rebate = DecimalFormat("0.00").format(fl)

            val itemInfo_tv1 = findViewById<TextView>(R.id.itemInfo_tv1)
            // After-coupon price, for example 30.00 − 5 = 25.00.
            itemInfo_tv1.text = zk_final_price.subtract(coupon_amount).toString()
            val itemInfo_tv2 = findViewById<TextView>(R.id.itemInfo_tv2)
            itemInfo_tv2.text = rebate
            val itemInfo_tv4 = findViewById<TextView>(R.id.itemInfo_tv4)
            // The sales count goes through NumUtil.yuan2Wan before display, which the pdd branches
            // do not do.
            itemInfo_tv4.text = "月售" + NumUtil.yuan2Wan(volume)
            val itemInfo_tv6 = findViewById<TextView>(R.id.itemInfo_tv6)
            itemInfo_tv6.text = "　　　$title"
            if (coupon_amount.compareTo(BigDecimal.valueOf(0)) <= 0) {
                val itemInfo_llQuan = findViewById<LinearLayout>(R.id.itemInfo_llQuan)
                itemInfo_llQuan.visibility = View.GONE
            } else {
                val itemInfo_llQuan = findViewById<LinearLayout>(R.id.itemInfo_llQuan)
                itemInfo_llQuan.visibility = View.VISIBLE
                val itemInfo_tv7 = findViewById<TextView>(R.id.itemInfo_tv7)
                itemInfo_tv7.setText(coupon_amount.toString())
            }
            val itemInfo_tv13 = findViewById<TextView>(R.id.itemInfo_tv13)
            itemInfo_tv13.text = "奖¥$rebate"
            val itemInfo_tv14 = findViewById<TextView>(R.id.itemInfo_tv14)
            itemInfo_tv14.text = "省¥$coupon_amount"
        }
    }

    /**
     * Called from the detail request callback. Null input is ignored. The taoBao branch also
     * stores the detail so the share row works, and the pdd branches read the first goods detail
     * entry, so an empty list throws.
     */
    fun setInfoData(`object`: Any?) {
        if (`object` != null) {
            if (mSource == "taoBao") {
                val data = `object` as ItemInfoData
                mTbInfoData = data
                val item_id = data.getReserve_price()
                nick = data.getNick()
                val mImageView = findViewById<ImageView>(R.id.itemInfo_iv1)
                mImageView.setImageResource(R.mipmap.nike_bg)
                val mTextView = findViewById<TextView>(R.id.itemInfo_tv5)
                mTextView.text = "天猫"
                val picList: ItemInfoData.SmallImagesBean? = data.getSmall_images()
                // The banner is filled and started only when there are images; onStop stops it and
                // onResume restarts it.
                if (picList != null && picList.getString() != null && picList.getString()!!.size > 0) {
                    val stringList: List<String>? = picList.getString()
                    val adapter = ImageNumAdapter(this, stringList!!)
                    val banner = findViewById<Banner<String, ImageNumAdapter>>(R.id.itemInfo_banner)
                    banner.setAdapter(adapter)
                    val mBanner = findViewById<Banner<*, *>>(R.id.itemInfo_banner)
                    mBanner.start()
                }
                val mPrice = findViewById<TextView>(R.id.itemInfo_tv3)
                // This is the reserve price, although the variable is named item_id.
                mPrice.text = item_id //原价
                val itemInfo_tv9 = findViewById<TextView>(R.id.itemInfo_tv9)
                itemInfo_tv9.text = nick
            } else if (mSource == "pdd" || mSource == "pddSearch") {
                val mImageView = findViewById<ImageView>(R.id.itemInfo_iv1)
                mImageView.setImageResource(R.mipmap.pdd_icon)
                val mTextView = findViewById<TextView>(R.id.itemInfo_tv5)
                mTextView.text = "拼多多"
                val data = `object` as PddItemInfoData
                val dataBean: List<PddItemInfoData.GoodsDetailResponseBean.GoodsDetailsBean> = data.getGoodsDetailResponse().getGoodsDetails()
                //取值刷新图片
                val goodsDetailsBean: PddItemInfoData.GoodsDetailResponseBean.GoodsDetailsBean = dataBean[0]
                val imgDetail: List<String>? = goodsDetailsBean.getGoodsGalleryUrls()
                // The pdd banner follows the same rule: with no gallery URLs, nothing is started.
                if (imgDetail != null && imgDetail.size > 0) {
                    val adapter = ImageNumAdapter(this, imgDetail)
                    val banner = findViewById<Banner<String, ImageNumAdapter>>(R.id.itemInfo_banner)
                    banner.setAdapter(adapter)
                    val mBanner = findViewById<Banner<*, *>>(R.id.itemInfo_banner)
                    mBanner.start()
                }
                // The mall name becomes nick, which the taoBao token flow reads; on the pdd paths
                // it is only displayed.
                nick = goodsDetailsBean.getMallName()
                val itemInfo_tv9 = findViewById<TextView>(R.id.itemInfo_tv9)
                itemInfo_tv9.text = nick
            }
        }
    }

    override fun addListener() {
        super.addListener()
        val mBackTextView = findViewById<ImageView>(R.id.itemInfo_ivBack)
        mBackTextView.setOnClickListener { v: View? -> finish() }
        //直接领取优惠券
        val ling = findViewById<TextView>(R.id.itemInfo_tvLing)
        // The coupon text and the itemInfo_ll2 row both start the same authLogin flow.
        ling.setOnClickListener { v: View? -> authLogin() }
        val itemInfo_ll2 = findViewById<LinearLayout>(R.id.itemInfo_ll2)
        itemInfo_ll2.setOnClickListener { v: View? -> authLogin() }
        //分享
        val itemInfo_ll1 = findViewById<LinearLayout>(R.id.itemInfo_ll1)
        // Sharing needs the loaded taoBao detail; on the pdd paths mTbInfoData stays null and the
        // row is hidden anyway.
        itemInfo_ll1.setOnClickListener {
            if (mTbInfoData != null) {
                ActivityBridge.toCreateShareActivity(this, mTbInfoData, taoBaoLists)
            }
        }
    }

    //授权登录、转链
    private fun authLogin() {
        // The pdd sources pass their stored intent bean to the view model with !!, so the matching
        // DataBean extra must have been present.
        if (mSource == "taoBao") {
            login()
        } else if (mSource == "pdd") {
            viewModel!!.getModels(this, mSource, pddSearchLists!!)
        } else if (mSource == "pddSearch") {
            viewModel!!.getModels(this, mSource, pddLists!!)
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.itemInfo_RV)
        val manager = GridLayoutManager(this, 2)
        recyclerView.layoutManager = manager
    }

    /**
     * 设置adapter
     */
    fun initAdapter(lists: MutableList<out Any?>?) {
        // A null list becomes an empty list and null entries are dropped. The adapter gets the
        // current mSource, and this activity receives item clicks.
        val adapter = PddGuessAdapter(this, mSource, lists.orEmpty().filterNotNull())
        adapter.setOtherItem1ClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.itemInfo_RV)
        recyclerView.adapter = adapter
    }


    override fun onStop() {
        super.onStop()
        val mBanner = findViewById<Banner<*, *>>(R.id.itemInfo_banner)
        mBanner.stop()
    }

    /**
     * Opens a new detail page for the tapped recommendation and finishes this one, so the pages
     * replace each other instead of stacking. An empty source does nothing.
     */
    override fun Other1ItemListener(source: String, bean: Any) {
        if (!TextUtils.isEmpty(source)) {
            if (source == "pdd" || source == "pddSearch") {
                val data = bean as PddGuessLikeModel.GoodsBasicDetailResponseBean.ListBean
                // Both pdd sources forward the item as "pdd" with the guess-like bean, so the new
                // page always takes the "pdd" branches.
                ActivityBridge.toItemInfoActivity(this, "ItemInfoActivity", "pdd", data.getGoodsId(), data)
            } else if (source == "taoBao") {
                val data = bean as Mall3Model.MapDataBean
                ActivityBridge.toItemInfoActivity(this, "ItemInfoActivity", source, data.getItem_id(), data)
            }
            finish()
        }
    }

    /**
     * Reuses the current Alibc session when it has both a nick and an openId; otherwise it shows
     * the login screen.
     */
    fun login() {
        val alibcLogin: AlibcLogin = AlibcLogin.getInstance()
        val mSession: Session? = alibcLogin.getSession()
        if (mSession != null && !mSession.nick.isNullOrEmpty() && !mSession.openId.isNullOrEmpty()) {
            setAliData(mSession.openId, mSession.topAccessToken)
            return
        }
        alibcLogin.showLogin(object : AlibcLoginCallback {
            override fun onSuccess(loginResult: Int, openId: String, userNick: String) {
                LogUtils.e(TAG, ("获取淘宝用户信息: " + AlibcLogin.getInstance().getSession() + " ,code- " + loginResult))
                // The token flow continues only for a loginResult of 2 and only when a taoBao bean
                // exists; any other result is only logged.
                if (loginResult == 2) {
                    if (taoBaoLists != null) {
                        setAliData(openId, AlibcLogin.getInstance().getSession().topAccessToken)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String) {
                LogUtils.e(TAG, ("获取淘宝用户失败: " + AlibcLogin.getInstance().getSession()))
            }
        })
    }

    /**
     * 保存淘宝TOKEN、转链
     */
    private fun setAliData(openId: String, topAccessToken: String) {
        // Needs the taoBao bean, an item id and nick; a null in any of them makes !! throw. The
        // rebate uses the same member-status rules and factors as setDataBean.
        val item_id: Long? = taoBaoLists?.getItem_id()
        val zk_final_price = taoBaoLists!!.getZk_final_price()
        //佣金比例
        val commision_rate = taoBaoLists!!.getCommission_rate()
        //优惠券金额
        val coupon_amount = taoBaoLists!!.getCoupon_amount()
        var fl = BigDecimal(0)
                val mUserInfo: UserInfoModel? = UserCache.getInstance().getCachedUserInfoModel()
        if ( mUserInfo != null ) {
               val mMemberScore = mUserInfo.getPayStatus()
               val mMemberAccount = mUserInfo.getAuthStatus()
            if (mMemberScore == 0 && mMemberAccount == 0) {
                fl = BigDecimal(0)
            } else {
                if (mMemberScore == 0 && mMemberAccount == 1) {
                    fl = zk_final_price!!.subtract(coupon_amount).multiply(commision_rate).multiply(BigDecimal(0.004.toString()))
                } else if (mMemberScore == 1) {
                    fl = zk_final_price!!.subtract(coupon_amount).multiply(commision_rate).multiply(BigDecimal(0.008.toString()))
                }
            }
        }
        //券后价
        val price = zk_final_price!!.subtract(coupon_amount)
        val rebate = DecimalFormat("0.00").format(fl)
        // The token, item, price, commission rate and formatted rebate are saved through the view
        // model before the browser opens.
        viewModel!!.saveToken(topAccessToken, item_id!!, nick!!, openId, price!!, commision_rate!!, rebate)
        var couponClickUrl = taoBaoLists!!.getCoupon_share_url()
        val sellerId = taoBaoLists!!.getSeller_id()
        // The coupon share URL is preferred, and the click URL is used when it is null or empty;
        // both must not be null, or the call below throws.
        if (couponClickUrl.isNullOrEmpty()) {
            couponClickUrl = taoBaoLists!!.getClick_url()
        }
        toAliView(couponClickUrl!!, sellerId)
    }

    /**
     * 淘宝转链
     */
    private fun toAliView(mClickUrl: String, sellerId: Long) {
        // A URL with no "https:" in it gets the scheme put in front, so a link that starts with
        // "//" becomes a full https address.
        val url: String = if (!mClickUrl.contains("https:")) {
            "https:$mClickUrl"
        } else {
            mClickUrl
        }
        //商品详情页面展示的参数
        val showParams = AlibcShowParams()
        //设置页面打开方式
        showParams.setOpenType(OpenType.Auto)
        showParams.setClientType("taobao")
        showParams.setBackUrl("jalnolin://ldxhost")
        // When the native client cannot open, the setting above falls back to the H5 page.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5)
        //设置淘客参数
        val alibcTaokeParams = AlibcTaokeParams("", "", "")
        alibcTaokeParams.setPid("YOUR_TAOKE_PID")
        alibcTaokeParams.setAdzoneid("YOUR_ADZONE_ID")
        val trackParams: Map<String, String> = HashMap()
        // A successful trade does nothing here; among failures, only code -1 shows its message as
        // a toast, and other codes are silent.
        AlibcTrade.openByUrl(this, "淘宝客基础页面包", url, null, WebViewClient(), WebChromeClient(), showParams, alibcTaokeParams, trackParams, object : AlibcTradeCallback {
            override fun onTradeSuccess(tradeResult: AlibcTradeResult) {}
            override fun onFailure(code: Int, msg: String) {
                if (code == -1) {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    protected override fun onSettingToolbar() {}
    override fun onResume() {
        super.onResume()
        // A transparent status bar with light mode turned off is set on every resume.
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // Restarts the autoplay that onStop stopped.
        findViewById<Banner<*, *>>(R.id.itemInfo_banner).start()
    }

    /**
     * Both permission callbacks are empty, so permission results have no effect on this page.
     */
    override fun allPermissionsOk(permissions: Array<String?>?) {}
    override fun permissionsDenied(deniedPermissions: MutableList<String?>?) {}
}
