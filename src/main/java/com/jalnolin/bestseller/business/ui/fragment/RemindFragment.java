/*
 * Shows notification messages in a paged list with load-more and refresh. onLoadData asks the view
 * model for a page, and the observer set up in addListener merges each result into mDataList and
 * sets the footer state. The adapter holds mDataList itself, so rows change by editing that list
 * in place and notifying. Unlike the profit list, data is requested without checking login.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.NotifyMsg;
import com.jalnolin.bestseller.business.data.NotifyMsgModel;
import com.jalnolin.bestseller.business.ui.adapter.RemindAdapter;
import com.jalnolin.bestseller.business.view_model.RemindFragmentModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒
 */
@Viewable(layout = R.layout.fragment_notice)
public class RemindFragment extends BaseFragment<RemindFragmentModel> {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RemindAdapter mAdapter;

    /**
     * Given to the adapter by reference in initView, so it must be edited in place and never
     * replaced.
     */
    private List<NotifyMsg> mDataList = new ArrayList<>();

    public RemindFragment() {
        // Required empty public constructor
    }

    private int type = 2;

    @Override
    public RemindFragmentModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RemindFragmentModel.class);
    }

    @Override
    public void initView() {
        mAdapter = new RemindAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(mDataList);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Every data request starts from page 1; earlier rows are dropped once that result
        // arrives.
        onLoadData(true);
    }

    /**
     * Number of pages applied to the list; a refresh result resets it to 1.
     */
    private int mCurrPage = 1;

    /**
     * A refresh asks for page 1, and a load-more for the page after mCurrPage, so page 2 asks for
     * 3. mCurrPage moves only when that page arrives.
     */
    public void onLoadData(boolean isRefresh) {
        // No page size is passed; the size of each page is set outside this class.
        viewModel.getMessageList(isRefresh, isRefresh ? 1 : mCurrPage + 1);
    }


    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getDataWrapperMutableLiveData().observe(this,notifyMsgModelDataWrapper -> {
            NotifyMsgModel data = notifyMsgModelDataWrapper.getData();

            int page = data.getPage();
            int total = data.getTotal(); // 总条数

            boolean isRefresh = notifyMsgModelDataWrapper.isRefresh();
            // Advances by one per load-more result, whatever page the result reports.
            mCurrPage = isRefresh ? 1 : mCurrPage + 1;

            List<NotifyMsg> rows = data.getRows();

            if (isRefresh) {
                mSrl.finishRefresh();
                // The list is cleared only when the refresh result lands, so old rows stay visible
                // until then.
                mDataList.clear();
            }
            mDataList.addAll(rows);
            int size = mDataList.size();
            // Example: with mCurrPage 2, page 4, 20 rows held and total 35, load-more stays
            // available; with page 2, or with 35 rows held, the footer shows no more data.
            if (mCurrPage < page && size < total) {
                mSrl.finishLoadMore();
            } else {
                mSrl.finishLoadMoreWithNoMoreData();
            }
            // Notifies for the whole list because rows may have been cleared as well as appended.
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
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}
