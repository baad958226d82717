/*
 * Shows the details of one profit record, identified by an id from the launching intent. initView
 * reads the id, onRequestData asks the view model to load that record, and addListener observes
 * the view model's LiveData so that onUpdateData fills in the text views whenever a record
 * arrives. Numeric strings are converted and formatted, and empty values fall back to zero text.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.OrderDetail;
import com.jalnolin.bestseller.business.view_model.ProfitDetailViewModel;
import com.jalnolin.bestseller.helper.UIHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

@Viewable(layout = R.layout.activity_profit_detail)
public class ProfitDetailActivity extends BaseActivity<ProfitDetailViewModel> {
    @BindView(R.id.tv_date_value)
    AppCompatTextView mTvProfitType;
    @BindView(R.id.tv_order_value)
    AppCompatTextView mTvProfitTime;
    @BindView(R.id.tv_src_value)
    AppCompatTextView mTvProfitSource;
    @BindView(R.id.tv_product_type_value)
    AppCompatTextView mTvProductType;
    @BindView(R.id.tv_product_detail_value)
    AppCompatTextView mTvProductDetailType;
    @BindView(R.id.tv_level_value)
    AppCompatTextView mTvLevel;
    @BindView(R.id.tv_ratio_value)
    AppCompatTextView mTvProfitRatio;
    @BindView(R.id.tv_bonus_value)
    AppCompatTextView mTvProfitMoney;


    /**
     * Stays null if the intent has no "id" extra, and is then passed to the view model as-is.
     */
    private String id;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("分润明细");
        }
    }

    @Override
    public ProfitDetailViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ProfitDetailViewModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Reads the id only when the extra exists; otherwise the field keeps its default value.
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Uses the id that initView set earlier, so the base class must call initView before
        // onRequestData.
        viewModel.onGetOrderDetail(id);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Observing with this as the lifecycle owner delivers updates only while the activity is
        // active and removes the observer when the activity is destroyed.
        viewModel.getOrderDetailMutableLiveData().observe(this, this::onUpdateData);
    }

    private void onUpdateData(OrderDetail type) {

        // The name goes through UIHelper.setPhoneNum rather than setText, so the helper decides
        // how it is shown.
        UIHelper.setPhoneNum(mTvProfitSource, type.getName());
        mTvProfitTime.setText(type.getGmtCreate());
        mTvProfitType.setText(type.getProName());
        mTvProductType.setText(type.getProDetail());
        mTvLevel.setText(type.getLevelName());

        // An empty or null amount shows zero; otherwise NumberUtils.toFloat parses the amount and
        // returns 0 for text it cannot parse.
        if (!StringUtils.isEmpty(type.getProMoney())) {
            float pro_money = NumberUtils.toFloat(type.getProMoney());
            UIHelper.setMoneyTextWithYuan(mTvProductDetailType, pro_money);
        } else {
            mTvProductDetailType.setText("0元");
        }

        if (StringUtils.isEmpty(type.getCoefficient())) {
            mTvProfitRatio.setText("0%");
        } else {
            // The coefficient is a fraction turned into a percentage: "0.05" becomes 5.0, which
            // getFormatDouble formats before a percent sign is appended.
            float coefficient = NumberUtils.toFloat(type.getCoefficient()) * 100;
            mTvProfitRatio.setText(String.format("%s%%", UIHelper.getFormatDouble(coefficient)));
        }

        // The rebate string is shown unparsed, with only the currency suffix appended.
        mTvProfitMoney.setText(String.format("%s元", type.getRebate()));
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionsDenied) {

    }
}
