/*
 * A bar that shows a tab strip of twelve month titles and, once a ViewPager is bound, moves the
 * pager to the page of a tapped title. Construction inflates the layout, finds the indicator and
 * fills the month list. bindViewPager then builds the navigator, whose adapter makes one title per
 * month plus a line indicator. Titles only exist and respond after bindViewPager, because the
 * navigator is built there and each click handler reads mViewPager.
 */
package com.jalnolin.bestseller.business.ui.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.helper.IndicatorHelper;
import com.jalnolin.bestseller.magicindicator.MagicIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.jalnolin.bestseller.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CalenderYearMonthBar extends FrameLayout {

    private Context mContext;
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    /**
     * Holds the twelve months in calendar order, so a title's position in this list is also the
     * pager page its click selects.
     */
    private List<Month> mMonthList = new ArrayList<>();

    public CalenderYearMonthBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public CalenderYearMonthBar(Context context) {
        this(context, null);
    }

    public CalenderYearMonthBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_calender_year_month_bar, this, true);

        magicIndicator = findViewById(R.id.magic_indicator);

        initData();
    }

    /**
     * Stores the pager and builds a new navigator; calling it again replaces the previous
     * navigator on the indicator.
     */
    public void bindViewPager(ViewPager viewpager) {
        mViewPager = viewpager;

        initIndicator();
    }

    private void initData() {
        mMonthList.add(Month.JAN);
        mMonthList.add(Month.FEB);
        mMonthList.add(Month.MAR);
        mMonthList.add(Month.APR);
        mMonthList.add(Month.MAY);
        mMonthList.add(Month.JUN);
        mMonthList.add(Month.JUL);
        mMonthList.add(Month.AUG);
        mMonthList.add(Month.SEP);
        mMonthList.add(Month.OCT);
        mMonthList.add(Month.NOV);
        mMonthList.add(Month.DEC);
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(3));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mMonthList == null ? 0 : mMonthList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The listener captures index, so tapping the title at position 3 selects pager
                // page 3.
                SimplePagerTitleView pagerTitleView = IndicatorHelper.initMinePagerTitleView(mContext, mMonthList, index);

                pagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }

        });

        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * This class does not link the indicator to the pager's page changes, so the highlighted title
     * follows swipes only if the caller forwards those events to the returned indicator.
     */
    public MagicIndicator getMagicIndicator(){
        return magicIndicator;
    }
}
