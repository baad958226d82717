/*
 * Shows a list of strings as a vertically scrolling notice strip and reports which entry was
 * tapped. Construction inflates the notice layout, sets up and starts the ViewFlipper's slide
 * animations, and then builds one single-line TextView per string in initMarqueeTextView. Each
 * TextView is tagged with its list position, so the flipper's one click handler can pass the
 * current child's position to the registered MarqueeTextViewClickListener. releaseResources stops
 * flipping and drops the view references, so no other method should be called after it.
 */
package com.jalnolin.bestseller.business.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.jalnolin.bestseller.R;

import java.util.ArrayList;
import java.util.List;

public class ActualPlatformNoticeView extends LinearLayout {

    /**
     * Starts empty, so the initMarqueeTextView call made during construction returns early and
     * adds no children.
     */
    private List<String> textArrays = new ArrayList<>();

    private Context mContext;
    private View marqueeTextView;
    private ViewFlipper viewFlipper;
    private MarqueeTextViewClickListener marqueeTextViewClickListener;

    /**
     * Doubles as the loop counter and the tag value, and is reset to 0 on every rebuild.
     */
    private int index = 0;

    public ActualPlatformNoticeView(Context context) {
        super(context);
        mContext = context;
        initBasicView();
    }

    public ActualPlatformNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initBasicView();
    }

    // 供Activity调用, 传输待显示文本数据
    public void setTextArraysAndClickListener(List<String> array) {
        textArrays = array;
        initMarqueeTextView(array);
    }

    // 初始化整个滚动View
    public void initBasicView() {

        // Inflated with a null parent, so the layout's root params are dropped and the
        // MATCH_PARENT/WRAP_CONTENT params below are applied instead.
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.layout_actual_platform_notice, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(marqueeTextView, lp);

        viewFlipper = marqueeTextView.findViewById(R.id.viewFlipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top));
        // Flipping starts before any child exists; children added later by initMarqueeTextView
        // join the rotation.
        viewFlipper.startFlipping();

        initMarqueeTextView(textArrays);
    }

    public void initMarqueeTextView(List<String> list) {
        // A null or empty list returns before removeAllViews, so the previously shown notices stay
        // in place.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        index = 0;

        // Clearing first makes repeated calls replace the entries rather than append to them.
        viewFlipper.removeAllViews();

        while (index < list.size()) {

            TextView textView = new TextView(mContext);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.c5D667E));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setText(list.get(index));
            textView.setMaxLines(1);
            // The tag is the position in the list; for ["a","b","c"] the tags are 0, 1 and 2, and
            // the click handler returns whichever belongs to the child showing.
            textView.setTag(index);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewFlipper.addView(textView, lp);

            index++;
        }

        // Set again on every rebuild, replacing the earlier handler; it reads the listener field
        // only when clicked, so the listener can be set before or after the text.
        viewFlipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (marqueeTextViewClickListener != null) {
                    marqueeTextViewClickListener.onClick((Integer) viewFlipper.getCurrentView().getTag());
                }
            }
        });
    }

    // 供Activity / Fragment 调用,释放此View
    public void releaseResources() {
        // The flipper is only stopped and cleared while the inflated root is still held; both
        // references end up null.
        if (marqueeTextView != null) {
            if (viewFlipper != null) {
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                viewFlipper = null;
            }
            marqueeTextView = null;
        }
    }

    // 供Activity / Fragment 调用, 注入滚动文字的点击事件
    public void setMarqueeTextViewClickListener(MarqueeTextViewClickListener marqueeTextViewClickListener) {
        this.marqueeTextViewClickListener = marqueeTextViewClickListener;
    }

    public interface MarqueeTextViewClickListener {
        void onClick(int position);
    }
}
