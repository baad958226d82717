/*
 * Shows a list of member items, each with an image, a value-and-title label and a check mark.
 * Items come from the list given to the constructor. checkGift supplies a map keyed by adapter
 * position whose keys decide which rows show the check mark, then redraws all rows. A click
 * listener, once set, receives the tapped row's position.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.BuyMemberModel;

import java.util.List;
import java.util.Map;

public class BuyMemberAdapter extends RecyclerView.Adapter<BuyMemberAdapter.BuyMemberHolder> {
    private List<BuyMemberModel.ListBean> mList;
    private Context mContext;
    private OnClickListener mClickListener;
    /**
     * Keys are adapter positions; only key presence is read here, the values are not. While null,
     * no row is checked.
     */
    private Map<Integer, BuyMemberModel.ListBean> mGiftMap;

    public BuyMemberAdapter(Context mContext, List<BuyMemberModel.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the whole selection and rebinds every row, so a caller that edits the same map in
     * place must still call this to refresh the list.
     */
    public void checkGift(Map<Integer, BuyMemberModel.ListBean> mGiftMap) {
        this.mGiftMap = mGiftMap;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BuyMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_member, parent, false);
        return new BuyMemberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyMemberHolder holder, int position) {
        BuyMemberModel.ListBean model = mList.get(position);
        String imageurl = model.getImageUrl();
        int denomination = model.getDenomination();
        String title = model.getSubTypeTitle();
        Glide.with(mContext).load(imageurl).into(holder.itemBuyMemberIv);
        // The denomination goes after the value prefix and the title on a second line; for
        // example, 100 and title X show 100 on the first line and X below it.
        holder.itemBuyMemberTvName.setText("价值" + denomination + "元 \n" + title);
        try {
            // Unchecked rows are set to GONE rather than left alone, because holders are reused
            // and may still show an earlier row's mark.
            if (mGiftMap != null && mGiftMap.containsKey(position)) {
                holder.itemBuyMemberIvCheck.setVisibility(View.VISIBLE);
            } else {
                holder.itemBuyMemberIvCheck.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached only while binding, so one set later reaches a row only when
        // that row is bound again.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(v -> mClickListener.OnItemClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void OnItemClickListener(int id);
    }

    public class BuyMemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemBuyMember_iv)
        ImageView itemBuyMemberIv;
        @BindView(R.id.itemBuyMember_ivCheck)
        ImageView itemBuyMemberIvCheck;
        @BindView(R.id.itemBuyMember_tvName)
        TextView itemBuyMemberTvName;

        public BuyMemberHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class, so they are non-null
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
