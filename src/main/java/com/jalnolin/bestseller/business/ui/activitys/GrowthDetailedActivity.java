/*
 * Shows a paged list of growth records inside a refresh layout with load-more. onRequestData loads
 * page 1, the load-more gesture asks the view model for the next page, and one LiveData observer
 * merges each reply into mDataList, tells the layout whether more pages remain and redraws the
 * adapter. mCurrPage is shared between the request side and the observer, and it is advanced when
 * a request is sent, not when its reply arrives.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.GrowthRecord;
import com.jalnolin.bestseller.business.data.GrowthRecordModel;
import com.jalnolin.bestseller.business.ui.adapter.GrowthValuDetailedAdapter;
import com.jalnolin.bestseller.business.view_model.GrowthDetailedModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_growth_valu_detailed)
public class GrowthDetailedActivity  extends BaseActivity<GrowthDetailedModel>{

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Rows from every loaded page in order; cleared only when a refresh reply arrives.
     */
    private List<GrowthRecord> mDataList = new ArrayList<>();
    private GrowthValuDetailedAdapter mAdapter;
    private int mCurrPage = 1;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("成长值明细");
        }
    }

    @Override
    public GrowthDetailedModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(GrowthDetailedModel.class);
    }

    @Override
    public void allPermissionsOk(String[] grantedPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }

    @Override
    public void initView() {
        mAdapter = new GrowthValuDetailedAdapter();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager1);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        onLoadData(true);
    }

    private void onLoadData(boolean isRefresh) {
        // A refresh restarts at 1; otherwise the counter moves on before the request, so from page
        // 1 a load-more asks for page 2.
        mCurrPage = isRefresh ? 1 : mCurrPage+1;
        viewModel.onGetGrowthDetail(isRefresh,mCurrPage);
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getDataWrapperMutableLiveData().observe(this, bodyWrapper -> {
            GrowthRecordModel data = bodyWrapper.getData();
            int currPage = data.getPage();
            int total = data.getTotal();
            boolean isRefresh = bodyWrapper.isRefresh();
            List<GrowthRecord> list = data.getRows();

            // Only refresh replies end the pull-to-refresh spinner and drop old rows; load-more
            // replies just append.
            if (isRefresh){
                mSrl.finishRefresh();
                mDataList.clear();
            }
            mDataList.addAll(list);

            // Load-more stays enabled only when the server's page is past the local counter and
            // fewer rows than total are held; for example, with total 25 and 20 rows held, a reply
            // whose page equals mCurrPage still ends in the no-more-data state.
            if ((mCurrPage < currPage) && (mDataList.size() < total)){
                mSrl.finishLoadMore();
            }else{
                mSrl.finishLoadMoreWithNoMoreData();
            }
            mAdapter.setData(mDataList);
            mAdapter.notifyDataSetChanged();
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> onLoadData(false));
    }
}
