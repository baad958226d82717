/*
 * Base for dialog fragments that appear centered and full width, with the same lifecycle split as
 * the bottom variant. onCreateView inflates getLayoutRes and calls bindView, and later onStart
 * sizes the window and runs doBusiness followed by initListener. Unlike the bottom variant,
 * whether the back key or an outside touch cancels the dialog follows cancelableOutside, and both
 * hooks that run after sizing can be overridden.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.LogUtils;

//自定义居中弹出框 的 基类
public abstract class BaseCommonDialog extends AppCompatDialogFragment {
    private static final String TAG = "BaseCommonDialog";

    protected static final String KEY_LAYOUT_RES = "key_layout_res";
    protected static final String KEY_CANCELABLE_OUTSIDE = "key_cancelable_outside";

    protected FragmentManager mFragmentManager;
    protected Context mContext;

    protected int mLayoutRes = R.layout.dialog_verify;
    /**
     * Defaults to false, so unless a subclass sets it before onCreateView, the dialog ignores the
     * back key and touches outside it.
     */
    protected boolean cancelableOutside;

    protected float DEFAULT_DIM_AMOUNT = 0.7f;

    protected String fragmentTag = TAG;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        mContext = getContext();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With the default getHeight of MATCH_PARENT (-1) this branch is skipped and the window
        // wraps its content. A subclass that returns 600, for example, gets a window 600 pixels
        // tall.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // doBusiness runs before initListener. Both run after the window attributes are applied
        // and after bindView has already run in onCreateView.
        doBusiness();

        initListener();
    }


    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LogUtils.e("onCreateView ");
        // The same flag drives both calls, so the back key and outside touches are either both
        // allowed or both blocked.
        getDialog().setCancelable(cancelableOutside);
        getDialog().setCanceledOnTouchOutside(cancelableOutside);

        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }


    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindView(View v);

    protected void initListener() {

    }

    protected float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    protected String getFragmentTag() {
        return fragmentTag;
    }

    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    protected void doBusiness() {

    }
}
