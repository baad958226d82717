/*
 * Custom view that draws a full background ring, a progress arc sweeping clockwise from the top, a
 * percentage label at the center and a description line beneath it. The constructor reads colors
 * and sizes from styled attributes into fields, and init() builds the paints from those fields, so
 * the reads must come first. Callers set values through the chained desc, suffix, max and percent
 * methods, which only store them. update() converts the stored value to a percentage and redraws,
 * while setPercentData animates toward a percentage directly. onDraw reads mCurData and SUFFIX on
 * every frame.
 */
package com.jalnolin.bestseller.business.ui.widgets.common;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.LogUtils;

public class ArcPercentBar extends View {

    /**
     * Kept so onDraw can convert its 5dp text gap with dp2px.
     */
    private Context mContext;

    private int mDescTextColor;
    private int mPercentTextColor;
    private int mCircleColor;
    private int mArcPercentColor;

    private static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#673AB7");
    private static final int DEFAULT_CIRCLE_COLOR = Color.parseColor("#F8F8F8");
    private static final int DEFAULT_DESC_COLOR = Color.parseColor("#8C96A0");

    private Paint percentTextPaint;
    private Paint descPaint;
    private Paint circlePaint;

    private Paint arcPaint;

    private float mPercentTextSize;
    private float mDescTextSize;

    private float mArcWidth;
    private int mCircleWidth;

    /**
     * Outer radius in pixels; the arc's rectangle is inset from it by half the arc width.
     */
    private int mArcRadius;

    private Rect percentRect;
    private Rect descRect;

    private RectF arcRectF;

    // 当前最大值
    private double MAX = 100;

    /**
     * Denominator for the sweep angle, so a value of 100 fills the full 360 degrees.
     */
    private static final float TOTAL_PERCENT = 100f;

    // 默认弧的半径
    private int mDefaultArcRadius = 300;

    // 默认弧的宽度
    private int mDefaultArcWidth = 15;

    // 默认小圆环宽度
    private int mDefaultCircleWidth = 20;

    // 默认字体大小
    private static final int DEFAULT_TEXT_SIZE = 10;

    // 当前的进度
    private float mCurData = 0;

    private String SUFFIX = "%";

    private String mDescText = "0";

    public ArcPercentBar(Context context) {
        this(context, null);
    }

    public ArcPercentBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcPercentBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // The dp defaults are resolved here because they serve as fallbacks for the attribute
        // reads below, replacing the raw pixel initializers of these fields.
        mDefaultCircleWidth = dp2px(mContext, 4);
        mDefaultArcRadius = dp2px(mContext, 40);
        mDefaultArcWidth = dp2px(mContext, 8);

        // The numeric indices passed to the getters below are positions within
        // R.styleable.ArcPercentBar, so they must follow that array's order.
        TypedArray typedArray = mContext
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ArcPercentBar, defStyleAttr, 0);

        LogUtils.e("typedArray.length() : " + typedArray.length() + "\n"
                        +   "typedArray.getIndexCount() : " + typedArray.getIndexCount()
        );

        // 圆环颜色
        mCircleColor = typedArray.getColor(
                3,
                DEFAULT_CIRCLE_COLOR
        );
        // 圆环宽度
        mCircleWidth = typedArray.getDimensionPixelSize(
                4,
                mDefaultCircleWidth
        );

        // 弧的颜色
        mArcPercentColor = typedArray.getColor(
                0,
                DEFAULT_PROGRESS_COLOR
        );
        // 百分比文字颜色
        mPercentTextColor = typedArray.getColor(
                7,
                DEFAULT_PROGRESS_COLOR
        );
        // 描述文字颜色
        mDescTextColor = typedArray.getColor(
                5,
                DEFAULT_DESC_COLOR
        );
        // 百分比文字大小
        mPercentTextSize = typedArray.getDimensionPixelSize(
                8,
                dp2px(mContext, DEFAULT_TEXT_SIZE)
        );
        // 描述文字大小
        mDescTextSize = typedArray.getDimensionPixelSize(
                6,
                dp2px(mContext, DEFAULT_TEXT_SIZE)
        );
        // 弧的半径
        mArcRadius = typedArray.getDimensionPixelSize(
                1,
                mDefaultArcRadius
        );
        // 弧的宽度
        mArcWidth = typedArray.getDimensionPixelSize(
                2,
                mDefaultArcWidth
        );

        // Recycling releases the TypedArray, so every attribute read has to happen above this
        // line.
        typedArray.recycle();

        // init() copies the colors and sizes just read into the paints.
        init();
    }

    private void init() {
        // 外层圆环
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(mCircleColor);
        circlePaint.setStrokeWidth(mCircleWidth);

        // 画弧的画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(mArcWidth);
        arcPaint.setColor(mArcPercentColor);

        // 百分比
        percentTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        percentTextPaint.setStyle(Paint.Style.STROKE);
        percentTextPaint.setColor(mPercentTextColor);
        percentTextPaint.setTextSize(mPercentTextSize);

        // 描述文字
        descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        descPaint.setStyle(Paint.Style.STROKE);
        descPaint.setColor(mDescTextColor);
        descPaint.setTextSize(mDescTextSize);

        // These rectangles are allocated once and reused by onDraw on every frame.
        arcRectF = new RectF();

        percentRect = new Rect();
        descRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY returns the given size. Otherwise the wanted size is twice mDefaultArcRadius, not
     * the attribute value mArcRadius, capped by the limit under AT_MOST. Example: at density 2 the
     * default radius is 80px, so 160px is wanted, and an AT_MOST limit of 100 yields 100.
     */
    private int measureDimension(int measureSpec) {
        int result = 0;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = mDefaultArcRadius * 2;

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 圆环上的点是从第一象限的x轴开始
        // 2. 画笔：设置画弧，从上边的（0，-1）开始
        // 3. 默认画弧的时候坐标系是不动的
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);

        // 用一个矩形画弧，矩形的大小为mArcRadius
        // 左，上，右，下
        arcRectF.set(
                getWidth() / 2 - mArcRadius + (mArcWidth / 2),
                getHeight() / 2 - mArcRadius + (mArcWidth / 2),
                getWidth() / 2 + mArcRadius - (mArcWidth / 2),
                getHeight() / 2 + mArcRadius - (mArcWidth / 2)
        );
        // 绘制圆环
        canvas.drawArc(arcRectF, 0, 360, false, circlePaint);
        // 绘制进度弧
        float sweepAngle = 360 * mCurData / TOTAL_PERCENT;
        // Example: mCurData 25 gives 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(arcRectF, 0, sweepAngle, false, arcPaint);

        // 然后将画布旋转回去，进行下面的绘制
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);

        // 设置百分比文字，基线在中心点
        String percentText = mCurData + SUFFIX;
        percentTextPaint.getTextBounds(percentText, 0, percentText.length(), percentRect);
        // Subtracting half the measured bounds width centers the text horizontally; the y value is
        // its baseline.
        canvas.drawText(percentText, getWidth() / 2 - percentRect.width() / 2,
                getHeight() / 2, 
                percentTextPaint);

        // 设置描述的文字
        // dp2px(mContext, 5) 为了让百分比和描述文字之间增加一点间隙
        descPaint.getTextBounds(mDescText, 0, mDescText.length(), descRect);
        // Placing the baseline one text height plus 5dp below center keeps the description under
        // the percentage label.
        canvas.drawText(mDescText, getWidth() / 2 - descRect.width() / 2,
                getHeight() / 2 + descRect.height() + dp2px(mContext, 5),
                descPaint);
    }

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 1.5
        // gives 4.5 + 0.5 = 5px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Like the other chained setters, this only stores the value; nothing redraws until update()
     * or setPercentData runs.
     */
    public ArcPercentBar desc(String description) {
        this.mDescText = description;
        return this;
    }

    public ArcPercentBar suffix(String suffix) {
        this.SUFFIX = suffix;
        return this;
    }

    /**
     * Divisor used by update(); a value of zero or below is reset to 100 there.
     */
    public ArcPercentBar max(double max) {
        this.MAX = max;
        return this;
    }

    /**
     * Takes the raw value, which update() later divides by MAX.
     */
    public ArcPercentBar percent(float percent) {
        this.mCurData = percent;
        return this;
    }

    public void update() {
        // A non-positive MAX would divide by zero or flip the sign, so the value is cleared and
        // MAX is restored to 100.
        if (MAX <= 0) {
            mCurData = 0;
            MAX = 100;
        }
        // Example: percent 37 with max 150 gives 24.666..., and rounding 246.66 to 247, then
        // dividing by 10, yields 24.7. mCurData is overwritten, so a further update() without
        // percent() rescales the already converted value.
        mCurData = (float) (mCurData * 100 / MAX);
        mCurData = Math.round(mCurData * 10) / 10f;

        invalidate();
    }

    /**
     * 设置百分比
     */
    public void setPercentData(float percent, String suffix, TimeInterpolator mode) {

        // The animation starts at the currently shown value and treats the target as a percentage
        // directly, without dividing by MAX.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurData, percent);
        // The duration is 30 ms per unit of change, so 0 to 50 runs 1500 ms; an unchanged value
        // gives zero duration.
        valueAnimator.setDuration((long) (Math.abs(mCurData - percent) * 30));

        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Each frame rounds to one decimal, applies the new suffix and requests a redraw.
            mCurData = Math.round(value * 10) / 10f;
            SUFFIX = suffix;
            invalidate();
        });
        valueAnimator.setInterpolator(mode);
        valueAnimator.start();
    }
}
