/*
 * Order-detail screen. initView reads the order id from the intent, onRequestData asks the view
 * model to load that order, and the observer added in addListener copies each OrderDetail it
 * receives into eight text views. When the extra is absent, id stays null and that null is passed
 * to the view model.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.OrderDetail;
import com.jalnolin.bestseller.business.view_model.OrderDetailViewModel;

import java.util.List;

@Viewable(layout = R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity<OrderDetailViewModel> {

    /**
     * Order id from the intent's id extra; null when the extra is absent.
     */
    private String id;

    @BindView(R.id.tv_order_value)
    AppCompatTextView mTvOrderId;

    @BindView(R.id.tv_src_value)
    AppCompatTextView mTvOrderSrc;

    @BindView(R.id.tv_date_value)
    AppCompatTextView mTvDate;

    @BindView(R.id.tv_product_type_value)
    AppCompatTextView mTvType;

    @BindView(R.id.tv_product_detail_value)
    AppCompatTextView mTvProductDetail;

    @BindView(R.id.tv_level_value)
    AppCompatTextView mTvLevel;

    @BindView(R.id.tv_bonus_desc_value)
    AppCompatTextView mTvBonusRatio;

    @BindView(R.id.tv_bonus_value)
    AppCompatTextView mTvBonusNum;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("订单明细");
        }
    }

    @Override
    public OrderDetailViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(OrderDetailViewModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        viewModel.onGetOrderDetail(id);
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getOrderDetailMutableLiveData().observe(this, new Observer<OrderDetail>() {
            @Override
            public void onChanged(OrderDetail orderDetail) {
                // Each emitted OrderDetail refreshes all eight text views at once.
                onUpdateData(orderDetail);
            }
        });
    }

    private void onUpdateData(OrderDetail data) {
        mTvOrderId.setText(data.getOrderNo());
        mTvOrderSrc.setText(data.getMobile());
        mTvDate.setText(data.getGmtCreate());
        mTvBonusRatio.setText(data.getRebate());
        mTvType.setText(data.getName());
        mTvProductDetail.setText(data.getProDetail());
        mTvLevel.setText(data.getLevelName());
        // The rebate value with a currency suffix: a rebate of 12.5 shows as 12.5元.
        mTvBonusNum.setText(String.format("%s元", data.getRebate()));
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}
