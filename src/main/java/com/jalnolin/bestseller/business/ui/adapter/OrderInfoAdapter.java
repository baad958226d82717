/*
 * Lists order image URLs as thumbnails plus one extra trailing cell. When mNeedCommit is 1 each
 * image shows a delete icon and the trailing cell shows an add picture; when it is 0 the delete
 * icons are hidden and the trailing cell is hidden. Taps on a cell and on its delete icon go to
 * one listener with the bound position.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;

import java.util.List;

public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.OrderInfoHolder> {

    private List<String> mList;//传过来的图片的集合
    private Context mContext;
    /**
     * Only 0 and 1 change the delete icon's visibility; other values leave it untouched.
     */
    private int mNeedCommit; //是否是提交订单那页，是则有发布图片那一项
    private OnClickListener mClickListener;

    public OrderInfoAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public OrderInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info, parent, false);
        return new OrderInfoHolder(view);
    }

    /**
     * 是否是需要提交订单页面，即需要上传图片
     */
    public void setNeedCommit(int i) {
        mNeedCommit = i;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderInfoHolder holder, final int position) {
        // Positions below the list size are images; the single extra position equal to
        // mList.size() is the trailing add cell. Example: with 3 URLs, positions 0 to 2 load URLs
        // and position 3 is the add cell.
        if (position < mList.size()) {
            String s = mList.get(position);
            holder.itemOrderInfoIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(s).into(holder.itemOrderInfoIv);
            if (mNeedCommit == 0) {
                //没有编辑权限，不需要显示删除按钮
                holder.itemOrderInfoIvDelete.setVisibility(View.GONE);
            } else if (mNeedCommit == 1) {
                holder.itemOrderInfoIvDelete.setVisibility(View.VISIBLE);
            }
        } else {
            if (mNeedCommit == 1) {
                holder.itemOrderInfoIv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.order_info_add).centerCrop().into(holder.itemOrderInfoIv);
                holder.itemOrderInfoIvDelete.setVisibility(View.GONE);
            } else {
                holder.itemOrderInfoIv.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.order_info_add).centerCrop().into(holder.itemOrderInfoIv);
            }
        }
        // The same listener receives both kinds of tap; for the trailing cell the position equals
        // the list size, which the caller can use to tell an add tap from an image tap.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.OnItemClickListener(position);
                }
            });
            //删除图片点击事件
            holder.itemOrderInfoIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onDeleteImgListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Never zero: even an empty list yields one cell, the trailing one.
        return mList.size() + 1;//+1添加图片
    }


    public class OrderInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemOrderInfo_iv)
        ImageView itemOrderInfoIv;
        @BindView(R.id.itemOrderInfo_ivDelete)
        ImageView itemOrderInfoIvDelete;

        public OrderInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnClickListener(OrderInfoAdapter.OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        public void OnItemClickListener(int position);

        public void onDeleteImgListener(int position);
    }
}
