/*
 * Shows each TaskModel from the base adapter's datas as a row with its description, its growth
 * points and a state label. A task whose growth was already taken shows a completed label with no
 * click; a done task offers a button that calls doGetGrowth; any other task calls onDoTask. Both
 * callbacks receive the model and its position and look up the listener at click time, so it can
 * be set after binding.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.TaskModel;
import com.jalnolin.bestseller.helper.UIHelper;

public class PerSonalTaskAdapter extends BaseRecyclerAdapter<TaskModel, PerSonalTaskAdapter.PersonalTaskHolder> {

    private OnTaskListener onTaskListener;

    public PerSonalTaskAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PersonalTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonalTaskHolder(mInflater.inflate(R.layout.item_member_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalTaskHolder holder, int i) {
        TaskModel model = datas.get(i);
        holder.tvTaskName.setText(model.getTaskDesc());
        // Checked before isDone(), so a task that is both done and already rewarded falls into
        // this branch.
        if (model.hasGetGrowth()) {
            holder.tvTaskState.setText("已完成");
            UIHelper.setBackgroundDrawable(mContext, holder.tvTaskState, R.drawable.shape_corner5_color_ffdab5);
            // Clearing the click listener matters because the holder may be recycled from a row
            // that still had one.
            holder.tvTaskState.setOnClickListener(null);
            holder.tvIncreaseIntegral.setText(String.format("+ %s分", model.getTaskGrowth()));
        } else if (model.isDone()) {
            holder.tvTaskState.setText("领成长值");
            UIHelper.setBackgroundDrawable(mContext, holder.tvTaskState, R.drawable.shape_corner5_colorfa6432);
            holder.tvTaskState.setOnClickListener(view -> {
                if (onTaskListener != null) {
                    onTaskListener.doGetGrowth(model, i);
                }
            });
            holder.tvIncreaseIntegral.setText(String.format("+ %s分", model.getTaskGrowth()));
        } else {
            holder.tvTaskState.setText("");
            UIHelper.setBackgroundDrawable(mContext, holder.tvTaskState, R.drawable.shape_corner5_color_ff9000);
            holder.tvTaskState.setOnClickListener(view -> {
                if (onTaskListener != null) {
                    onTaskListener.onDoTask(model, i);
                }
            });
            // The growth text is set the same way in all three branches, e.g. getTaskGrowth() of
            // 10 shows "+ 10分".
            holder.tvIncreaseIntegral.setText(String.format("+ %s分", model.getTaskGrowth()));
        }
    }

    public void setOnTaskListener(OnTaskListener onTaskListener) {
        this.onTaskListener = onTaskListener;
    }

    public interface OnTaskListener {
        void doGetGrowth(TaskModel task, int position);

        void onDoTask(TaskModel task, int position);
    }

    static class PersonalTaskHolder extends BaseViewHolder {
        @BindView(R.id.tv_task_name)
        AppCompatTextView tvTaskName;
        @BindView(R.id.tv_increase_integral)
        AppCompatTextView tvIncreaseIntegral;
        @BindView(R.id.tv_task_state)
        AppCompatTextView tvTaskState;
        @BindView(R.id.con_bg)
        ConstraintLayout conBg;

        public PersonalTaskHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
