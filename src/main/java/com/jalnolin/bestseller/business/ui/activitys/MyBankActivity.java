/*
 * Lists the user's bound bank cards, unbinds one after a confirmation dialog and opens the
 * add-card screen. mDataList is shared with the adapter: the view model's card-list LiveData
 * replaces or extends it, a BIND_BANKCARD_SUCCESS event reloads it, and an UNBIND_BANKCARD_SUCCESS
 * event carrying a row position removes that row. The row position is handed to the view model
 * along with the card id when unbinding.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.ui.adapter.MyBankCardAdapter;
import com.jalnolin.bestseller.business.ui.dialog.OptionDialog;
import com.jalnolin.bestseller.business.view_model.MyBankModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.activity_my_bank_card)
public class MyBankActivity extends BaseActivity<MyBankModel> {

    @BindView(R.id.recy_bank)
    RecyclerView recyBank;
    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;

    private MyBankCardAdapter mAdapter;

    /**
     * Shared with the adapter, so it is only changed in place and then redrawn.
     */
    private List<BindCard> mDataList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("我的银行卡");
        }
    }

    @Override
    public MyBankModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(MyBankModel.class);
    }

    @Override
    public void initView() {
        mAdapter = new MyBankCardAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyBank.setAdapter(mAdapter);
        recyBank.setLayoutManager(layoutManager);
        mAdapter.setDatas(mDataList);
        mAdapter.setOnBindCardOperationListener((bindCard, position) -> {
            //  删除银行卡
            showUntyingPop(bindCard, position);
        });
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Opening the screen loads the list as a refresh.
        onRequestData(true);
    }

    /**
     * The flag goes to the view model; onUpdateData reads it back from DataWrapper.isRefresh to
     * decide whether to clear the list first.
     */
    public void onRequestData(boolean type) {
        viewModel.onGetBankCardList(type);
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getBindCardListLiveData().observe(this, bindCardList -> {
            onUpdateData(bindCardList);
        });

        LiveEventBus.get(Operation.BIND_BANKCARD_SUCCESS.getValue(), Operation.class).observe(this, operation -> {
            if (operation != null) {
                // Only BIND_BANKCARD_SUCCESS causes a reload; null or any other value is ignored.
                switch (operation) {
                    case BIND_BANKCARD_SUCCESS:
                        onRequestData(true);
                        break;
                }
            }
        });

        // The Integer payload is treated as the row position to remove.
        LiveEventBus.get(Operation.UNBIND_BANKCARD_SUCCESS.getValue(), Integer.class).observe(this, (result) -> {
            onDeleteItem(result);
        });

    }

    private void onUpdateData(DataWrapper<List<BindCard>> data) {
        List<BindCard> bindCardList = data.getData();
        // A refresh replaces the rows; otherwise the new cards are appended.
        if (data.isRefresh())
            mDataList.clear();
        mDataList.addAll(bindCardList);
        mAdapter.notifyDataSetChanged();
    }

    private void onDeleteItem(Integer result) {
        if (result != null) {
            int position = result;
            // An out-of-range position removes nothing but still redraws; for example, position 3
            // with 3 cards skips the removal.
            if (position >= 0 && position < mDataList.size()) {
                mDataList.remove(position);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }

    @OnClick(R.id.tv_add_bank_card)
    public void onViewClicked() {
        goAddBankCard();
    }

    /**
     * 解绑
     */
    private void showUntyingPop(BindCard bindCard, int position) {
        // A null card or a card with an empty id shows no dialog.
        if (bindCard == null)
            return;
        String bankCardId = bindCard.getId();
        if (StringUtils.isEmpty(bankCardId))
            return;
        OptionDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_option)
                .title("您是否确认解绑该银行卡？")
                .sureStr("确定")
                .cancelStr("取消")
                .setListener(() -> {
                    // The position is sent with the id so the unbind request carries the row along
                    // with the card.
                    viewModel.onUnbindBankCard(bankCardId, position);
                })
                .show();
    }

    /**
     * 跳转至添加银行卡页
     */
    private void goAddBankCard() {
        ActivityBridge.toAddBankCardActivity(mActivity, "");
    }
}
