/*
 * Shows a product share screen built from two serialized intent extras: "TbInfoData2" supplies
 * price data for an estimated reward and for share text fetched through the view model, and
 * "TbInfoData" supplies images for a horizontal list. Picking an image sets mImgUrl and clears
 * localPic. Saving or sharing goes through createImg, which asks the view model to generate an
 * image; initLocalPath then loads and stores it on a background thread and sets localPic back on
 * the main thread. Each step captures the selected url as requestedUrl, so results that arrive
 * after another image was picked are dropped. Share taps use localPic when set, and otherwise only
 * generate it.
 */
package com.jalnolin.bestseller.business.ui.activitys

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.basic.BaseActivity
import com.jalnolin.bestseller.basic.Viewable
import com.jalnolin.bestseller.business.data.ItemInfoData
import com.jalnolin.bestseller.business.data.Mall3Model.MapDataBean
import com.jalnolin.bestseller.business.ui.adapter.CreateShareAdapter
import com.jalnolin.bestseller.business.view_model.CreateShareViewModel
import com.jalnolin.bestseller.cache.UserCache
import com.jalnolin.bestseller.social.SocialHelper
import com.jalnolin.bestseller.social.SocialManager
import com.jalnolin.bestseller.social.callback.SocialShareCallback
import com.jalnolin.bestseller.social.entities.WXShareEntity
import com.jalnolin.bestseller.utils.ClipboardUtils
import com.jalnolin.bestseller.utils.ImageUtils
import com.jalnolin.bestseller.utils.ToastUtils
import java.math.BigDecimal
import java.text.DecimalFormat

@Viewable(layout = R.layout.activity_create_share)
class CreateShareActivity : BaseActivity<CreateShareViewModel>(), CreateShareAdapter.onClickItemListener,
    SocialShareCallback {

    /**
     * Set only when the "TbInfoData2" extra exists, and read again inside the share-text callback.
     */
    private var tbData: MapDataBean? = null
    private var createShareAdapter: CreateShareAdapter? = null

    /**
     * Empty means no stored image exists for the current selection, so the share taps generate one
     * instead of sharing.
     */
    var localPic: String = ""

    //保存或者分享的图片
    private var mImgUrl: String = ""
    override fun onSettingToolbar() {
        mToolbar?.setMainTitle("创建分享")
    }

    override fun obtainViewModel(): CreateShareViewModel {
        return ViewModelProviders.of(this, factory).get(CreateShareViewModel::class.java)
    }

    override fun initView() {
        initRecyclerView()
        // Must be assigned before any share tap, since sharWXChat does nothing while socialHelper
        // is null.
        socialHelper = SocialManager.INSTANCE.socialHelper
        //淘宝商品信息
        val intentExtra = intent.getSerializableExtra("TbInfoData2")
        if (intentExtra != null) {
            tbData = intentExtra as MapDataBean
            //在售价
            val zkFinalPrice = tbData!!.zk_final_price
            // 优惠券
            val couponAmount = tbData!!.coupon_amount
            // 佣金比率 %
            val commissionRate = tbData!!.commission_rate

            // Stays zero, shown as "0.00", when no user is cached, when payStatus and authStatus
            // are both 0, or for status values no branch matches.
            var expen = BigDecimal(0)

            val cachedUserInfoModel = UserCache.getInstance().cachedUserInfoModel
            if (cachedUserInfoModel != null) {
                val payStatus = cachedUserInfoModel.payStatus //是否够买    0 未购买   1 已购买
                val authStatus = cachedUserInfoModel.authStatus //是否授权  0 未授权   1 已授权
                //如果do也没够买，没授权
                if (payStatus == 0 && authStatus == 0) {
                } else if (payStatus == 0 && authStatus == 1) {

                    // Price minus coupon, times rate, times 0.004: for price 100, coupon 20 and
                    // rate 10 this gives 80 × 10 × 0.004 = 3.2.
                    expen = zkFinalPrice.subtract(couponAmount)
                        .multiply(commissionRate)
                        .multiply(0.004.toString().toBigDecimal())
                } else if (payStatus == 1) {
                    // Same formula with twice the factor, so the example above yields 6.4;
                    // authStatus is not checked here.
                    expen = zkFinalPrice.subtract(couponAmount)
                        .multiply(commissionRate)
                        .multiply(0.008.toString().toBigDecimal())
                }
            }
            // Pads to two decimals, so 3.2 is shown as "3.20".
            val df = DecimalFormat("0.00")
            val format = df.format(expen)
            findViewById<TextView>(R.id.createShare_tv1).text = "您的奖励收益预估：¥$format"

            viewModel?.let {
                // The callback receives the content string that the message places between the
                // copy prompt and the closing text.
                it.getShare(tbData!!) { content ->
                    val stringBuffer = StringBuffer()
                    stringBuffer.append("限时福利！低价开抢！！${tbData!!.title}\n")
                    stringBuffer.append("【在售价】${tbData!!.zk_final_price}元\n")

                    // The sale price is computed, not read: price 100 with coupon 20 shows 80.
                    stringBuffer.append("【抢购价】${tbData!!.zk_final_price.subtract(tbData!!.coupon_amount)}元\n")
                    stringBuffer.append("---------------------------\n")

                    stringBuffer.append("复制这条信息$content${"到【手机淘宝】即可查看"}")

                    findViewById<TextView>(R.id.createShare_tvContent).text = stringBuffer
                    // The lambda ends with null because the callback must return a value.
                    null
                }
            }

        }
        //用于分享图片展示的数据
        val intentExtra2 = intent.getSerializableExtra("TbInfoData")
        if (intentExtra2 != null) {
            // A null cast result leaves initView early, so no list or image is set up.
            val tbData1 = intentExtra2 as ItemInfoData? ?: return
            if (tbData1.getSmall_images() != null) {
                val small_images = tbData1.small_images
                val smallImagesList = small_images.string
                // The first image is the default selection.
                mImgUrl = smallImagesList[0]
                val context: Context = this
                createShareAdapter = CreateShareAdapter(context, smallImagesList)
                createShareAdapter?.setClickListener(this)
                findViewById<RecyclerView>(R.id.createShare_RV).run {
                    adapter = createShareAdapter
                }


                // Prepares the default image right away, so a first share tap can use localPic
                // once it is ready.
                createImg()
            }
        }
    }


    /**
     * With type "save" the image is also written to the gallery once stored; with the default
     * empty type, only localPic is prepared.
     */
    private fun createImg(type: String = "") {
        if (TextUtils.isEmpty(mImgUrl)) {
            ToastUtils.showShort("没有图片可以保存分享")
            return
        }
        dialogs?.show()
        // The extra is read again here instead of using tbData.
        val intentExtra = intent.getSerializableExtra("TbInfoData2")
        val tbData1 = intentExtra as MapDataBean
        // Captures the selection so a result for an earlier image is not applied.
        val requestedUrl = mImgUrl
        if (!TextUtils.isEmpty(mImgUrl)) {

            viewModel?.let {
                it.imageCreate(tbData1, mImgUrl, { localPath ->
                    if (!localPath.isNullOrEmpty() && !TextUtils.isEmpty(localPath) && requestedUrl == mImgUrl) {
                        initLocalPath(localPath, type)
                    }
                    // The dialog closes on every success, even when the path is dropped.
                    dismiss()
                }, {
                    // The failure callback only closes the dialog.
                    dismiss()
                })
            }

        }
    }


    private fun initLocalPath(pic: String, type: String = "") {
        // Loading the bitmap and writing the file run off the main thread. localPic is assigned
        // on the main thread while the same image is still selected, and read later by the click handlers.
        val requestedUrl = mImgUrl
        Thread(Runnable {
            val finalBmp = ImageUtils.returnBitMap(pic)
            val savedPic = ImageUtils.saceImageToLoacal(this@CreateShareActivity, finalBmp)
            runOnUiThread(Runnable {
                if (requestedUrl == mImgUrl) {
                    localPic = savedPic
                }
                // The gallery save runs even if the selection changed meanwhile, because only the
                // localPic assignment is guarded.
                if (!TextUtils.isEmpty(type) && type == "save") {
                    ImageUtils.saveImageToGallery(this@CreateShareActivity, finalBmp)
                }
            })
        }).start()
    }


    private fun initRecyclerView() {
        val mLm = LinearLayoutManager(this)
        // Horizontal so the product images scroll sideways; the adapter is attached later in
        // initView.
        mLm.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.createShare_RV).run {
            layoutManager = mLm
        }
    }


    override fun addListener() {
        super.addListener()

        findViewById<TextView>(R.id.createShare_tvSaveImg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checked here as well, so the toast appears without showing the dialog.
                if (mImgUrl.isNullOrEmpty()) {
                    ToastUtils.showShort("没有图片可以保存")
                    return
                }
                createImg("save")
            }
        })
        findViewById<TextView>(R.id.createShare_tvCopy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Does nothing until the getShare callback has filled in the content.
                if (findViewById<TextView>(R.id.createShare_tvContent).text.toString().isNullOrEmpty()) {
                    return
                }
                ClipboardUtils.copyText(findViewById<TextView>(R.id.createShare_tvContent).text)
                ToastUtils.showShort("复制成功")
                // After copying, opens WeChat so the text can be pasted there.
                startWeChat()
            }
        })
        findViewById<LinearLayout>(R.id.createShare_llFriends).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes true to the share entity, while the other layout passes false; without a
                // ready image this tap only generates one, and a later tap shares it.
                if (!TextUtils.isEmpty(localPic)) {
                    sharWXChat(true, localPic)
                } else {
                    createImg()
                }
            }
        })

        findViewById<LinearLayout>(R.id.createShare_llWeChat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(localPic)) {
                    sharWXChat(false, localPic)
                } else {
                    createImg()
                }
            }
        })
    }

    /**
     * 启动微信
     */
    private fun startWeChat() {
        // Launches nothing when the package is absent, so the copy still succeeds silently.
        if (isWeixinAvilible(this)) {
            val intent = Intent()
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Adds the new-task flag because the component belongs to another app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        }
    }

    /**
     * 判断微信app是否在在
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager// 获取packagemanager
        // Scans every installed package for the WeChat package name, stopping at the first match.
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    override fun ItemListener(position: Int, url: String) {
        // The highlight moves even for an empty url, in which case mImgUrl is kept. localPic is
        // cleared when another image is picked, so sharing builds the new image first.
        createShareAdapter?.setCurrentPos(position)
        if (url.isNotEmpty() && url != mImgUrl) {
            mImgUrl = url
            localPic = ""
        }
    }


    /**
     * b is passed unchanged to WXShareEntity.createImageInfo; results come back through
     * shareSuccess and socialError on this activity.
     */
    private fun sharWXChat(b: Boolean, path: String) {
        if (socialHelper != null) {
            val shareEntity = WXShareEntity.createImageInfo(b, path)
            socialHelper?.shareWX(this, shareEntity, this)
        }
    }

    override fun shareSuccess(type: Int) {

    }

    /**
     * Shows the error text from the social helper.
     */
    override fun socialError(msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun allPermissionsOk(permissions: Array<out String>?) {

    }

    override fun permissionsDenied(deniedPermissions: MutableList<String>?) {

    }


    /**
     * Null until initView takes it from SocialManager.INSTANCE.
     */
    private var socialHelper: SocialHelper? = null

}
