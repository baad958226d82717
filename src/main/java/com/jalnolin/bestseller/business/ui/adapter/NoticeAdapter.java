/*
 * Lists notices in a RecyclerView, one item_notice row per NoticeItem, using the inflater and data
 * list inherited from BaseRecyclerAdapter. Each row shows the item's description and online time.
 * A tap on the row container is reported, with the item and its position, to the listener set
 * through setOnItemClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.business.data.NoticeItem;

public class NoticeAdapter extends BaseRecyclerAdapter<NoticeItem, NoticeAdapter.NoticeHolder> {


    private OnItemClickListener onItemClickListener;

    public NoticeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    @NonNull
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new NoticeHolder(mInflater.inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        final NoticeItem item = datas.get(position);

        holder.tvTitle.setText(item.getDescription());
        holder.tvTime.setText(item.getOnlineTime());

        // The listener is read at tap time rather than bind time, so it can be set or replaced at
        // any point. Taps are ignored while it is null.
        holder.mLayItem.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(item, position);
            }

        });
    }


    /**
     * Its package-private fields let the binding class in this package assign the views directly.
     */
    static class NoticeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.ll)
        LinearLayout mLayItem;

        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passing null turns off click reporting for every row, including rows already bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(NoticeItem item, int position);

    }

}
