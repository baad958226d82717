/*
 * Shows account transactions as a paged list with pull-to-refresh and load-more. onRequestData and
 * the refresh layout's callbacks both go through onLoadData, which asks the view model for page 1
 * or the next page. The view model's live data answers with a DataWrapper whose refresh flag tells
 * the observer whether to replace the rows or append to them. The adapter is given mDataList
 * itself, so each change to that list is followed by notifyDataSetChanged.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.Trade;
import com.jalnolin.bestseller.business.data.TradePageModel;
import com.jalnolin.bestseller.business.ui.adapter.AccountTransactionAdapter;
import com.jalnolin.bestseller.business.view_model.AccountTransactionModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ; 账户交易
 */
@Viewable(layout = R.layout.activity_account_transaction)
public class AccountTransactionActivity extends BaseActivity<AccountTransactionModel> {
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recy)
    RecyclerView recy;
    private AccountTransactionAdapter mAdapter;
    /**
     * Last page received; reset to 1 by every refresh.
     */
    private int mCurrPage = 1;
    private List<Trade> mDataList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("账户交易");
        }
    }

    @Override
    public AccountTransactionModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(AccountTransactionModel.class);
    }

    @Override
    public void initView() {
        mAdapter = new AccountTransactionAdapter(mActivity);

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        mAdapter.setDatas(mDataList);
        recy.setAdapter(mAdapter);
        recy.setLayoutManager(manager);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        onLoadData(true);
    }

    /**
     * A load-more asks for the page after mCurrPage, which moves only when that page arrives, so a
     * failed load-more asks for the same page again.
     */
    public void onLoadData(boolean isRefresh) {
        int currPage = isRefresh ? 1 : mCurrPage + 1;
        viewModel.onGetDealDetail(isRefresh, String.valueOf(currPage));
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getDataWrapperMutableLiveData().observe(this, dataDataWrapper -> {
            TradePageModel result = dataDataWrapper.getData();

            // getPage() is used as the page count and getTotal() as the row count, and loading
            // continues only while both bounds are unreached.
            int total = result.getPage();
            int totalCount = result.getTotal();

            boolean isRefresh = dataDataWrapper.isRefresh();
            mCurrPage = isRefresh ? 1 : mCurrPage + 1;
            List<Trade> rows = result.getRows();
            // Only a refresh finishes the header and clears old rows; without the clear, a refresh
            // would append page 1 again below the existing list.
            if (isRefresh) {
                mSrl.finishRefresh();
                mDataList.clear();
            }
            mDataList.addAll(rows);
            // Example: 3 pages and 25 rows in total. After the refresh, mCurrPage is 1 and 10 rows
            // are held, so load-more stays open. After the second load-more, mCurrPage is 3, the
            // test 3 < 3 fails, and the footer reports no more data.
            if (mCurrPage < total && mDataList.size() < totalCount) {
                mSrl.finishLoadMore();

            } else {
                mSrl.finishLoadMoreWithNoMoreData();
            }

            mAdapter.notifyDataSetChanged();
        });

        mSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onLoadData(true);
            }
        });
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissionList) {

    }
}
