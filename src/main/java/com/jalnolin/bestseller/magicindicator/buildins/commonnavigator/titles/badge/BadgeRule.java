/*
 * A mutable pair of a BadgeAnchor and an integer offset; the constructor sets both, and the
 * setters may replace either later without any validation or null check.
 */
package com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 徽章规则
 */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public void setAnchor(BadgeAnchor anchor) {
        mAnchor = anchor;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
