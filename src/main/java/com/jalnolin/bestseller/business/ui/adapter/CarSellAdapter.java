/*
 * Lists string items, inflating the same car item layout for every row and setting only a click
 * listener on its rounded image. onBindViewHolder runs the base bind first, then hands the holder
 * to onSetItemData when it is a CarSellViewHolder, which every holder created here is. setBanner
 * keeps a banner config for the adapter.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseRecyclerAdapter;
import com.jalnolin.bestseller.basic.BaseViewHolder;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.business.ui.widgets.banner.BannerConfig;
import com.jalnolin.bestseller.business.ui.widgets.banner.RecyclerBanner;

public class CarSellAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    private BannerConfig bannerConfig;

    public CarSellAdapter(Context context) {
        super(context);
    }

    public void setBanner(BannerConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    @NonNull @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets a CarSellViewHolder.
        return new CarSellViewHolder(
                mInflater.inflate(R.layout.view_item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The type check keeps onSetItemData from receiving any other BaseViewHolder subtype.
        if (holder instanceof CarSellViewHolder) {
            onSetItemData((CarSellViewHolder) holder);
        }
    }

    /**
     * Takes only the holder, not the item or position, so every row is bound the same way whatever
     * its string.
     */
    private void onSetItemData(CarSellViewHolder holder) {
        holder.mRivCar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
    }

    /**
     * Holds a RecyclerBanner looked up by id in the given item view.
     */
    public static class BannerViewHolder extends BaseViewHolder {
        RecyclerBanner mRecyclerBanner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerBanner = itemView.findViewById(R.id.recycler_banner);
        }
    }

    /**
     * Holds the rounded car image from view_item_car.
     */
    public static class CarSellViewHolder extends BaseViewHolder {
        RoundedImageView mRivCar;

        public CarSellViewHolder(@NonNull View itemView) {
            super(itemView);
            mRivCar = itemView.findViewById(R.id.riv_car);
        }
    }
}
