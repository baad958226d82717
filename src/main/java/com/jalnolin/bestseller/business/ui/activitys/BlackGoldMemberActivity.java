/*
 * Shows the two membership gift packages as two three-column grids and sends the user to the
 * member screen when the buy button is tapped. initView sets up the grids, attaches an adapter to
 * each list and then asks BuyMemberViewModel for the packages. The observer registered in
 * addListener appends the first package's items to listData1 and the second package's items to
 * listData2. It also shows the first package's pay description, then refreshes both adapters. No
 * package or item choice is made or passed on from this screen.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BuyMemberModel;
import com.jalnolin.bestseller.business.ui.adapter.BlackGoldMember1Adapter;
import com.jalnolin.bestseller.business.ui.adapter.BlackGoldMember2Adapter;
import com.jalnolin.bestseller.business.view_model.BuyMemberViewModel;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通黑金会员
 */
@Viewable(layout = R.layout.activity_black_gold_member)
public class BlackGoldMemberActivity extends BaseActivity<BuyMemberViewModel> {

    @BindView(R.id.blackGoldMember_RV)
    RecyclerView blackGoldMemberRV;
    @BindView(R.id.blackGoldMember_RV2)
    RecyclerView blackGoldMemberRV2;
    @BindView(R.id.blackGoldMember_btnBuy)
    Button blackGoldMemberBtnBuy;
    @BindView(R.id.blackGoldMember_tvGiftNum)
    TextView blackGoldMemberTvGiftNum;

    /**
     * Item lists handed to the two grid adapters. They are filled only by the response observer,
     * which appends with addAll and never clears them.
     */
    private List<BuyMemberModel.ListBean> listData1 = new ArrayList<>();
    private List<BuyMemberModel.ListBean> listData2 = new ArrayList<>();
    private BlackGoldMember1Adapter member1Adapter;
    private BlackGoldMember2Adapter member2Adapter;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("开通黑金会员");
        }
    }

    @Override
    public BuyMemberViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(BuyMemberViewModel.class);
    }

    @Override
    public void initView() {
        // The data request is fired last, so both adapters already exist when the observer calls
        // notifyDataSetChanged on them.
        initRecyclerView();
        initAdapter();
        viewModel.getData();
    }

    private void initAdapter() {
        member1Adapter = new BlackGoldMember1Adapter(this, listData1);
        blackGoldMemberRV.setAdapter(member1Adapter);
        member2Adapter = new BlackGoldMember2Adapter(this, listData2);
        blackGoldMemberRV2.setAdapter(member2Adapter);
    }

    private void initRecyclerView() {
        // Each RecyclerView gets its own GridLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        blackGoldMemberRV.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        blackGoldMemberRV2.setLayoutManager(gridLayoutManager2);
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewModel.getResponseData().observe(this, listBeans -> {
            // A null or empty response leaves both grids unchanged. Index 0 supplies the gift text
            // and the first grid, index 1 supplies the second grid, and any later entries are
            // ignored.
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i == 0) {
                        blackGoldMemberTvGiftNum.setText(listBeans.get(i).getPayDesc());
                        listData1.addAll(listBeans.get(i).getList());
                    }
                    if (i == 1) {
                        listData2.addAll(listBeans.get(i).getList());
                    }
                }
                member1Adapter.notifyDataSetChanged();
                member2Adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.blackGoldMember_btnBuy})
    public void onViewClicked() {
        // Opens the member screen through ActivityBridge. Nothing about the shown packages is
        // passed along.
        ActivityBridge.toMemberActivity(this);
    }

    /**
     * Permission results are ignored on this screen.
     */
    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}
