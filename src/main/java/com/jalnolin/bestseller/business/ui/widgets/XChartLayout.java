/*
 * Shows one ExchangeCate as a card made of a title, four labelled values and an optional
 * description. Construction inflates the card into this layout and caches its text views. setData
 * writes the item's fields into the value views and keeps the item, and a tap on the category row
 * hands that same item to the OnItemClickListener. setData must be called before a tap for the
 * listener to receive a non-null item.
 */
package com.jalnolin.bestseller.business.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.data.ExchangeCate;

public class XChartLayout extends FrameLayout {

    private Context mContext;

    private LinearLayout mLayCat;
    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvBtn;
    private AppCompatTextView mTvTitleOne;
    private AppCompatTextView mTvTitleTwo;
    private AppCompatTextView mTvTitleThr;
    private AppCompatTextView mTvTitleFour;
    private AppCompatTextView mTvvalueOne;
    private AppCompatTextView mTvvalueTwo;
    private AppCompatTextView mTvvalueThr;
    private AppCompatTextView mTvvalueFour;
    private AppCompatTextView mTvDesc;

    /**
     * The item last passed to setData; stays null until then and is what the click handler
     * reports.
     */
    private ExchangeCate mExchangeCat;

    private OnItemClickListener onItemClickListener;

    public XChartLayout(@NonNull Context context) {
        this(context, null);
    }

    public XChartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XChartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    private void init() {

        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the findViewById calls below search them directly.
        LayoutInflater.from(mContext).inflate(R.layout.view_chart, this, true);

        mLayCat = findViewById(R.id.ll_cat);
        mTvTitle = findViewById(R.id.tv_chart_title);
        mTvBtn = findViewById(R.id.tv_chart_btn);
        mTvTitleOne = findViewById(R.id.tv_title_one);
        mTvTitleTwo = findViewById(R.id.tv_title_two);
        mTvTitleThr = findViewById(R.id.tv_title_thr);
        mTvTitleFour = findViewById(R.id.tv_title_four);

        mTvvalueOne = findViewById(R.id.tv_value_one);
        mTvvalueTwo = findViewById(R.id.tv_value_two);
        mTvvalueThr = findViewById(R.id.tv_value_thr);
        mTvvalueFour = findViewById(R.id.tv_value_four);

        mTvDesc = findViewById(R.id.tv_desc);

        addListener();
    }

    /**
     * Returns this so callers can chain it; the null check only matters if the layout lacks the
     * description view.
     */
    public XChartLayout showDesc(boolean show) {
        if (mTvDesc != null) {
            mTvDesc.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The argument must be non-null, since it is dereferenced straight away.
     */
    public void setData(ExchangeCate exchangeCate) {
        mExchangeCat = exchangeCate;
        mTvTitle.setText(exchangeCate.getName());
        mTvvalueOne.setText(exchangeCate.getAdv());
        // Converted with String.valueOf before it is passed to setText.
        mTvvalueTwo.setText(String.valueOf(exchangeCate.getUnit()));
        mTvvalueThr.setText(exchangeCate.getLimits());
        // Appends a fixed suffix to the price; a price of 12 is shown as "12元/万".
        String price = exchangeCate.getPrice() + "元/万";
        mTvvalueFour.setText(price);
    }

    private void addListener() {
        // The handler reads both fields when the click happens, so the listener and the data may
        // be set in either order.
        mLayCat.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mExchangeCat);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ExchangeCate exchangeCate);
    }
}
