/*
 * Shows NotifyMsg reminders in a list, one item_remind row per message, with the message type as
 * title, its creation time and its content. The inflater and the data list come from
 * BaseRecyclerAdapter, and this class only creates rows and fills their three text views.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.business.data.NotifyMsg;

public class RemindAdapter extends BaseRecyclerAdapter<NotifyMsg, RemindAdapter.RemindHolder> {

    public RemindAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RemindHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to RecyclerView.
        return new RemindHolder(mInflater.inflate(R.layout.item_remind, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RemindHolder viewHolder, int i) {
        NotifyMsg data = datas.get(i);
        viewHolder.tvTitle.setText(data.getType());
        viewHolder.tvTime.setText(data.getGmtCreate());
        viewHolder.tvContent.setText(data.getContent());
    }

    static class RemindHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        public RemindHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three fields through RemindAdapter$RemindHolder_ViewBinding, so the row
            // layout must contain tv_title, tv_time and tv_content or construction throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
