/*
 * Lists growth records, one row per GrowthRecord, showing its creation time, task description and
 * growth points with the 分 suffix. setData copies the given records into the adapter's own list,
 * so later changes to the caller's list do not appear. setData does not notify the RecyclerView,
 * so the caller must do that after calling it.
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
import com.jalnolin.bestseller.business.data.GrowthRecord;

import java.util.ArrayList;
import java.util.List;

public class GrowthValuDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by this adapter and never reassigned, so it is never null.
     */
    private List<GrowthRecord> data = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with a null root gives the row no layout params from parent, so the layout
        // manager applies its defaults.
        View view = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_growth_valu_detailed, null);

        return new GrowthValuDetailedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GrowthValuDetailedHolder) {


            // A null or empty value shows as an empty string, which also clears text left from a
            // recycled row.
            if(!TextUtils.isEmpty(data.get(position).getGmtCreate())){

                ((GrowthValuDetailedHolder) holder).tvTime.setText(data.get(position).getGmtCreate());
            } else {
                ((GrowthValuDetailedHolder) holder).tvTime.setText("");
            }


            if(!TextUtils.isEmpty(data.get(position).getTaskDesc())){

                ((GrowthValuDetailedHolder) holder).tvType.setText(data.get(position).getTaskDesc());
            } else {
                ((GrowthValuDetailedHolder) holder).tvType.setText("");
            }

            ((GrowthValuDetailedHolder) holder).tvIngetral.setText(data.get(position).getGrowth()+"分");


        }

    }

    @Override
    public int getItemCount() {

        return data.size() == 0 ? 0 : data.size();
    }


    public void setData(List<GrowthRecord> mData) {

        // Clearing first makes this a replace, not an append; mData must be non-null for addAll.
        data.clear();
        data.addAll(mData);
    }


    static class GrowthValuDetailedHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_ingetral)
        TextView tvIngetral;
        @BindView(R.id.ll)
        LinearLayout ll;

        public GrowthValuDetailedHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
