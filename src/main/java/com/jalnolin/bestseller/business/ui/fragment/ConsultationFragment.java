/*
 * Shows a paged notice list, requested with type 3, in a RecyclerView inside a pull-to-refresh
 * layout. Pull-down and load-more gestures call onLoadData, which asks the view model for a page.
 * Each result arrives through the observed LiveData wrapper and either replaces or extends
 * mDataList, the list the adapter displays. mCurrPage, together with the response's page and total
 * values, decides whether load-more stays enabled. Tapping an item opens its rich-text detail
 * screen.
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
import com.jalnolin.bestseller.business.data.NoticeItem;
import com.jalnolin.bestseller.business.data.NoticePageModel;
import com.jalnolin.bestseller.business.ui.adapter.ConsulationAdapter;
import com.jalnolin.bestseller.business.view_model.ConsultationFragmentModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_notice)
public class ConsultationFragment extends BaseFragment<ConsultationFragmentModel> {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private List<NoticeItem> mDataList = new ArrayList<>();
    private ConsulationAdapter mAdapter;
    /**
     * Last page merged into mDataList: a refresh result sets it to 1 and each load-more result
     * adds 1.
     */
    private int mCurrPage = 1;
    /**
     * Notice type sent with every list request.
     */
    private int type = 3;

    @Override
    public ConsultationFragmentModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ConsultationFragmentModel.class);
    }

    @Override
    public void initView() {
        mAdapter = new ConsulationAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        // Gives the adapter the shared mDataList, so rows appended later show up after
        // notifyDataSetChanged.
        mAdapter.setDatas(mDataList);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        if (mSrl != null) {
            // autoRefresh fires the refresh listener set in addListener, which calls
            // onLoadData(true) to fetch page 1.
            mSrl.autoRefresh();
        }
    }

    @Override
    protected void addListener() {
        super.addListener();

        ((ConsultationFragmentModel) viewModel).getDataWrapperMutableLiveData().observe(this, wrapper -> {
            NoticePageModel newData = wrapper.getData();
            int pageNum = newData.getPage();
            int dataTotalCount = newData.getTotal();
            boolean refresh = wrapper.isRefresh();
            // The page count is kept locally rather than taken from the response: a refresh result
            // sets 1 and a load-more result increments.
            mCurrPage = refresh ? 1 : mCurrPage + 1;
            List<NoticeItem> newList = newData.getRows();

            // Only a refresh ends the refresh animation and drops the old rows before the new page
            // is appended.
            if (refresh) {
                mSrl.finishRefresh();
                mDataList.clear();
            }

            mDataList.addAll(newList);

            // Example: after 2 pages, with a page value of 5 and 20 of 48 rows loaded, load-more
            // stays enabled. Once mCurrPage reaches the page value or the rows reach the total,
            // the footer shows no more data.
            if (mCurrPage < pageNum && mDataList.size() < dataTotalCount) {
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

        // The position is passed along but only the item's id is used.
        mAdapter.setOnItemClickListener((item, position) -> onToNoticeDetail(item, position));
    }

    private void onToNoticeDetail(NoticeItem item, int position) {
        if (item == null) {
            return;
        }
        // Passes the item's id and a fixed 9 to the bridge.
        ActivityBridge.toRichTextActivity(mActivity, item.getId(), 9);
    }


    /**
     * A refresh asks for page 1. A load-more asks for the page after mCurrPage, so the first
     * load-more asks for page 2; mCurrPage moves only when that page arrives.
     */
    public void onLoadData(boolean isRefresh) {
        viewModel.onGetNoticeList(isRefresh, type, isRefresh ? 1 : mCurrPage + 1);
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}
