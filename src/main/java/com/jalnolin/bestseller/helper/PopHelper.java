/*
 * Shows a popup under a view that offers to save a bitmap as an image. Tapping save builds a
 * timestamped path through ImageHelper and saves the bitmap off the main thread. On success it
 * shows a toast and asks the media scanner to index the new file. The popup is dismissed after
 * each tap on save.
 */
package com.jalnolin.bestseller.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.utils.ToastUtils;

import java.io.File;

public class PopHelper {

    /**
     * Uses offsets of 150 px to the right and 200 px up from the anchor's lower-left corner.
     */
    public static void showPop(Context context, View view, Bitmap bitmap) {
        showPop(context, view, 150, -200, bitmap);
    }

    public static void showPop(Context context, View view, int x, int y, Bitmap bitmap) {

        // Returns early when either bitmap or context is null.
        if (null == bitmap || null == context) return;

        final View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_pop_save_image, null, false);

        AppCompatTextView tvSave = contentView.findViewById(R.id.tv_save);
        AppCompatTextView tvQr = contentView.findViewById(R.id.tv_qr);

        // The final true makes the window focusable, so it takes key input and the back key can
        // close it.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable, together with outside touch, lets a tap outside the
        // popup dismiss it.
        ColorDrawable cd = new ColorDrawable(0);
        window.setBackgroundDrawable(cd);
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        window.showAsDropDown(view, x, y);

        tvSave.setOnClickListener(v -> {

            // The millisecond timestamp gives each save its own name, such as qr followed by the
            // current millisecond count and .jpg under the app directory.
            String imgPath = ImageHelper.getInstance().getSaveImagePath("qr" + System.currentTimeMillis());

            // onNext fires only when the save succeeded, because doSaveImage filters out false; a
            // false result produces no callback here.
            ImageHelper.getInstance().doSaveImage(bitmap, imgPath).subscribe(
                    new SimpleObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            //刷新相册中的文件
                            ToastUtils.showShort("保存成功");
                            Uri uri = Uri.fromFile(new File(imgPath));
                            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to add the
                            // saved file to the gallery.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }

                        @Override
                        public void onHandleError(ApiException e) {
                            if (e != null) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                    }
            );

            // Dismissal happens right after subscribing, before the save finishes. The callbacks
            // use context and imgPath, not the window.
            window.dismiss();
        });
    }

}
