/*
 * A ConstraintLayout that watches each touch gesture passing through it and reports short taps to
 * an OnTabListener. On down it records the time and y position and lets the parent intercept. On
 * up it compares those values with the release: a tap goes to the listener and is consumed, and
 * any other gesture makes the parent stop intercepting. All events, apart from a tap that is
 * consumed, continue through normal dispatch.
 */
package com.jalnolin.bestseller.business.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnolin.bestseller.utils.LogUtils;

public class XConstraintLayout extends ConstraintLayout {

    private Context mContext;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;
    /**
     * Wall-clock time of the last ACTION_DOWN, compared with the time of ACTION_UP.
     */
    private long downTime;

    private OnTabListener onTabListener;

    public XConstraintLayout(Context context) {
        this(context, null);
    }

    public XConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    private void init() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent before) {
        MotionEvent ev = before;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LogUtils.e("ACTION_DOWN : ");
                downTime = System.currentTimeMillis();
                downY = (int) ev.getY();
                // At the start of each gesture the parent is again allowed to intercept, undoing
                // any request left by the previous gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                LogUtils.e("ACTION_MOVE : ");
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                LogUtils.e("ACTION_UP : ");

                moveY = (int) ev.getY();
                moveX = (int) ev.getX();
                long currentTime = System.currentTimeMillis();
                // A short, nearly vertical-still touch counts as a tap
                if (Math.abs(moveY - downY) < 15 && currentTime - downTime < 100) {
                    // With down at y=200, up at y=210 and 80 ms between them, 10 < 15 and 80 <
                    // 100, so this is a tap. When a listener is set the UP is consumed here and
                    // never reaches the children; with no listener it falls through to normal
                    // dispatch.
                    if (null != onTabListener) {
                        onTabListener.onTab();
                        return true;
                    }
                } else {
                    // Reached for movement of 15 px or more, or a press of 100 ms or more.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

            }
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface OnTabListener {
        void onTab();
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }
}
