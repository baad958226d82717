/*
 * Shows the logged-in user's income summary and sends taps on to the detail, withdrawal, bank-card
 * or membership screens. On every resume, if the user is logged in, it asks the view model for an
 * IncomeModel and passes a non-null result to setUi. setUi copies the totals and the today,
 * yesterday and month figures into text views found on the fragment's root view. addListener wires
 * click handlers on that same root view. The withdrawal button decides its target from the cached
 * user info at tap time, not from the loaded IncomeModel.
 */
package com.jalnolin.bestseller.business.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseFragment
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.IncomeModel
import com.jalnolin.bestseller.business.ui.activitys.BuyMemberActivity
import com.jalnolin.bestseller.business.ui.activitys.FundsDetailActivity
import com.jalnolin.bestseller.business.ui.activitys.IncomeInfoActivity
import com.jalnolin.bestseller.business.view_model.IncomeViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import android.widget.LinearLayout
import android.widget.TextView

@Viewable(layout = R.layout.fragment_income)
class IncomeFragment : BaseFragment<IncomeViewModel>() {
    /**
     * Scoped to this fragment through the base class's factory, so repeated calls return the same
     * IncomeViewModel instance while the fragment lives.
     */
    override fun obtainViewModel(): IncomeViewModel {
        return ViewModelProviders.of(this, factory).get(
            IncomeViewModel::class.java
        )
    }

    override fun initView() {}
    override fun allPermissionsOk(permissions: Array<String>?) {}
    override fun permissionsDenied(deniedPermissions: List<String>?) {}
    /**
     * Reloads on each resume rather than once, so coming back from the withdrawal or membership
     * screens shows fresh figures. A logged-out user triggers no request, and the text views keep
     * whatever they showed before. The error callback drops failures, so a failed load also leaves
     * the last shown values in place.
     */
    override fun onResume() {
        super.onResume()
        if (LoginHelper.isLogin()) {
            if (viewModel != null) {
                (viewModel as IncomeViewModel).achievement({ incomeModel: IncomeModel? ->
                    incomeModel?.let { setUi(it) }
                }, { _: String? ->
                    // errors are ignored
                })
            }
        }
    }

    /**
     * A null field passes null to setText, which shows empty text. The one exception is the
     * withdrawal amount, which shows "0" instead.
     */
    private fun setUi(bean: IncomeModel?) {
        if (bean == null) {
            return
        }
        // Needs the fragment's view to exist, because every lookup uses view!!. The total is
        // written to two views, tv1 and tv4.
        val tv1 = view!!.findViewById<TextView>(R.id.incomeFM_tv1)
        tv1.setText(bean.total?.toString())
        val tv4 = view!!.findViewById<TextView>(R.id.incomeFM_tv4)
        tv4.setText(bean.total?.toString())
        val tv2 = view!!.findViewById<TextView>(R.id.incomeFM_tv2)
        tv2.setText(bean.balance?.toString())
        val tv5 = view!!.findViewById<TextView>(R.id.incomeFM_tv5)
        tv5.setText(if (bean.withDrawal != null) bean.withDrawal?.toString() else "0")
        val tv6 = view!!.findViewById<TextView>(R.id.incomeFM_tv6)
        tv6.setText(bean.fansEarnings?.toString())
        // The today, yesterday and month blocks each fill six views in the same order: orders,
        // forecast, earnings, fans' orders, fans' contribution and fans added.
        val tvToDay_1 = view!!.findViewById<TextView>(R.id.incomeFM_tvToday1)
        tvToDay_1.setText(bean.todayOrder?.toString())
        val tvToDay_2 = view!!.findViewById<TextView>(R.id.incomeFM_tvToday2)
        tvToDay_2.setText(bean.todayForeCast?.toString())
        val tvToDay_3 = view!!.findViewById<TextView>(R.id.incomeFM_tvToday3)
        tvToDay_3.setText(bean.today?.toString())
        val tvToDay_4 = view!!.findViewById<TextView>(R.id.incomeFM_tvToday4)
        tvToDay_4.setText(bean.todayFansOrder?.toString())
        val tvToDay_5 = view!!.findViewById<TextView>(R.id.incomeFM_tvToday5)
        tvToDay_5.setText(bean.todayFansContribution?.toString())
        val tvToDay_6 = view!!.findViewById<TextView>(R.id.incomeFM_tvToday6)
        tvToDay_6.setText(bean.todayFansAdd?.toString())
        val tvYesterDay_1 = view!!.findViewById<TextView>(R.id.incomeFM_tvYesterday1)
        tvYesterDay_1.setText(bean.yesterdayOrder?.toString())
        val tvYesterDay_2 = view!!.findViewById<TextView>(R.id.incomeFM_tvYesterday2)
        tvYesterDay_2.setText(bean.yesterdayForeCast?.toString())
        val tvYesterDay_3 = view!!.findViewById<TextView>(R.id.incomeFM_tvYesterday3)
        tvYesterDay_3.setText(bean.yesterday?.toString())
        val tvYesterDay_4 = view!!.findViewById<TextView>(R.id.incomeFM_tvYesterday4)
        tvYesterDay_4.setText(bean.yesterdayFansOrder?.toString())
        val tvYesterDay_5 = view!!.findViewById<TextView>(R.id.incomeFM_tvYesterday5)
        tvYesterDay_5.setText(bean.yesterdayFansContribution?.toString())
        val tvYesterDay_6 = view!!.findViewById<TextView>(R.id.incomeFM_tvYesterday6)
        tvYesterDay_6.setText(bean.yesterdayFansAdd?.toString())
        val tvMonth_1 = view!!.findViewById<TextView>(R.id.incomeFM_tvMonth1)
        tvMonth_1.setText(bean.monthOrder?.toString())
        val tvMonth_2 = view!!.findViewById<TextView>(R.id.incomeFM_tvMonth2)
        tvMonth_2.setText(bean.monthForeCast?.toString())
        val tvMonth_3 = view!!.findViewById<TextView>(R.id.incomeFM_tvMonth3)
        tvMonth_3.setText(bean.month?.toString())
        val tvMonth_4 = view!!.findViewById<TextView>(R.id.incomeFM_tvMonth4)
        tvMonth_4.setText(bean.monthFansOrder?.toString())
        val tvMonth_5 = view!!.findViewById<TextView>(R.id.incomeFM_tvMonth5)
        tvMonth_5.setText(bean.monthFansContribution?.toString())
        val tvMonth_6 = view!!.findViewById<TextView>(R.id.incomeFM_tvMonth6)
        tvMonth_6.setText(bean.monthFansAdd?.toString())
    }

    /**
     * Calls super first, then finds each clickable view on the already created root view.
     */
    override fun addListener() {
        super.addListener()
        val tvMoneryInfo = view!!.findViewById<TextView>(R.id.incomeFM_tvMoneryInfo)
        tvMoneryInfo.setOnClickListener { view: View? -> startActivity(Intent(mActivity, FundsDetailActivity::class.java)) }
        val llToday = view!!.findViewById<LinearLayout>(R.id.incomeFM_llToday)
        // The today, yesterday and month rows all start IncomeInfoActivity with no extras, so the
        // intent does not carry which period was tapped.
        llToday.setOnClickListener {
            val intent = Intent(
                mActivity, IncomeInfoActivity::class.java
            )
            startActivity(intent)
        }
        val llYesterday = view!!.findViewById<LinearLayout>(R.id.incomeFM_llYesterday)
        llYesterday.setOnClickListener {
            val intent = Intent(
                mActivity, IncomeInfoActivity::class.java
            )
            startActivity(intent)
        }
        val llMonth = view!!.findViewById<LinearLayout>(R.id.incomeFM_llMonth)
        llMonth.setOnClickListener {
            val intent = Intent(
                mActivity, IncomeInfoActivity::class.java
            )
            startActivity(intent)
        }
        val tv3 = view!!.findViewById<TextView>(R.id.incomeFM_tv3)
        // Picks one target screen in order. A logged-out user goes to login. A missing idCard or
        // no bank card goes to add-bank-card with an empty string. Otherwise, a non-zero payStatus
        // or authStatus goes to withdrawal, and both being zero goes to buy membership. For
        // example, payStatus 0, authStatus 1, with a card and an idCard, opens withdrawal.
        tv3.setOnClickListener {
            if (!LoginHelper.isLogin()) {
                ActivityBridge.toLoginPwdActivity(mActivity)
                return@setOnClickListener
            }
            val bean =
                UserCache.getInstance().cachedUserInfoModel
            // bean!! assumes cached user info is present whenever the login check passes.
            val payState = bean!!.payStatus
            val authStatus = bean!!.authStatus
            val isHasBanKCard = bean!!.isHasBankCard
            val idCard = bean!!.idCard
            if (TextUtils.isEmpty(idCard) || !isHasBanKCard) {
                ActivityBridge.toAddBankCardActivity(mActivity, "")
            } else {
                if (payState != 0 || authStatus != 0) {
                    // Reads the cache again. If it returns null here, the tap does nothing.
                    val user =
                        UserCache.getInstance().cachedUserInfoModel
                    if (user != null) {
                        val accountBal = user!!.accountBal
                        // Passes the cached accountBal as the amount available to withdraw.
                        ActivityBridge.toWithdrawActivity(mActivity, accountBal)
                    }
                } else {
                    val intent = Intent(
                        mActivity, BuyMemberActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        }
    }
}
