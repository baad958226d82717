/*
 * Shows the user's bound bank cards in a vertical list and lets them pick one. The view model
 * loads the cards and publishes them through a LiveData that onUpdateData observes; onUpdateData
 * replaces or extends mDataList and then refreshes the adapter. Tapping an item marks that card
 * selected, broadcasts it on the "SelectBank" event channel, returns it as an activity result and
 * closes the screen. addListener uses mAdapter, so initView has to run before it.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.business.data.DataWrapper;
import com.jalnolin.bestseller.business.ui.adapter.ChooseBankCardAdapter;
import com.jalnolin.bestseller.business.view_model.ChooseBankCardModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.activity_choose_bank_card)
public class ChooseBankCardActivity extends BaseActivity<ChooseBankCardModel> {

    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ChooseBankCardAdapter mAdapter;
    /**
     * Backing list passed to the adapter in initView. It is changed in place and the adapter is
     * then notified, rather than being handed a new list.
     */
    private List<BindCard> mDataList = new ArrayList<>();
    /**
     * Card currently marked selected, kept so its flag can be cleared when another card is tapped;
     * null until the first tap.
     */
    private BindCard mCurrCard;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("选择银行卡");
        }
    }

    @Override
    public ChooseBankCardModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(ChooseBankCardModel.class);
    }

    @Override
    public void initView() {
        mAdapter = new ChooseBankCardAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setDatas(mDataList);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Asks for the card list with the flag set to true; the cards arrive later through the
        // LiveData observed in addListener.
        viewModel.onGetBankCardList(true);
    }

    @Override
    protected void addListener() {
        super.addListener();
        mAdapter.setOnItemClickListener((bindCard, position) -> {
            onChooseCard(bindCard, position);
        });
        viewModel.getBindCardListLiveData().observe(this, this::onUpdateData);
    }

    private void onChooseCard(BindCard bindCard, int position) {
        // Only one card stays selected: the earlier choice is unmarked before the new one is
        // marked.
        if (mCurrCard != null) {
            mCurrCard.setSelected(false);
        }
        mCurrCard = bindCard;
        mCurrCard.setSelected(true);
        mAdapter.notifyDataSetChanged();
        // Hand the selected card back to listeners and close the picker
        LiveEventBus.get("SelectBank").post(bindCard);
        // The caller gets result code 1002 with the card under the "bind_card_model" extra, in
        // addition to the event-bus post above.
        setResult(1002, new Intent().putExtra("bind_card_model", bindCard));
        finish();
    }

    private void onUpdateData(DataWrapper<List<BindCard>> data) {
        List<BindCard> bindCards = data.getData();
        // A refresh replaces the whole list, otherwise the new cards are appended: 5 shown plus a
        // page of 3 gives 8. getData must not be null here, or addAll throws.
        if (data.isRefresh()) {
            mDataList.clear();
        }
        mDataList.addAll(bindCards);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void permissionsDenied(List<String> deniedList) {

    }

    @Override
    public void allPermissionsOk(String[] allOk) {

    }
}
