/*
 * Linear snap helper whose snapping can be switched off at runtime by setting a public flag.
 */
package com.jalnolin.bestseller.business.ui.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * mNoNeedToScroll 为 true 时不做吸附滚动
 */
public class CardLinearSnapHelper extends LinearSnapHelper {
    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        // Returning a zero distance on both axes makes the RecyclerView treat the target view as
        // already snapped, so no snap scroll runs.
        if (mNoNeedToScroll) {
            return new int[]{0, 0};
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }

}
