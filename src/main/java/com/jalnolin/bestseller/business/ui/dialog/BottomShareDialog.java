/*
 * Bottom sheet that shares a product card, with a QR code drawn into it, as an image to WeChat.
 * Tapping the chat or timeline entry records the target in type, renders the card view to a bitmap
 * and saves it to the gallery. The saved path comes back through a LiveEventBus event, and share
 * then builds an image entity and hands it to the social helper, with this dialog as the callback.
 * The helper reports back through shareSuccess or socialError. Builder-style setters configure an
 * instance made by create, and show uses the fragment manager given there.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.social.SocialHelper;
import com.jalnolin.bestseller.social.SocialManager;
import com.jalnolin.bestseller.social.callback.SocialShareCallback;
import com.jalnolin.bestseller.social.entities.ShareEntity;
import com.jalnolin.bestseller.social.entities.WXShareEntity;
import com.jalnolin.bestseller.utils.CodeUtils;
import com.jalnolin.bestseller.utils.ScreenUtils;
import com.jalnolin.bestseller.utils.ToastUtils;
import com.jalnolin.bestseller.utils.UIUtils;
import com.jalnolin.bestseller.utils.WebUtil;

//分享弹出框
public class BottomShareDialog extends BaseBottomDialog implements SocialShareCallback {
    private static final String TAG = "BottomShareDialog";

    /**
     * Hides the base class's field of the same name. show() reads this one, which create and
     * setFragmentManager set.
     */
    private FragmentManager mFragmentManager;
    private int mLayoutRes = R.layout.dialog_bottom_share;
    private boolean cancelableOutside;

    private static final String KEY_LAYOUT_RES = "key_layout_res";
    private static final String KEY_CANCELABLE_OUTSIDE = "key_cancelable_outside";

    private RoundedImageView mRivImage;
    private AppCompatTextView tvDesc;
    private AppCompatImageView mIvQR;
    private LinearLayout llWechat;
    private LinearLayout llTimeline;
    private LinearLayout clPrudoct;
    private AppCompatTextView tvCancle;
    private ShareEntity entity;
    private SocialHelper socialHelper;
    /**
     * Target chosen by the last tap: 1 for the chat entry, 2 for the timeline entry. share reads
     * it later, when the save event arrives.
     */
    private int type;
    private boolean eventsObserved;

    private CharSequence title; // 标题
    private CharSequence desc; // 描述
    private String icon; // 封面
    private String url; // 链接
    private String shareType;


    public static BottomShareDialog create(FragmentManager manager) {
        BottomShareDialog dialog = new BottomShareDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the system builds a new instance through the no-argument constructor.
        // Values given to setLayoutRes and setCancelableOutside therefore survive only through
        // this bundle, which onSaveInstanceState writes.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            cancelableOutside = savedInstanceState.getBoolean(KEY_CANCELABLE_OUTSIDE);
        }
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putBoolean(KEY_CANCELABLE_OUTSIDE, cancelableOutside);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }


    @Override
    protected void bindView(View v) {
        mRivImage = v.findViewById(R.id.riv_image);
        tvDesc = v.findViewById(R.id.tv_desc);
        mIvQR = v.findViewById(R.id.iv_qr);
        llWechat = v.findViewById(R.id.ll_wechat);
        llTimeline = v.findViewById(R.id.ll_timeline);
        clPrudoct = v.findViewById(R.id.cl_product);
        tvCancle = v.findViewById(R.id.tv_cancel);
        socialHelper = SocialManager.INSTANCE.socialHelper;
        // The QR image is square at half the screen width, for example 540 by 540 pixels on a
        // screen 1080 pixels wide, and the app icon bitmap is passed in along with it.
        Bitmap qr = CodeUtils.createImage(WebUtil.getUrlQR(), ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2,
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_app));
        mIvQR.setImageBitmap(qr);
    }


    @Override
    protected void initListener() {

        llWechat.setOnClickListener(v -> {
            type = 1;
            saveBitmap();
        });

        llTimeline.setOnClickListener(v -> {
            type = 2;
            saveBitmap();
        });

        tvCancle.setOnClickListener(v -> dismiss());

        // Saving finishes outside this dialog, and sharing starts only when the saved path comes
        // back through this event. An empty path is ignored. The observers are bound to this
        // fragment's lifecycle and are registered only once.
        if (!eventsObserved) {
            eventsObserved = true;
            LiveEventBus.get(Operation.SAVE_SHARE_BITMAP_SUCCESS.getValue(), String.class).observe(this, path -> {
                if (!TextUtils.isEmpty(path)) {
                    share(path);
                }
            });
            LiveEventBus.get(Operation.SAVE_SHARE_BITMAP_FAILED.getValue(), String.class).observe(this, path -> {
                ToastUtils.showShort("分享失败，请重新尝试");
            });
        }

        super.initListener();
    }

    private void onQueryViolationInfo() {
    }

    private void saveBitmap() {
        // Captures the product card rather than the whole dialog, so only that area is shared. The
        // save is given the application context, which does not end with this dialog.
        Bitmap bitmap = UIUtils.viewConversionBitmapTwo(clPrudoct);
        UIUtils.saveImageToGallery(getContext().getApplicationContext(), bitmap);
    }

    private void share(String path) {
        // Type 1 passes false and any other value passes true. The timeline entry sets type 2 and
        // so takes the true branch.
        if (type == 1) {
            entity = WXShareEntity.createImageInfo(false, path);
        } else {
            entity = WXShareEntity.createImageInfo(true, path);
        }
        // Sharing goes through the activity, and the results come back to shareSuccess or
        // socialError below. When no entity is built, nothing is shared and no callback follows.
        if (entity != null) {
            socialHelper.shareWX(getActivity(), entity, this);
        }
    }

    public BottomShareDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public BottomShareDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.mLayoutRes = layoutRes;
        return this;
    }

    public BottomShareDialog title(final CharSequence title) {
        this.title = title;
        return this;
    }

    public BottomShareDialog desc(CharSequence desc) {
        this.desc = desc;
        return this;
    }

    public BottomShareDialog icon(String url) {
        this.icon = url;
        return this;
    }

    public BottomShareDialog url(String url) {
        this.url = url;
        return this;
    }

    public BottomShareDialog shareType(String type) {
        this.shareType = type;
        return this;
    }

    public BottomShareDialog setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return this;
    }

    public BottomShareDialog setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
        return this;
    }

    public boolean isCancelableOutside() {
        return cancelableOutside;
    }

    /**
     * Uses the manager stored by create or setFragmentManager, and the tag from getFragmentTag,
     * which setFragmentTag can change beforehand.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public void shareSuccess(int type) {
        ToastUtils.showShort("分享成功");
        // The dialog is dismissed only on success. On error it stays open so the user can tap
        // another entry, and in both cases the card's drawing cache is turned off.
        this.dismiss();
        clPrudoct.setDrawingCacheEnabled(false);
    }

    @Override
    public void socialError(String msg) {
        ToastUtils.showShort(msg);
        clPrudoct.setDrawingCacheEnabled(false);
    }

}
