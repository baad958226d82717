/*
 * A common dialog whose only behaviour is a close icon that dismisses it. A FragmentManager is
 * stored through create or setFragmentManager for the no-argument show. The layout resource and
 * the outside-cancel flag are saved to the instance bundle and restored in onCreate.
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

import com.jalnolin.bestseller.R;

public class MemberDetailDialog extends BaseCommonDialog {
    private static final String TAG = "MemberDetailDialog";
    private AppCompatImageView ivClose;

    /**
     * Factory that stores the FragmentManager used by show().
     */
    public static MemberDetailDialog create(FragmentManager fragmentManager) {
        MemberDetailDialog dialog = new MemberDetailDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. The restored values replace whatever the setters assigned
        // before.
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

    public MemberDetailDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Chainable; takes effect only if called before the view is inflated.
     */
    public MemberDetailDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View view) {
        // The listener is attached right after lookup, because bindView is where the inflated view
        // first exists.
        ivClose = view.findViewById(R.id.iv_close);
        addListener();
    }

    private void addListener() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 显示dialog
     */
    public BaseCommonDialog show() {
        // Uses the stored manager, so create or setFragmentManager must be called first.
        show(mFragmentManager);
        return this;
    }
}
