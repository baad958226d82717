/*
 * An EditText that keeps the caret pinned to the end of its text and swallows taps that come too
 * soon after the previous one.
 */
package com.jalnolin.bestseller.business.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change is moved to the end, so the user can neither place the caret
        // mid-text nor select a range.
        setSelection(getText().length());
    }

    private long lastTime = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Downs less than 500 ms apart are consumed, and lastTime still advances on each one, so
        // steady rapid taps keep being swallowed. With downs at 0, 300 and 700 ms, only the first
        // gets through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastTime < 500) {
                lastTime = curTime;
                return true;
            }
            lastTime = curTime;
        }
        return super.onTouchEvent(event);
    }
}
