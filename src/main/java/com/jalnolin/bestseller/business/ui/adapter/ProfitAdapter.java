/*
 * Shows a list of ProfitRow entries, one row each, with the creation time, the rebate as money,
 * the name and the product name. Rows come from the base adapter's datas list, and a tap on a row
 * is passed to the listener set through setOnItemClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.ProfitRow;
import com.jalnolin.bestseller.helper.UIHelper;

/**
 * 收益页-adapter
 */
public class ProfitAdapter extends BaseRecyclerAdapter<ProfitRow, ProfitAdapter.ProfitViewHolder> {
    @NonNull
    @Override
    public ProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params to
        // the row and leaves attaching the row to the RecyclerView.
        return new ProfitViewHolder(mInflater.inflate(R.layout.view_item_profit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProfitViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ProfitRow bean = datas.get(position);
        holder.tvTime.setText(bean.getGmtCreate());
        // Formatting the rebate, including the yuan unit, is left to UIHelper, so the row shows
        // whatever string that helper builds from getRebate().
        UIHelper.setMoneyTextWithYuan(holder.tvMoney, bean.getRebate());
        holder.tvSource.setText(bean.getName());
        holder.tvType.setText(bean.getProName());
        // A new listener is set on every bind, so a recycled row drops the previous item's
        // listener. The lambda keeps the bean and position from this bind.
        holder.mLayItem.setOnClickListener(view -> {
            // Taps are ignored until a listener is registered. The field is read at tap time, so a
            // listener set later also applies to rows already on screen.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

    /**
     * Looks up the row's views once when the holder is created, so binds only set text.
     */
    public static class ProfitViewHolder extends BaseViewHolder{
        private final LinearLayout mLayItem;
        private final AppCompatTextView tvTime;
        private final AppCompatTextView tvSource;
        private final AppCompatTextView tvType;
        private final AppCompatTextView tvMoney;

        public ProfitViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.ll_item);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvType = itemView.findViewById(R.id.tv_type);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }


    /**
     * Optional and replaceable at any time. Null means row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(ProfitRow data, int position);
    }

    public ProfitAdapter(Context context) {
        super(context);
    }
}
