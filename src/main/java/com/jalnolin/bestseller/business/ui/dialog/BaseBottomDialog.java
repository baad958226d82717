/*
 * Base for dialog fragments that appear as a full-width sheet pinned to the bottom of the screen.
 * Subclasses supply the layout through getLayoutRes and look up their views in bindView, both of
 * which run in onCreateView. The fragment lifecycle calls onStart after that, and onStart sizes
 * the window and then calls initListener, so listeners can use views that are already bound. The
 * dialog can always be cancelled with the back key or by touching outside it.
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

//自定义底部弹出框 的 基类
public abstract class BaseBottomDialog extends AppCompatDialogFragment {
    private static final String TAG = "BaseBottomDialog";

    protected static final String KEY_LAYOUT_RES = "key_layout_res";
    protected static final String KEY_CANCELABLE_OUTSIDE = "key_cancelable_outside";

    protected FragmentManager mFragmentManager;
    private Context mContext;

    /**
     * Dim level behind the window, from 0 for none to 1 for fully dark. getDimAmount returns it
     * unless a subclass overrides that method.
     */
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
        // The default getHeight returns MATCH_PARENT, which is -1, so this test fails and the
        // height becomes WRAP_CONTENT. Only an override that returns a positive pixel count fixes
        // the height.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        doBusiness();

        initListener();
    }


    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested here, before the inflated view becomes the dialog's
        // content, because a window accepts feature requests only before its content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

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

    private void doBusiness() {

    }
}
