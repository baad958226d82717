/*
 * A common dialog showing a product image and a QR image, each taken from a drawable resource id.
 * Both ids have defaults, and qr and image replace them before the view is bound. bindView then
 * copies them onto the views. The layout resource and the outside-cancel flag are saved to and
 * restored from the instance bundle.
 */
package com.jalnolin.bestseller.business.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;

public class ProductDialog extends BaseCommonDialog {
    private static final String TAG = "ProductDialog";
    private AppCompatImageView ivQr;
    private AppCompatTextView tvDesc;
    private RoundedImageView rivImage;
    /**
     * Default product picture, replaced through image().
     */
    @DrawableRes
    private int mImageResource = R.mipmap.icon_car_sell;
    /**
     * Default QR picture, replaced through qr().
     */
    @DrawableRes
    private int mQRResource = R.mipmap.icon_qr_car_sell;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout resource and the flag are restored here. The image ids go back to their
        // defaults on recreation.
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

    /**
     * Chainable; must be called before the view is bound to take effect.
     */
    public ProductDialog qr(@DrawableRes int resource) {
        this.mQRResource = resource;
        return this;
    }

    public ProductDialog image(@DrawableRes int resource) {
        this.mImageResource = resource;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    protected void bindView(View view) {
        tvDesc = view.findViewById(R.id.tv_desc);
        ivQr = view.findViewById(R.id.iv_qr);
        rivImage = view.findViewById(R.id.riv_image);
        // Copies the stored resource ids onto the views once, when they are inflated.
        ivQr.setImageResource(mQRResource);
        rivImage.setImageResource(mImageResource);
    }
}
