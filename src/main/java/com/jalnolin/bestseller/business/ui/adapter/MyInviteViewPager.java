/*
 * Supplies image pages from a list of image sources for MyPageradapter. addAll appends sources and
 * notifies the adapter. getView reuses a passed ImageView when there is one, tags it with its
 * position, and has Glide load that position's source into it with FIT_CENTER scaling.
 */
package com.jalnolin.bestseller.business.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lormevia.ngallerylibrary.adater.MyPageradapter;

import java.util.ArrayList;
import java.util.List;

public class MyInviteViewPager extends MyPageradapter {
    // 数据源
    private final List<String> mList = new ArrayList<>();
    private final Context mContext;

    public MyInviteViewPager(final Context mContext) {
        this.mContext = mContext;
    }

    public void addAll(final List<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
        } else {
            imageView = (ImageView) convertView;
        }
        // A reused view is re-tagged and reloaded on every call, so it is pointed at the current
        // position's source rather than the one it last showed.
        imageView.setTag(position);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mList.get(position))
                .into(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
