package com.jalnolin.bestseller.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.jalnolin.bestseller.storage.Storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    /**
     * 保存图片到文件，目录不存在时创建
     */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, os);
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * 屏幕宽度（dp），调用方再转为 px
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * 下载网络图片，阻塞调用，须在子线程；失败返回 null
     */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * 保存到应用图片目录，返回文件路径（供分享使用）
     */
    public static String saceImageToLoacal(Context context, Bitmap bitmap) {
        String path = Storage.APP_DIR + "share" + System.currentTimeMillis() + ".jpg";
        save(bitmap, path, Bitmap.CompressFormat.JPEG);
        return path;
    }

    /**
     * 保存到相册并提示结果
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String path = Storage.APP_DIR + "img" + System.currentTimeMillis() + ".jpg";
        if (save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            ToastUtils.showShort("保存成功");
        } else {
            ToastUtils.showShort("保存失败");
        }
    }
}
