/*
 * Lists bound bank cards in a picker, each row showing the opening bank with the card's last four
 * digits, a bank icon and a mark on the chosen row. The caller passes the card list in, selects a
 * row through setPosition, and receives taps through OnClickListener with the tapped card and its
 * position. Selection lives only in mCurPos, and each bind compares its position with it to show
 * or hide the mark.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.BindCard;
import com.jalnolin.bestseller.helper.UIHelper;

import java.util.List;

public class SelectPayPopAdapter extends RecyclerView.Adapter<SelectPayPopAdapter.PayPopHolder> {


    private OnClickListener mClickListener;
    private Context mContext;
    private List<BindCard> mList;
    /**
     * -1 matches no position, so no row shows the selection mark until setPosition is called.
     */
    private int mCurPos = -1;

    public SelectPayPopAdapter(Context mContext, List<BindCard> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public PayPopHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay_pop, viewGroup, false);
        return new PayPopHolder(inflate);
    }

    public void setPosition(int position) {
        mCurPos = position;
        // Rebinds every row so the previously marked row hides its mark and the new one shows it;
        // for example setPosition(2) leaves only row 2's indicator visible.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PayPopHolder payPopHolder, int position) {
        BindCard bindCard = mList.get(position);

        String bankCardNo = bindCard.getBankCardNo();

        String card;

        // Only numbers longer than four characters get a suffix: "12345678" becomes "(5678)",
        // while a null, empty or exactly four-character number leaves the title as the bank name
        // alone.
        if (!TextUtils.isEmpty(bankCardNo) && bankCardNo.length() > 4) {

            String substring = bankCardNo.substring(bankCardNo.length() - 4);

            card = "(" + substring + ")";
        } else {
            card = "";
        }

        String bank = bindCard.getOpeningBank() + card;

        payPopHolder.popSelectPayIvBankTitle.setText(bank);

        UIHelper.setBankIcon(payPopHolder.popSelectPayIvBankImg, bindCard.getOpeningBank());

        if (mCurPos == position) {
            payPopHolder.popSelectPayIvBank.setVisibility(View.VISIBLE);
        } else {
            payPopHolder.popSelectPayIvBank.setVisibility(View.GONE);
        }


        // The listener is checked when the row is bound, so rows bound before setOnClickListener
        // get no tap handler until they are bound again.
        if (mClickListener != null)
            payPopHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnItemClickListener(mList.get(position), position);
                }
            });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached while no card list has
        // been supplied.
        if (mList != null && mList.size() > 0)
            return mList.size();
        else return 0;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public interface OnClickListener {
        void OnItemClickListener(BindCard bindCard, int position);
    }

    public class PayPopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.popSelectPay_ivBankImg)
        ImageView popSelectPayIvBankImg;
        @BindView(R.id.popSelectPay_ivBankTitle)
        TextView popSelectPayIvBankTitle;
        @BindView(R.id.popSelectPay_ivBank)
        ImageView popSelectPayIvBank;

        public PayPopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
