/*
 * Shows OperateModel entries, each as an icon from the model's resource id and a title from its
 * operation type's value. Rows come from the base adapter's datas list and are inflated with its
 * mInflater. A tap on a row is passed to an optional OnItemClickListener along with the item and
 * the position it was bound at.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.OperateModel;

public class HomeOperatingAdapter extends BaseRecyclerAdapter<OperateModel, HomeOperatingAdapter.HomeOperateHolder> {

    private OnItemClickListener onItemClickListener;

    public HomeOperatingAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HomeOperateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeOperateHolder(mInflater.inflate(R.layout.item_home_operating, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeOperateHolder holder, final int position) {
        // The base class's onBindViewHolder runs before this row's views are filled.
        super.onBindViewHolder(holder, position);
        final OperateModel item = datas.get(position);

        holder.ivLogo.setImageResource(item.getResId());
        holder.tvTitle.setText(item.getOpeType().getValue());

        // The listener is looked up at click time, so one set after binding still receives clicks;
        // with none set, the tap does nothing.
        holder.mLayItem.setOnClickListener(v -> {
            if (null != onItemClickListener)
                onItemClickListener.onItemClick(item, position);
        });

    }

    public static class HomeOperateHolder extends BaseViewHolder {
        ConstraintLayout mLayItem;

        AppCompatImageView ivLogo;

        AppCompatTextView tvTitle;

        public HomeOperateHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found by id directly, so an id missing from item_home_operating leaves its
            // field null.
            mLayItem = itemView.findViewById(R.id.cl_item);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped model and the position it had when its row was bound.
         */
        void onItemClick(OperateModel item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }
}
