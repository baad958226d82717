/*
 * Shows a list of BankModel rows, each with a logo loaded through Glide and a name, and reports
 * taps to an optional listener. The row list, the inflater and the context come from the
 * BaseRecyclerAdapter superclass. onCreateViewHolder inflates item_credit, and onBindViewHolder
 * fills the CreditViewHolder views from datas at that position. The listener is read when a tap
 * happens, so it may be set or replaced after rows are bound.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.BankModel;

public class CreditAdapter extends BaseRecyclerAdapter<BankModel, CreditAdapter.CreditViewHolder> {

    /**
     * Package-private and null until setOnItemClickListener is called; while it is null, taps on
     * rows do nothing.
     */
    OnItemClickListener onItemClickListener;

    public CreditAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CreditAdapter.CreditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies layout params but the RecyclerView adds
        // the view itself.
        return new CreditAdapter.CreditViewHolder(mInflater.inflate(R.layout.item_credit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CreditAdapter.CreditViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BankModel model = datas.get(position);

        Glide.with(mContext).load(model.getLogo()).into(holder.mImgLogo);
        holder.mTvName.setText(model.getName());
        // The handler captures this bind's model and position; rebinding the holder to another row
        // replaces it with a handler for that row.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(model, position);
            }
        });
    }

    public static class CreditViewHolder extends BaseViewHolder {
        AppCompatImageView mImgLogo;
        AppCompatTextView mTvName;

        public CreditViewHolder(@NonNull View itemView) {
            super(itemView);
            mImgLogo = itemView.findViewById(R.id.img_logo);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(BankModel model, int position);
    }

}
