/*
 * Lists goods from a list of RowsBean: each row shows the picture, name, description, display
 * price and the crossed-out regular price. The adapter keeps the caller's list itself, not a copy,
 * so changes made by the caller show once the adapter is notified. Clicks report the position and
 * the goods id to the listener from setOnClickListener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.GoodsListModel;

import java.math.BigDecimal;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsListHolder> {
    private Context mContext;
    private List<GoodsListModel.RowsBean> mList;
    private OnClickListener mClickListener;

    public GoodsListAdapter(Context mContext, List<GoodsListModel.RowsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public GoodsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
        return new GoodsListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListHolder holder, int position) {
        GoodsListModel.RowsBean rowsBean = mList.get(position);
        String mediuImg = rowsBean.getMediuImg();
        String name = rowsBean.getName();
        String description = rowsBean.getDescription();
        BigDecimal price = rowsBean.getPrice();
        BigDecimal showPrice = rowsBean.getShowPrice();
        Glide.with(mContext).load(mediuImg).into(holder.goodsListIv);
        holder.goodsListTv1.setText(name);
        // A null or empty description shows as empty text.
        holder.goodsListTv2.setText(TextUtils.isEmpty(description) ? "" : description);
        // The BigDecimal is turned into text by string concatenation, so a showPrice of 12.50
        // shows as "¥ 12.50".
        holder.goodsListTv3.setText("¥ " + showPrice);
        // Strike-through is added to the existing paint flags, which stay as they are. It marks
        // the original price.
        holder.goodsListTv4.setPaintFlags(holder.goodsListTv4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.goodsListTv4.setText("¥ " + price);

        // The listener is checked at bind time, so rows bound before setOnClickListener get no
        // click handler until they are bound again.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.OnItemClickListener(position, rowsBean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public class GoodsListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsList_iv)
        ImageView goodsListIv;
        @BindView(R.id.goodsList_tv1)
        TextView goodsListTv1;
        @BindView(R.id.goodsList_tv2)
        TextView goodsListTv2;
        @BindView(R.id.goodsList_tv3)
        TextView goodsListTv3;
        @BindView(R.id.goodsList_tv4)
        TextView goodsListTv4;

        public GoodsListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnClickListener {
        void OnItemClickListener(int pos, int id);
    }
}
