/*
 * Adapter for invite task rows built on BaseRecyclerAdapter with TaskModel items. The base class
 * receives the context through the constructor. Each holder inflates item_member_center and binds
 * tvTaskName, tvIncreaseIntegral, tvTaskState and conBg through ButterKnife.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.business.data.TaskModel;

public class InviteTaskAdapter extends BaseRecyclerAdapter<TaskModel, InviteTaskAdapter.InviteTaskHolder> {

    public InviteTaskAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public InviteTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the row's XML root are not applied, so
        // RecyclerView gives the row default layout params when it adds it.
        View view = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_member_center, null);
        InviteTaskHolder holder = new InviteTaskHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteTaskHolder holder, int position) {
    }

    static class InviteTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_increase_integral)
        TextView tvIncreaseIntegral;
        @BindView(R.id.tv_task_state)
        TextView tvTaskState;
        @BindView(R.id.con_bg)
        ConstraintLayout conBg;

        public InviteTaskHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, itemView);

        }
    }
}
