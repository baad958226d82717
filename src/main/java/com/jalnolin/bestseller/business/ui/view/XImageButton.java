/*
 * Shows an icon and a caption, inflated from a layout and centred in this frame. Both are set
 * first from XML attributes and can later be replaced with a product's image and name.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ProductItem;

public class XImageButton extends FrameLayout {
    private static final String TAG = "XImageButton";

    private Context mContext;

    private String mDesc;
    private int mIcon;
    private int mDescColor;
    private float mDescSize;

    private AppCompatTextView tvDesc;
    private AppCompatImageView ivIcon;

    public XImageButton(@NonNull Context context) {
        this(context, null);
    }

    public XImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.XImageButton, defStyleAttr, 0);
        // Styleable indexes: 3 is the icon resource (falling back to the app icon), 0 the caption,
        // 1 its colour (black by default) and 2 its size.
        mIcon = array.getResourceId(3, R.mipmap.icon_app);
        mDesc = array.getString(0);
        mDescColor = array.getColor(1, Color.BLACK);
        // getDimensionPixelSize converts the XML dimension to pixels, and init applies it with
        // COMPLEX_UNIT_PX so it is not scaled again; the default of 14 is therefore 14 raw pixels,
        // so on a density of 3.0 it looks a third the size of 14sp.
        mDescSize = array.getDimensionPixelSize(2, 14);
        Log.d(TAG, "mDescSize : " + mDescSize);
        array.recycle();
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_image_buttom, this, true);

        ConstraintLayout clItem = (ConstraintLayout) findViewById(R.id.cl_item);
        LayoutParams params = (LayoutParams) clItem.getLayoutParams();
        // Edits the existing params object in place, before layout, to centre the inflated content
        // inside this frame.
        params.gravity = Gravity.CENTER;

        tvDesc = findViewById(R.id.tv_desc);
        ivIcon = findViewById(R.id.iv_icon);

        tvDesc.setText(mDesc);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDescSize);
        tvDesc.setTextColor(mDescColor);

        ivIcon.setImageResource(mIcon);

    }

    /**
     * Replaces the icon with the product image, which Glide loads asynchronously, and the caption
     * with the product name; the colour and size from XML stay.
     */
    public void setData(ProductItem productItem){
        Glide.with(mContext).load(productItem.getImageUrl()).into(ivIcon);
        tvDesc.setText(productItem.getProName());
    }
}
