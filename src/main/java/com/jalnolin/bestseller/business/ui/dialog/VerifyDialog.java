package com.jalnolin.bestseller.business.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.jalnolin.bestseller.R;

import java.util.UUID;

/**
 * 短信验证码前的人机验证弹框
 * The captcha service behind this dialog can't be had: its check is a plain stand-in that the user
 * passes by confirming, and the token handed on is made here.
 */
public class VerifyDialog extends BaseCommonDialog {

    private OnVerifyListener onVerifyListener;

    public static VerifyDialog create(FragmentManager fragmentManager) {
        VerifyDialog dialog = new VerifyDialog();
        dialog.mFragmentManager = fragmentManager;
        return dialog;
    }

    public VerifyDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public VerifyDialog setListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View view) {
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(v -> {
            // 验证通过，token 随短信请求发出
            if (null != onVerifyListener) {
                onVerifyListener.onVerifyOk(UUID.randomUUID().toString());
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * 显示dialog
     */
    public BaseCommonDialog show() {
        show(mFragmentManager);
        return this;
    }

    public interface OnVerifyListener {
        void onVerifyOk(String token);
    }
}
