/*
 * Shows ProfitOrder records as achievement rows and reports a tap on a row to an optional
 * listener, passing the order and its position. The last row gets its own view type so that only
 * holders created for it carry an extra 20dp bottom margin; every other row uses the same layout
 * without it. The holder looks up its views with findViewById rather than through ButterKnife.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.ProfitOrder;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.utils.SizeUtils;

public class AchievementAdapter extends BaseRecyclerAdapter<ProfitOrder, BaseViewHolder> {

    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public AchievementAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 orders, position 4 returns 2 and positions 0 to 3 return 0; with an
        // empty list, size() - 1 is -1, which no position matches.
        if (position == datas.size() - 1) {
            return 2;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseViewHolder holder;
        // Both branches inflate the same layout; the type 2 branch also sets the bottom margin,
        // and its cast requires mLayItem's layout params to be RecyclerView.LayoutParams. Keeping
        // this in a separate view type stops recycling from moving that margin onto ordinary rows.
        if (viewType == 2) {
            holder = new AchievementViewHolder(mInflater.inflate(R.layout.view_item_achievement, parent, false));
            ((RecyclerView.LayoutParams) ((AchievementViewHolder) holder).mLayItem.getLayoutParams()).bottomMargin = SizeUtils.dp2px(20);
        } else {
            holder = new AchievementViewHolder(mInflater.inflate(R.layout.view_item_achievement, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ProfitOrder order = datas.get(position);
        // Every holder created above is an AchievementViewHolder, so this check passes for both
        // view types.
        if (holder instanceof AchievementViewHolder) {
            AchievementViewHolder achievementViewHolder = (AchievementViewHolder) holder;
            achievementViewHolder.tvOrderId.setText(order.getOrderNo());
            UIHelper.setMoneyTextWithYuan(achievementViewHolder.tvOrderProfit,order.getRebate());
            achievementViewHolder.tvOrderType.setText(order.getName());
            // The selected state of the status image reflects whether the order has been obtained.
            achievementViewHolder.tvOrderStatus.setSelected(order.hasObtain());
            achievementViewHolder.mLayItem.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(order,position);
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProfitOrder data, int position);
    }

    public class AchievementViewHolder extends BaseViewHolder {

        public final AppCompatImageView tvOrderStatus;
        public final AppCompatTextView tvOrderId;
        public final AppCompatTextView tvOrderType;
        public final AppCompatTextView tvOrderProfit;
        public final ConstraintLayout mLayItem;

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_achievement);
            tvOrderId = itemView.findViewById(R.id.tv_order_value);
            tvOrderType = itemView.findViewById(R.id.tv_type_value);
            tvOrderProfit = itemView.findViewById(R.id.tv_bonus_value);
            tvOrderStatus = itemView.findViewById(R.id.iv_status_value);
        }
    }
}
