/*
 * Shows the details of one order, chosen by the "orderId" intent extra, together with a two-column
 * grid of goods. The order's data arrives from the view model's getMyOrderListData LiveData into
 * setInfoData. That method fills the views and stores uoStatus, logisticsNo and uoMoney, which
 * onViewClicked later reads to decide what the cancel, confirm/pay and copy buttons do. The goods
 * grid is rebuilt from getShowGoodsListData, and tapping an item opens that goods' detail screen.
 * The screen closes itself when a "MyOrderPaySuccess" event is posted on LiveEventBus.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.api.GsonHelper;
import com.jalnolin.bestseller.business.data.GoodsOrderInfo;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.business.ui.adapter.OrderPaySuccessAdapter;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.view_model.GoodsOrderInfoViewModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ClipboardUtils;
import com.jalnolin.bestseller.utils.NumUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

@Viewable(layout = R.layout.activity_goods_order_info)
public class GoodsOrderInfoActivity extends BaseActivity<GoodsOrderInfoViewModel> implements OrderPaySuccessAdapter.OnClickListener {

    @BindView(R.id.goodsOrderInfo_tvCompany)
    TextView goodsOrderInfoTvCompany;
    @BindView(R.id.goodsOrderInfo_tvNumber)
    TextView goodsOrderInfoTvNumber;
    @BindView(R.id.goodsOrderInfo_tvCopy)
    TextView goodsOrderInfoTvCopy;
    @BindView(R.id.goodsOrderInfo_tvCancel)
    TextView goodsOrderInfoTvCancel;
    @BindView(R.id.goodsOrderInfo_tvTrue)
    TextView goodsOrderInfoTvTrue;
    @BindView(R.id.goodsOrderInfo_llStatus3)
    LinearLayout goodsOrderInfoLlStatus3;
    @BindView(R.id.goodsOrderInfo_tvPayPriceAll)
    TextView goodsOrderInfoTvPayPriceAll;
    @BindView(R.id.goodsOrderInfo_llBottom)
    LinearLayout goodsOrderInfoLlBottom;
    @BindView(R.id.goodsOrderInfo_llAll)
    LinearLayout goodsOrderInfoLlAll;
    @BindView(R.id.goodsOrderInfo_tvYunFei)
    TextView goodsOrderInfoTvYunFei;
    @BindView(R.id.goodsOrderInfo_tvPriceAll)
    TextView goodsOrderInfoTvPriceAll;
    @BindView(R.id.goodsOrderInfo_tvOrderNum)
    TextView goodsOrderInfoTvOrderNum;
    @BindView(R.id.goodsOrderInfo_tvCreateDate)
    TextView goodsOrderInfoTvCreateDate;
    @BindView(R.id.goodsOrderInfo_tvPrice)
    TextView goodsOrderInfoTvPrice;
    @BindView(R.id.goodsOrderInfo_ivGoodsBg)
    RoundedImageView goodsOrderInfoIvGoodsBg;
    @BindView(R.id.goodsOrderInfo_tvGoodsTitle)
    TextView goodsOrderInfoTvGoodsTitle;


    /**
     * This activity is held in a field so that the anonymous observers below can pass it where an
     * activity is needed; inside them, "this" would be the observer.
     */
    private GoodsOrderInfoActivity mContext;
    /**
     * Stays null when the extra is absent, and is empty when the extra is present but blank;
     * onViewClicked passes either value on unchanged.
     */
    private String mOrderId;
    @BindView(R.id.goodsOrderInfo_RV)
    RecyclerView goodsOrderInfoRV;
    @BindView(R.id.goodsOrderInfo_ivStatus)
    ImageView goodsOrderInfoIvStatus;
    @BindView(R.id.goodsOrderInfo_tvGoodsColor)
    TextView goodsOrderInfoTvGoodsColor;
    @BindView(R.id.goodsOrderInfo_tvGoodsPrice)
    TextView goodsOrderInfoTvGoodsPrice;
    @BindView(R.id.goodsOrderInfo_tvGoodsNum)
    TextView goodsOrderInfoTvGoodsNum;
    @BindView(R.id.goodsOrderInfo_tvPersionName)
    TextView goodsOrderInfoTvPersionName;
    @BindView(R.id.goodsOrderInfo_tvPersionAddress)
    TextView goodsOrderInfoTvPersionAddress;
    @BindView(R.id.goodsOrderInfo_tvPayDate)
    TextView goodsOrderInfoTvPayDate;
    @BindView(R.id.goodsOrderInfo_tvNames)
    TextView goodsOrderInfoTvNames;
    @BindView(R.id.goodsOrderInfo_tvStatus1)
    TextView goodsOrderInfoTvStatus1;
    @BindView(R.id.goodsOrderInfo_tvStatus2)
    TextView goodsOrderInfoTvStatus2;

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setMainTitle("订单详情");
        }
    }

    @Override
    public GoodsOrderInfoViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(GoodsOrderInfoViewModel.class);
    }

    @Override
    public void initView() {
        // mContext must be set before initAdapter registers an observer that uses it.
        mContext = this;
        getExtras();
        // The layout manager is installed before the adapter observer is registered, so any
        // adapter set later already has a grid to lay out into.
        initRecyclerView();
        initAdapter();
        getData();
    }

    private void getExtras() {
        Intent intent = getIntent();
        // The order fetch starts only when the extra exists and is non-empty; otherwise no order
        // data is requested and the status fields keep their defaults.
        if (intent.hasExtra("orderId")) {
            mOrderId = intent.getStringExtra("orderId");
            if (!TextUtils.isEmpty(mOrderId)) {
                viewModel.goodsOrderInfo(mOrderId);
            }
        }
    }

    private void getData() {
        // Runs whether or not an order id was found, so the grid can fill even when no order is
        // loaded.
        viewModel.guessYouLike();
    }

    private void initRecyclerView() {
        // A span count of 2 lays the goods out in two columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        goodsOrderInfoRV.setLayoutManager(manager);
    }

    private void initAdapter() {
        ((GoodsOrderInfoViewModel) viewModel).getShowGoodsListData().observe(this, new Observer<List<showGoods>>() {
            @Override
            public void onChanged(List<showGoods> showGoods) {
                // Each new list builds a fresh adapter that replaces the previous one, with this
                // activity registered as its item click listener.
                OrderPaySuccessAdapter adapter = new OrderPaySuccessAdapter(mContext,
                        showGoods);
                adapter.setOnClickListener(mContext);
                goodsOrderInfoRV.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void addListener() {
        super.addListener();
        ((GoodsOrderInfoViewModel) viewModel).getMyOrderListData().observe(this, this::setInfoData);
        // Any string posted on this channel closes the screen; the message content is ignored.
        LiveEventBus.get("MyOrderPaySuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                finish();
            }
        });
    }

    /**
     * The permission callbacks are required by the base class but do nothing on this screen.
     */
    @Override
    public void allPermissionsOk(String[] positivePermissions) {

    }

    @Override
    public void permissionsDenied(List<String> negativePermissions) {

    }

    @OnClick({R.id.goodsOrderInfo_tvCopy, R.id.goodsOrderInfo_tvTrue, R.id.goodsOrderInfo_tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsOrderInfo_tvCancel:
                viewModel.cancelOrder(this, mOrderId);
                break;
            case R.id.goodsOrderInfo_tvTrue:
                // Status 4 is the shipped state, where this button reads "确认收货" and confirms
                // receipt; any other status opens the pay screen with uoMoney. Before any order
                // data arrives, uoStatus is 0 and uoMoney is 0.0, so a tap would go to the pay
                // screen.
                if (uoStatus == 4) {
                    viewModel.confirmOrder(mContext, mOrderId);
                } else {
                    ActivityBridge.toSubmitOrderPayActivity(this, mOrderId, uoMoney, "MyOrderActivity");
                }
                break;
            case R.id.goodsOrderInfo_tvCopy:
                // Copies only a non-empty logistics number, so no success toast appears when there
                // is nothing to copy.
                if (!TextUtils.isEmpty(logisticsNo)) {
                    ClipboardUtils.copyText(logisticsNo);
                    ToastUtils.showShort("复制成功");
                }
                break;
        }
    }

    @Override
    public void OnItemClickListener(int position, int id) {
        // The position is not used; id is passed on to open the matching goods detail screen.
        ActivityBridge.toGoodsInfoActivity(mActivity, id);
    }

    /**
     * These three fields are written only by setInfoData; until the first order arrives they hold
     * 0, null and 0.0.
     */
    private int uoStatus;
    private String logisticsNo;
    private double uoMoney;

    private void setInfoData(GoodsOrderInfo goodsOrderInfo) {
        // A null emission is ignored and the views keep whatever state they already had.
        if (goodsOrderInfo != null) {
            // The underline flag is added to the paint's existing flags.
            goodsOrderInfoTvCopy.getPaint().setFlags(goodsOrderInfoTvCopy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

            uoStatus = goodsOrderInfo.getUoStatus();
            logisticsNo = goodsOrderInfo.getLogisticsNo();
            uoMoney = goodsOrderInfo.getUoMoney();
            // Statuses 0 and 1 share the unpaid layout, 2 and 5 hide the bottom bar, and 4 shows
            // the logistics block and the confirm button. Status 3 and any unlisted value change
            // nothing here, but the address and goods fields below are still filled.
            switch (uoStatus) {
                case 1:
                case 0:
                    goodsOrderInfoLlBottom.setVisibility(View.VISIBLE);
                    goodsOrderInfoTvStatus1.setText("买家未付款");
                    goodsOrderInfoTvStatus2.setVisibility(View.VISIBLE);
                    goodsOrderInfoTvStatus2.setText("等待付款");
                    goodsOrderInfoLlStatus3.setVisibility(View.GONE);
                    goodsOrderInfoIvStatus.setImageResource(R.mipmap.no_pay);
                    break;
                case 2:
                    //未发货
                    goodsOrderInfoLlBottom.setVisibility(View.GONE);
                    // The container's padding is removed together with the bottom bar, so the
                    // content does not end in a blank gap.
                    goodsOrderInfoLlAll.setPadding(0, 0, 0, 0);
                    if (!TextUtils.isEmpty(goodsOrderInfo.getGmtCreate())) {
                        goodsOrderInfoTvPayDate.setVisibility(View.VISIBLE);
                        goodsOrderInfoTvPayDate.setText("支付时间：" + goodsOrderInfo.getGmtCreate());
                    }
                    goodsOrderInfoTvStatus1.setText("买家已付款");
                    goodsOrderInfoTvStatus2.setVisibility(View.VISIBLE);
                    goodsOrderInfoTvStatus2.setText("等待发货");
                    goodsOrderInfoLlStatus3.setVisibility(View.GONE);
                    break;
                case 3:
                    break;
                case 4:
                    goodsOrderInfoLlBottom.setVisibility(View.VISIBLE);
                    goodsOrderInfoTvNames.setText("等待收货");
                    goodsOrderInfoTvTrue.setText("确认收货");
                    // INVISIBLE rather than GONE keeps the cancel button's space, so the confirm
                    // button stays in its usual position.
                    goodsOrderInfoTvCancel.setVisibility(View.INVISIBLE);
                    goodsOrderInfoTvTrue.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(goodsOrderInfo.getGmtCreate())) {
                        goodsOrderInfoTvPayDate.setVisibility(View.VISIBLE);
                        goodsOrderInfoTvPayDate.setText("支付时间：" + goodsOrderInfo.getGmtCreate());
                    }
                    goodsOrderInfoTvStatus1.setText("订单已发货");
                    goodsOrderInfoTvStatus2.setVisibility(View.GONE);
                    goodsOrderInfoLlStatus3.setVisibility(View.VISIBLE);
                    //快递公司
                    goodsOrderInfoTvCompany.setText("快递公司：" + goodsOrderInfo.getLogisticsInfo());
                    //单号
                    goodsOrderInfoTvNumber.setText("单号：" + goodsOrderInfo.getLogisticsNo());
                    break;
                case 5:
                    //已完成
                    goodsOrderInfoLlBottom.setVisibility(View.GONE);
                    goodsOrderInfoLlAll.setPadding(0, 0, 0, 0);
                    if (!TextUtils.isEmpty(goodsOrderInfo.getGmtCreate())) {
                        goodsOrderInfoTvPayDate.setVisibility(View.VISIBLE);
                        goodsOrderInfoTvPayDate.setText("支付时间：" + goodsOrderInfo.getGmtCreate());
                    }
                    goodsOrderInfoTvStatus1.setText("订单已完成");
                    goodsOrderInfoTvStatus2.setVisibility(View.VISIBLE);
                    goodsOrderInfoTvStatus2.setText("交易成功");
                    goodsOrderInfoLlStatus3.setVisibility(View.GONE);
                    goodsOrderInfoIvStatus.setImageResource(R.mipmap.goods_comples);
                    break;
            }


            // 收货信息
            String address = goodsOrderInfo.getAddress();
            goodsOrderInfoTvPersionAddress.setText("收货地址：" + address);
            goodsOrderInfoTvPersionName.setText("收货人：" + goodsOrderInfo.getReceiver() + "    " + goodsOrderInfo.getMobile());

            //商品信息
            Glide.with(mContext)
                    .load(goodsOrderInfo.getImage())
                    .into(goodsOrderInfoIvGoodsBg);

            goodsOrderInfoTvGoodsTitle.setText(goodsOrderInfo.getGoodsName());
            // The spec string is parsed as a JSON array of strings and joined with commas. A comma
            // is added only once the buffer already has text, so ["红","XL"] gives "红,XL" and
            // ["","XL"] gives just "XL" with no leading comma.
            List<String> list = GsonHelper.fromJsonArray(goodsOrderInfo.getSpec(), String.class);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(stringBuffer)) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(list.get(i));
            }
            goodsOrderInfoTvGoodsColor.setText(stringBuffer);
            goodsOrderInfoTvGoodsPrice.setText("¥ " + goodsOrderInfo.getPrice());
            goodsOrderInfoTvGoodsNum.setText("× " + goodsOrderInfo.getAmount());
            // Concatenating with "" turns the value into a String, so setText never falls into its
            // int overload, which treats the number as a resource id.
            goodsOrderInfoTvPrice.setText("" + goodsOrderInfo.getPrice());
            // The freight value is converted to a string and formatted by NumUtil.parseRate before
            // it is displayed.
            goodsOrderInfoTvYunFei.setText(NumUtil.parseRate("" + goodsOrderInfo.getFreight()));
            // The order total is written to two views, the bottom pay bar and the price summary,
            // from the same uoMoney value.
            goodsOrderInfoTvPayPriceAll.setText("" + goodsOrderInfo.getUoMoney());
            goodsOrderInfoTvPriceAll.setText("" + goodsOrderInfo.getUoMoney());
            goodsOrderInfoTvOrderNum.setText("订单编号：" + goodsOrderInfo.getUoNum());
            goodsOrderInfoTvCreateDate.setText("创建时间：" + goodsOrderInfo.getGmtCreateTime());
        }
    }
}
