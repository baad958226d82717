/*
 * Shows a list of products, one row per showGoods entry, with an image loaded by Glide, the
 * trimmed title, the current price and a struck-through old price. Prices are BigDecimal values
 * turned into text by string concatenation. A tapped row reports its position and the product's
 * int id to the listener, which must be set before the rows are bound.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.jalnolin.bestseller.business.data.showGoods;

import java.math.BigDecimal;
import java.util.List;

public class OrderPaySuccessAdapter extends RecyclerView.Adapter<OrderPaySuccessAdapter.OrderPayHolder> {
    private List<showGoods> mList; //下单成功页面推荐商品
    private Context mContext;
    private OrderPaySuccessAdapter.OnClickListener mClickListener;

    public OrderPaySuccessAdapter(Context context, List<showGoods> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public OrderPayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pay_success,parent,false);
        return new OrderPayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPayHolder holder, int position) {
        showGoods showGoods = mList.get(position);
        String likeImg = showGoods.getLikeImg();
        BigDecimal frontPrice = showGoods.getPriceShow();
        BigDecimal behindPrice = showGoods.getPrice();
        // trim() is called on getName() directly, so a null name throws here before the row's
        // views are filled.
        String goodTitle = showGoods.getName().trim();
        //图片背景
        Glide.with(mContext).load(likeImg).into(holder.itemPaySuccessIvBg);
        //减价后的价钱
        holder.itemPaySuccessTvNewPrice.setText(""+frontPrice);
        //减价划线的价钱
        holder.itemPaySuccessTvOldPrice.getPaint().setFlags(
                holder.itemPaySuccessTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is added to the paint's existing flags on every bind. So each recycled
        // holder shows the struck-through style the same way.
        holder.itemPaySuccessTvOldPrice.setText(""+behindPrice);
        //商品名字
        holder.itemPaySuccessTvTitle.setText(goodTitle);
        // The listener is read at bind time; rows bound before setOnClickListener get no click
        // handler until they are rebound.
        if(mClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id passed is the product's own id, not the position, so the caller can
                    // act on the product even if the list order changes.
                    mClickListener.OnItemClickListener(position,showGoods.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached while mList is null.
        if(mList != null && mList.size()>0) {
            return mList.size();
        }else {
            return 0;
        }
    }

    public class OrderPayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemPaySuccess_ivBg)
        ImageView itemPaySuccessIvBg;
        @BindView(R.id.itemPaySuccess_tvTitle)
        TextView itemPaySuccessTvTitle;
        @BindView(R.id.itemPaySuccess_tvNewPrice)
        TextView itemPaySuccessTvNewPrice;
        @BindView(R.id.itemPaySuccess_tvOldPrice)
        TextView itemPaySuccessTvOldPrice;

        public OrderPayHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnClickListener (OrderPaySuccessAdapter.OnClickListener listener){
        this.mClickListener = listener;
    }

    public interface OnClickListener{
        public void OnItemClickListener(int position,int id);
    }
}
