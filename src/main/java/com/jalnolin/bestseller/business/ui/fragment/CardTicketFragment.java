/*
 * Shows a paged list of ticket cards in a pull-to-refresh RecyclerView, for one kind of card
 * chosen by the page type argument. initView turns the page type into a request type used by both
 * the adapter and the view model. A load can start from setUserVisibleHint, onRequestData, a pull
 * or onReloadData, and all of them go through onLoadData. The view model's LiveData delivers the
 * list, which replaces mDataList, ends the refresh animation and toggles the empty view. Item
 * callbacks open the record, rich text or reward detail screens, or a wash card dialog.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.TicketModel;
import com.jalnolin.bestseller.business.ui.activitys.CarWashCodeActivity;
import com.jalnolin.bestseller.business.ui.adapter.CardTicketAdapter;
import com.jalnolin.bestseller.business.ui.dialog.WashCardDialog;
import com.jalnolin.bestseller.business.view_model.CardTicketModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.CollectionUtil;
import com.jalnolin.bestseller.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CardTicketFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Viewable(layout = R.layout.fragment_card_ticket)
public class CardTicketFragment extends BaseFragment<CardTicketModel> {

    @BindView(R.id.recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    private CardTicketAdapter mAdapter;
    private List<TicketModel> mDataList = new ArrayList<>();
    /**
     * Page number sent with each request; a refresh resets it to 1.
     */
    private int mCurrPage = 1;
    private int type = 1;
    /**
     * Used when no arguments are set, which leads to request type 1.
     */
    private int mPageType = 6;
    /**
     * Set in initView, so a visibility change before the views exist requests nothing.
     */
    private boolean isViewInit = false;
    /**
     * Records that a request has been sent, so onRequestData skips loading when a visibility
     * change already did it.
     */
    private boolean hasLoadData = false;

    public CardTicketFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment CardTicketFragment.
     */
    public static CardTicketFragment newInstance(int pageType) {
        CardTicketFragment fragment = new CardTicketFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CardTicketModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CardTicketModel.class);
    }

    @Override
    public void initView() {
        isViewInit = true;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPageType = arguments.getInt("page_type");
        }
        // Maps page type to request type: 6 gives 1, 7 gives 2 and 7001 gives 3. Any other value
        // keeps the current type, which starts at 1.
        switch (mPageType) {
            case 6:
                type = 1;
                break;
            case 7:
                type = 2;
                break;
            case 7001:
                type = 3;
                break;
            default:
                break;
        }
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager1);
        mAdapter = new CardTicketAdapter(mActivity);
        mAdapter.setType(type);
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible after its views exist, the first page is requested
        // again.
        if (isVisibleToUser && isViewInit) {
            LogUtils.e("setUserVisibleHint ");
            onLoadData(true);
        }
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        if (!hasLoadData) {
            onLoadData(true);
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (mSrl != null) {
            RefreshState state = mSrl.getState();
            // Only an idle layout is refreshed, and a reload during a running refresh or load is
            // ignored. autoRefresh fires the refresh listener, which calls onLoadData(true).
            switch (state) {
                case None:
                    removeEmptyView();
                    mSrl.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    private void onLoadData(boolean isRefresh) {
        // With no view model yet, nothing is sent and hasLoadData stays false, so a later
        // onRequestData tries again.
        if (viewModel != null) {
            hasLoadData = true;
            // A refresh resets to page 1; otherwise the counter is incremented, so from page 2 the
            // next request asks for page 3.
            mCurrPage = isRefresh ? 1 : ++mCurrPage;
            viewModel.onGetGiftCard(isRefresh, type, mCurrPage);
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        mSrl.setOnRefreshListener(refreshLayout -> onLoadData(true));
        viewModel.getDataWrapperMutableLiveData().observe(this, ticketModels -> {
            // The pull animation stops whether or not the result is empty. A null or empty result
            // leaves the list cleared and shows the empty view.
            mSrl.finishRefresh();
            mDataList.clear();
            if (!CollectionUtil.isEmpty(ticketModels)) {
                mDataList.addAll(ticketModels);
            }
            mAdapter.notifyDataSetChanged();
            if (CollectionUtil.isEmpty(mDataList)) {
                addEmptyView();
            } else {
                removeEmptyView();
            }
        });

        mAdapter.setOnItemClickListener(new CardTicketAdapter.OnItemClickListener() {
            @Override
            public void onCheckUseDetail(TicketModel model, int position) {
                // Type 1 tickets open the usage record; every other type opens the same fixed rich
                // text page.
                if (model.getType() == 1) {
                    ActivityBridge.toCardRecordActivity(mActivity);
                } else {
                    ActivityBridge.toRichTextActivity(mActivity, "10", 8);
                }
            }

            @Override
            public void onTraceGood(TicketModel model, int position) {
                // The sub id is passed as a string to the reward detail screen.
                int subId = model.getSubId();
                ActivityBridge.toRewardDetailActivity(mActivity, String.valueOf(subId));
            }

            @Override
            public void showDialog(TicketModel bean) {
                // A null ticket opens no dialog; otherwise a WashCardDialog is shown with
                // dialog_wash_card_new as its layout.
                if (bean != null) {
                    WashCardDialog.create(getFragmentManager(), bean).setLayoutRes(R.layout.dialog_wash_card_new).show();
                }
            }
        });
    }

    private void goCarWashCode(String id) {
        Intent intent = new Intent(mActivity, CarWashCodeActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}
