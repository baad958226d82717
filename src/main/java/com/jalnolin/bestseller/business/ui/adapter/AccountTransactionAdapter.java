/*
 * Binds the Trade records held by BaseRecyclerAdapter to rows of item_account_transaction, each
 * showing the creation time, type label, amount and remaining balance. The inflater and the datas
 * list come from the base class, and ButterKnife fills the holder's fields through the generated
 * binding class.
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
import com.jalnolin.bestseller.business.data.Trade;
import com.jalnolin.bestseller.helper.UIHelper;

/**
 * 资金操作记录adapter
 */
public class AccountTransactionAdapter extends BaseRecyclerAdapter<Trade, AccountTransactionAdapter.AccountTransactionHolder> {

    public AccountTransactionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AccountTransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_account_transaction, parent, false);
        return new AccountTransactionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountTransactionHolder holder, int position) {
        // Runs the base class's bind step before the row fields are written, so anything it sets
        // on these views can be overwritten below.
        super.onBindViewHolder(holder, position);
        Trade trade = datas.get(position);
        holder.tvTime.setText(trade.getGmtCreate());
        holder.tvOperationType.setText(trade.getTypeShow());
        holder.tvCapitalAccess.setText(trade.getMoney());
        // getTextColor supplies a color resource id, resolved through the item view's resources,
        // so the amount's color depends on the trade.
        holder.tvCapitalAccess.setTextColor(holder.itemView.getContext().getResources().getColor(trade.getTextColor()));
        // The balance goes through UIHelper.setMoneyText rather than setText, so its formatting
        // lives in that helper.
        UIHelper.setMoneyText(holder.tvAccountBalance,trade.getAccount());
    }

    public static class AccountTransactionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_operation_type)
        AppCompatTextView tvOperationType;
        @BindView(R.id.tv_capital_access)
        AppCompatTextView tvCapitalAccess;
        @BindView(R.id.tv_account_balance)
        AppCompatTextView tvAccountBalance;
        @BindView(R.id.ll_transaction)
        LinearLayout llTransaction;
        public AccountTransactionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
