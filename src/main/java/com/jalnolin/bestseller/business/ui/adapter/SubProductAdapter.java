/*
 * Shows product groups, each row a section with an optional title taken from the group's loanType
 * and a three-column grid of that group's ProductItem entries. Each bind builds a fresh
 * SubFragmentAdapter for the grid and, when a service listener is set, forwards its item taps
 * outward. The group list is handed in at construction and read by position.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.base.NewProductItem;

import java.util.List;

public class SubProductAdapter extends RecyclerView.Adapter<SubProductAdapter.SubProductHolder> {

    private Context mContext;
    private List<NewProductItem> mList;

    private OnServiceItemClickListener onItemClickListener;


    public SubProductAdapter(Context mContext, List<NewProductItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public SubProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_product_new, viewGroup, false);
        return new SubProductHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SubProductHolder subProductHolder, int i) {
        final NewProductItem newProductItem = mList.get(i);

        String loanType = newProductItem.getLoanType();

        if (!TextUtils.isEmpty(loanType)) {
            subProductHolder.productNewTvTitle.setText(loanType);
            subProductHolder.productNewLlTitle.setVisibility(View.VISIBLE);
        } else {
            // A null or empty loanType collapses the whole title row rather than showing blank
            // text.
            subProductHolder.productNewLlTitle.setVisibility(View.GONE);
        }

        List<ProductItem> itemList = newProductItem.getList();
        if (itemList != null && itemList.size() > 0) {

            // A new nested adapter on each bind means a recycled holder never keeps the previous
            // group's items or listener.
            SubFragmentAdapter adapter = new SubFragmentAdapter(mContext);
            subProductHolder.productNewRV.setAdapter(adapter);
            adapter.setDatas(itemList);

            // The outer listener is checked at bind time; the int forwarded is the product's
            // position inside its group's grid, not the group's position.
            if (onItemClickListener != null) {
                adapter.setOnItemClickListener(new SubFragmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ProductItem data, int i) {
                        onItemClickListener.onItemClick(data, i);
                    }
                });
            }
        } else {
            // Clearing the adapter makes a recycled row with no products show an empty grid
            // instead of the previous group's products.
            subProductHolder.productNewRV.setAdapter(null);
        }
    }


    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0)
            return mList.size();
        else
            return 0;
    }

    public void setOnServiceItemClickListener(OnServiceItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnServiceItemClickListener {
        void onItemClick(ProductItem data, int i);
    }


    /**
     * Inner rather than static, so the constructor can reach the outer mContext for its layout
     * manager.
     */
    public class SubProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productNew_tvTitle)
        TextView productNewTvTitle;
        @BindView(R.id.productNew_RV)
        RecyclerView productNewRV;
        @BindView(R.id.productNew_llTitle)
        LinearLayout productNewLlTitle;

        public SubProductHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The layout manager is set once per holder, after ButterKnife.bind has filled
            // productNewRV; only the adapter changes on each bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            productNewRV.setLayoutManager(gridLayoutManager);
        }
    }
}
