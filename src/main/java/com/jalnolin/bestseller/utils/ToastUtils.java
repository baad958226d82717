package com.jalnolin.bestseller.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalnolin.bestseller.basic.MyApp;

/**
 * 短提示，可在任意线程调用
 */
public class ToastUtils {

    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    /**
     * 之后的提示都按此位置显示
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        Runnable show = () -> {
            Toast toast = Toast.makeText(MyApp.getInstance(), text == null ? "null" : text, Toast.LENGTH_SHORT);
            if (sGravity != -1) {
                toast.setGravity(sGravity, sXOffset, sYOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
