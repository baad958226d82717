/*
 * Lists invited friends, one row each with creation time, a masked mobile number, a level name and
 * an activation state. Rows that are not yet paid also show a remind button. seData copies the
 * given rows into the adapter's own list without notifying, so the view changes only after a
 * notify call or a re-layout. Taps on the remind button go to the CallBack set through
 * setCallBack.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.InvitationFriendsModel;

import java.util.ArrayList;
import java.util.List;

public class DirectFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and never null; seData copies into it, so later changes to the caller's
     * list do not show here.
     */
    private List<InvitationFriendsModel.RowsBean> datas = new ArrayList<>();
    private CallBack callBack;

    /**
     * A null list throws from addAll after the old rows have already been cleared.
     */
    public void seData(List<InvitationFriendsModel.RowsBean> list) {
        datas.clear();
        datas.addAll(list);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the application context and no parent, so the layout's root params are not
        // applied and the row takes the application's theme rather than the activity's.
        View view = View.inflate(viewGroup.getContext().getApplicationContext(), R.layout.layout_item_invitation_data, null);
        return new DirectFriendsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only DirectFriendsHolder instances are created, so this check passes for every holder
        // from this adapter.
        if (holder instanceof DirectFriendsHolder) {
            if (!TextUtils.isEmpty(datas.get(position).getGmtCreate())) {
                ((DirectFriendsHolder) holder).tvTime.setText(datas.get(position).getGmtCreate());
            } else {
                ((DirectFriendsHolder) holder).tvTime.setText("");
            }
            // The pattern keeps the first three and last four of eleven digits, e.g. 13812345678
            // becomes 138****5678; a number with no such run is shown unchanged.
            if (!TextUtils.isEmpty(datas.get(position).getMobile())) {
                ((DirectFriendsHolder) holder).tvPhone.setText(datas.get(position).getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                ((DirectFriendsHolder) holder).tvPhone.setText("");
            }
            if (!TextUtils.isEmpty(datas.get(position).getLevelName())) {
                ((DirectFriendsHolder) holder).tvLevel.setText(datas.get(position).getLevelName());
            } else {
                ((DirectFriendsHolder) holder).tvLevel.setText("--");
            }
            //0未支付；1已经支付
            if (datas.get(position).getPayStatus() == 1) {
                ((DirectFriendsHolder) holder).tvActivationStatus.setText("已激活");
                ((DirectFriendsHolder) holder).tvRemind.setVisibility(View.GONE);
            } else {
                ((DirectFriendsHolder) holder).tvActivationStatus.setText("未激活");
                ((DirectFriendsHolder) holder).tvRemind.setVisibility(View.VISIBLE);

                ((DirectFriendsHolder) holder).tvRemind.setOnClickListener(new View.OnClickListener() {
                    // Only unpaid rows get this listener; paid rows hide the button, so a listener
                    // left on a recycled holder cannot be tapped.
                    @Override
                    public void onClick(View view) {
                        // With no callback set, the tap does nothing; otherwise the raw, unmasked
                        // mobile and the row id are read at tap time from the bound position.
                        if (callBack != null) {
                            int userId = datas.get(position).getId();
                            callBack.showRemindPop(datas.get(position).getMobile(), userId);
                        }
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife.bind fills the annotated
     * fields by id.
     */
    static class DirectFriendsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_activation_status)
        TextView tvActivationStatus;
        @BindView(R.id.tv_remind)
        TextView tvRemind;

        public DirectFriendsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Implemented by the host to show a reminder for an unpaid friend, given the friend's phone
     * and id.
     */
    public interface CallBack {
        void showRemindPop(String phone, int userId);
    }


}
