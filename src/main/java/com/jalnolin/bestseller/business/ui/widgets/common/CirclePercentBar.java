/*
 * Draws a grey full ring, then one coloured arc per segment on top of it. setPercentData replaces
 * the segment list and redraws. onDraw sums the segments' amounts and gives each segment 360 times
 * its amount over that sum, starting at -90 degrees. The view defaults to 120dp square unless its
 * measure specs require otherwise.
 */
package com.jalnolin.bestseller.business.ui.widgets.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring split into coloured arcs, one per segment, each sized by its share of the segments'
 * total and drawn clockwise from 12 o'clock. With no total only the grey ring shows.
 */
public class CirclePercentBar extends View {
    private static final int RING_COLOR = Color.parseColor("#F0F0F0");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingRect = new RectF();
    private final int mDefaultSize;
    private List<Segment> mSegments = new ArrayList<>();

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDefaultSize = (int) (120 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        // A 12dp stroke, shared by the grey ring and every arc.
        mPaint.setStrokeWidth(12 * density);
    }

    public void setPercentData(List<Segment> segments) {
        mSegments = segments;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 120dp unless a spec is exact, or is at-most with a smaller limit.
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth() / 2;
        // The radius is inset by half the stroke so the stroke stays inside the smaller side: a
        // 240px view with a 36px stroke gives a radius of 120 - 18 = 102.
        float radius = Math.min(getWidth(), getHeight()) / 2f - inset;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRingRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(RING_COLOR);
        canvas.drawArc(mRingRect, 0, 360, false, mPaint);

        float total = 0;
        for (Segment segment : mSegments) {
            total += segment.getPercent();
        }
        // A zero or negative total draws no arcs, which also avoids dividing by zero below.
        if (total <= 0) {
            return;
        }
        // -90 degrees is 12 o'clock, since Canvas angles start at 3 o'clock and run clockwise.
        float start = -90;
        for (Segment segment : mSegments) {
            // Amounts of 30 and 10 give sweeps of 270 and 90, so the amounts need not add up to
            // 100.
            float sweep = 360 * segment.getPercent() / total;
            mPaint.setColor(segment.getColor());
            canvas.drawArc(mRingRect, start, sweep, false, mPaint);
            start += sweep;
        }
    }
}
