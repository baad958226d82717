/*
 * Shows a fan list, one item_you_fans row per YouFansModel.RowsBean: avatar, name, level badge,
 * mobile, join date and contribution total. The list passed to the constructor is stored as given,
 * not copied, so the caller's later changes appear once the adapter is notified. The avatar loads
 * through Glide, with a default user icon when loading fails. The holder's views come from
 * ButterKnife through the generated binding class.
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
import com.jalnolin.bestseller.business.data.YouFansModel;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 粉丝列表Adapter
 */
public class YouFansAdapter extends RecyclerView.Adapter<YouFansAdapter.youFansHolder> {

    /**
     * May be null; getItemCount treats null like an empty list.
     */
    private List<YouFansModel.RowsBean> mList;
    private Context mContext;

    public YouFansAdapter(Context mContext, List<YouFansModel.RowsBean> mList) {
        this.mContext = mContext;
        this.mList=mList;
    }

    @NonNull
    @Override
    public youFansHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while mContext is used only for Glide.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_you_fans, parent, false);
        return new youFansHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull youFansHolder holder, int position) {
        YouFansModel.RowsBean rowsBean = mList.get(position);
        String image = rowsBean.getImage();
        String name = rowsBean.getName();
        float contribute = rowsBean.getContribute();
        String mobile = rowsBean.getMobile();
        int isVisitor = rowsBean.getIsVisitor();
        String type = rowsBean.getType();
        String gmtCreate = rowsBean.getGmtCreate();

        // Name and date are set when non-empty; empty values clear the view's text.
        if (!TextUtils.isEmpty(name)) {
            holder.itemYouFansTvName.setText(name);
        } else {
            holder.itemYouFansTvName.setText("");
        }
        if (!TextUtils.isEmpty(gmtCreate)) {
            holder.itemYouFansTvDate.setText(gmtCreate);
        } else {
            holder.itemYouFansTvDate.setText("");
        }
        // A non-positive isVisitor shows the visitor icon. A positive one picks the icon by type:
        // "0" sets the background, "1" sets the image, and any other type shows no image.
        holder.itemYouFansIvLevel.setImageDrawable(null);
        // Both the image and the background are cleared first because member icons go into
        // different slots. A recycled holder could otherwise keep one row's badge under another
        // row's badge.
        holder.itemYouFansIvLevel.setBackground(null);
        if (isVisitor <= 0) {
            holder.itemYouFansIvLevel.setImageResource( R.mipmap.youke);
        }else if(isVisitor > 0){
            if(!TextUtils.isEmpty(type) && type.equals("0")){
                holder.itemYouFansIvLevel.setBackgroundResource(R.mipmap.member);
            }else if(!TextUtils.isEmpty(type) && type.equals("1")){
                holder.itemYouFansIvLevel.setImageResource( R.mipmap.blackgold_member);
            }
        }
        // The float is printed by String.valueOf, so a whole number still shows a decimal, e.g. 3
        // becomes "3.0" and 12.5 stays "12.5".
        holder.itemYouFansTvTotal.setText(String.valueOf(contribute));
        holder.itemYouFansTvPhone.setText(mobile);
        // The Glide request is tied to mContext, and the error drawable replaces the avatar when
        // the load fails.
        Glide.with(mContext).load(image)

                .error(R.mipmap.icon_user_icon_not_logged_in)
                .into(holder.itemYouFansIvUser);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one, so binding is never asked for a row.
        if(mList!=null && mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter. The fields
     * are package-private so the generated binding can set them and clear them.
     */
    public class youFansHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemYouFans_ivUser)
        RoundedImageView itemYouFansIvUser;
        @BindView(R.id.itemYouFans_tvName)
        TextView itemYouFansTvName;
        @BindView(R.id.itemYouFans_ivLevel)
        ImageView itemYouFansIvLevel;
        @BindView(R.id.itemYouFans_tvPhone)
        TextView itemYouFansTvPhone;
        @BindView(R.id.itemYouFans_tvDate)
        TextView itemYouFansTvDate;
        @BindView(R.id.itemYouFans_tvTotal)
        TextView itemYouFansTvTotal;

        /**
         * ButterKnife.bind runs the generated binding, which fills all six fields or fails if the
         * layout lacks one.
         */
        public youFansHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
