/*
 * Shows each bound card with the bank name, the card-number tail and the bank icon, reusing
 * ChooseBankCardAdapter's view holder and item layout. The chosen mark from that layout is hidden
 * here, and a tap on the card area reports the card and its position to the listener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.helper.UIHelper;

/**
 * Lists the user's bound cards in the card-choice row; tapping a card reports it for unbinding.
 */
public class MyBankCardAdapter extends BaseRecyclerAdapter<BindCard, ChooseBankCardAdapter.ChooseBankViewHolder> {

    private OnBindCardOperationListener onBindCardOperationListener;

    public MyBankCardAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ChooseBankCardAdapter.ChooseBankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseBankCardAdapter.ChooseBankViewHolder(mInflater.inflate(R.layout.item_choose_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseBankCardAdapter.ChooseBankViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final BindCard card = datas.get(position);
        holder.tvBankCardName.setText(card.getOpeningBank());
        UIHelper.setBankCardTail(holder.tvBankCardType, card.getBankCardNo());
        UIHelper.setBankIcon(holder.imgIcon, card.getOpeningBank());
        // The layout's chosen mark is hidden on each bind, as this list marks no card as chosen.
        holder.imgBechoosed.setVisibility(View.GONE);
        // Only ccBankCard takes the tap; with no listener set the tap does nothing.
        holder.ccBankCard.setOnClickListener(v -> {
            if (onBindCardOperationListener != null) {
                onBindCardOperationListener.onOperation(card, position);
            }
        });
    }

    public void setOnBindCardOperationListener(OnBindCardOperationListener onBindCardOperationListener) {
        this.onBindCardOperationListener = onBindCardOperationListener;
    }

    public interface OnBindCardOperationListener {
        void onOperation(BindCard bindCard, int position);
    }
}
