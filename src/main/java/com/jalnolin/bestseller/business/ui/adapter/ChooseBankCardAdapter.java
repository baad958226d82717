/*
 * Lists bound bank cards so the user can pick one. Each row shows the opening bank's name, the
 * card-number text and the icon set through UIHelper, and a check mark when the card's isSelected
 * flag is true. Tapping a row only reports the card and its position to the listener. Moving the
 * selection therefore means updating the BindCard flags from outside and refreshing the list.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.helper.UIHelper;

public class ChooseBankCardAdapter extends BaseRecyclerAdapter<BindCard, ChooseBankCardAdapter.ChooseBankViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ChooseBankCardAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ChooseBankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the application context with no parent. It is not attached
        // here; RecyclerView attaches it when it lays out the item.
        View itemView = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_choose_bank_card, null);

        return new ChooseBankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseBankViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final BindCard card = datas.get(position);
        holder.tvBankCardName.setText(card.getOpeningBank());
        UIHelper.setBankCardTail(holder.tvBankCardType, card.getBankCardNo());
        UIHelper.setBankIcon(holder.imgIcon, card.getOpeningBank());

        // GONE is used rather than INVISIBLE, so an unselected row does not keep space for the
        // mark.
        holder.imgBechoosed.setVisibility(card.isSelected() ? View.VISIBLE : View.GONE);

        // The tap target is the card's ConstraintLayout, not the whole item view. The listener is
        // read when the tap happens, and the position passed is the one from bind time.
        holder.ccBankCard.setOnClickListener(v ->{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(card, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ChooseBankViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        AppCompatImageView imgIcon;
        @BindView(R.id.tv_bank_card_name)
        AppCompatTextView tvBankCardName;
        @BindView(R.id.tv_bank_card_type)
        AppCompatTextView tvBankCardType;
        @BindView(R.id.img_bechoosed)
        AppCompatImageView imgBechoosed;
        @BindView(R.id.cl_bank_card)
        ConstraintLayout ccBankCard;

        public ChooseBankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BindCard bindCard, int position);
    }
}
