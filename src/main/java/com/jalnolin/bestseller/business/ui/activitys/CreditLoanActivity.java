/*
 * Shows a fixed list of three loan products in a vertical list. initView builds each entry locally
 * with a title, a description and an icon resource, then hands the list to CreditLoanAdapter.
 * Nothing is loaded through the view model on this screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.LoanPlatform;
import com.jalnolin.bestseller.business.ui.adapter.CreditLoanAdapter;
import com.jalnolin.bestseller.business.view_model.CreditLoanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout must contain the recycler_view and smart_refresh_layout ids, because the generated
 * binding requires both.
 */
@Viewable(layout = R.layout.activity_car_sell)
public class CreditLoanActivity extends BaseActivity<CreditLoanViewModel> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CreditLoanAdapter mAdapter;
    /**
     * Filled in initView; running initView again would append the three entries a second time.
     */
    private List<LoanPlatform> mDataList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("信用借贷");
        }
    }

    @Override
    public CreditLoanViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CreditLoanViewModel.class);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Each entry takes a display title, a description and a mipmap icon resource id used as
        // its picture.
        LoanPlatform platform1 = new LoanPlatform();
        platform1.setTitle("车云贷");
        platform1.setDesc("面向个人用户提供免抵押、纯线上申请的信用贷款产品。最高可贷100万，最长期限36个月");
        platform1.setIcon(R.mipmap.icon_cheyun);

        LoanPlatform platform2 = new LoanPlatform();
        platform2.setTitle("苏宁易购 任性贷");
        platform2.setDesc("为个人用户提供购物、装修、旅游、教育、买车等多场景用途，为消费者提供惠普金融服务");
        platform2.setIcon(R.mipmap.icon_suning);

        LoanPlatform platform3 = new LoanPlatform();
        platform3.setTitle("工新借");
        platform3.setDesc("工新借是一款纯线上申请，纯信用审批的信用借款产品，最高额度30万，日息低至0.03%，最长可分12期，最快1分钟审批");
        platform3.setIcon(R.mipmap.icon_gongxin);

        // The order of these adds is the order of the rows, top to bottom.
        mDataList.add(platform1);
        mDataList.add(platform2);
        mDataList.add(platform3);

        mAdapter = new CreditLoanAdapter(this);
        // The adapter gets its data before it is attached to the RecyclerView, so the first layout
        // pass already has all three rows.
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void permissionsDenied(List<String> deniedList) {

    }

    @Override
    public void allPermissionsOk(String[] allOk) {

    }
}
