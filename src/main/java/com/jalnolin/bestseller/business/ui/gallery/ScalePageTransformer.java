/*
 * Page transformer that scales each page by how close it is to the centre. The position is clamped
 * to [-1, 1] and converted to a closeness from 1 (centred) to 0 (one page away). The scale is 0.6
 * plus 0.6 times that closeness, so a centred page is drawn at 1.2 and a page one position away at
 * 0.6.
 */
package com.jalnolin.bestseller.business.ui.gallery;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer{
    private static final float MIN_SCALE = 0.6f;

    public ScalePageTransformer(boolean flag) {
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1f) {
            position = -1f;
        } else if (position > 1f) {
            position = 1f;
        }

        // Converts the position to closeness on both sides, so -0.25 and 0.25 both become 0.75.
        if (position < 0) {
            position = position + 1f;
        } else {
            position = 1f - position;
        }

        // For example, position 0.5 gives closeness 0.5 and a scale of 0.9.
        float scale = position * MIN_SCALE + MIN_SCALE;
        view.setScaleX(scale);
        view.setScaleY(scale);

        if (Build.VERSION.SDK_INT < 19) {
            // API 19 以下需手动请求父布局重新布局
            view.getParent().requestLayout();
        }
    }
}
