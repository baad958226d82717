/*
 * Shows recommended products as cards with an image loaded by Glide, the product name, the period
 * and a rebate line. When a product has no rebate, the cached user's pay and auth status decide
 * whether that line is hidden or just left blank. A tap on a card reports its position and product
 * id to the registered OnClickListener.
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

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.cache.UserCache;

import java.util.List;

public class RecommendCardAdapter extends RecyclerView.Adapter<RecommendCardAdapter.RecommendCardHolder> {

    private Context mContext;
    /**
     * The caller's list is kept as given, not copied. Changes the caller makes to it show up after
     * the adapter is notified, and a null list shows no cards.
     */
    private List<ProductItem> mList;
    private OnClickListener mClickListener;

    public RecommendCardAdapter(Context context, List<ProductItem> list) {
        mContext = context;
        mList = list;
    }


    @NonNull
    @Override
    public RecommendCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recommend_card, parent, false);
        return new RecommendCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendCardHolder holder, final int position) {
        final ProductItem productItem = mList.get(position);
        // Glide is tied to the context given to the constructor rather than to the parent view's
        // context.
        Glide.with(mContext).load(productItem.getImageUrl()).into(holder.itemRecommendCardIv);
        String proName = productItem.getProName();
        String period = productItem.getPeriod();
        holder.itemRecommendCardTv1.setText(proName);
        holder.itemRecommendCardTv2.setText(period);

        // A non-empty rebate always makes the line visible again, which matters on a recycled card
        // that was hidden for an earlier product.
        if (!TextUtils.isEmpty(productItem.getRebate())) {
            holder.itemRecommendCardTv3.setVisibility(View.VISIBLE);
            holder.itemRecommendCardTv3.setText(productItem.getRebate());
        } else {
            /*
             * 返利为空时按缴纳与认证状态处理佣金栏:
             * payStatus == 0 && authStatus == 0: 隐藏
             * payStatus == 0 && authStatus == 1: 占位但不显示
             * payStatus == 1: 占位但不显示
             * 其它状态或无用户信息: 隐藏
             */
            final UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();
            // With no cached user, the rebate line is hidden. Each branch sets a visibility, so a
            // recycled card never keeps the previous product's state.
            if (userInfoModel != null) {
                final int payStatus = userInfoModel.getPayStatus();
                final int authStatus = userInfoModel.getAuthStatus();
                if (0 == payStatus && 0 == authStatus) {
                    holder.itemRecommendCardTv3.setVisibility(View.GONE);
                } else if (0 == payStatus && 1 == authStatus) {
                    holder.itemRecommendCardTv3.setVisibility(View.INVISIBLE);
                } else if (1 == payStatus) {
                    holder.itemRecommendCardTv3.setVisibility(View.INVISIBLE);
                } else {
                    holder.itemRecommendCardTv3.setVisibility(View.GONE);
                }
            } else {
                holder.itemRecommendCardTv3.setVisibility(View.GONE);
            }
        }


        // The listener is reset on each bind and keeps this bind's position and product. It does
        // nothing while no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.OnItemClickListener(position, productItem.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero cards.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class RecommendCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemRecommendCard_iv)
        ImageView itemRecommendCardIv;
        @BindView(R.id.itemRecommendCard_tv1)
        TextView itemRecommendCardTv1;
        @BindView(R.id.itemRecommendCard_tv2)
        TextView itemRecommendCardTv2;
        @BindView(R.id.itemRecommendCard_tv3)
        TextView itemRecommendCardTv3;

        public RecommendCardHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView. Each view must exist with the
            // annotated type, or the lookup fails.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback is named OnItemClickListener and receives the card position and the product id
     * from getId().
     */
    public interface OnClickListener {
        void OnItemClickListener(int position, String productId);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

}
