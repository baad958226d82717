/*
 * Binds each ProductItem from the base adapter's datas to an XImageButton found by id in the row,
 * handing the whole item to the button's setData. A tap on the button calls the listener with the
 * item and its position, reading the listener at click time so it may be set after binding.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.ui.view.XImageButton;

public class ProductAdapter extends BaseRecyclerAdapter<ProductItem, ProductAdapter.ProductViewHolder> {
    private OnItemClickListener onItemClickListener;

    public ProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(mInflater.inflate(R.layout.item_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int i) {
        // The base adapter's own bind runs first for every row, before the button is filled with
        // the item.
        super.onBindViewHolder(holder, i);
        ProductItem item = datas.get(i);
        holder.mBtnProduct.setData(item);
        holder.mBtnProduct.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, i);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProductItem item, int position);
    }

    public static class ProductViewHolder extends BaseViewHolder {
        XImageButton mBtnProduct;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created and reused on every later bind of this
            // recycled holder.
            mBtnProduct = itemView.findViewById(R.id.btn_product);
        }
    }
}
