/*
 * A confirm/cancel dialog built by chained setters. create stores the FragmentManager for show().
 * title, cancelStr, sureStr and setListener only store values in fields, and bindView copies them
 * onto the views, so they must be set before the dialog is shown. The sure button calls the
 * listener if one is set and then dismisses, while cancel only dismisses. Only the layout resource
 * and the outside-cancel flag go through the saved-state bundle.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.jalnolin.bestseller.R;

/**
 * <p>OptionDialog<br>
 */
public class OptionDialog extends BaseCommonDialog {
    private static final String TAG = "OptionDialog";
    private CharSequence title;
    /**
     * Default button texts, used unless cancelStr or sureStr replace them.
     */
    private CharSequence mCancelStr = "取消";
    private CharSequence mSureStr = "确定";

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvSure;

    // 点击监听回调
    private OnOptionListener onOptionListener;

    /**
     * Factory that stores the FragmentManager so show() can be called without arguments.
     */
    public static OptionDialog create(FragmentManager fragmentManager) {
        OptionDialog dialog = new OptionDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the layout and the outside-cancel flag after recreation.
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

    public OptionDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public OptionDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    // 配置title
    public OptionDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    //配置cancel 默认是取消
    public OptionDialog cancelStr(CharSequence title) {
        this.mCancelStr = title;
        return this;
    }

    //配置ok 默认是确定
    public OptionDialog sureStr(CharSequence title) {
        this.mSureStr = title;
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
     * 初始化视图
     */
    @Override
    protected void bindView(View view) {
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTitle = view.findViewById(R.id.tv_title);
        // Applies the stored texts once at bind time. Later calls to the setters do not change
        // views that are already shown.
        tvTitle.setText(title);
        tvSure.setText(mSureStr);
        tvCancel.setText(mCancelStr);
        addListener();
    }

    private void addListener() {
        // The listener is optional. dismiss follows the callback, so the callback runs while the
        // dialog is still attached.
        tvSure.setOnClickListener(v -> {
            if (null != onOptionListener) {
                onOptionListener.onSure();
            }
            dismiss();
        });
        // Cancel gives no callback and simply closes the dialog.
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 显示dialog
     */
    public BaseCommonDialog show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Chainable; the single listener is replaced on each call.
     */
    public OptionDialog setListener(OnOptionListener onOptionListener) {
        this.onOptionListener = onOptionListener;
        return this;
    }

    public interface OnOptionListener {
        void onSure();
    }
}
