/*
 * Shows card wash records in a list, one item_wash_record row per CardRecord, with the record's
 * creation time and its shop name. Rows are inflated through the base adapter's mInflater and read
 * from its datas list by position. The creation time is parsed from a pattern using the Chinese
 * year, month and day characters and rewritten as a dash-separated timestamp.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.CardRecord;
import com.jalnolin.bestseller.utils.TimeUtils;

import org.apache.commons.lang3.StringUtils;

public class WashRecordAdapter extends BaseRecyclerAdapter<CardRecord,
        WashRecordAdapter.WashRecordViewHolder> {

    public WashRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WashRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WashRecordViewHolder(mInflater.inflate(R.layout.item_wash_record, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull WashRecordViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final CardRecord data = datas.get(position);
        // The time text is filled when gmtCreate is non-empty, and cleared otherwise.
        if (!StringUtils.isEmpty(data.getGmtCreate())) {
            // Both patterns carry the same fields, so only the separators change: the 年, 月 and 日
            // markers in the stored text become dashes, and the clock part stays the same.
            long l = TimeUtils.string2Millis(data.getGmtCreate(), "yyyy年MM月dd日 HH:mm:ss");
            String millis2String = TimeUtils.millis2String(l, "yyyy-MM-dd HH:mm:ss");
            holder.mTvTime.setText(millis2String);
        } else {
            // A recycled holder may still show the previous row's time, so the text is cleared
            // explicitly.
            holder.mTvTime.setText("");
        }
        holder.mTvDesc.setText(data.getShopName());
    }

    public static class WashRecordViewHolder extends BaseViewHolder {
        private final AppCompatTextView mTvTime;
        private final AppCompatTextView mTvDesc;

        /**
         * Both views are looked up once per holder, so each bind only sets text.
         */
        public WashRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
