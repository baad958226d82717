/*
 * Static view helpers: a click-rate gate built on one shared timestamp, two ways to turn a view
 * into a Bitmap, a background JPEG save that reports its result through LiveEventBus events, and
 * soft-keyboard hiding. A bitmap from viewConversionBitmap can be handed to saveImageToGallery,
 * which recycles it.
 */
package com.jalnolin.bestseller.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.enmus.Operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UIUtils {
    private static final int MIN_CLICK_DELAY_TIME = 600;
    private static long lastClickTime;

    /**
     * 距离上次点击已超过 MIN_CLICK_DELAY_TIME 时返回 true
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated on rejected calls too, so steady tapping keeps blocking: taps
        // at 1000, 1500 and 2000 ms return true, false, false, because each gap is only 500 ms.
        lastClickTime = currentTime;
        return flag;
    }

    public static Bitmap viewConversionBitmapTwo(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = view.getDrawingCache();
        return bmp;
    }

    //View转图片
    public static Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // Width and height come from the last layout pass; a view with zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        new Thread(() -> {
            File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "jalnolin");
            // File.delete only removes an empty directory, so a folder that still holds files
            // stays, and mkdirs is then skipped.
            appDir.delete();
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The name is fixed, so each save overwrites the last image.
            String fileName = "become_member.jpg";
            File file = new File(appDir, fileName);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The bitmap is recycled after writing, so the caller must not draw or reuse it
                // afterwards.
                bmp.recycle();
                LiveEventBus.get(Operation.SAVE_SHARE_BITMAP_SUCCESS.getValue(), String.class).post(file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                // Failures post an empty string. Results arrive only through these events because
                // the work runs on its own thread.
                LiveEventBus.get(Operation.SAVE_SHARE_BITMAP_FAILED.getValue(), String.class).post("");
                e.printStackTrace();
            } catch (IOException e) {
                LiveEventBus.get(Operation.SAVE_SHARE_BITMAP_FAILED.getValue(), String.class).post("");
                e.printStackTrace();
            }
        }).start();
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
