/*
 * Bundles what RecyclerBanner reads: its adapter and two dot drawables for the page indicator. The
 * Builder collects them, and create copies them into final fields; a setter never called leaves
 * its field null. The dot setters take a Context because the dot size depends on display density.
 */
package com.jalnolin.bestseller.business.ui.widgets.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * What a RecyclerBanner shows: its adapter and the dots of its page indicator.
 */
public class BannerConfig {
    /**
     * Package-private, so RecyclerBanner in the same package reads these fields directly.
     */
    final ImageBannerAdapter adapter;
    final Drawable defaultDrawable;
    final Drawable selectedDrawable;

    private BannerConfig(Builder builder) {
        adapter = builder.adapter;
        defaultDrawable = builder.defaultDrawable;
        selectedDrawable = builder.selectedDrawable;
    }

    public static class Builder {
        private ImageBannerAdapter adapter;
        private Drawable defaultDrawable;
        private Drawable selectedDrawable;

        /** A half-transparent white dot for the other pages. */
        public Builder setDefaultDrawable(Context context) {
            defaultDrawable = dot(context, Color.parseColor("#80FFFFFF"));
            return this;
        }

        /** A white dot for the page shown. */
        public Builder setSelectedDrawable(Context context) {
            selectedDrawable = dot(context, Color.WHITE);
            return this;
        }

        public Builder setAdapter(ImageBannerAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public BannerConfig create() {
            return new BannerConfig(this);
        }

        private static Drawable dot(Context context, int color) {
            // The dot is 6dp across, rounded to the nearest pixel, so density 3 gives 18px.
            int size = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            // The intrinsic size lets a wrap_content ImageView show the dot at this size.
            drawable.setSize(size, size);
            return drawable;
        }
    }
}
