/*
 * A RecyclerView subclass whose constructors all chain into the three-argument one, which keeps
 * the context and calls an init that currently does nothing, so it behaves as a plain
 * RecyclerView.
 */
package com.jalnolin.bestseller.business.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoClickRecyclerView extends RecyclerView {

    private Context context;

    public NoClickRecyclerView(@NonNull Context context) {
        // Chains with no attributes and style 0.
        this(context, null);
    }

    public NoClickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoClickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    private void init() {
    }
}
