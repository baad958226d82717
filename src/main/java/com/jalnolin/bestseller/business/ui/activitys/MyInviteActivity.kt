/*
 * Shows a pager of invitation poster images, one requested per template path, and lets the user
 * save the visible poster to the gallery or share it over WeChat. initView reads the intent extras
 * first. A non-empty "id" extra makes the view model request posters, and each non-null result
 * list goes to initRecyclerView, which sets up the pager and appends the list to listData. The
 * save and share buttons then read listData at the pager's current index.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.ui.adapter.MyInviteViewPager
import com.jalnolin.bestseller.business.ui.gallery.ScalePageTransformer
import com.jalnolin.bestseller.business.ui.sku.DisplayUtil
import com.jalnolin.bestseller.business.view_model.MyInviteViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.social.SocialHelper
import com.jalnolin.bestseller.social.SocialManager
import com.jalnolin.bestseller.social.callback.SocialShareCallback
import com.jalnolin.bestseller.social.entities.WXShareEntity
import com.jalnolin.bestseller.utils.ImageUtils
import com.jalnolin.bestseller.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_my_invite.*

@Viewable(layout = R.layout.activity_my_invite)
class MyInviteActivity : BaseActivity<MyInviteViewModel>(), SocialShareCallback {

    // Resolves the view model through the base class's factory, scoped to this activity.
    override fun obtainViewModel(): MyInviteViewModel {
        return ViewModelProviders.of(this, factory)[MyInviteViewModel::class.java]
    }

    // Assigned in initView after getExtras, so sharing through sharWXChat depends on initView
    // having run.
    private lateinit var socialHelper: SocialHelper
    // Assigned only when a non-empty "id" extra is present.
    private lateinit var invitationCode: String

    override fun initView() {
        getExtras()
        //微信分享
        socialHelper = SocialManager.INSTANCE.socialHelper
    }

    private fun getExtras() {
        if (intent.hasExtra("id")) {
            val id = intent.getStringExtra("id")
            if (!TextUtils.isEmpty(id)) {
                // Read from the cached user info each time a poster set is requested.
                invitationCode = UserCache.getInstance().cachedUserInfoModel.invitationCode
                val pathList =
                    arrayOf(
                        "/ldx/18.jpg",
                        "/ldx/5.jpg",
                        "/ldx/6.jpg",
                        "/ldx/7.jpg",
                        "/ldx/09.jpg",
                        "/ldx/08.jpg",
                        "/ldx/10.jpg",
                        "/ldx/11.jpg",
                        "/ldx/12.jpg",
                        "/ldx/13.jpg",
                        "/ldx/14.jpg",
                        "/ldx/15.jpg",
                        "/ldx/16.jpg",
                        "/ldx/17.jpg"
                    )

                // For invitation code "AB12" and id "7", scene is "AB12,7," including the trailing
                // comma.
                val scene = "$invitationCode,$id,"
                // Sends one plaCard request per template path with the total count of paths. The
                // callback passes every non-null result to initRecyclerView.
                pathList.forEachIndexed { index, s ->
                    viewModel.plaCard(
                        mapOf(
                            "template" to pathList[index],
                            "project" to "jalnolin",
                            "scene" to scene
                        ), pathList.size
                    ) { it1 ->
                        it1?.let {
                            initRecyclerView(it)
                        }
                    }
                }
            }
        }
        // Only types 1, 2 and 3 set a title; any other value, including the default 0, leaves the
        // toolbar title unchanged.
        if (intent.hasExtra("type")) {
            val type = intent.getIntExtra("type", 0)
            if (type == 1)
                mToolbar?.setMainTitle("推荐办卡")
            else if (type == 2) {
                mToolbar?.setMainTitle("推荐贷款")
            } else if (type == 3) {
                mToolbar?.setMainTitle("推荐保险")
            }
        }
    }

    // Collects every list passed to initRecyclerView, so pager positions are used directly as
    // indices into it.
    private val listData = ArrayList<String>()

    private fun initRecyclerView(imgList: List<String>) {
        // An empty result leaves both the pager and listData untouched.
        if (imgList.isEmpty()) return
        listData.addAll(imgList)
        val layoutParams = myInvite_viewPager.layoutParams as RelativeLayout.LayoutParams
        // The value from getScreenWidth is treated as dp and converted to pixels for the pager
        // width.
        layoutParams.width = DisplayUtil.dp2px(this, ImageUtils.getScreenWidth(this).toFloat())

        myInvite_viewPager.layoutParams = layoutParams
        myInvite_viewPager.setPageTransformer(true, ScalePageTransformer(true))

        // Forwards touches on the root layout to the pager, so swipes outside the current page
        // still move it.
        myInvite_root.setOnTouchListener { _, event ->
            myInvite_viewPager.dispatchTouchEvent(event)
        }

        val myInviteViewPager = MyInviteViewPager(this)
        myInvite_viewPager.adapter = myInviteViewPager
        // Keeps every page of this list alive instead of recreating pages while swiping.
        myInvite_viewPager.offscreenPageLimit = imgList.size

        myInvite_viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var currentPosition = 0
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            // Creates a wrap-around effect once scrolling settles. With 14 images, settling on
            // position 0 jumps to 12 and settling on 13 jumps to 1, both without animation.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        if (currentPosition == 0) {
                            myInvite_viewPager.setCurrentItem(imgList.size - 2, false)
                        } else if (currentPosition == imgList.size - 1) {
                            myInvite_viewPager.setCurrentItem(1, false)
                        }
                    }
                }
            }
        })

        // Images are added to the adapter only after the page listener is registered.
        myInviteViewPager.addAll(imgList)
    }

    override fun onSettingToolbar() {
    }

    override fun addListener() {
        super.addListener()
        myInvite_tv3.setOnClickListener {
            // Guards against tapping before any poster has arrived.
            if (listData.isEmpty()) return@setOnClickListener
            val currentPath = getCurrentPath()
            saveImageToGallery(currentPath)
        }
        myInvite_tvWX2.setOnClickListener {
            getCurrentFilePath(true)
        }
        myInvite_tvWX1.setOnClickListener {
            getCurrentFilePath(false)
        }
    }

    // Assumes the pager position is a valid index into listData.
    private fun getCurrentPath(): String {
        val current = myInvite_viewPager.currentItem
        return listData[current]
    }

    // The flag is handed unchanged to WXShareEntity.createImageInfo; tvWX2 passes true and tvWX1
    // passes false.
    private fun getCurrentFilePath(flug: Boolean) {
        if (listData.isEmpty()) return
        val current = myInvite_viewPager.currentItem
        val path = listData[current]
        // Downloading and writing the image run off the UI thread. The share call is posted back
        // with runOnUiThread because it is given the activity.
        Thread(Runnable {
            val returnBitMap = ImageUtils.returnBitMap(path)
            val saceImage = ImageUtils.saceImageToLoacal(this, returnBitMap)
            runOnUiThread {
                sharWXChat(flug, saceImage)
            }
        }).start()
    }


    fun sharWXChat(b: Boolean, path: String) {
        val image = WXShareEntity.createImageInfo(b, path)
        socialHelper.shareWX(this, image, this)
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }


    override fun shareSuccess(type: Int) {

    }

    // Shows share failures as a short toast.
    override fun socialError(msg: String?) {
        ToastUtils.showShort(msg)
    }

    // The image is saved only in onResourceReady, so a failed Glide load saves nothing.
    private fun saveImageToGallery(path: String) {
        val simpleTarget = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ImageUtils.saveImageToGallery(this@MyInviteActivity, resource)
            }
        }
        Glide.with(mActivity).asBitmap().load(path).into(simpleTarget)
    }
}
