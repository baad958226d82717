package com.jalnolin.bestseller.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 拨号界面（不直接拨出，无需权限）
     */
    public static Intent getDialIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
