/*
 * Shows product items on top of BaseRecyclerAdapter, each row with a logo loaded by Glide, the
 * name, an optional period, the settlement start and a bonus line. When an item has no rebate
 * text, the cached user's pay and auth status decide whether the empty bonus line keeps its space
 * or collapses. Taps go to an optional OnItemClickListener, which SubProductAdapter uses to
 * forward clicks from its nested grids.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.ProductItem;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.cache.UserCache;

public class SubFragmentAdapter extends BaseRecyclerAdapter<ProductItem, SubFragmentAdapter.SubProductHolder> {

    private OnItemClickListener onItemClickListener;

    public SubFragmentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SubProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SubProductHolder(mInflater.inflate(R.layout.item_sub_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubProductHolder holder, int i) {
        ProductItem data = datas.get(i);
        Glide.with(mContext).load(data.getImageUrl()).into(holder.imgLogo);

        // 放款周期
        String period = data.getPeriod();
        // An empty period hides the label with INVISIBLE, so it still takes its space in the row;
        // a null period counts as empty.
        if (!TextUtils.isEmpty(period)) {
            holder.tvCycle.setVisibility(View.VISIBLE);
            holder.tvCycle.setText(period);
        } else {
            holder.tvCycle.setVisibility(View.INVISIBLE);
        }

        holder.tvName.setText(data.getProName());


        if (!TextUtils.isEmpty(data.getRebate())) {
            holder.tvBonus.setVisibility(View.VISIBLE);

            // A rebate that already contains 奖金 is shown unchanged; any other, such as "100", gets
            // the prefix and becomes "奖金:100".
            if (data.getRebate().contains("奖金")) {
                holder.tvBonus.setText(data.getRebate());
            } else {
                String rebate = "奖金:" + data.getRebate();
                holder.tvBonus.setText(rebate);
            }


        } else {

            // 无奖金时按缓存用户的交款与认证状态决定奖金栏的显示方式
            UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();

            if (userInfoModel != null) {

                int payStatus = userInfoModel.getPayStatus(); // 0:未交款 1:已交款
                int authStatus = userInfoModel.getAuthStatus(); // 0:未认证 1:已认证

                // Worked cases: pay 0 and auth 0 collapse the line (GONE); pay 0 with auth 1, or
                // pay 1 with any auth, keep its space empty (INVISIBLE); any other pair, such as
                // pay 2, collapses it.
                if (payStatus == 0 && authStatus == 0) {

                    holder.tvBonus.setVisibility(View.GONE);
                } else if (payStatus == 0 && authStatus == 1) {
                    holder.tvBonus.setVisibility(View.INVISIBLE);
                } else if (payStatus == 1) {
                    holder.tvBonus.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvBonus.setVisibility(View.GONE);
                }

            } else {
                // Without a cached user the bonus line collapses, as in the unpaid and unverified
                // case.
                holder.tvBonus.setVisibility(View.GONE);
            }
        }

        holder.tvTimeSettlement.setText(data.getSettleStart());

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps; the item and position passed are the ones captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, i);
            }
        });
    }

    static class SubProductHolder extends BaseViewHolder {

        @BindView(R.id.img_logo)
        AppCompatImageView imgLogo;

        @BindView(R.id.tv_name)
        AppCompatTextView tvName;

        @BindView(R.id.tv_cycle)
        AppCompatTextView tvCycle;

        @BindView(R.id.tv_time_settlement)
        AppCompatTextView tvTimeSettlement;

        @BindView(R.id.tv_bonus)
        AppCompatTextView tvBonus;

        public SubProductHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(ProductItem data, int i);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
