/*
 * Lists fourteen anchor constants a badge rule can name; the enum carries no fields or behaviour
 * of its own.
 */
package com.jalnolin.bestseller.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 徽章锚点
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y,
    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y
}
