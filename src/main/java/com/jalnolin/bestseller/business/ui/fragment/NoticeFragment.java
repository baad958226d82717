/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a tapped notice in
 * the rich text screen. Both gestures go through onLoadData to the view model. Each page comes
 * back through a LiveData observer, which resets or advances mCurrPage, clears or appends
 * mDataList, decides whether more can load and redraws the adapter. addListener uses mAdapter, so
 * it relies on initView having run first.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.NoticeItem;
import com.jalnolin.bestseller.business.data.NoticePageModel;
import com.jalnolin.bestseller.business.ui.adapter.NoticeAdapter;
import com.jalnolin.bestseller.business.view_model.NoticeFragmentModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_notice)
public class NoticeFragment extends BaseFragment<NoticeFragmentModel> {

  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.srl) SmartRefreshLayout mSrl;

  private NoticeAdapter mAdapter;
  private List<NoticeItem> mDataList = new ArrayList<>();
  /**
   * Number of the last page shown; a load-more asks for mCurrPage + 1.
   */
  private int mCurrPage = 1;
  /**
   * Passed unchanged to every onGetNoticeList call.
   */
  private int type = 2;

  @Override
  public NoticeFragmentModel obtainViewModel() {
    return ViewModelProviders.of(NoticeFragment.this, factory).get(NoticeFragmentModel.class);
  }

  @Override
  public void initView() {
    mAdapter = new NoticeAdapter(mActivity);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setDatas(mDataList);
  }

  @Override
  public void onRequestData() {
    super.onRequestData();
    onLoadData(true);
  }

  @Override
  protected void addListener() {
    super.addListener();

    viewModel.getDataWrapperMutableLiveData().observe(this, new Observer<DataWrapper<NoticePageModel>>() {
      @Override
      public void onChanged(DataWrapper<NoticePageModel> wrapper) {
        NoticePageModel data = wrapper.getData();

        // page is compared with the counter below, so it acts as the number of pages available.
        int page = data.getPage();
        int total = data.getTotal();

        boolean isRefresh = wrapper.isRefresh();
        // A refresh restarts the counter at 1, and any other response advances it by one, which
        // assumes responses come back in the order they were requested.
        mCurrPage = isRefresh ? 1 : mCurrPage + 1;
        List<NoticeItem> rows = data.getRows();

        if (isRefresh) {
          mSrl.finishRefresh();
          // Only a refresh empties the list; load-more responses are appended to it.
          mDataList.clear();
        }

        mDataList.addAll(rows);

        // Example with ten rows per page, page 3 and total 25: after the refresh, 1 < 3 and 10 <
        // 25, so loading stays on; after the third page, 3 < 3 fails and the footer shows no more
        // data.
        if (mCurrPage < page && mDataList.size() < total) {
          mSrl.finishLoadMore();
        } else {
          mSrl.finishLoadMoreWithNoMoreData();
        }

        // The whole list is redrawn, both after a refresh and after an append.
        mAdapter.notifyDataSetChanged();
      }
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

    // Needs mAdapter from initView; the click hands over the tapped item and its position.
    mAdapter.setOnItemClickListener((data, position) -> onToNoticeDetail(data, position));
  }

  private void onToNoticeDetail(NoticeItem data, int position) {
    // Null items are ignored rather than opening the detail screen with no id.
    if (data == null) {
      return;
    }
    // 9: rich text type for a notice
    ActivityBridge.toRichTextActivity(mActivity, data.getId(), 9);
  }

  /**
   * A refresh asks for page 1 and a load-more for the page after the counter. The counter moves
   * only when that page arrives, so a failed load-more asks for the same page again.
   */
  public void onLoadData(boolean isRefresh) {
    viewModel.onGetNoticeList(isRefresh, type, isRefresh ? 1 : mCurrPage + 1);
  }

  @Override
  public void allPermissionsOk(String[] strings) {

  }

  @Override
  public void permissionsDenied(List<String> list) {

  }
}
