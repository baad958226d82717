/*
 * A horizontal row of seven weekday headers, Sunday first, each inflated from a layout and given
 * an equal share of the screen width minus 20 dp. The header order follows Week keys 0 to 6, the
 * same Sunday-first order in which MonthView's leading placeholders place the first day.
 */
package com.jalnolin.bestseller.business.ui.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.utils.ScreenUtils;
import com.jalnolin.bestseller.utils.SizeUtils;

public class WeekBar extends LinearLayout {

    private int DAYS_OF_WEEK = 7;
    private Context mContext;
    private int mScreenWidth; // 屏幕宽度

    public WeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        init();
    }

    public WeekBar(Context context) {
        this(context, null);
    }

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // 获取屏幕宽度
        mScreenWidth = ScreenUtils.getScreenWidth();

        setOrientation(HORIZONTAL);

        // 初始化星期栏
        for (int i = 0; i < DAYS_OF_WEEK; i++) {
            // Inflated without a parent, so layout params on the XML root are ignored and replaced
            // by the params built below.
            AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.view_week_bar, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Each column gets one seventh of the screen width left after 20 dp; on a 1080 px
            // screen at density 3 that is (1080 - 60) / 7 = 145 px, with integer division dropping
            // the remainder.
            params.width = (mScreenWidth - SizeUtils.dp2px(20)) / DAYS_OF_WEEK;

            textView.setLayoutParams(params);

            addView(textView);

            textView.setText(Week.getValueByKey(i));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
