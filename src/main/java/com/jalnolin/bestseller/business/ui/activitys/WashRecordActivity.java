/*
 * Shows a paged list of card usage records with load-more paging. onRequestData starts with a
 * refresh of page 1 through the view model, and load-more asks for the page after mCurrPage. Each
 * result posted to the view model's live data is merged into mDataList, which the adapter shares
 * by reference. The observer then decides from the reported page and total whether more data
 * remains.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.CardRecord;
import com.jalnolin.bestseller.business.data.CardRecordModel;
import com.jalnolin.bestseller.business.ui.adapter.WashRecordAdapter;
import com.jalnolin.bestseller.business.view_model.WashRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_wash_record)
public class WashRecordActivity extends BaseActivity<WashRecordViewModel> {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView       mRecyclerView;

    /**
     * Last page delivered to the list. It starts at 0 and is set only by the observer: reset to 1
     * on refresh and advanced by one for each appended result.
     */
    private int mCurrPage;
    WashRecordAdapter mAdapter;

    /**
     * Same list instance handed to the adapter in initView, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<CardRecord> mDataList = new ArrayList<>();



    @Override
    protected void onSettingToolbar() {
        if(mToolbar!=null){
            mToolbar.setMainTitle("使用记录");
        }
    }

    @Override
    public WashRecordViewModel obtainViewModel() {
        return ViewModelProviders.of(this,factory).get(WashRecordViewModel.class);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {
    }

    @Override
    public void permissionsDenied(List<String> permissions) {
    }

    @Override
    public void initView() {
        mAdapter = new WashRecordAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void addListener() {
        super.addListener();

        viewModel.getGiftTraceModelMutableLiveData().observe(this, dataWrapper -> {
            CardRecordModel cardRecordModel      = dataWrapper.getData();
            int             page                 = cardRecordModel.getPage();
            int             total                = cardRecordModel.getTotal();
            boolean         isRefresh            = dataWrapper.isRefresh();
            // Pages are counted by results received, not by the page number that was requested.
            mCurrPage = isRefresh ? 1 : mCurrPage + 1;
            List<CardRecord> cardRecords = cardRecordModel.getRows();
            if (isRefresh) {
                mSrl.finishRefresh();
                mDataList.clear();
            }
            mDataList.addAll(cardRecords);


            // More remains only while both checks hold. With page 3, total 25 and ten rows a page,
            // a refresh gives mCurrPage 1 and 10 rows, so 1 < 3 and 10 < 25 keep loading open.
            // After two more results mCurrPage is 3 and the footer shows no more data.
            if (mCurrPage < page && mDataList.size() < total) {
                mSrl.finishLoadMore();
            } else {
                mSrl.finishLoadMoreWithNoMoreData();
            }

            mAdapter.notifyDataSetChanged();
        });

        mSrl.setOnLoadMoreListener(refreshLayout -> onLoadData(false));
    }



    @Override
    public void onRequestData() {
        super.onRequestData();
        onLoadData(true);
    }

    public void onLoadData(boolean isRefresh){
        // Refresh always restarts at page 1. Load more requests one past the last delivered page,
        // which moves only when a result arrives.
        int currPage = 1;
        if(!isRefresh){
            currPage = mCurrPage+1;

        }
       viewModel.onGetCardRecord(isRefresh,currPage);
    }
}
