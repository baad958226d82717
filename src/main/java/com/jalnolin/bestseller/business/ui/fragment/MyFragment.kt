/*
 * Shows the user's profile page: avatar, display name, level badge, invite code, five counters and
 * an image carousel, and sends each tappable row to another screen. The view model supplies data
 * through callbacks. Banners are requested once in initView. User info and rebate figures are
 * requested again on every onResume through refreshData, which instead resets the views to a guest
 * state when there is no login. setUserData keeps the latest UserInfoModel in mUserModel, and the
 * withdraw and member-row click handlers read it later, so they depend on that callback having
 * run.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.UserInfoModel
import com.jalnolin.bestseller.business.data.base.Bean
import com.jalnolin.bestseller.business.data.base.LoginObserver
import com.jalnolin.bestseller.business.ui.activitys.AboutUsActivity
import com.jalnolin.bestseller.business.ui.activitys.BlackGoldMemberActivity
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity
import com.jalnolin.bestseller.business.ui.activitys.InviteJoinActivity
import com.jalnolin.bestseller.business.ui.activitys.MyOrderActivity
import com.jalnolin.bestseller.business.ui.activitys.RewardCenterActivity
import com.jalnolin.bestseller.business.ui.adapter.ImagesBannerAdapter
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView
import com.jalnolin.bestseller.business.view_model.MyViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.constants.NetConstants
import com.jalnolin.bestseller.enmus.Operation
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.BarUtils
import com.jalnolin.bestseller.utils.ClipboardUtils
import com.jalnolin.bestseller.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

/**
 * The layout comes from the Viewable annotation. Every view below is looked up with requireView(),
 * which throws if the fragment has no view, so these methods need the view to exist already.
 */
@Viewable(layout = R.layout.my_fragment)
class MyFragment : BaseFragment<MyViewModel>() {

    /**
     * Both permission callbacks are required overrides and are left empty; nothing on this screen
     * reacts to permission results.
     */
    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

    /**
     * Last user info delivered by the view model, or null while logged out. The withdraw and
     * member-row handlers read it and skip navigation while it is null.
     */
    private var mUserModel: UserInfoModel? = null

    /**
     * Gets MyViewModel from the fragment-scoped provider using the base class's factory, so the
     * same instance is kept across configuration changes of this fragment.
     */
    override fun obtainViewModel() = ViewModelProviders.of(this, factory).get(MyViewModel::class.java)

    override fun initView() {
        // Underlines the copy and look labels by OR-ing UNDERLINE_TEXT_FLAG into the existing
        // paint flags, so any flags already set are kept.
        requireView().findViewById<TextView>(R.id.myFM_tvCopy).paint.flags = requireView().findViewById<TextView>(R.id.myFM_tvCopy).paint.flags or Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.myFM_tvLook).paint.flags = requireView().findViewById<TextView>(R.id.myFM_tvLook).paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // Banners are fetched only here, not on resume. A null result leaves the carousel
        // unconfigured.
        viewModel.getHomeBanner {
            if (it != null) {
                setBanner(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while mActivity is null. Colour 0 is a fully transparent ARGB value, and both
        // bar settings are reapplied each time the page comes back to the front.
        if (mActivity != null) {
            BarUtils.setStatusBarLightMode(mActivity, false)
            BarUtils.setStatusBarColor(mActivity, 0)
        }
        // Refreshing on every resume lets the page reflect a login or logout that happened on
        // another screen.
        refreshData()
    }

    /**
     * Public, so code outside the fragment can also force a reload. When logged in it starts two
     * separate requests, and each callback updates only its own views. When logged out it switches
     * the avatar, name, badge and panels to the guest look and zeros the counters.
     */
    fun refreshData() {
        if (LoginHelper.isLogin()) {
            viewModel?.onRequestUserInfo(mActivity) {
                if (it != null) {
                    setUserData(it)
                }
            }
            viewModel?.myRebate {
                if (it != null) {
                    setOrderData(it)
                }
            }
        } else {
            // Clearing the cached model makes the withdraw and member-row handlers do nothing
            // until user info is loaded again.
            mUserModel = null
            requireView().findViewById<RoundedImageView>(R.id.myFM_ivUser).setImageResource(R.mipmap.icon_user_icon_not_logged_in)
            requireView().findViewById<TextView>(R.id.myFM_tvCopy).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.myFM_llNoMember).visibility = VISIBLE
            requireView().findViewById<LinearLayout>(R.id.myFM_llIsMember).visibility = GONE
            requireView().findViewById<TextView>(R.id.myFM_tvName).text = "请登录"
            val llCode = requireView().findViewById<LinearLayout>(R.id.myFM_llCode)
            llCode.visibility = GONE
            requireView().findViewById<ImageView>(R.id.myFM_ivLevel).setImageResource(R.mipmap.mine_youke)
            // The default null argument shows 0 in all five counters.
            setOrderData()
        }
    }

    /**
     * Calls super first, then wires each row. Rows use one of three styles: no login check, a
     * direct isLogin check that redirects to the password login screen, or the
     * LoginHelper.isLogin(mActivity, true) stream whose onHasLogin callback opens settings.
     */
    override fun addListener() {
        super.addListener()
        //消息
        requireView().findViewById<ImageView>(R.id.myFM_ivMessage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityBridge.toMessageCenterActivity(mActivity, 0)
            }
        })
        //我的订单
        requireView().findViewById<LinearLayout>(R.id.myFM_ll1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity)
                    return
                }
                startActivity(Intent(mActivity, MyOrderActivity::class.java))
            }
        })
        //我的成就
        requireView().findViewById<LinearLayout>(R.id.myFM_ll2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Does not open a screen. It posts TO_ACHIEVEMENT_TAB on the EVENT_ROUTER_JUMP bus
                // channel, and whatever observes that channel performs the jump.
                LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.value, Operation::class.java).post(Operation.TO_ACHIEVEMENT_TAB)
            }
        })
        //余额提现
        requireView().findViewById<LinearLayout>(R.id.myFM_ll3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity)
                    return
                }
                // The checks read the user cached in UserCache, but the balance comes from
                // mUserModel. A missing idCard or no bank card opens add-bank-card with an empty
                // argument. Otherwise payStatus 0 with authStatus 0 opens buy-member, and any
                // other status opens withdraw. Example: idCard set, bank card present, payStatus 0
                // and authStatus 1 skip both earlier branches and reach withdraw.
                val cache = UserCache.getInstance()
                val user = cache.cachedUserInfoModel
                val payStatus = user.payStatus
                val authStatus = user.authStatus
                val isHasBank = user.isHasBankCard
                if (TextUtils.isEmpty(user.idCard) || !isHasBank) {
                    ActivityBridge.toAddBankCardActivity(mActivity, "")
                } else {
                    if (payStatus == 0 && authStatus == 0) {
                        startActivity(Intent(mActivity, BuyMemberActivity::class.java))
                    } else {
                        // Nothing happens if user info has not arrived yet, even though the cached
                        // checks passed.
                        if (mUserModel != null) {
                            val accountBal = mUserModel!!.accountBal
                            ActivityBridge.toWithdrawActivity(mActivity, accountBal)
                        }
                    }
                }
            }
        })
        // The avatar and the name row both run the login stream and open settings, the same action
        // as the settings row.
        requireView().findViewById<RoundedImageView>(R.id.myFM_ivUser).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LoginHelper.isLogin(mActivity, true).subscribe(object : LoginObserver<Boolean>() {
                    override fun onHasLogin(login: Boolean?) {
                        ActivityBridge.toSettingActivity(mActivity)
                    }
                })
            }
        })
        requireView().findViewById<LinearLayout>(R.id.myFM_llName).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LoginHelper.isLogin(mActivity, true).subscribe(object : LoginObserver<Boolean>() {
                    override fun onHasLogin(login: Boolean?) {
                        ActivityBridge.toSettingActivity(mActivity)
                    }
                })
            }
        })
        //邀请好友
        requireView().findViewById<LinearLayout>(R.id.myFM_ll4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityBridge.toInviteFriendsActivity(mActivity)
            }
        })
        //帮助中心
        requireView().findViewById<LinearLayout>(R.id.myFM_ll5).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityBridge.toHelpCenterActivity(mActivity)
            }
        })
        requireView().findViewById<LinearLayout>(R.id.myFM_ll6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the web screen with the URL returned by NetConstants.getNewPersionUrl().
                ActivityBridge.toWebActivity(mActivity, NetConstants.getNewPersionUrl())
            }
        })
        //关于我们
        requireView().findViewById<LinearLayout>(R.id.myFM_ll7).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(mActivity, AboutUsActivity::class.java))
            }
        })
        //设置
        requireView().findViewById<LinearLayout>(R.id.myFM_ll8).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LoginHelper.isLogin(mActivity, true).subscribe(object : LoginObserver<Boolean?>() {
                    override fun onHasLogin(login: Boolean?) {
                        ActivityBridge.toSettingActivity(mActivity)
                    }
                })
            }
        })
        //我的成就-激活奖励
        requireView().findViewById<LinearLayout>(R.id.myFM_llJiang).setOnClickListener(View.OnClickListener {
            // return@OnClickListener leaves the SAM-constructor lambda. The later rows use
            // return@setOnClickListener for the same early exit.
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity)
                return@OnClickListener
            }
            val intent = Intent(context, RewardCenterActivity::class.java)
            startActivity(intent)
        })
        //我的成就-邀请好友
        requireView().findViewById<LinearLayout>(R.id.myFM_llYao).setOnClickListener {
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity)
                return@setOnClickListener
            }
            mActivity.startActivity(Intent(mActivity, InviteJoinActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.myFM_llMember).setOnClickListener {
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity)
                return@setOnClickListener
            }
            // The elvis return skips navigation when no user info is held. isPay then chooses
            // between buy-member and BlackGoldMemberActivity.
            val model = mUserModel ?: return@setOnClickListener
            if (!model.isPay) {
                startActivity(Intent(mActivity, BuyMemberActivity::class.java))
            } else {
                startActivity(Intent(mActivity, BlackGoldMemberActivity::class.java))
            }
        }
    }

    /**
     * Stores the model, loads the avatar, then sets the name, badge, panels and invite code from
     * it. Badge branches are tested in order, and each one also requires a non-empty currToken. A
     * combination that matches no branch leaves the badge and panels as they were.
     */
    private fun setUserData(user: UserInfoModel?) {
        mUserModel = user
        // Glide.with(mActivity) ties the image request to the activity's lifecycle. If loading
        // fails, the not-logged-in icon is shown.
        Glide.with(mActivity).load(user!!.headPortraitUrl).error(R.mipmap.icon_user_icon_not_logged_in).into(requireView().findViewById<RoundedImageView>(R.id.myFM_ivUser))
        if (user == null) {
            requireView().findViewById<TextView>(R.id.myFM_tvName).text = "请登录"
        } else {
            // The name falls back to the mobile number when name is null or empty.
            if (user.name.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.myFM_tvName).text = user.mobile
            } else {
                requireView().findViewById<TextView>(R.id.myFM_tvName).text = user.name
            }
            if (LoginHelper.isLogin()) {
                // payStatus 0 with authStatus 0 shows the member badge and the non-member panel.
                // The code row and copy label keep their previous visibility.
                if (UserCache.getInstance().currToken != null
                        && !TextUtils.isEmpty(UserCache.getInstance().currToken)
                        && user.payStatus == 0
                        && user.authStatus == 0) {
                    //普通会员
                    requireView().findViewById<ImageView>(R.id.myFM_ivLevel).setImageResource(R.mipmap.mine_member)
                    val llNoMember = requireView().findViewById<LinearLayout>(R.id.myFM_llNoMember)
                    llNoMember.visibility = VISIBLE
                    val llIsMember = requireView().findViewById<LinearLayout>(R.id.myFM_llIsMember)
                    llIsMember.visibility = GONE
                } else if (UserCache.getInstance().currToken != null
                        && !TextUtils.isEmpty(UserCache.getInstance().currToken)
                        && user.payStatus == 1) {
                    // Reached for payStatus 1 whatever authStatus is. Example: payStatus 1 with
                    // authStatus 0 fails the first branch, which needs payStatus 0, and lands
                    // here, showing the member panel, code row and copy label.
                    requireView().findViewById<ImageView>(R.id.myFM_ivLevel).setImageResource(R.mipmap.mine_black)
                    val llNoMember = requireView().findViewById<LinearLayout>(R.id.myFM_llNoMember)
                    llNoMember.visibility = GONE
                    val llIsMember = requireView().findViewById<LinearLayout>(R.id.myFM_llIsMember)
                    llIsMember.visibility = VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.myFM_llCode).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.myFM_tvCopy).visibility = VISIBLE
                } else if (UserCache.getInstance().currToken != null
                        && !TextUtils.isEmpty(UserCache.getInstance().currToken)
                        && user.payStatus == 0 && user.authStatus == 1) {
                    // payStatus 0 with authStatus 1 shows the white-gold badge and the non-member
                    // panel, and also reveals the code row and copy label.
                    requireView().findViewById<ImageView>(R.id.myFM_ivLevel).setImageResource(R.mipmap.white_gold)
                    requireView().findViewById<LinearLayout>(R.id.myFM_llNoMember).visibility = VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.myFM_llIsMember).visibility = GONE
                    requireView().findViewById<TextView>(R.id.myFM_tvCopy).visibility = VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.myFM_llCode).visibility = VISIBLE
                }
            } else {
                // Reached when isLogin is false at this point. The guest badge and the non-member
                // panel are shown.
                requireView().findViewById<ImageView>(R.id.myFM_ivLevel).setImageResource(R.mipmap.mine_youke)
                requireView().findViewById<LinearLayout>(R.id.myFM_llNoMember).visibility = VISIBLE
                requireView().findViewById<LinearLayout>(R.id.myFM_llIsMember).visibility = GONE
            }
            // Written whenever the user is non-null, including the guest branch, by filling
            // invitationCode into the label template.
            requireView().findViewById<TextView>(R.id.myFM_tvCode).text = String.format("邀请码：%s", user.invitationCode)
        }
        // The listener is set again on each call and captures this call's user, so copying always
        // uses the most recently delivered invitation code.
        requireView().findViewById<TextView>(R.id.myFM_tvCopy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (user != null) {
                    ClipboardUtils.copyText(user.invitationCode)
                    ToastUtils.showShort("已复制")
                }
            }
        })
    }

    /***设置订单信息  */
    private fun setOrderData(it: Bean? = null) {
        // Each field is shown with toString. A null bean or a null field shows 0, so calling with
        // no argument zeros all five counters.
        requireView().findViewById<TextView>(R.id.myFM_tvDayAll).text = it?.todayRebate?.toString() ?: "0"
        requireView().findViewById<TextView>(R.id.myFM_tvAll).text = it?.totalRebate?.toString() ?: "0"
        requireView().findViewById<TextView>(R.id.myFM_tvFansAll).text = it?.funs?.toString() ?: "0"
        requireView().findViewById<TextView>(R.id.myFM_tvMonth).text = it?.monthOrders?.toString() ?: "0"
        requireView().findViewById<TextView>(R.id.myFM_tvOrderAll).text = it?.totalOrders?.toString() ?: "0"
    }

    /**
     * The suppression covers the casts between the generic Banner and BannerAdapter types and the
     * concrete ImagesBannerAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setBanner(models: List<BannerModel>?) {
        // A null or empty list leaves the banner untouched, keeping whatever it showed before.
        if (models != null && models.size > 0) {
            val banner = requireView().findViewById<Banner<Any?, BannerAdapter<Any?, *>>>(R.id.myFM_banner)
            // The adapter is cast to BannerAdapter<Any?, *> so that it matches the declared
            // generic type of the Banner.
            banner.setAdapter(ImagesBannerAdapter(mActivity, models) as BannerAdapter<Any?, *>)
            requireView().findViewById<Banner<*, *>>(R.id.myFM_banner).setIndicator(CircleIndicator(mActivity))
            // Corner radius is 5dp converted to pixels.
            requireView().findViewById<Banner<*, *>>(R.id.myFM_banner).setBannerRound(BannerUtils.dp2px(5f).toFloat())
            // start() runs after the adapter, indicator and rounding are set. The click listener
            // is attached afterwards.
            requireView().findViewById<Banner<*, *>>(R.id.myFM_banner).start()
            requireView().findViewById<Banner<Any?, BannerAdapter<Any?, *>>>(R.id.myFM_banner).setOnBannerListener(object : OnBannerListener<Any?> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    if (!LoginHelper.isLogin()) {
                        ActivityBridge.toLoginPwdActivity(mActivity)
                        return
                    }
                    // data is cast directly to BannerModel, matching the list that was given to
                    // the adapter.
                    val model = data as BannerModel
                    val url = model.dispatcherUrl
                    if (!url.isNullOrEmpty()) {
                        // A dispatcherUrl containing /pagesE/black/index opens the screen from
                        // toByMemberActivity. Any other non-empty URL opens in the web screen, and
                        // a null or empty URL does nothing.
                        if (url.contains("/pagesE/black/index")) {
                            ActivityBridge.toByMemberActivity(mActivity)
                        } else {
                            ActivityBridge.toWebActivity(mActivity, url)
                        }
                    }
                }
            })
        }
    }
}
