/*
 * Shows a three-column grid of bank entries loaded by the view model. After a login check, it
 * opens the exchange screen for the tapped bank. newInstance stores a ProType under "pro_type" in
 * the arguments, and initView reads it back into mProType; the bank-list request itself takes no
 * argument. onRequestData starts the fetch. Each emitted list replaces the contents of mDataList,
 * which the adapter shares.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.BankModel;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.base.LoginObserver;
import com.jalnolin.bestseller.business.ui.adapter.CreditAdapter;
import com.jalnolin.bestseller.business.view_model.CreditFragmentViewModel;
import com.jalnolin.bestseller.helper.LoginHelper;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.ArrayList;
import java.util.List;

@Viewable(layout = R.layout.fragment_credit)
public class CreditFragment extends BaseFragment<CreditFragmentViewModel> {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CreditAdapter mAdapter;
    /**
     * The adapter holds this same list, so updates clear and refill it rather than replacing it.
     */
    private List<BankModel> mDataList = new ArrayList<>();
    private ProType mProType;

    @Override
    public CreditFragmentViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(CreditFragmentViewModel.class);
    }

    /**
     * The ProType must be Parcelable to go into the Bundle, and the "pro_type" key must match the
     * one initView reads.
     */
    public static CreditFragment newInstance(ProType proType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("pro_type", proType);
        CreditFragment fragment = new CreditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments, for example when the fragment is built without newInstance, mProType
        // stays null.
        if (arguments != null) {
            mProType = arguments.getParcelable("pro_type");
        }
        mAdapter = new CreditAdapter(mActivity);
        // Three columns per row; rows are laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setDatas(mDataList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void addListener() {
        super.addListener();

        mAdapter.setOnItemClickListener((bankModel, position) -> onToCreditExchange(bankModel));

        viewModel.getListMutableLiveData().observe(this, list -> {
            // Each emission fully replaces the grid contents; an empty list clears it.
            mDataList.clear();
            mDataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        });
    }

    private void onToCreditExchange(BankModel bankModel) {
        // Navigation happens only in onHasLogin of the login check's observer, and a null
        // bankModel skips it.
        LoginHelper.isLogin(mActivity, true).subscribe(new LoginObserver<Boolean>() {
            @Override
            public void onHasLogin(Boolean logged) {
                if (bankModel != null) {
                    int id = bankModel.getId();
                    // The model's int id is passed as a String, so 12 becomes "12".
                    ActivityBridge.toCreditExchangeActivity(mActivity, String.valueOf(id));
                }
            }
        });
    }


    @Override
    public void onRequestData() {
        super.onRequestData();
        viewModel.onGetBankList();
    }

    @Override
    public void allPermissionsOk(String[] allPermissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }
}
