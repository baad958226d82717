package com.jalnolin.bestseller.business.ui.dialog;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.enmus.SocialType;

//分享弹出框
public class ShareDialog extends BaseBottomDialog {
    /**
     * Share sheet for a web page: the user picks a WeChat chat or the timeline, and the listener
     * gets that choice with the page's url, desc, title and icon.
     */
    private int mLayoutRes = R.layout.dialog_share;

    private String title; // 标题
    private String desc; // 描述
    private String icon; // 封面
    private String url; // 链接

    private OnShareListener onShareListener;

    public static ShareDialog create(FragmentManager manager) {
        ShareDialog dialog = new ShareDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View v) {
        v.findViewById(R.id.ll_wechat).setOnClickListener(view -> onShare(SocialType.WECHAT));
        v.findViewById(R.id.ll_timeline).setOnClickListener(view -> onShare(SocialType.TIME_LINE));
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    private void onShare(SocialType type) {
        if (onShareListener != null) {
            onShareListener.onShare(type, url, desc, title, icon);
        }
        dismiss();
    }

    public ShareDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public ShareDialog title(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog desc(String desc) {
        this.desc = desc;
        return this;
    }

    public ShareDialog url(String url) {
        this.url = url;
        return this;
    }

    /**
     * The page's share type only decides, in the caller, whether the sheet opens at once.
     */
    public ShareDialog shareType(String type) {
        return this;
    }

    /**
     * A bottom sheet always closes on an outside touch (BaseBottomDialog), so there is nothing to set.
     */
    public ShareDialog setCancelableOutside(boolean cancelableOutside) {
        return this;
    }

    public ShareDialog setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public interface OnShareListener {
        void onShare(SocialType type, String url, String desc, String title, String icon);
    }
}
