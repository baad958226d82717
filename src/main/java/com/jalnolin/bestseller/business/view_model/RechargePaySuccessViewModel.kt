/*
 * Loads a banner list from the server for a given location type and turns it into an
 * auto-scrolling ViewPager carousel with a row of dot indicators. getHomeBanner stores the
 * ViewPager in mVP, then the response flows into onHomeBannerData, which builds one dot and one
 * Glide-loaded image per banner and hands the images to HomeViewPagerAdapter. The handler shares
 * mVP: each message advances one page and reschedules itself, and onCleared ends that loop.
 */
package com.jalnolin.bestseller.business.view_model

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.AndroidViewModel
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalnolin.bestseller.R
import com.jalnolin.bestseller.business.api.ApiException
import com.jalnolin.bestseller.business.api.OtherTransformer
import com.jalnolin.bestseller.business.data.BannerModel
import com.jalnolin.bestseller.business.data.base.BaseEntity
import com.jalnolin.bestseller.business.data.base.SimpleObserver
import com.jalnolin.bestseller.business.ui.adapter.HomeViewPagerAdapter
import com.jalnolin.bestseller.helper.LoginHelper
import com.jalnolin.bestseller.router.ActivityBridge
import com.jalnolin.bestseller.utils.ToastUtils

import org.apache.commons.lang3.StringUtils

class RechargePaySuccessViewModel(application: Application) : AndroidViewModel(application) {

    //首页banner列表的handler
    private var mVP:ViewPager?=null
    /**
     * Self-rescheduling timer: one delayed message with what=1 starts a loop that moves the pager
     * forward one page every 4 seconds, and it stops only once mVP is null or the queue is
     * cleared.
     */
    private  val handler:Handler=object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mVP!=null){
                val currentItem:Int=mVP!!.currentItem
                mVP!!.currentItem = currentItem + 1;
                sendEmptyMessageDelayed(1,4000)
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null removes every pending message and callback, so no page advance fires after
        // the view model is gone; nulling mVP also stops a message already being handled from
        // rescheduling.
        handler.removeCallbacksAndMessages(null)
        mVP = null
    }

    fun getHomeBanner(context: Context,type:String, llBanner: LinearLayout, vp: ViewPager){
        // Stored before the request so the handler and onHomeBannerData work on the same pager
        // once data arrives.
        mVP = vp

        val param=HashMap<String,Any>()
        param["location"]= type
        param["proId"]=""
        OtherTransformer.getBannerList(param,BannerModel::class.java).subscribe(object :SimpleObserver<BaseEntity<BannerModel>>(){
            override fun onHandleError(e: ApiException) {
                ToastUtils.showShort(e.message)
            }

            override fun onNext(bannerModelBaseEntity: BaseEntity<BannerModel>) {
                // A missing data list ends here, leaving the banner views untouched.
                val dataList = bannerModelBaseEntity.getDataList() ?: return
                onHomeBannerData(context,dataList,llBanner)

            }

        })
    }

    /**
     * Does nothing for an empty list; otherwise index i gets a dot at pointViews[i] and a page
     * image at mLists[i], so both stay aligned with the banner list.
     */
    private fun onHomeBannerData(context: Context, list: List<BannerModel>, llBanner: LinearLayout) {
        if (null != list&&list.size>0) {
            var mLists: ArrayList<ImageView> = ArrayList()
            if (mLists.size >0) {
                mLists.clear();
            }
            var pointViews:Array<ImageView?>  = arrayOfNulls<ImageView>(list.size)
            for (i in 0 until list.size) {
                val url1 = list[i]?.getDispatcherUrl()
                val pointViews1= ImageView(context)
                pointViews1.setImageResource(R.mipmap.icon_point);
                pointViews[i]=pointViews1;
                val pointParms=LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                pointParms.setMargins(3,0,3, 0);
                pointViews[i]?.layoutParams=pointParms;
                pointViews[i]?.adjustViewBounds=true;
                llBanner.addView(pointViews[i]);
                var imageView1:ImageView = ImageView(context);
                mLists.add(imageView1)
                // The loaded drawable becomes the view's background, and the error image is used
                // if loading fails.
                Glide.with(context)
                    .load(list[i]?.getUrl())
                    .error(R.mipmap.img_home_un_login)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            imageView1.setBackground(resource)
                        }
                    })
                imageView1.setOnClickListener (object :View.OnClickListener{
                    override fun onClick(v: View?) {

                        // Logged-out users are sent to login; logged-in users with a non-empty URL
                        // open the member screen when the URL contains the black index path, or a
                        // web page for that URL otherwise.
                        if (!LoginHelper.isLogin()) {
                            ActivityBridge.toLoginPwdActivity(context)
                        } else if (!TextUtils.isEmpty(url1) && !StringUtils.isEmpty(url1)) {

                            if (url1!!.contains("/pagesE/black/index")) {
                                ActivityBridge.toByMemberActivity(context)
                            } else {
                                ActivityBridge.toWebActivity(context, url1)
                            }
                        }
                    }

                })
            }
            // Highlights the first dot to match the pager's starting page.
            pointViews[0]?.setImageResource(R.mipmap.icon_point_pre);
            var homeViewPagerAdapter = HomeViewPagerAdapter(mVP, mLists)
            mVP?.adapter=homeViewPagerAdapter
            // Auto-scroll starts only with two or more banners, so a single banner stays still.
            if (mLists.size>1){
                //滚动
                handler?.sendEmptyMessageDelayed(1,4000)
            }
            mVP?.setOnPageChangeListener (object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    if (mLists.size>1){
                        for (i in 0 until mLists.size){
                            pointViews[i]?.setImageResource(R.mipmap.icon_point)

                        }
                        // The modulo maps the page position back to a dot, e.g. with 3 banners
                        // position 4 gives 4 % 3 = 1, highlighting the second dot.
                        pointViews[position % mLists.size]?.setImageResource(R.mipmap.icon_point_pre)
                    }
                }

            })
        }
    }
}
