/*
 * Renders BuyMemberModel.ListBean entries as item_black_gold_member rows, each holding an image
 * fetched with Glide, the entry's sub-type title and a value label in yuan. The adapter reads the
 * list reference it was constructed with, so changes to that list show only after the RecyclerView
 * is notified.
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

public class BlackGoldMember2Adapter extends RecyclerView.Adapter<BlackGoldMember2Adapter.BlackGoldMember2Holder>{

    private Context mContext;
    private List<BuyMemberModel.ListBean> mList;

    public BlackGoldMember2Adapter(Context context, List<BuyMemberModel.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public BlackGoldMember2Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_black_gold_member, viewGroup, false);
        BlackGoldMember2Holder llHolder = new BlackGoldMember2Holder(itemView);
        return llHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BlackGoldMember2Holder lLHolder, int i) {
        BuyMemberModel.ListBean bean = mList.get(i);
        String typeTitle = bean.getSubTypeTitle();
        // The image load uses the adapter's context rather than the row's; each bind of a recycled
        // holder starts a fresh request into the same image view.
        Glide.with(mContext).load(bean.getImageUrl()).into(lLHolder.itemBuyMemberIv);
        // For a denomination of 100 the label reads 价值100元.
        lLHolder.itemBuyMemberTvnum.setText("价值"+bean.getDenomination()+"元");
        lLHolder.itemBuyMemberTvName.setText(typeTitle);
    }

    @Override
    public int getItemCount() {
        // Zero is returned for a null list, so the adapter can be built before the data exists.
        if(mList!=null && mList.size()>0){
            return mList.size();
        }
        return 0;
    }

    public class BlackGoldMember2Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.itemBuyMember_iv)
        ImageView itemBuyMemberIv;

        @BindView(R.id.itemBuyMember_tvName)
        TextView itemBuyMemberTvName;

        @BindView(R.id.itemBuyMember_tvNum)
        TextView itemBuyMemberTvnum;

        public BlackGoldMember2Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
