package com.jalnolin.bestseller.basic;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The @Viewable permission request that BaseActivity and BaseFragment share.
 */
final class Permissions {

    interface Page {
        void allPermissionsOk(String[] permissions);

        void permissionsDenied(List<String> deniedPermissions);
    }

    private Permissions() {
    }

    /**
     * Those of the permissions not granted yet.
     */
    static String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * Tells the page that all its permissions are granted, or which ones the user refused.
     */
    static void onResult(Page page, String[] permissions, int[] grantResults) {
        if (permissions.length == 0 || grantResults.length == 0) {
            // The request was interrupted or cancelled, so nothing was granted or refused.
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            page.allPermissionsOk(page.getClass().getAnnotation(Viewable.class).needPermissions());
        } else {
            page.permissionsDenied(denied);
        }
    }
}
