/*
 * Scales each page by its distance from the centre, from 1.2 for the centred page down to 0.6 at
 * one page away.
 */
package com.lormevia.ngallerylibrary;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * 最大缩放比
     */
    public static final float MAX_SCALE = 1.2f;
    /**
     * 最小缩放比
     */
    public static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        // For example, position 0.5 gives tempScale 0.5 and a scale of 0.6 + 0.5×0.6 = 0.9.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (MAX_SCALE - MIN_SCALE);
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);
        // Below API level 19 the parent is asked to lay out again.
        if (Build.VERSION.SDK_INT < 19) {
            page.getParent().requestLayout();
        }

    }
}
