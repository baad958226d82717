/*
 * Shows recommended products from a caller-supplied FirstPagePro list in a RecyclerView, one
 * item_one_recommend row each. Binding copies the rebate, period, settle start and product name
 * into text views and loads the image URL with Glide. Tapping a row passes the position and
 * product URL to the listener set through setOnClickListener. Because rows are recycled, every
 * field is written on each bind and left blank when its value is missing.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.FirstPagePro;

import java.util.List;

public class OneRecommendAdapter extends RecyclerView.Adapter<OneRecommendAdapter.RecommendHolder> {
    /**
     * Held by reference; null counts as empty in getItemCount.
     */
    private List<FirstPagePro> mList;
    private Context mContext;
    private OnClickListener mClickListener;

    public OneRecommendAdapter(Context context, List<FirstPagePro> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    @NonNull
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_one_recommend, viewGroup, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, final int position) {
        final FirstPagePro firstPagePro = mList.get(position);
        String rebate = firstPagePro.getRebate();
        String period = firstPagePro.getPeriod();
        String settleStart = firstPagePro.getSettleStart();
        String proName = firstPagePro.getProName();
        String imageUrl = firstPagePro.getImageUrl();
        // Final so the click handler below can use it. Each bind captures it again, so a tap
        // reports the URL of the item most recently bound to the row.
        final String proUrl = firstPagePro.getProUrl();

        // A null or empty field writes an empty string instead of leaving the view as it was, so a
        // recycled row never keeps the previous item's text. A missing rebate, for example, also
        // drops its label prefix.
        if (!TextUtils.isEmpty(rebate)) {

            holder.oneFragmentTv1.setText("奖金:" + rebate);
        } else {
            holder.oneFragmentTv1.setText("");
        }

        if (!TextUtils.isEmpty(period)) {
            holder.oneFragmentTv2.setText(period);
        } else {
            holder.oneFragmentTv2.setText("");
        }

        if (!TextUtils.isEmpty(settleStart)) {
            holder.oneFragmentTv3.setText(settleStart);
        } else {
            holder.oneFragmentTv3.setText("");
        }

        if (!TextUtils.isEmpty(proName)) {
            holder.oneFragmentTv4.setText(proName);
        } else {
            holder.oneFragmentTv4.setText("");
        }

        // With no image URL, clear cancels any pending load into this view and empties it, so a
        // recycled row does not show another product's picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(imageUrl).into(holder.oneFragmentIv1);
        } else {
            Glide.with(mContext).clear(holder.oneFragmentIv1);
        }

        // The listener is checked at tap time, so it may be set after binding. With none set, taps
        // do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.OnItemClickListener(position, proUrl);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list and the list size otherwise.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public class RecommendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.oneFragment_tv1)
        TextView oneFragmentTv1;
        @BindView(R.id.oneFragment_tv2)
        TextView oneFragmentTv2;
        @BindView(R.id.oneFragment_tv3)
        TextView oneFragmentTv3;
        @BindView(R.id.oneFragment_iv1)
        ImageView oneFragmentIv1;
        @BindView(R.id.oneFragment_tv4)
        TextView oneFragmentTv4;
        @BindView(R.id.oneFragment_ll1)
        LinearLayout oneFragmentLl1;

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }


    public interface OnClickListener {
        /**
         * Receives the bound position and that product's URL, which may be null or empty.
         */
        public void OnItemClickListener(int position, String url);

    }


}
