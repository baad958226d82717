/*
 * Lists CashRecord withdrawals, with each row showing the amount followed by the yuan sign, the
 * creation time and a status text coloured by status code. Rows are sorted into runs by
 * yearMonthDay. onBindViewHolder asks isItemHeader whether a row starts a new run, and only such
 * rows show the date line. The holder's views are bound by ButterKnife through the generated
 * binding class.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.business.data.CashRecord;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<CashRecord, WithdrawRecordAdapter.WithDrawalsRecordHolder> {

    public WithdrawRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WithDrawalsRecordHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        return new WithDrawalsRecordHolder(mInflater.inflate(R.layout.item_withdrawals_record,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawalsRecordHolder holder, int position) {
        final CashRecord data = datas.get(position);
        holder.tvMoney.setText(String.format("%s元", data.getAmount()));
        holder.tvTime.setText(data.getGmtCreate());
        holder.tvResult.setText(data.getCashRecordStatus());
        // Status "2" gets c_FF4E1E; any other value, including null or empty, gets c_2F3C47. Both
        // branches set a colour because holders are recycled.
        if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("2")) {
            holder.tvResult.setTextColor(mContext.getResources().getColor(R.color.c_FF4E1E));
        } else {
            holder.tvResult.setTextColor(mContext.getResources().getColor(R.color.c_2F3C47));
        }
        // The text is set either way and only visibility differs, so a reused holder never keeps a
        // stale header state.
        if (isItemHeader(position)) {
            holder.tvDate.setText(data.getYearMonthDay());
            holder.tvDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvDate.setVisibility(View.GONE);
            holder.tvDate.setText(data.getYearMonthDay());
        }
    }

    /**
     * @return boolean
     * @Description 判断是不是第一个
     */
    public boolean isItemHeader(int position) {
        // Position 0 always starts a group. Inside the list, a row is a header when its
        // yearMonthDay differs from the previous row's; positions past the end also report true.
        // Example: days A, A, B give true, false, true for positions 0 to 2.
        if (position == 0) {
            return true;
        } else if (position < this.datas.size() && position - 1 >= 0) {
            String yearMonthDay = this.datas.get(position - 1).getYearMonthDay();
            String yearMonthDay1 = this.datas.get(position).getYearMonthDay();
            if (yearMonthDay.equals(yearMonthDay1)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns the yearMonth value, which is coarser than the yearMonthDay used to decide headers.
     */
    public String getGroupName(int position) {
        return datas.get(position).getYearMonth();
    }


    /**
     * The fields are package-private and non-final so the generated binding can assign them and
     * later set them to null.
     */
    static class WithDrawalsRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result)
        AppCompatTextView tvResult;
        @BindView(R.id.tv_money)
        AppCompatTextView tvMoney;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        public WithDrawalsRecordHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
