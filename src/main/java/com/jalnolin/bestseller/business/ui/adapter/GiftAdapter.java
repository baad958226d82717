/*
 * Shows gift items in a grid or list: each row gets a title, an image loaded by Glide, and a click
 * area that reports the model and its position. The datas, mInflater and mContext members come
 * from BaseRecyclerAdapter. A single adapter-wide flag sets the selected state of every row's
 * description text. Each image's selected state comes from its own GiftModel.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.GiftModel;

public class GiftAdapter extends BaseRecyclerAdapter<GiftModel, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Applies to all rows at once. Both setSelected and isSelected write it, and rows show a
     * change only when they are rebound.
     */
    private boolean selected = false;

    public GiftAdapter(Context context) {
        super(context);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void isSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(mInflater.inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof GiftViewHolder) {
            GiftModel model = datas.get(position);
            onSetData((GiftViewHolder) holder, model, position);
        }
    }

    private void onSetData(GiftViewHolder viewHolder, GiftModel model, final int position) {
        viewHolder.tvDesc.setText(model.getSubTypeTitle());
        viewHolder.tvDesc.setSelected(selected);
        Glide.with(mContext).load(model.getImageUrl()).into(viewHolder.ivGift);
        // Only the image's selected state follows the model, unlike the description text.
        viewHolder.ivGift.setSelected(model.isSelected());
        viewHolder.mLayItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is the one captured when this row was bound.
                onItemClickListener.onItemClick(model, position);
            }
        });
    }

    public static class GiftViewHolder extends BaseViewHolder {
        private final AppCompatImageView ivGift;
        private final AppCompatTextView tvDesc;
        private final ConstraintLayout mLayItem;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_item);
            ivGift = itemView.findViewById(R.id.iv_gift_ticket);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GiftModel model, int position);
    }
}
