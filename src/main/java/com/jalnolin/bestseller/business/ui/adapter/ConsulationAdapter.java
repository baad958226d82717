/*
 * Shows a list of notice items, each with an image, a title, an excerpt, an online time and a view
 * count. Rows are inflated from item_consultation into ConsulationHolder, whose views ButterKnife
 * binds. onBindViewHolder fills them from the NoticeItem at that position and forwards taps on the
 * row's container to the listener set with setOnItemClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.business.data.NoticeItem;

public class ConsulationAdapter extends BaseRecyclerAdapter<NoticeItem, ConsulationAdapter.ConsulationHolder> {
    private OnItemClickListener onItemClickListener;

    public ConsulationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ConsulationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot set to false lets the row's layout parameters be
        // resolved against the list, while RecyclerView still does the attaching.
        return new ConsulationAdapter.ConsulationHolder(mInflater.inflate(R.layout.item_consultation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConsulationHolder holder, int position) {
        final NoticeItem noticeItem = datas.get(position);
        Glide.with(mContext).load(noticeItem.getImageUrl()).into(holder.imgIcon);
        holder.tvTitle.setText(noticeItem.getDescription());
        holder.tvContent.setText(noticeItem.getExcerpt());
        // Example: a read count of 250 gives 250人看过. The + "" turns the count into the string that
        // %s expects.
        holder.tvNum.setText(String.format("%s人看过", noticeItem.getReadCount() + ""));
        holder.tvTime.setText(noticeItem.getOnlineTime());
        // The listener is read when the tap happens, so one set after binding still receives it.
        // The position passed is the one from bind time.
        holder.mLayItem.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(noticeItem, position);
            }
        });
    }

    /**
     * Extends RecyclerView.ViewHolder directly, unlike the ticket and bank-card holders, which
     * extend BaseViewHolder.
     */
    static class ConsulationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        ConstraintLayout mLayItem;
        @BindView(R.id.img_icon)
        AppCompatImageView imgIcon;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_num)
        AppCompatTextView tvNum;

        public ConsulationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(NoticeItem noticeItem, int position);
    }
}
