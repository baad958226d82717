/*
 * ViewPager that turns a tap on a visible page into selecting that page. Each touch-down stores
 * its coordinates. On release, a movement of at most 10 pixels on both axes counts as a tap, and
 * the touched child is found by comparing screen bounds. The pager then switches to the page index
 * held in that child's tag. Every event is still passed to the normal ViewPager handling.
 */
package com.jalnolin.bestseller.business.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(@NonNull Context context) {
        super(context);
    }

    public GalleryViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These are view-local coordinates from the last ACTION_DOWN, compared only against the
     * matching ACTION_UP.
     */
    private float downX;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float curX = ev.getX();
            float curY = ev.getY();
            // For example, a 12 pixel horizontal move counts as a drag, so no page is selected.
            if (Math.abs(curX - downX) > 10 || Math.abs(curY - downY) > 10) {
                return super.dispatchTouchEvent(ev);
            }
            View view = viewOfClickOnScreen(ev);
            if (view != null) {
                // Each child's tag must hold its page index as an Integer for this cast and for
                // the hit test.
                int tag = (int) view.getTag();
                if (getCurrentItem() != tag)
                    setCurrentItem(tag);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Raw screen coordinates are used because the bounds come from getLocationOnScreen. The method
     * returns the first child whose adjusted bounds contain the point, or null.
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int childCount = getChildCount();
        int currentItem = getCurrentItem();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int tag = (int) view.getTag();
            int[] outLocation = new int[2];
            view.getLocationOnScreen(outLocation);
            int location_x1 = outLocation[0];
            int location_y1 = outLocation[1];
            int location_x2 = outLocation[0] + view.getWidth();
            int location_y2 = outLocation[1] + view.getHeight();
            if (tag < currentItem) {
                // For pages before the current one, both edges shift left by about 0.3 of the
                // width, so a 100 pixel page moves 30 pixels; the result is truncated to int.
                location_x2 -= view.getWidth() * 0.39999998f * 0.5 + view.getWidth() * Math.abs(-0.20000005f) * 0.5;
                location_x1 -= view.getWidth() * 0.39999998f * 0.5 + view.getWidth() * Math.abs(-0.20000005f) * 0.5;
            } else if (tag == currentItem) {
                // For the current page, only the left edge moves right, by about 0.2 of the width,
                // which narrows its hit area from the left.
                location_x1 += view.getWidth() * Math.abs(-0.20000005f);
            } else if (tag > currentItem) {
                // For pages after the current one, both edges shift left by about 0.1 of the
                // width.
                location_x2 -= view.getWidth() * Math.abs(-0.20000005f) * 0.5;
                location_x1 -= view.getWidth() * Math.abs(-0.20000005f) * 0.5;
            }
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();
            if (rawX > location_x1 && rawX < location_x2 && rawY > location_y1 && rawY < location_y2) {
                return view;
            }
        }
        return null;
    }

}
