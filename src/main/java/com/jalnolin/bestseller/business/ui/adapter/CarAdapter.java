/*
 * Lists cars as cards showing a cover image, a brand-and-model title, the configuration, an
 * optional guide price, a price line and a bonus tag. The data list and inflater come from
 * BaseRecyclerAdapter. Each bind reads the cached user info and picks the tag text from its pay
 * and auth status. The last card gets an extra bottom margin. Tapping a card passes its model and
 * position to the listener set through setOnItemCLickLitener.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.data.CarModel;
import com.jalnolin.bestseller.business.data.UserInfoModel;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.helper.UIHelper;
import com.jalnolin.bestseller.utils.SizeUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * @Desc：车辆信息适配器
 */
public class CarAdapter extends BaseRecyclerAdapter<CarModel, CarAdapter.CarViewHolder> {

    /**
     * Optional; while it is null, card taps do nothing.
     */
    private OnItemClickListener onItemCLickLitener;

    public void setOnItemCLickLitener(OnItemClickListener itemCLickLitener) {
        this.onItemCLickLitener = itemCLickLitener;
    }

    public interface OnItemClickListener {
        void onItemClick(CarModel model, int position);
    }

    public CarAdapter(Context context) {
        super(context);
    }

    @NonNull @Override
    public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarViewHolder(mInflater.inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CarViewHolder holder, final int position) {
        // Runs BaseRecyclerAdapter's binding before this holder's own views are filled.
        super.onBindViewHolder(holder, position);
        final CarModel model = datas.get(position);
        Glide.with(mContext).load(model.getCarCover()).into(holder.mIvCar);
        // With no model only the brand shows. Otherwise brand and model are joined with no
        // separator, so brand "A" and model "B" give "AB".
        if (StringUtils.isEmpty(model.getCarModel())) {
            holder.mTvTitle.setText(model.getCarBrand());
        } else {
            holder.mTvTitle.setText(model.getCarBrand() + model.getCarModel());
        }
        holder.mTvDesc.setText(model.getCarConfig());
        // An empty guide price hides the row. Otherwise NumberUtils.toFloat parses it, giving 0
        // for text it cannot parse, and UIHelper.getWanYuan formats the number for the
        // ten-thousand-yuan label.
        if (StringUtils.isEmpty(model.getGuidancePrice())) {
            holder.mTvGuidePrice.setVisibility(View.GONE);
        } else {
            holder.mTvGuidePrice.setText(String.format("指导价：%s万元",
                    UIHelper.getWanYuan(NumberUtils.toFloat(model.getGuidancePrice()))));
            // Shown again explicitly, because a reused holder may have been hidden for an earlier
            // row.
            holder.mTvGuidePrice.setVisibility(View.VISIBLE);
        }
        UIHelper.setCarPrice(holder.mTvPrice, model, "");

        // The cast holds only while the card is the item's root view, whose layout params the
        // RecyclerView supplies.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayCard.getLayoutParams();
        // Only the last row gets the 15dp bottom margin; with 4 cars that is position 3. Other
        // rows are reset to 0 so a reused holder drops it.
        if (position == datas.size() - 1) {
            layoutParams.bottomMargin = SizeUtils.dp2px(15f);
        } else {
            layoutParams.bottomMargin = 0;
        }

        // Pay 0 with auth 0 hides the tag; pay 0 with auth 1 shows the 2.5% text; pay 1 shows the
        // 5% text whatever the auth status. Any other combination, or no cached user, leaves the
        // tag as it was.
        UserInfoModel userInfoModel = UserCache.getInstance().getCachedUserInfoModel();
        if (userInfoModel != null) {
            int payStatus = userInfoModel.getPayStatus();
            int authStatus = userInfoModel.getAuthStatus();
            if (payStatus == 0 && authStatus == 0) {
                holder.mTvtags.setVisibility(View.GONE);
            }else if (payStatus == 0 && authStatus == 1){
                holder.mTvtags.setVisibility(View.VISIBLE);
                holder.mTvtags.setText("奖金2.5%起每周五结算");
            } else if (payStatus == 1){
                holder.mTvtags.setVisibility(View.VISIBLE);
                holder.mTvtags.setText("奖金5%起每周五结算");
            }
        }

        // The model and position are captured when the row is bound.
        holder.mLayCard.setOnClickListener(v -> {
            if (onItemCLickLitener != null) {
                onItemCLickLitener.onItemClick(model, position);
            }
        });
    }

    /**
     * Looks up each view by id once, when the holder is created, so binding does no lookups.
     */
    public static class CarViewHolder extends BaseViewHolder {
        private AppCompatImageView mIvCar;
        private AppCompatTextView mTvTitle;
        private AppCompatTextView mTvDesc;
        private AppCompatTextView mTvGuidePrice;
        private AppCompatTextView mTvPrice;
        private CardView mLayCard;
        private AppCompatTextView mTvtags;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCar = itemView.findViewById(R.id.iv_car);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDesc = itemView.findViewById(R.id.tv_desc);
            mTvGuidePrice = itemView.findViewById(R.id.tv_guide_price);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mLayCard = itemView.findViewById(R.id.lay_card);
            mTvtags = itemView.findViewById(R.id.tv_tags);
        }
    }

}
