/*
 * Shows the screen after a recharge payment: a banner filled by RechargePaySuccessViewModel and a
 * close text that finishes the activity.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.view_model.RechargePaySuccessViewModel

@Viewable(layout = R.layout.activity_recharge_pay_success)
class RechargePaySuccessActivity : BaseActivity<RechargePaySuccessViewModel>() {

    override fun obtainViewModel(): RechargePaySuccessViewModel {
        return ViewModelProviders.of(this, factory)[RechargePaySuccessViewModel::class.java]
    }

    /**
     * The banner's indicator container and pager are looked up here and passed with "1" to
     * getHomeBanner, which fills them.
     */
    override fun initView() {
        val llBanner = findViewById<LinearLayout>(R.id.RechargePay_llBanner)
        val vpBanner = findViewById<ViewPager>(R.id.RechargePay_VP)

        viewModel.getHomeBanner(this ,"1",llBanner,vpBanner)

    }

    /**
     * Tapping the close text only finishes this activity.
     */
    override fun addListener() {
        super.addListener()
        findViewById<TextView>(R.id.RechargePay_tvClose).setOnClickListener {
            finish()
        }
    }

    override fun onSettingToolbar() {

     }

    override fun allPermissionsOk(grantedPermissions: Array<String?>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String?>?) {

    }


}
