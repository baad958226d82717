package com.jalnolin.bestseller.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jalnolin.bestseller.basic.MyApp;

public class ClipboardUtils {

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
