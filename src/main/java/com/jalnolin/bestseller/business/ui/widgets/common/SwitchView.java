/*
 * Draws a pill-shaped switch whose state is held in mOpened. setOpened and a tap through
 * performClick both change that state and redraw, and isOpened reads it. The default size is 50 by
 * 30 dp, truncated to pixels, unless the measure specs require otherwise.
 */
package com.jalnolin.bestseller.business.ui.widgets.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a white knob, knob right and track green when opened.
 * A tap flips it.
 */
public class SwitchView extends View {
    private static final int COLOR_ON = Color.parseColor("#4CD864");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private final float mDensity;
    private boolean mOpened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Clickable, so that a tap reaches performClick.
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The state flips before super runs, so click listeners already see the new state.
        setOpened(!mOpened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (50 * mDensity), widthMeasureSpec),
                resolveSize((int) (30 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // A corner radius of half the height gives fully round ends.
        float radius = height / 2;
        mTrack.set(0, 0, getWidth(), height);
        mPaint.setColor(mOpened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        // The knob is 2dp smaller than the track's half height, leaving a 2dp rim of track colour
        // around it.
        float knobRadius = radius - 2 * mDensity;
        mPaint.setColor(Color.WHITE);
        // When opened, the knob's center is one radius from the right edge, otherwise one radius
        // from the left; it is always centered vertically.
        canvas.drawCircle(mOpened ? getWidth() - radius : radius, radius, knobRadius, mPaint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
