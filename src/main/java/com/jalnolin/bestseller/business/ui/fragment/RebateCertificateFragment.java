/*
 * Displays rebate certificates in a vertical list using RebateCertificateAdapter in the
 * card-ticket layout. initView only attaches the adapter and a layout manager to the recycler
 * view. Nothing in this class loads data or observes the view model.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.ui.adapter.RebateCertificateAdapter;
import com.jalnolin.bestseller.business.view_model.RebateCertificateModel;

import java.util.List;

/**
 * 代金券fragment
 */
@Viewable(layout = R.layout.fragment_card_ticket)
public class RebateCertificateFragment extends BaseFragment<RebateCertificateModel> {

    @BindView(R.id.recy)
    RecyclerView recy;
    @Override
    public RebateCertificateModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(RebateCertificateModel.class);
    }

    @Override
    public void initView() {
        bindData();
    }

    private RebateCertificateAdapter adapter;

    private int type = 2;

    private void bindData() {
        // The adapter outlives the view: when the view is recreated, initView reuses it instead of
        // making a new one.
        if (null == adapter)
            adapter = new RebateCertificateAdapter();
        // The layout manager is built from the application context rather than from the fragment's
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        recy.setAdapter(adapter);
        recy.setLayoutManager(linearLayoutManager);
    }

    public RebateCertificateFragment() {
        // Required empty public constructor
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> permissions) {

    }
}
