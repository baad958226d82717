/*
 * Builds the path of the app's image folder once, at class load, under external storage.
 */
package com.jalnolin.bestseller.storage;

import android.os.Environment;

import java.io.File;

public class Storage {

    /**
     * 应用图片目录，以分隔符结尾
     */
    public static String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "jalnolin" + File.separator;
}
