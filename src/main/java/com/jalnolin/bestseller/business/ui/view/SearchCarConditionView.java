/*
 * A tappable condition label with an icon that toggles between an open, highlighted look and a
 * closed look, tracked in openNow. Its initial text, and whether taps are honoured, come from XML
 * attributes. A tap either opens the label and calls openCondition, or closes it and replaces the
 * text with whatever closeCondition returns for the old text. open() and close() called from code
 * change only the look and never notify the listener.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalnolin.bestseller.R;

public class SearchCarConditionView extends LinearLayout {
    private TextView tvCondition;
    private ImageView ivConditionTag;
    private String conditionStr;
    private boolean openNow = false;
    private boolean clickAble = true;

    private ConditionClickListener conditionClickListener;

    public SearchCarConditionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_layout_search_car_condition, this);
        tvCondition = view.findViewById(R.id.tv_car_list_condition);
        ivConditionTag = view.findViewById(R.id.iv_car_list_condition_tag);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchCarConditionView);
        // Styleable index 1 is the initial text and index 0 the clickable flag, which defaults to
        // true when absent; recycle must come after the reads.
        conditionStr = array.getString(1);
        clickAble = array.getBoolean(0, true);
        array.recycle();

        tvCondition.setText(conditionStr);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With clickAble false, taps do nothing and the view keeps whatever state code
                // sets.
                if (!clickAble) {
                    return;
                }
                if (openNow) {
                    //关闭
                    close();
                    if(null != conditionClickListener){
                        // The listener's return value replaces the label, so returning the old
                        // condition keeps it unchanged; a null return shows empty text.
                        String text = conditionClickListener.closeCondition(conditionStr);
                        setConditionStr(text);
                    }
                } else {
                    //打开
                    open();
                    if(null != conditionClickListener){
                        conditionClickListener.openCondition();
                    }
                }
            }
        });
    }

    public void setConditionClickListener(ConditionClickListener conditionClickListener) {
        this.conditionClickListener = conditionClickListener;
    }

    public void open() {
        tvCondition.setTextColor(ContextCompat.getColor(getContext(), R.color.c_FA9632));
        ivConditionTag.setColorFilter(ContextCompat.getColor(getContext(), R.color.c_FA9632));
        ivConditionTag.setImageResource(R.mipmap.icon_car_list_search_condition_open);
        openNow = true;
    }

    public void close() {
        tvCondition.setTextColor(ContextCompat.getColor(getContext(), R.color.c22222));
        ivConditionTag.setColorFilter(ContextCompat.getColor(getContext(), R.color.c22222));
        ivConditionTag.setImageResource(R.mipmap.icon_car_list_search_condition_close);
        openNow = false;
    }

    /**
     * Same as close() but also sets the label, still without calling the listener.
     */
    public void close(String conditionText) {
        tvCondition.setTextColor(ContextCompat.getColor(getContext(), R.color.c22222));
        ivConditionTag.setColorFilter(ContextCompat.getColor(getContext(), R.color.c22222));
        ivConditionTag.setImageResource(R.mipmap.icon_car_list_search_condition_close);
        openNow = false;
        setConditionStr(conditionText);
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
        tvCondition.setText(conditionStr);
    }

    public interface ConditionClickListener {
        String closeCondition(String oldCondition);

        void openCondition();
    }
}
