/*
 * Lists invited friends in a RecyclerView, one row per record in an internal list. seData replaces
 * that list's contents. Each bind writes the record's creation time, masked mobile number, level
 * name and activation state into the row, and it always hides the reminder area.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.InvitationFriendsModel;

import java.util.ArrayList;
import java.util.List;

public class IndirectFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InvitationFriendsModel.RowsBean> datas = new ArrayList<>();

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not leak in. The argument must not be null, and rows redraw only after the adapter is
     * notified.
     */
    public void seData(List<InvitationFriendsModel.RowsBean> list) {
        datas.clear();
        datas.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext().getApplicationContext(), R.layout.layout_item_invitation_data, null);
        IndirectFriendsHolder holder = new IndirectFriendsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndirectFriendsHolder) {
            IndirectFriendsHolder viewHolder = (IndirectFriendsHolder) holder;
            viewHolder.llRemind.setVisibility(View.GONE);
            // Every field is written on each bind, as blank text when the value is missing,
            // because holders are reused and would otherwise keep the previous record's values.
            if (!TextUtils.isEmpty(datas.get(position).getGmtCreate())) {
                viewHolder.tvTime.setText(datas.get(position).getGmtCreate());
            } else {
                viewHolder.tvTime.setText("");
            }
            if (!TextUtils.isEmpty(datas.get(position).getMobile())) {
                // The pattern keeps the first three and last four of eleven consecutive digits, so
                // 13812345678 becomes 138****5678. A number without such a run is shown unchanged.
                viewHolder.tvPhone.setText(datas.get(position).getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                viewHolder.tvPhone.setText("");
            }
            if (!TextUtils.isEmpty(datas.get(position).getLevelName())) {
                viewHolder.tvLevel.setText(datas.get(position).getLevelName());
            } else {
                viewHolder.tvLevel.setText("--");
            }

            // Only a payStatus of 1 counts as activated, and every other value shows the
            // not-activated label.
            if (datas.get(position).getPayStatus() == 1) {
                viewHolder.tvActivationStatus.setText("已激活");
            } else {
                viewHolder.tvActivationStatus.setText("未激活");
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class IndirectFriendsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_activation_status)
        TextView tvActivationStatus;
        @BindView(R.id.ll_remind)
        LinearLayout llRemind;
        @BindView(R.id.tv_remind)
        TextView tvRemind;

        public IndirectFriendsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
