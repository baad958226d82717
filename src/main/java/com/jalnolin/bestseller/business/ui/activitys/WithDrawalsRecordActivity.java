/*
 * Shows the paged withdrawal history with pull-to-refresh and load-more. Both gestures and the
 * first onRequestData go through onLoadData, which asks the view model for page 1 on refresh or
 * for the page after mCurrPage. The observer of the view model's live data then resets or extends
 * mDataList, which the adapter shares. It also sets the footer state from the reported page and
 * total.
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
import com.jalnolin.bestseller.business.data.CashRecord;
import com.jalnolin.bestseller.business.data.CashRecordModel;
import com.jalnolin.bestseller.business.ui.adapter.WithdrawRecordAdapter;
import com.jalnolin.bestseller.business.view_model.WithDrawalsRecordModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_withdrawals_record)
public class WithDrawalsRecordActivity extends BaseActivity<WithDrawalsRecordModel> {
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private WithdrawRecordAdapter mAdapter;
    /**
     * Last page delivered. It starts at 1; the observer sets it to 1 on refresh and adds one for
     * each appended result, so load more asks for the next page.
     */
    private int mCurrPage =1;

    private List<CashRecord> mDataList = new ArrayList<>();


    @Override
    protected void onSettingToolbar() {
        if(mToolbar!=null){
            mToolbar.setMainTitle("提现记录");
        }
    }

    @Override
    public WithDrawalsRecordModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(WithDrawalsRecordModel.class);
    }

    @Override
    public void initView() {
        mAdapter = new WithdrawRecordAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        onLoadData(true);
    }

    private void onLoadData(boolean isRefresh) {
        int curr =1;
        if(!isRefresh){
            curr = mCurrPage+1;
        }
        viewModel.onGetWithdrawRecordList(isRefresh,curr);
    }


    @Override
    protected void addListener() {
        super.addListener();

        viewModel.getCashRecordModelLiveData().observe(this,dataWrapper -> {
            CashRecordModel cashRecordModel = dataWrapper.getData();
            int page = cashRecordModel.getPage();
            int total = cashRecordModel.getTotal();
            boolean isRefresh = dataWrapper.isRefresh();
            // Advances on each load-more result received, whatever page was requested.
            mCurrPage = isRefresh ? 1 : mCurrPage+1;
            List<CashRecord> records = cashRecordModel.getRows();
            if(isRefresh){
                // finishRefresh stops the refresh indicator. Clearing before addAll makes a
                // refresh replace the list rather than append to it.
                mSrl.finishRefresh();
                mDataList.clear();
            }
            mDataList.addAll(records);

            // More remains only while both checks hold. With page 4, total 35 and ten rows a page,
            // the third result leaves mCurrPage at 3 with 30 rows, so 3 < 4 and 30 < 35 keep
            // loading open. The fourth result gives 4 and 35, which ends it.
            if(mCurrPage<page&&mDataList.size()<total){
               mSrl.finishLoadMore();
            }else{
                mSrl.finishLoadMoreWithNoMoreData();
            }

            mAdapter.notifyDataSetChanged();
        });

        // One listener handles both gestures, and each calls onLoadData so both share the same
        // page logic.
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
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}
