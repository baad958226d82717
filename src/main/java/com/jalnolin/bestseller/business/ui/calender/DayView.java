/*
 * Draws one calendar cell: the day number centred, an outline ring when the day is checked, and a
 * small filled dot near the bottom when the day is marked. day() copies the Day's number, today
 * flag and mark flag into the view and requests a redraw. onDraw reads the checked and today flags
 * again at draw time to pick the text colour. A Day whose number is -1 is a placeholder and draws
 * no number.
 */
package com.jalnolin.bestseller.business.ui.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnolin.bestseller.R;

import org.apache.commons.lang3.StringUtils;

public class DayView extends View {

    Paint mLinePaint;
    Paint mDotPaint;
    Paint mTextPaint;
    private Context mContext;
    private int borderColor;
    private int indicatorColor;
    /**
     * Text drawn as the day number; it is emptied for placeholder days so onDrawText skips
     * drawing.
     */
    private String mDayStr = "28";

    private int mBorderWidth = 5; // px
    private int mDotRadius = 5; // px
    private Day day;

    private boolean indicator = false;
    private int mIndicatorWidth = mBorderWidth;

    private boolean border = false;
    private int borderWidth = mIndicatorWidth;


    public DayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {

        indicatorColor = mContext.getResources().getColor(R.color.c_FA6432);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mBorderWidth);
        mLinePaint.setColor(mContext.getResources().getColor(R.color.c_FA6432));

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setStrokeWidth(mBorderWidth);
        mDotPaint.setColor(mContext.getResources().getColor(R.color.c_3C8CFF));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is converted from 12 dp to pixels; at a density of 2.0 that is 24 px.
        mTextPaint.setTextSize(dp2px(mContext, 12));
        mTextPaint.setColor(mContext.getResources().getColor(R.color.c_323C46));
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStrokeWidth(3);
    }

    public DayView indicator(boolean indicator){
        this.indicator = indicator;

        return this;
    }

    public DayView border(boolean border){
        this.border = border;

        return this;
    }

    // 设置日历数据
    public void day(Day day) {
        this.day = day;

        // -1 marks a leading placeholder cell, which shows no number.
        if (day.getDay() == -1) {
            this.mDayStr = "";
        } else {
            this.mDayStr = day.getDay() + "";
        }

        if (day.isToday()) {
            mTextPaint.setColor(mContext.getResources().getColor(R.color.c_FA6432));
        } else {
            mTextPaint.setColor(mContext.getResources().getColor(R.color.c_323C46));
        }

        // The dot flag follows the Day's mark flag and overrides any earlier indicator() call.
        indicator(day.isMark());

        // postInvalidate allows the redraw to be requested from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until day() has supplied a Day.
        if (day != null) {
            if (day.isChecked()) {
                mTextPaint.setColor(mContext.getResources().getColor(R.color.c_FA6432));

                // The ring radius is half the width minus 5 px, and the 5 px stroke is centred on
                // that radius, so its outer edge stays 2.5 px inside the left and right edges.
                canvas.drawCircle(getMeasuredWidth() / 2,
                        getMeasuredHeight() / 2,
                        getMeasuredWidth() / 2 - 5,
                        mLinePaint);
            } else {
                if (day.isToday()) {
                    mTextPaint.setColor(mContext.getResources().getColor(R.color.c_FA6432));
                } else {
                    mTextPaint.setColor(mContext.getResources().getColor(R.color.c_323C46));
                }
            }

            onDrawText(canvas);

            if (indicator) {
                // The dot centre sits mBorderWidth + mDotRadius + 5 px above the bottom; with the
                // 5 px defaults that is 15 px up, leaving its lower edge 10 px from the bottom.
                canvas.drawCircle(getMeasuredWidth() / 2,
                        getMeasuredHeight() - mBorderWidth - mDotRadius - 5,
                        mDotRadius,
                        mDotPaint);
            }
        }
    }

    private void onDrawText(Canvas canvas){
        if(!StringUtils.isEmpty(mDayStr)){
            Rect textbound = new Rect();
            mTextPaint.getTextBounds(mDayStr, 0, mDayStr.length(), textbound);

            Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();

            // Centres horizontally by the measured text width. Vertically it puts the font's
            // top-to-bottom box in the middle and shifts down by -top to reach the baseline:
            // height 100, top -30 and bottom 8 give (100 - 8 - 30) / 2 + 30 = 61.
            int startX = getMeasuredWidth() / 2 - textbound.width() / 2;
            int startY = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(mDayStr, startX, startY, mTextPaint);

        }
    }

    /**
     * dp to px
     */
    public static int dp2px(Context context, float dpVal) {
        float density = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (int) (dpVal * density + 0.5f);
    }
}
