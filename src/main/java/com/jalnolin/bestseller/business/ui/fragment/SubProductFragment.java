/*
 * Shows a list of products for one business type in a RecyclerView, fed by a LiveData list from
 * its view model. A caller passes a business type id to setOnResume, which asks the view model to
 * load products. The observer registered in addListener then receives the list and attaches a new
 * adapter. Clicking a product opens its web page, or shows a coming-soon toast when the product
 * has no URL.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseFragment;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.ProType;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.base.NewProductItem;
import com.jalnolin.bestseller.business.ui.adapter.SubFragmentAdapter;
import com.jalnolin.bestseller.business.ui.adapter.SubProductAdapter;
import com.jalnolin.bestseller.business.view_model.SubProductFragmentModel;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Viewable(layout = R.layout.fragment_sub_product)
public class SubProductFragment extends BaseFragment<SubProductFragmentModel> implements SubProductAdapter.OnServiceItemClickListener, SubFragmentAdapter.OnItemClickListener {
    @BindView(R.id.recy)
    RecyclerView recy;

    @Override
    public void initView() {

    }

    @Override
    protected void addListener() {
        super.addListener();
        // Observing with the fragment as lifecycle owner means lists are delivered only while it
        // is started, and the observer is removed when it is destroyed.
        viewModel.getNewListData().observe(this, this::onNewProduceData);
    }

    @Override
    public SubProductFragmentModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(SubProductFragmentModel.class);
    }

    /**
     * The type is stored as a Parcelable under "pro_type" in the arguments bundle, so it survives
     * the fragment being recreated by the system.
     */
    public static SubProductFragment newInstance(ProType type) {
        SubProductFragment fragment = new SubProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("pro_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty id returns without loading anything; otherwise the result arrives
     * asynchronously through onNewProduceData.
     */
    public void setOnResume(String businessTypeId) {
        if (TextUtils.isEmpty(businessTypeId)) {
            return;
        }
        viewModel.getProductData(businessTypeId);
    }


    /**
     * A null list is ignored and the current adapter is kept. Each non-null list replaces the
     * layout manager and adapter outright rather than updating the existing adapter.
     */
    private void onNewProduceData(List<NewProductItem> newProductItems) {
        if (newProductItems == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        SubProductAdapter adapter = new SubProductAdapter(mActivity, newProductItems);
        // The fragment registers itself as the adapter's click listener, which routes product
        // clicks back to onItemClick.
        adapter.setOnServiceItemClickListener(SubProductFragment.this);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void allPermissionsOk(String[] permissions) {

    }

    @Override
    public void permissionsDenied(List<String> deniedPermissions) {

    }


    @Override
    public void onItemClick(ProductItem productItem, int position) {
        String proUrl = productItem.getProUrl();
        String proId = productItem.getId();
        // The product id is appended as a query parameter, so a URL "…/detail" with id "7" opens
        // "…/detail?proId=7".
        if (!StringUtils.isEmpty(proUrl)) {
            ActivityBridge.toWebActivity(mActivity, proUrl + "?proId=" + proId);
        } else {
            ToastUtils.showShort("产品即将上线，敬请期待！");
        }
    }
}
