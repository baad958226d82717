/*
 * Shows a share sheet for one image whose URL arrives in the intent as "imgUrl", and an int "type"
 * extra picks whether the copy row (1) or the save row (2) is visible. The friends and WeChat rows
 * fetch the image on a background thread and write it locally through ImageUtils. The resulting
 * path then goes, on the UI thread, to the SocialHelper taken from SocialManager in initView, with
 * this activity as the share callback. The save row loads the URL with Glide and stores the bitmap
 * in the gallery, and share errors appear as a short toast.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.view_model.ShareViewModel
import com.jalnolin.bestseller.social.SocialHelper
import com.jalnolin.bestseller.social.SocialManager
import com.jalnolin.bestseller.social.callback.SocialShareCallback
import com.jalnolin.bestseller.social.entities.WXShareEntity
import com.jalnolin.bestseller.utils.ImageUtils
import com.jalnolin.bestseller.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_share.*

@Viewable(layout = R.layout.activity_share)
class ShareActivity : BaseActivity<ShareViewModel>(), SocialShareCallback {

    // Assigned in initView and read by sharWXChat, so a share started before initView would hit an
    // uninitialized lateinit.
    private lateinit var socialHelper: SocialHelper




    override fun obtainViewModel(): ShareViewModel {

        return ViewModelProviders.of(this, factory).get(ShareViewModel::class.java)
    }

    override fun initView() {
        this.getExtra();
        this.socialHelper = SocialManager.INSTANCE.socialHelper

    }


    /**
     * 获取传过来的值
     */
    private fun getExtra() {
        // Yields -1 when the extra is absent, and any value other than 1 or 2 leaves both rows at
        // their layout-defined visibility.
        val type = intent.getIntExtra("type", -1)
        if (type == 1) { //展示复制
            share_llCopy.setVisibility(View.VISIBLE);
            share_llSave.setVisibility(View.GONE);
        } else if (type == 2) { //展示保存图片
            share_llSave.setVisibility(View.VISIBLE);
            share_llCopy.setVisibility(View.GONE);
        }
    }

    override fun addListener() {
        super.addListener()
        //关闭
        share_btnClose.setOnClickListener {
            finish()
        }

        // Tapping the outer layout dismisses the sheet just like the close button.
        share_rlAll.setOnClickListener(View.OnClickListener { finish() })
        // true is passed through as isFriends for the friends row, and false for the WeChat row.
        share_llFriends.setOnClickListener(View.OnClickListener { getCurrentFilePath(true) })
        share_llWeChat.setOnClickListener(View.OnClickListener { getCurrentFilePath(false) })
        // The URL is read from the intent at click time, and a null value is handed to Glide
        // unchanged.
        share_llSave.setOnClickListener(View.OnClickListener { saveImageToGallery(intent.getStringExtra("imgUrl")) })
        share_llCopy.setOnClickListener(View.OnClickListener { })
    }


    /**
     * 保存当前图片
     */
    private fun getCurrentFilePath(flug: Boolean) {

        val imgUrl = intent.getStringExtra("imgUrl")
        // The bitmap fetch and the local save run on a new plain thread to keep them off the UI
        // thread, and only the share call is posted back with runOnUiThread.
        Thread(Runnable {
            val bitmap = ImageUtils.returnBitMap(imgUrl)
            val s = ImageUtils.saceImageToLoacal(this@ShareActivity, bitmap)
            runOnUiThread { sharWXChat(flug, s) }
        }).start()
    }


    // Builds an image share entity from the local file path, and passing this activity as callback
    // routes results to shareSuccess or socialError.
    internal fun sharWXChat(isFriends: Boolean, path: String) {
        val entity = WXShareEntity.createImageInfo(isFriends, path)
        socialHelper.shareWX(this, entity, this)
    }

    override fun shareSuccess(type: Int) {
    }

    // msg may be null and is passed to the toast as is.
    override fun socialError(msg: String?) {
        ToastUtils.showShort(msg)
    }


    /**
     * 图片保存到本地
     */
    private fun saveImageToGallery(path: String?) {
        // Only onResourceReady is overridden, so the bitmap is saved once Glide delivers it, and a
        // failed load saves nothing and shows no message.
        val target = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ImageUtils.saveImageToGallery(this@ShareActivity, resource)
            }
        }

        Glide.with(mActivity)
                .asBitmap()
                .load(path)
                .into(target)
    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {
    }

    override fun onSettingToolbar() {
    }

    override fun allPermissionsOk(permissions: Array<String>?) {
    }
}
