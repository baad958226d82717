/*
 * Declares a single callback that receives a current value together with its maximum.
 */
package com.jalnolin.bestseller.business.ui.widgets.bars;

public interface OnProgressBarListener {

    void onProgressChange(int current, int max);
}
