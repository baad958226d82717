package com.jalnolin.bestseller.business.ui.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in that hands on to com.makeramen:roundedimageview; corners and border come from its riv_*
 * XML attributes.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
