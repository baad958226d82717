/*
 * Shows a static page with a back button and an action button. The action button reads the cached
 * user info; when both payStatus and authStatus are 0 it opens the bank-card page titled "实名认证"
 * and closes itself. onResume sets the status bar to transparent.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.graphics.Color
import androidx.lifecycle.ViewModelProviders
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.view_model.MallListViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.BarUtils
import kotlinx.android.synthetic.main.activity_receive_member.*

@Viewable(layout = R.layout.activity_receive_member)
class ReceiveMemberActivity : BaseActivity<MallListViewModel>() {
    override fun obtainViewModel(): MallListViewModel = ViewModelProviders.of(this,factory).get(MallListViewModel::class.java)

    override fun initView() {

    }

    override fun onSettingToolbar() {

    }

    override fun addListener() {
        super.addListener()
        receiveMember_ivBack.setOnClickListener {
            finish()
        }
        receiveMember_btn.setOnClickListener {
            // With no cached user info the button does nothing.
            val userInfoModel = UserCache.getInstance().cachedUserInfoModel
            if (userInfoModel != null){
                val payStatus = userInfoModel.payStatus
                val authStatus = userInfoModel.authStatus
                // Any non-zero status leaves the page open and does nothing.
                if (payStatus == 0 && authStatus ==0){
                    ActivityBridge.toAddBankCardActivity(mActivity,"实名认证")
                    finish()
                }
            }
        }
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }

    // Runs on every resume, so the status bar settings are applied again each time the page
    // returns to the front.
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(this,false)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }
}
