/*
 * Turns a tap on a partly visible neighbouring page into a page selection. dispatchTouchEvent
 * measures how far the finger moved between down and up. For short moves, viewOfClickOnScreen
 * finds the tapped child by comparing raw screen coordinates with child bounds shifted by the
 * ScalePageTransformer scale constants. Each child's tag must be an Integer holding its page
 * position, or the int casts throw.
 */
package com.lormevia.ngallerylibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {

    private float downX;
    private float downY;
    private static final float DISTANCE = 10f;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            float offsetX = Math.abs(upX - downX);
            float offsetY = Math.abs(upY - downY);
            // Movement beyond 10 px on either axis counts as a swipe. For example, down at
            // (100,200) and up at (105,215) give offsets of 5 and 15, so no selection is made.
            if (offsetX > DISTANCE || offsetY > DISTANCE) {
                return super.dispatchTouchEvent(event);
            }

            View clickOnScreenView = viewOfClickOnScreen(event);
            if (clickOnScreenView != null) {
                int viewTag = (int) clickOnScreenView.getTag();
                if (getCurrentItem() != viewTag) {
                    setCurrentItem(viewTag);
                }
            }
        }
        // Every event still reaches ViewPager, so its own touch handling runs after any selection
        // change.
        return super.dispatchTouchEvent(event);

    }

    /**
     * 返回当前点击的视图
     */
    private View viewOfClickOnScreen(MotionEvent event) {
        int count = getChildCount();
        int currentItem = getCurrentItem();
        int[] location = new int[2];
        // Returns the first child, in child order, whose adjusted bounds strictly contain the
        // point; the top and bottom edges are never adjusted.
        for (int i = 0; i < count; i++) {
            View itemView = getChildAt(i);
            int tag = (int) itemView.getTag();
            itemView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = location[0] + itemView.getWidth();
            int bottom = location[1] + itemView.getHeight();
            // For a page 300 px wide, pages before the current one shift both edges left by
            // 300×(0.4×0.5 + 0.2×0.5) = 90. The current page's left edge moves right by 60, and
            // later pages shift left by 30.
            if (tag < currentItem) {
                right = (int) (right - (itemView.getWidth() * (1 - ScalePageTransformer.MIN_SCALE) * 0.5 +
                        itemView.getWidth() * Math.abs(1 - ScalePageTransformer.MAX_SCALE) * 0.5));
                left = (int) (left - (itemView.getWidth() * (1 - ScalePageTransformer.MIN_SCALE) * 0.5 +
                        itemView.getWidth() * Math.abs(1 - ScalePageTransformer.MAX_SCALE) * 0.5));
            } else if (tag == currentItem) {
                left = (int) (left + itemView.getWidth() * Math.abs(1 - ScalePageTransformer.MAX_SCALE));
            } else if (tag > currentItem) {
                right = (int) (right - itemView.getWidth() * Math.abs(1 - ScalePageTransformer.MAX_SCALE) * 0.5);
                left = (int) (left - itemView.getWidth() * Math.abs(1 - ScalePageTransformer.MAX_SCALE) * 0.5);
            }
            float cx = event.getRawX();
            float cy = event.getRawY();

            if (cx > left && cx < right && cy > top && cy < bottom) {
                return itemView;
            }
        }
        return null;
    }
}
