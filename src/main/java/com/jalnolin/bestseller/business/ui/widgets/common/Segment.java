package com.jalnolin.bestseller.business.ui.widgets.common;

/**
 * One part of a CirclePercentBar: its color and its amount.
 */
public class Segment {
    private int color;
    private float percent;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
