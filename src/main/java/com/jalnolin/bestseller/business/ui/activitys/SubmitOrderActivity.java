/*
 * Shows an order confirmation screen filled from intent extras: the delivery address, the chosen
 * SKU with its quantity, freight and price, and the goods image and title. It then lets the user
 * save the order. initView reads the extras once and computes numAll. addListener wires three
 * observers: an address event replaces the address, a non-empty save result opens the pay screen
 * with numAll, and a pay-success event closes this screen. Both address selection and saving
 * require login, and saving also needs a goods id, a quantity and an address id. addressModel is
 * shared by initView, setSelectAddress and the save click.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.data.GoodsInfoModel;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.view_model.SubmitOrderViewModel;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.NumUtil;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

@Viewable(layout = R.layout.activity_submit_order)
public class SubmitOrderActivity extends BaseActivity<SubmitOrderViewModel> {

    @BindView(R.id.submitOrder_tvPersionName)
    TextView submitOrderTvPersionName;
    @BindView(R.id.submitOrder_tvPersionPhone)
    TextView submitOrderTvPersionPhone;
    @BindView(R.id.submitOrder_tvAddress)
    TextView submitOrderTvAddress;
    @BindView(R.id.submitOrder_llSelectAddress)
    LinearLayout submitOrderLlSelectAddress;
    @BindView(R.id.submitOrder_ivGoodsBg)
    RoundedImageView submitOrderIvGoodsBg;
    @BindView(R.id.submitOrder_tvGoodsTitle)
    TextView submitOrderTvGoodsTitle;
    @BindView(R.id.submitOrder_tvGoodsColor)
    TextView submitOrderTvGoodsColor;
    @BindView(R.id.submitOrder_tvGoodsPrice)
    TextView submitOrderTvGoodsPrice;
    @BindView(R.id.submitOrder_tvGoodsNum)
    TextView submitOrderTvGoodsNum;
    @BindView(R.id.submitOrder_tvTicketFlug)
    TextView submitOrderTvTicketFlug;
    @BindView(R.id.submitOrder_llSelectTicket)
    LinearLayout submitOrderLlSelectTicket;
    @BindView(R.id.submitOrder_tvGoodsPriceAll)
    TextView submitOrderTvGoodsPriceAll;
    @BindView(R.id.submitOrder_tvFreight)
    TextView submitOrderTvFreight;
    @BindView(R.id.submitOrder_tvFreightPrice)
    TextView submitOrderTvFreightPrice;
    @BindView(R.id.submitOrder_tvAddressWarning)
    TextView submitOrderTvAddressWarning;
    @BindView(R.id.submitOrder_tvPrice)
    TextView submitOrderTvPrice;
    @BindView(R.id.submitOrder_btnSave)
    Button submitOrderBtnSave;
    @BindView(R.id.submitOrder_tvAddress1)
    TextView submitOrderTvAddress1;
    @BindView(R.id.submitOrder_llAddress)
    LinearLayout submitOrderLlAddress;

    /**
     * Quantity. It stays 0 when the goods extras are absent and is -1 when "SelectNum" is missing,
     * and the save click rejects both.
     */
    private int mSelectNum;
    /**
     * Goods id, with the same defaults as mSelectNum: 0 without goods extras, -1 without
     * "GoodsId".
     */
    private int mGoodsId;
    /**
     * Address used for saving. It comes from the intent or from a SelectAddress event, and while
     * it is null the order cannot be saved.
     */
    private AddressModel addressModel;
    private double numAll;

    /**
     * Holds the activity so the anonymous Observer in addListener can pass it as a context, since
     * `this` there is the Observer.
     */
    private SubmitOrderActivity mContex;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("提交订单");
        }
    }

    @Override
    public SubmitOrderViewModel obtainViewModel() {
        // The factory field comes from the base class, and the model is scoped to this activity.
        return ViewModelProviders.of(this, factory).get(SubmitOrderViewModel.class);
    }

    @Override
    public void initView() {

        mContex = this;
        Intent intent = getIntent();
        // If the extra is present but null, the address block is hidden and submitOrderTvAddress1
        // is shown instead. If the extra is absent, the layout's default visibility stays.
        if (intent.hasExtra("addressModel")) {
            //拿到地址
            addressModel = intent.getParcelableExtra("addressModel");
            if (addressModel != null) {
                String name = addressModel.getName();
                submitOrderTvPersionName.setText(name);
                submitOrderTvPersionPhone.setText(addressModel.getMobile());
                // The parts are joined with no separator, so "A" + "B" + "12 Road" shows "AB12
                // Road".
                String address = addressModel.getProvince() + addressModel.getCity()
                        + addressModel.getDetailedAddress();
                submitOrderTvAddress.setText(address);
            } else {
                submitOrderLlAddress.setVisibility(View.GONE);
                submitOrderTvAddress1.setVisibility(View.VISIBLE);
            }
        }
        if (intent.hasExtra("selectGoodsName")) {
            String selectGoodsName = intent.getStringExtra("selectGoodsName");
            // Both reads fall back to -1 when missing, and the save check treats that as
            // unselected.
            mGoodsId = intent.getIntExtra("GoodsId", -1);
            mSelectNum = intent.getIntExtra("SelectNum", -1);


            submitOrderTvGoodsColor.setText(selectGoodsName);
            submitOrderTvGoodsNum.setText("× " + mSelectNum);

            // The SKU extra supplies freight and unit price, so it must be present whenever
            // "selectGoodsName" is.
            GoodsInfoModel.ListBean skU = (GoodsInfoModel.ListBean) intent.getSerializableExtra("SKU");
            BigDecimal freight1 = skU.getFreight();
            String showPrice1 = skU.getShowPrice();
            // A null freight shows the free-freight label and "0.00". Otherwise the label is
            // hidden and the freight value is shown.
            if (freight1 == null || freight1.equals("")) {
//                免运费
                submitOrderTvFreight.setVisibility(View.VISIBLE);
                submitOrderTvFreightPrice.setText(String.format(getString(R.string.comm_price_format), "0.00"));
            } else {
                submitOrderTvFreight.setVisibility(View.GONE);
                submitOrderTvFreightPrice.setText(String.format(getString(R.string.comm_price_format), NumUtil.parseRate("" + freight1)));
            }
            if (!TextUtils.isEmpty(showPrice1)) {
                // A null freight counts as zero in the total, matching the "0.00" shown above.
                BigDecimal freight = freight1 != null ? freight1 : BigDecimal.ZERO;
                // showPrice1 must be a numeric string, or Double.valueOf throws
                // NumberFormatException.
                double showPrice = Double.valueOf(showPrice1);
                // Total passed to the payment screen is freight plus unit price times quantity,
                // computed in decimal and passed as a double. For example, showPrice "12.50",
                // quantity 3 and freight 5 give 42.5. It
                // stays 0 when showPrice is empty or the goods extras are absent.
                BigDecimal subtotal = BigDecimal.valueOf(showPrice).multiply(BigDecimal.valueOf(mSelectNum));
                numAll = freight.add(subtotal).doubleValue();

                // The unit price is shown through the double's toString, so "12.50" displays as
                // "12.5".
                String price = String.format(getString(R.string.comm_price_format), "" + showPrice);

                submitOrderTvGoodsPrice.setText(price);
                // This subtotal leaves freight out and is the plain decimal product, not the price format.
                // For example, 12.5 × 3 shows "¥ 37.5".
                submitOrderTvGoodsPriceAll.setText("¥ " + subtotal.toPlainString());

//            总计
                submitOrderTvPrice.setText(NumUtil.parseRate("" + numAll));
            }
        }


        if (intent.hasExtra("InfoModel")) {
            GoodsInfoModel infoModel = (GoodsInfoModel) intent.getSerializableExtra("InfoModel");
            String contentImg = infoModel.getContentImg();
            BigDecimal price =
                    infoModel.getShowPrice();

            String format = String.format(getString(R.string.comm_price_format), "" + price);

            String name = infoModel.getName();


            // Glide loads the content image into the rounded view, and the request is tied to this
            // activity's lifecycle.
            Glide.with(this).load(contentImg).into(submitOrderIvGoodsBg);

            submitOrderTvGoodsTitle.setText(name);

        }

    }

    @Override
    protected void addListener() {
        super.addListener();
        // Observing with this activity as owner ties the subscription to its lifecycle. Each
        // AddressModel posted on "SelectAddress" goes to setSelectAddress.
        LiveEventBus.get("SelectAddress", AddressModel.class).observe(this, (p) -> setSelectAddress(p));
        //订单保存返回
        viewModel.saveOrdersData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty result is ignored. A non-empty one goes to the pay screen with
                // numAll and this class's name.
                if (!TextUtils.isEmpty(s)) {
                    ActivityBridge.toSubmitOrderPayActivity(mContex, s, numAll, "SubmitOrderActivity");

                }
            }
        });
        //支付成功
        LiveEventBus.get("OrderPaySuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Closes this screen once an order payment succeeds, so the user does not return
                // to a submitted order.
                finish();
            }
        });


    }

    /**
     * Receives clicks from the three views that the binding class routes here.
     */
    @OnClick({R.id.submitOrder_llSelectAddress, R.id.submitOrder_btnSave, R.id.submitOrder_llSelectTicket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitOrder_llSelectAddress:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }
                // Address selection opens for a result with no login bypass, because an unlogged
                // user is sent to the login screen first.
                ActivityBridge.toAddressActivityForResult(mActivity, 100, 101);
                break;
            case R.id.submitOrder_btnSave:
                if (!LoginHelper.isLogin()) {
                    ActivityBridge.toLoginPwdActivity(mActivity);
                    return;
                }

                //保存订单
                if (mGoodsId <= 0 || mSelectNum <= 0) {
                    ToastUtils.showShort("请选择商品规格");
                    return;
                }

                // An address object is not enough, because it must also carry a non-empty id.
                if (addressModel == null || TextUtils.isEmpty(addressModel.getId())) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                // The outcome arrives through the saveOrdersData observer registered in
                // addListener.
                viewModel.saveOrders(mSelectNum, addressModel.getId(), mGoodsId);

                break;
        }
    }

    /**
     * Empty permission callbacks, because this screen requests no permissions.
     */
    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }


    /**
     * A null event is ignored. Otherwise the address is stored for saving, and the visibility is
     * the reverse of the null-address branch in initView.
     */
    private void setSelectAddress(AddressModel addressModel) {
        if (addressModel == null)
            return;
        this.addressModel = addressModel;
        submitOrderLlAddress.setVisibility(View.VISIBLE);
        submitOrderTvAddress1.setVisibility(View.GONE);

        String address = addressModel.getProvince() + addressModel.getCity() + addressModel.getDetailedAddress();
        submitOrderTvAddress.setText(address);
        submitOrderTvPersionName.setText(addressModel.getName());
        submitOrderTvPersionPhone.setText(addressModel.getMobile());
    }

}
