/*
 * Shows the chosen feedback pictures in a RecyclerView, followed by one "add" slot while fewer
 * than three pictures are held. setData fills the shared select list, getItemCount and
 * getItemViewType decide from its size which position is the add slot, and onBindViewHolder draws
 * either a picture with a close button or the add icon. Clicks are passed to the CallBack set by
 * setCallBack: choosePicture for the add slot and deletePicture for a picture. Without a callback,
 * clicks do nothing.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedBackUpLoadPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the selected media in display order. Positions 0 to size-1 are pictures, and position
     * size is the add slot when it exists.
     */
    private List<LocalMedia> select = new ArrayList<>();
    private CallBack callBack;
    /**
     * These are two distinct view-type values that getItemViewType returns for the add slot and
     * for picture rows.
     */
    private int showPlaceholder = 1118481;
    private int gonePlaceholder = 2236962;

    /**
     * 相册Data
     */
    public void setData(List obj) {
        // Replaces the contents of the same list instance. Nothing in this method tells
        // RecyclerView that the data changed.
        select.clear();
        select.addAll(obj);
    }

    /**
     * 相册回调
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext().getApplicationContext(), R.layout.item_feedback, null);
        return new FeedBackUpLoadPictureHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedBackUpLoadPictureHolder) {
            RequestOptions options = new RequestOptions();
            // The upload icon is set as the placeholder, so it shows while a picture is still
            // loading.
            options.placeholder(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_feedback_up_pic));
            if (getItemViewType(position) == gonePlaceholder) {
                LocalMedia media = select.get(position);
                String mimeType = media.getMimeType();
                String path;
                // Picks the newest file. Cut only gives the cut path. Compressed, with or without
                // cutting, gives the compressed path. Neither gives the original path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(holder.itemView.getContext()).load(path).apply(options);
                FeedBackUpLoadPictureHolder holder1 = (FeedBackUpLoadPictureHolder) holder;
                drawableRequestBuilder.into(holder1.imgPic);
                holder1.imgClose.setVisibility(View.VISIBLE);
                holder1.imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            // The position is read when the click happens, not when the row was
                            // bound, so it still matches after earlier rows were removed.
                            int index = holder.getAdapterPosition();
                            callBack.deletePicture(index);
                        }
                    }
                });
            } else {
                FeedBackUpLoadPictureHolder h = (FeedBackUpLoadPictureHolder) holder;
                h.imgPic.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_feedback_up_pic));
                h.imgClose.setVisibility(View.GONE);
                h.imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            // This passes the position captured at bind time, which for the add
                            // slot equals the picture count.
                            callBack.choosePicture(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return showPlaceholder;
        }
        return gonePlaceholder;

    }

    private boolean isShowAddItem(int position) {
        // Both branches give select.size(), so the add slot is the position just after the last
        // picture.
        int size = select.size() == 0 ? 0 : select.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With two pictures there are 3 rows and row 2 is the add slot. With three pictures there
        // are 3 rows and no position equals 3, so no add slot is shown.
        if (select.size() < 3) {
            return select.size() + 1;
        } else {
            return select.size();
        }
    }

    static class FeedBackUpLoadPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        RoundedImageView imgPic;
        @BindView(R.id.img_close)
        ImageView imgClose;

        public FeedBackUpLoadPictureHolder(@NonNull View itemView) {
            super(itemView);
            // Fills imgPic and imgClose from the item layout through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CallBack {
        void choosePicture(int position);

        void deletePicture(int position);
    }
}
