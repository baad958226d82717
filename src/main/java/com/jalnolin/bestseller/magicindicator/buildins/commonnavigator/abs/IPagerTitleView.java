package com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the navigator. Percents run from 0 to 1 while the pager moves between two pages.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
