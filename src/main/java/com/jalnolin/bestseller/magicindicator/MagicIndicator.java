/*
 * Hosts one navigator view that fills its frame and forwards scroll, selection and scroll-state
 * events to it. It does nothing while no navigator is set. ViewPagerHelper.bind feeds it those
 * events from a pager.
 */
package com.jalnolin.bestseller.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds one navigator and passes the pager's events on to it.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator mNavigator;

    /**
     * Only the attribute-set constructor is declared, so code must pass attrs, as layout inflation
     * does.
     */
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier navigator; the new one fills this view.
     */
    public void setNavigator(CommonNavigator navigator) {
        // removeAllViews drops the previous navigator so that two never overlap in the frame.
        removeAllViews();
        mNavigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }
}
