/*
 * Payment method page for a gift order: it reads the gift id, the address id and the gift id list
 * from the intent. Bank card is selected by default, and the two check images act as mutually
 * exclusive choices. Sure hands the same three values either to the card pay screen or to
 * WXPayUtil's WeChat order creation. The activity closes when the OPEN_BLACK_SUCCESS event is
 * posted.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.view_model.TradeViewModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.pay.WXPayUtil;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式页面( 银行卡 / 微信 )
 */
@Viewable(layout = R.layout.activity_trade)
public class TradeActivity extends BaseActivity<TradeViewModel> {

  @BindView(R.id.cl_bank)
  ConstraintLayout mLayBank;
  @BindView(R.id.cl_wechat)
  ConstraintLayout mLayWeChat;
  @BindView(R.id.img_check_box_bank)
  AppCompatImageView mImgBank;
  @BindView(R.id.img_check_box_wechat)
  AppCompatImageView mImgWeChat;
  @BindView(R.id.tv_sure)
  AppCompatTextView mTvSure;
  private String mGiftId;
  private String mAddrId;
  /**
   * Gift id list from the intent, passed along unchanged to either payment path.
   */
  private ArrayList<Integer> giftIdList;

  @Override
  protected void onSettingToolbar() {
    if (mToolbar != null) {
      mToolbar.setMainTitle("支付方式");
    }
  }

  @Override
  public TradeViewModel obtainViewModel() {
    return ViewModelProviders.of(this, factory).get(TradeViewModel.class);
  }

  @Override
  public void initView() {
    Intent intent = getIntent();

    // A missing extra leaves its field null, and the null is passed on as is.
    if (intent.hasExtra("gift_id")) {
      mGiftId = intent.getStringExtra("gift_id");
    }
    if (intent.hasExtra("addr_id")) {
      mAddrId = intent.getStringExtra("addr_id");
    }
    if (intent.hasExtra("giftIdList")) {
      giftIdList = intent.getIntegerArrayListExtra("giftIdList");
    }
    // The selected state of mImgBank is the only record of the choice; onClickSure reads it, so
    // any state other than bank selected means WeChat.
    mImgBank.setSelected(true);

    //微信SDK
    WXPayUtil.getInstance().init(getApplicationContext());
  }

  @Override
  protected void addListener() {
    super.addListener();
    mLayBank.setOnClickListener(view -> {
      mImgBank.setSelected(true);
      mImgWeChat.setSelected(false);
    });
    mLayWeChat.setOnClickListener(view -> {
      mImgBank.setSelected(false);
      mImgWeChat.setSelected(true);
    });
    mTvSure.setOnClickListener(view -> onClickSure());

    // The observer is tied to this activity's lifecycle; the event closes this page.
    LiveEventBus.get(Operation.OPEN_BLACK_SUCCESS.getValue(), Operation.class).observe(this,
        operation -> finish());
  }

  private void onClickSure() {
    // Both paths get the same gift id, address id and gift id list.
    if (mImgBank.isSelected()) {//银行卡支付
      ActivityBridge.toPayActivityTwo(mActivity, mGiftId, mAddrId, giftIdList);
    } else {//微信支付
      WXPayUtil.getInstance().onCreateOrder(mActivity, mGiftId, mAddrId, giftIdList);
    }
  }

  @Override
  public void allPermissionsOk(String[] strings) {

  }

  @Override
  public void permissionsDenied(List<String> list) {

  }
}
