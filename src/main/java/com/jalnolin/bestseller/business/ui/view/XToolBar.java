/*
 * A Toolbar with custom title, right text, back icon and right icon views inflated into it. At
 * construction, the back icon is wired to OnBackClickListener and both right views to
 * OnRightClickListener. Each click reads the listener field at that moment, so listeners can be
 * set or replaced any time after construction.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.LogUtils;

public class XToolBar extends Toolbar {
    private Context mContext;

    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvRight;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvRight;

    private OnRightClickListener onRightClickListener;
    private OnBackClickListener onBackClickListener;

    public XToolBar(Context context) {
        this(context, null);
    }

    public XToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_toolbar_content, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mIvBack = findViewById(R.id.iv_back);
        mIvRight = findViewById(R.id.iv_right);
        // Runs after all four views are looked up, because initListener skips any view that is
        // null.
        initListener();
    }

    /**
     * Writes to the built-in Toolbar title, not the custom title view; setMainTitle is the method
     * that updates the visible custom title.
     */
    @Override
    @Deprecated
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    @Deprecated
    public void setTitle(int resId) {
        super.setTitle(resId);
    }

    public void setMainTitle(int resId) {
        if (mTvTitle != null)
            mTvTitle.setText(resId);
    }

    public void setMainTitle(CharSequence title) {
        if (mTvTitle != null)
            mTvTitle.setText(title);
        LogUtils.e("title : " + title);
    }

    /**
     * Makes the right text visible as it sets it; nothing in this class hides it again.
     */
    public void setRightTitle(CharSequence title) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(title);
        }
        LogUtils.e("title : " + title);
    }

    /**
     * -1 means keep the current image; any other value replaces it.
     */
    public void setRightIcon(@DrawableRes int resId) {
        if (resId != -1)
            mIvRight.setImageResource(resId);
    }

    public void setLeftIcon(@DrawableRes int resId) {
        if (resId != -1)
            mIvBack.setImageResource(resId);
    }

    private void initListener() {
        if (mIvBack != null)
            mIvBack.setOnClickListener(v -> {
                if (onBackClickListener != null)
                    onBackClickListener.onBackClick();
            });

        if (mIvRight != null)
            mIvRight.setOnClickListener(v -> {
                if (onRightClickListener != null)
                    onRightClickListener.onRightClick();
            });

        if (mTvRight != null)
            mTvRight.setOnClickListener(v -> {
                if (onRightClickListener != null)
                    onRightClickListener.onRightClick();
            });
    }

    public void showRightIcon(boolean isShow) {
        if (mIvRight != null)
            mIvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showLeftIcon(boolean isShow) {
        if (mIvBack != null)
            mIvBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        onRightClickListener = listener;
    }

    public void setOnBackListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }


    public interface OnRightClickListener {
        void onRightClick();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
