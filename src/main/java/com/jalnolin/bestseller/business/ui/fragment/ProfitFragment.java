/*
 * Shows a paged list of profit rows in one of two modes chosen by the "page_type" argument. Mode 0
 * shows a search bar, allows load-more and asks for pages of 10; mode 1 shows a "more" link,
 * disables load-more and asks for pages of 5. onLoadData sends each request to the view model, and
 * the live data observed in addListener delivers results to onUpdateData, which merges them into
 * mDataList. The adapter holds that same list, so the screen changes by editing it in place and
 * notifying the adapter. Data is requested only while logged in, and both login and logout empty
 * the list.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.data.ProfitPageModel;
import com.jalnolin.bestseller.business.data.ProfitRow;
import com.jalnolin.bestseller.business.ui.adapter.ProfitAdapter;
import com.jalnolin.bestseller.business.view_model.ProfitFragmentViewModel;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益报表页面
 */
@Viewable(layout = R.layout.fragment_profit)
public class ProfitFragment extends BaseFragment<ProfitFragmentViewModel> {

    @BindView(R.id.et_search)
    AppCompatEditText mEtSearch;
    @BindView(R.id.iv_search)
    AppCompatImageView mIvSearch;
    @BindView(R.id.tv_day_earn)
    AppCompatTextView mTvMoreProfit;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.cl_search)
    ConstraintLayout mLaySearch;
    @BindView(R.id.cl_more)
    ConstraintLayout mLayMore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ProfitAdapter mAdapter;

    /**
     * Handed to the adapter by reference in onSetUI, so it must be changed in place and never
     * replaced.
     */
    private List<ProfitRow> mDataList = new ArrayList<>();

    /**
     * Read from the arguments; it stays 0 when there are none, and any value other than 0 or 1
     * leaves both layouts as the XML sets them.
     */
    private int mPageType;

    public ProfitFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the mode in the arguments Bundle, which the system restores when it recreates the
     * fragment.
     */
    public static ProfitFragment newInstance(int pageType) {
        ProfitFragment fragment = new ProfitFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ProfitFragmentViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ProfitFragmentViewModel.class);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a missing key selects the search mode.
            mPageType = bundle.getInt("page_type");
        }

        if (mPageType == 0) {
            mLaySearch.setVisibility(View.VISIBLE);
            mLayMore.setVisibility(View.GONE);
        } else if (mPageType == 1) {
            mLaySearch.setVisibility(View.GONE);
            mLayMore.setVisibility(View.VISIBLE);
            mSrl.setEnableLoadMore(false);
        }
        // The pull gesture is off in both modes, so refreshes come only from code: onRequestData,
        // doSearch and onLoginSuccess.
        mSrl.setEnableRefresh(false);
        // This creates mAdapter, which addListener dereferences, so it must run before listeners
        // are added.
        onSetUI();
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Skipped when logged out, which leaves the list empty until onLoginSuccess requests
        // again.
        if (LoginHelper.isLogin()) {
            onLoadData(true);
        }
    }

    @Override
    public void onLogoutSuccess() {
        super.onLogoutSuccess();
        clearData();
    }

    private void onSetUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ProfitAdapter(getActivity());
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Number of pages applied to the list so far; a refresh result resets it to 1.
     */
    private int mCurrPage = 1;
    /**
     * Null until the first search; every later refresh or load-more sends the last searched
     * keyword.
     */
    private String mKeyword;

    @Override
    protected void addListener() {
        super.addListener();

        // The fragment is the lifecycle owner, so results arrive only while it is active.
        viewModel.getProfitPageModelMutableLiveData().observe(this, this::onUpdateData);
        mAdapter.setOnItemClickListener((value, position) -> {
            String id = value.getId();
            // Opens the detail screen for the tapped row's id.
            ActivityBridge.toProfitDetailActivity(mActivity, id);
        });

        mTvMoreProfit.setOnClickListener(view -> ActivityBridge.toProfitActivity(mActivity));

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

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
            }
        });

        mIvSearch.setOnClickListener(view -> doSearch());
    }

    private void doSearch() {
        // The text is trimmed, so an empty box gives an empty keyword, not null.
        mKeyword = mEtSearch.getText().toString().trim();
        // A search always restarts from page 1 and replaces the current rows.
        onLoadData(true);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     */
    public void onLoadData(boolean isRefresh) {
        // A refresh asks for page 1. A load-more asks for the page after mCurrPage, so
        // mCurrPage 2 asks for page 3; mCurrPage advances only when that page arrives.
        int currPage;
        if (isRefresh) {
            currPage = 1;
        } else {
            currPage = mCurrPage + 1;
        }
        // Mode 1 asks for 5 rows per page, so with load-more off it shows at most 5 rows.
        int pageSize = 10;
        if (mPageType == 1) {
            pageSize = 5;
        }
        viewModel.onQueryProfitList(isRefresh, mKeyword, currPage, pageSize);
    }

    private void onUpdateData(DataWrapper<ProfitPageModel> dataWrapper) {
        ProfitPageModel data = dataWrapper.getData();
        int page = data.getPage();
        int total = data.getTotal();
        boolean isRefresh = dataWrapper.isRefresh();
        // Advances by one for each load-more result, whatever page number the result reports.
        mCurrPage = isRefresh ? 1 : mCurrPage + 1;
        List<ProfitRow> rows = data.getRows();
        if (isRefresh) {
            mSrl.finishRefresh();
            // The list is cleared only when the refresh result arrives, so the old rows stay on
            // screen until then.
            mDataList.clear();
        }

        mDataList.addAll(rows);
        // Example: after a load-more, mCurrPage is 2; with page 3, 20 rows held and total 25,
        // load-more stays available. With page 2, or with 25 rows held, the footer shows no more
        // data.
        if (mCurrPage < page && mDataList.size() < total) {
            mSrl.finishLoadMore();
        } else {
            mSrl.finishLoadMoreWithNoMoreData();
        }

        // Notifies for the whole list because rows may have been both cleared and appended.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // Clearing first removes the previous account's rows at once; onRequestData then reloads
        // page 1.
        clearData();
        onRequestData();
    }

    private void clearData() {
        // The null checks let this run before onSetUI has created the adapter.
        if (mDataList != null) {
            mDataList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
