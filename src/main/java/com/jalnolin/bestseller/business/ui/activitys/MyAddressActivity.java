/*
 * Shows the user's saved addresses in a paged pull-to-refresh list, where each one can be picked,
 * edited, deleted or made the default. initView reads the page_type extra and wires the adapter
 * callbacks. onRequestData and the refresh layout call onLoadData, which asks the view model for a
 * page, and the list LiveData observer merges the returned rows into mDataList, a list the adapter
 * shares. Add, default and delete outcomes arrive as LiveEventBus events, which either patch
 * mDataList in place or start a refresh. With page_type 100 a tap posts the address on the
 * SelectAddress channel and closes the screen; with 12, default changes and deleting the default
 * set an activity result.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.AddressModel;
import com.jalnolin.bestseller.business.data.AddressPageModel;
import com.jalnolin.bestseller.business.ui.adapter.MyAddressAdapter;
import com.jalnolin.bestseller.business.ui.dialog.OptionDialog;
import com.jalnolin.bestseller.business.ui.popwindow.EnsureDeletePop;
import com.jalnolin.bestseller.business.view_model.MyAddressModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的地址
 */
@Viewable(layout = R.layout.activity_my_address)
public class MyAddressActivity extends BaseActivity<MyAddressModel> {
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MyAddressAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter in initView, so it is only changed in place
     * (clear, addAll, remove) and then followed by notifyDataSetChanged.
     */
    private List<AddressModel> mDataList = new ArrayList<>();

    /**
     * Number of the last requested page: 1 after a refresh, raised by load-more and lowered again
     * when a load-more fails.
     */
    private int mCurrPage;

    /**
     * Stays -1 unless the launching intent carries page_type; only 100 and 12 change behaviour.
     */
    private int pageType = -1;

    /**
     * Address the user last asked to make default; read by the default-success handler and by
     * onSetResult.
     */
    private AddressModel beDefultAddress;

    /**
     * Address currently marked as default in the list; reset to null on every refresh so the
     * default-success handler rescans mDataList.
     */
    private AddressModel mCurrSelectedModel;

    /**
     * Position captured by onDeleteAddress and removed from mDataList when the delete-success
     * event arrives.
     */
    private int deletePosition;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("我的地址");
        }
    }

    @Override
    public MyAddressModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(MyAddressModel.class);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("page_type")) {
            pageType = intent.getIntExtra("page_type", -1);
        }

        mAdapter = new MyAddressAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter gets the shared list before anything is loaded, so rows added later appear
        // after notifyDataSetChanged.
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter.setCallBack(new MyAddressAdapter.CallBack() {
            @Override
            public void onItemClick(AddressModel addressModel, int position) {
                //  选择地址模式：回传所选地址并关闭页面
                if (pageType == 100) {
                    LiveEventBus.get("SelectAddress").post(addressModel);
                    finish();
                }
            }

            @Override
            public void onSetDefault(AddressModel addressModel, int position) {
                if (addressModel != null) {
                    String addressId = addressModel.getId();
                    // The pop-up only asks for confirmation; the address is stored right after so
                    // the success handler knows which item to mark.
                    showSetDefaultPop(addressId);

                    beDefultAddress = addressModel;
                }
            }

            @Override
            public void editAddress(AddressModel addressModel, int position) {
                goAddAddress(addressModel, position);
            }

            @Override
            public void deleteAddress(AddressModel model, int position) {
                showDeletePop(model, position);
            }
        });

    }

    private void showSetDefaultPop(String addressId) {
        //  是否设置该地址为默认地址？
        EnsureDeletePop deletePop = new EnsureDeletePop("是否设置该地址为默认地址",
                "取消", "确定", () -> {
                    viewModel.setDefultAddress(addressId);
                }, getApplicationContext());
        PopupWindow popupWindow = deletePop.getPopupWindow();
        // Showing only when not already visible keeps the same window from being shown twice; it
        // is centred over the list.
        if (popupWindow != null && !popupWindow.isShowing())
            deletePop.getPopupWindow().showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
    }

    private void goAddAddress(AddressModel addressModel, int position) {
        // Opens the add/edit screen with this address; onViewClicked makes the same call with null
        // for a new address.
        ActivityBridge.toAddAddressModel(mActivity, addressModel);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // The first load is a refresh of page 1.
        onLoadData(true);
    }

    /**
     * 加载数据
     */
    public void onLoadData(boolean type) {
        //  如果是true则代表刷新数据，否则则添加页数
        if (!type) {
            mCurrPage++;
        }
        mCurrPage = type ? 1 : mCurrPage;
        viewModel.onGetAddressList(type, mCurrPage);
    }

    @Override
    protected void addListener() {
        super.addListener();
        LiveEventBus.get(Operation.ADD_ADDRESS_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            // After a new address is saved the list jumps to the top and autoRefresh triggers
            // onRefresh, which reloads page 1.
            mRecyclerView.scrollToPosition(0);
            mSrl.autoRefresh();
        });

        LiveEventBus.get(Operation.SET_ADDRESS_DEFULT_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            //  刷新数据  1-0

            if (mCurrSelectedModel == null) {
                for (int i = 0; i < mDataList.size(); i++) {
                    AddressModel addressModel = mDataList.get(i);
                    if (addressModel.isDefault()) {
                        mCurrSelectedModel = addressModel;
                    }
                }
                //  去掉选中效果
                if (mCurrSelectedModel != null)
                    mCurrSelectedModel.setDefault(0);
            } else {
                mCurrSelectedModel.setDefault(0);
            }
            // beDefultAddress was set in onSetDefault before the confirm and becomes the cached
            // default here.
            mCurrSelectedModel = this.beDefultAddress;
            mCurrSelectedModel.setDefault(1);
            mAdapter.notifyDataSetChanged();
            // In mode 12 the new default is also returned as the activity result.
            if (pageType == 12)
                onSetResult();
        });

        LiveEventBus.get(Operation.DELETE_ADDRESS_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            // Removal uses the position captured in onDeleteAddress, not the address id.
            mDataList.remove(deletePosition);
            mAdapter.notifyDataSetChanged();
        });

        viewModel.getAddressModelMutableLiveData().observe(this, addressPageModelDataWrapper -> {
                AddressPageModel addressPageModel = addressPageModelDataWrapper.getData();
                int currPage = addressPageModel.getPage();
                int totalCount = addressPageModel.getTotal();
                // isRefresh tells whether this page answers a refresh; if so the spinner stops,
                // and old rows and the cached default are dropped before the new rows are
                // appended.
                boolean type = addressPageModelDataWrapper.isRefresh();
                List<AddressModel> mList = addressPageModel.getRows();
                if (type) {
                    mSrl.finishRefresh();
                    mDataList.clear();
                    mCurrSelectedModel = null;
                }
                mDataList.addAll(mList);
                // Load-more stays open only when the response's page is above the local counter
                // and fewer rows than the total are held. For example, local 1, response page 2
                // and 20 of 25 rows gives finishLoadMore; anything else shows no-more-data.
                if (mCurrPage < currPage && mDataList.size() < totalCount) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
            }
        );

        // The message is toasted if an exception is present. A failed load-more gives back its
        // page number so a retry asks for the same page, and both spinners are stopped in a failed
        // state.
        viewModel.getExceptionMutableLiveData().observe(this, e -> {
            if (null != e) {
                ToastUtils.showShort(e.getMessage());
            }
            if (mSrl.isLoading()) {
                mCurrPage--;
                mSrl.finishLoadMore(false);
            }
            if (mSrl.isRefreshing()) {
                mSrl.finishRefresh(false);
            }
        });

        // Pull-down reloads from page 1; pull-up asks for the next page.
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

    /**
     * Puts beDefultAddress under address_model as an OK result; the activity is not finished here.
     */
    private void onSetResult() {
        Intent intent = new Intent();
        intent.putExtra("address_model", beDefultAddress);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        ActivityBridge.toAddAddressModel(mActivity, null);
    }

    private void showDeletePop(AddressModel addressModel, int position) {
        OptionDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_option)
                .title("确定要删除此地址？")
                .sureStr("确定")
                .cancelStr("取消")
                .setListener(() -> {
                    onDeleteAddress(addressModel, position);
                })
                .show();
    }

    private void onDeleteAddress(AddressModel addressModel, int position) {
        // The position is stored before the request so the later success event removes the right
        // row.
        deletePosition = position;
        viewModel.deleteAddress(addressModel.getId());

        //  直接选择返回
        if (pageType == 12 && beDefultAddress != null) {
            boolean isEqualsAddress = StringUtils.equalsIgnoreCase(addressModel.getId(), beDefultAddress.getId());
            if (isEqualsAddress)
                onSetResult();
        }

    }

    @Override
    public void finish() {
        super.finish();
    }
}
