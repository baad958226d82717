/*
 * A common dialog that shows an animated loading GIF. create stores a FragmentManager so the
 * no-argument show can display it later. The layout resource and the outside-cancel flag are
 * written to the saved state and read back in onCreate, so they survive recreation.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;

public class LoadingDialog extends BaseCommonDialog {
    private static final String TAG = "LoadingDialog";
    private AppCompatImageView mIvLoading;

    /**
     * Factory that attaches the FragmentManager needed by show().
     */
    public static LoadingDialog create(FragmentManager fragmentManager) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle exists only when the fragment is recreated. The keys must match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt("key_layout_res");
            cancelableOutside = savedInstanceState.getBoolean("key_cancelable_outside");
        }
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_layout_res", mLayoutRes);
        outState.putBoolean("key_cancelable_outside", cancelableOutside);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    protected void bindView(View view) {
        // Glide decodes the mipmap as a GIF so it animates in the view, using the base class's
        // mContext.
        mIvLoading = view.findViewById(R.id.iv_loading);
        //加载Gif
        Glide.with(mContext)
                .asGif()
                .load(R.mipmap.icon_loading)
                .into(mIvLoading);
    }

    /**
     * Returns this so setters can be chained after create.
     */
    public LoadingDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public LoadingDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    /**
     * 获取layout的ResId
     */
    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    /**
     * 显示dialog
     */
    public BaseCommonDialog show() {
        // Relies on mFragmentManager having been set through create or setFragmentManager.
        show(mFragmentManager);
        return this;
    }
}
