/*
 * Shows the details of one reward gift: its image, title, date, recipient address and phone,
 * tracking number and a three-step shipping progress. initView reads the gift id from the
 * launching intent and writes a fixed two-colour pending-shipment label. onRequestData asks the
 * view model for that gift. addListener observes the view model's LiveData and fills the views
 * whenever a GiftTraceModel arrives. The id read in initView is what onRequestData sends, so it is
 * null when the intent carried no id extra.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.GiftTraceModel;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.view_model.RewardDetailModel;
import com.jalnolin.bestseller.helper.UIHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 奖品礼包详情界面
 */
@Viewable(layout = R.layout.activity_reward_detail)
public class RewardDetailActivity extends BaseActivity<RewardDetailModel> {
    @BindView(R.id.iv_buy)
    AppCompatImageView mIvBuy;
    @BindView(R.id.iv_done)
    AppCompatImageView mIvDone;

    @BindView(R.id.tv_address_detail)
    AppCompatTextView mTvAddress;
    @BindView(R.id.tv_mobile)
    AppCompatTextView mTvMobile;
    @BindView(R.id.tv_pkg_desc)
    AppCompatTextView mTvSubTitle;
    @BindView(R.id.tv_pkg_time)
    AppCompatTextView mTvTime;
    @BindView(R.id.tv_trace_no)
    AppCompatTextView mTvTraceNo;
    @BindView(R.id.tv_buy)
    AppCompatTextView mTvBuy;
    @BindView(R.id.tv_logistic)
    AppCompatTextView mTvWuLiu;
    @BindView(R.id.iv_gift)
    RoundedImageView mIvGift;
    @BindView(R.id.view_transporting)
    View mViewTransport;

    /**
     * Gift id from the intent's id extra; it stays null when the extra is missing.
     */
    private String subId;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("奖品详情");
        }
    }

    @Override
    public RewardDetailModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RewardDetailModel.class);
    }


    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            subId = intent.getStringExtra("id");
        }
        // Example: index is 3, the length of the three-character status. After the 18-character
        // note is appended the length is 21, so characters 3 to 20 get the colour and the status
        // keeps the default text colour.
        SpannableStringBuilder builder = new SpannableStringBuilder("待发货");
        int color = Color.parseColor("#FA9632");
        int index = builder.length();
        builder.append("（获取礼包后7-10个工作日内发货）");
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text later inserted at either edge of the note from
        // taking the colour.
        builder.setSpan(new ForegroundColorSpan(color), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBuy.setText(builder);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // With this activity as the lifecycle owner, data reaches the views only while the
        // activity is started, and the observer is removed when the activity is destroyed.
        viewModel.getGiftTraceModelMutableLiveData().observe(this, new Observer<GiftTraceModel>() {
            @Override
            public void onChanged(@Nullable GiftTraceModel data) {
                // A null emission leaves every view unchanged.
                if (data != null) {
                    mTvAddress.setText(data.getAddress());
                    // Receiver and phone are joined as receiver:phone, and the phone is first
                    // passed through UIHelper.getPhoneNumShow.
                    mTvMobile.setText(String.format("%s:%s", data.getReceiver(), UIHelper.getPhoneNumShow(data.getMobile())));
                    mTvSubTitle.setText(data.getSubTypeTitle());
                    mTvTime.setText(String.format("获取日期：%s", data.getGmtCreate()));
                    Glide.with(mActivity).load(data.getImageUrl()).into(mIvGift);
                    // isEmpty treats null and an empty string alike, so both show the no-logistics
                    // text.
                    if (!StringUtils.isEmpty(data.getMemo())) {
                        mTvTraceNo.setText(String.format("物流编号：%s", data.getMemo()));
                    } else {
                        mTvTraceNo.setText("暂无物流信息");
                    }
                    // When the batch number is empty, the view keeps whatever text it had, from
                    // the layout or from an earlier emission.
                    if (!StringUtils.isEmpty(data.getBatchNum())) {
                        mTvWuLiu.setText(data.getBatchNum());
                    }
                    // Status is compared as a string; StringUtils.equals is null-safe, so a null
                    // status falls to the last branch. Selection is only ever turned on here,
                    // so states set by an earlier emission
                    // persist.
                    if (StringUtils.equals("1", data.getLogisticsStatus())) {
                        //运输
                        mIvBuy.setSelected(true);
                        // Status 1 selects the buy icon and the transport view but leaves the done
                        // icon as it was.
                        mViewTransport.setSelected(true);
                    } else if (StringUtils.equals("2", data.getLogisticsStatus())) {
                        //完成
                        mIvBuy.setSelected(true);
                        mViewTransport.setSelected(true);
                        // Only status 2 selects the done icon, which completes all three steps.
                        mIvDone.setSelected(true);
                    } else {
                        //拍下
                        mIvBuy.setSelected(true);
                    }
                }
            }
        });

    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Sends the id taken from the intent; the result arrives through the LiveData observed in
        // addListener.
        viewModel.onRequestGiftInfo(subId);
    }

}
