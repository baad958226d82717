/*
 * Converts dp to pixels: dp times density plus 0.5, truncated, so 10dp at density 2.75 becomes 28.
 */
package com.jalnolin.bestseller.business.ui.sku;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
