package com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * Drawn over the titles; it reads their bounds to place itself.
 */
public interface IPagerIndicator {

    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
