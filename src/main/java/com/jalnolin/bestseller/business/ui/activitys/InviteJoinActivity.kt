/*
 * Shows the user's invitation code and a swipeable gallery of share posters, and routes button
 * taps to copying, sharing or membership screens. initView reads the cached user and fetches share
 * image templates. For each template it requests a WeChat placard, then a composed share image,
 * and passes that result to the banner gallery. A loading dialog is shown first and each success
 * or error callback dismisses it. checkIsMember labels the first button from pay and auth status,
 * while addListener wires the copy and share buttons, which read the gallery's current image at
 * tap time.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.content.Intent
import android.graphics.Color

import androidx.lifecycle.ViewModelProviders

import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.custom.galleryView.views.BannerViewPager
import com.jalnolin.bestseller.business.view_model.InviteJoinViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.BarUtils
import com.jalnolin.bestseller.utils.ClipboardUtils
import com.jalnolin.bestseller.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_invite_join.*

@Viewable(layout = R.layout.activity_invite_join)
class InviteJoinActivity: BaseActivity<InviteJoinViewModel>() {
    // Set in initView from the cached user; the copy button ignores it while empty.
    var invitationCode: String = ""

    override fun obtainViewModel(): InviteJoinViewModel {
        return ViewModelProviders.of(this, factory).get(InviteJoinViewModel::class.java)
    }

    override fun initView() {
        val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel
        invitationCode = cachedUserInfoModel.invitationCode
        inviteJoin_tvCode.text = "我的邀请码：$invitationCode"

        // Shown before the nested requests; every success and error callback below calls
        // dismiss().
        dialogs?.show()
        viewModel?.getShareImage(observer = {
            it?.let { modelList ->
                modelList.forEach {
                    // Templates with a null id are skipped. The id goes into the placard key as
                    // "code,id,", so code ABC with id 7 gives "ABC,7,".
                    val id = it?.id ?: return@forEach
                    it?.url
                    viewModel?.placardWeiXin("$invitationCode,$id,", observer = {
                        it?.let {
                            // Receives the template count, the placard result and the template id.
                            // Each completed image re-initialises the gallery, so with several
                            // templates the banner is rebuilt once per image.
                            viewModel?.shareImageCreate(invitationCode, modelList.size, it, id, observer = {
                                inviteJoin_gallery.initBanner(it, true)
                                    .addPageMargin(10, 50)
                                    .addRoundCorners(20)
                                    .finishConfig()
                                    .addBannerListener(object : BannerViewPager.OnClickBannerListener{
                                        override fun onBannerClick(position: Int) {
                                        }

                                    })
                                dismiss()
                                null
                            }, error = {
                                dismiss()
                            })
                        }
                    }, error = {
                        dismiss()
                    })

                }
            }

        }, error = {
            dismiss()
        })

        //判断当前人员是什么身份
        checkIsMember()

    }

    // pay 0 with auth 0 keeps the layout's text, pay 0 with auth 1 shows the upgrade prompt, and
    // pay 1 shows the member centre label. The click handler instead uses isPay to choose between
    // buying membership and the member screen.
    private fun checkIsMember() {
        val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel

        if (cachedUserInfoModel != null) {
            val payStatus = cachedUserInfoModel.payStatus
            val authStatus = cachedUserInfoModel.authStatus
            if (payStatus == 0 && authStatus == 0) {

            } else if (payStatus == 0 && authStatus == 1) {
                inviteJoin_btn1.text = "升级为黑金会员，享双倍佣金"
            } else if (payStatus == 1) {
                inviteJoin_btn1.text = "前往会员中心"
            }
        }
        inviteJoin_btn1.setOnClickListener {
            // A null cached user throws here at tap time.
            if (!(cachedUserInfoModel ?: throw NullPointerException()).isPay) {
                startActivity(Intent(mActivity, BuyMemberActivity::class.java))
            } else {
                ActivityBridge.toMemberActivity(this)
            }
        }
    }

    override fun addListener() {
        super.addListener()
        inviteJoin_ivBack.setOnClickListener {
            finish()
        }

        inviteJoin_tvCopy.setOnClickListener {
            if (invitationCode.isNullOrEmpty()) return@setOnClickListener
            ClipboardUtils.copyText(invitationCode)
            ToastUtils.showShort("复制成功")
        }

        // The two share buttons differ only in the share type passed, 1 here and 2 below, along
        // with the poster currently displayed.
        inviteJoin_btn2.setOnClickListener {
            val currentIndex = inviteJoin_gallery.currentIndex
            val currentItem = inviteJoin_gallery.currentImage
            ActivityBridge.toShareActivity(this, 1, currentItem)
        }

        inviteJoin_btn3.setOnClickListener {
            val currentIndex = inviteJoin_gallery.currentIndex
            val currentItem = inviteJoin_gallery.currentImage
            ActivityBridge.toShareActivity(this, 2, currentItem)
        }
    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }

    // Reapplied on every resume so the transparent, non-light status bar is restored after
    // returning from other screens.
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {
    }

    override fun onSettingToolbar() {
    }
}
