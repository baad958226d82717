/*
 * Draws a rounded rectangle mLineHeight tall at the bottom of the view, placed from the bounds of
 * the title views that CommonNavigator shares through setTitleViews. onPageScrolled only stores
 * the position and offset and requests a redraw. onDraw interpolates the line between the current
 * title and the next one and picks its colour from the page index. The setters change fields
 * without invalidating, so their effect shows on the next draw.
 */
package com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A rounded line along the bottom edge under the current title. Between two pages its left edge
 * follows the start interpolator and its right edge the end interpolator.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is lineWidth long and centred under the title; in the default mode it spans the title. */
    public static final int MODE_EXACTLY = 1;

    /**
     * Any value other than MODE_EXACTLY, including the default 0, makes the line span the whole
     * title.
     */
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    /**
     * Null until setColors is called; while it is null, the paint keeps whatever colour it already
     * had.
     */
    private List<Integer> mColors;
    /**
     * Bounds are read from these views at draw time, so they reflect the latest layout.
     */
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /**
     * One color per page, repeated when there are more pages than colors.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        mTitles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before titles are set or while the position is out of range.
        if (mTitles == null || mPosition < 0 || mPosition >= mTitles.size()) {
            return;
        }
        View current = mTitles.get(mPosition);
        // At the last title the next one is the current one, so the line stays still.
        View next = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        // In the default mode with linear interpolators, current 0–100, next 100–250 and offset
        // 0.5 give left 50 and right 175. Different start and end interpolators move the two edges
        // at different rates, so the line stretches and shrinks on the way.
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * mStartInterpolator.getInterpolation(mOffset);
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * mEndInterpolator.getInterpolation(mOffset);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            // The colour follows the page being left: with three colours, position 4 uses the
            // second one.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(View title) {
        // MODE_EXACTLY centres lineWidth under the title: a 100 px title at left 0 with a width of
        // 40 gives 30 to 70.
        return mMode == MODE_EXACTLY ? title.getLeft() + (title.getWidth() - mLineWidth) / 2 : title.getLeft();
    }

    private float lineRight(View title) {
        return mMode == MODE_EXACTLY ? lineLeft(title) + mLineWidth : title.getRight();
    }
}
