/*
 * Shows the exchange categories for one bank, whose id arrives in the launching intent's "id"
 * extra. onRequestData asks the view model for that bank's credit detail. The observer set in
 * addListener receives the result and builds one XChartLayout row per category, then fills in the
 * query description. Tapping a row checks login through LoginHelper and, once the user is logged
 * in, opens a web page built from the category's id.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BankCreditInfoModel;
import com.jalnolin.bestseller.business.data.CreditInfo;
import com.jalnolin.bestseller.business.data.ExchangeCate;
import com.jalnolin.bestseller.business.data.base.LoginObserver;
import com.jalnolin.bestseller.business.ui.widgets.XChartLayout;
import com.jalnolin.bestseller.business.view_model.CreditExchangeViewModel;
import com.jalnolin.bestseller.constants.NetConstants;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.SizeUtils;

import java.util.List;

@Viewable(layout = R.layout.activity_credite_xanchange)
public class CreditExchangeActivity extends BaseActivity<CreditExchangeViewModel> {
    @BindView(R.id.ll_credit_cat)
    LinearLayout mLayCate;
    @BindView(R.id.tv_query_desc)
    AppCompatTextView mTvQueryDesc;
    private String mBankId;
    private BankCreditInfoModel mBankCreditInfoModel;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("兑换详情");
        }
    }

    @Override
    public CreditExchangeViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CreditExchangeViewModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without the extra, mBankId stays null, and onRequestData passes that null to the view
        // model.
        if (intent.hasExtra("id")) {
            mBankId = intent.getStringExtra("id");
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getCreditInfoMutableLiveData().observe(this, bankCreditInfoModel -> {
            // Null emissions are ignored, so the rows already on screen stay.
            if (bankCreditInfoModel != null) {
                mBankCreditInfoModel = bankCreditInfoModel;
                onSetCateItems(bankCreditInfoModel);
            }
        });
    }

    private void onSetCateItems(BankCreditInfoModel bankCreditInfoModel) {
        CreditInfo info = bankCreditInfoModel.getInfo();
        // With no info nothing changes. With an empty or null category list the old rows stay, but
        // the query text is still updated.
        if (info != null) {
            List<ExchangeCate> list = info.getCat_list();
            if (!CollectionUtil.isEmpty(list)) {
                // Old rows are removed first, so a repeated emission replaces the rows instead of
                // doubling them.
                mLayCate.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    ExchangeCate cate = list.get(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every row, the first included, gets a 15 dp top margin, converted to pixels
                    // for the screen density.
                    params.topMargin = SizeUtils.dp2px(15f);
                    XChartLayout layout = new XChartLayout(mActivity);
                    mLayCate.addView(layout, params);
                    // The row is attached to the container before its data is set, and its
                    // description part is hidden.
                    layout.showDesc(false).setData(cate);
                    // The category passed to the listener is what onToCreditDetail receives; the
                    // loop variable is not used here.
                    layout.setOnItemClickListener(exchangeCate -> {
                        onToCreditDetail(exchangeCate);
                    });
                }
            }
            mTvQueryDesc.setText(info.getChaxun());
        }
    }

    private void onToCreditDetail(ExchangeCate exchangeCate) {
        // The web page opens only from onHasLogin; the true argument is passed to LoginHelper
        // unchanged.
        LoginHelper.isLogin(mActivity, true).subscribe(new LoginObserver<Boolean>() {
            @Override
            public void onHasLogin(Boolean aBoolean) {
                int id = exchangeCate.getId();
                // The category's integer id becomes a string, for example 12 becomes "12", and
                // NetConstants builds the page address from it.
                ActivityBridge.toWebActivity(mActivity, NetConstants.getCreditBankUrl(String.valueOf(id)));
            }
        });
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        viewModel.onGetBankCreditDetail(mBankId);
    }

    @Override
    public void permissionsDenied(List<String> deniedList) {

    }

    @Override
    public void allPermissionsOk(String[] allOk) {

    }
}
