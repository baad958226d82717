// Stand-in for Geetest OneLogin (carrier one-tap sign-in): the sign-in service is not rebuilt, so a
// token request is answered as on a device without a carrier token, and the screens take their own
// password or SMS way.
package com.geetest.onelogin;

import android.app.Activity;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public void setRequestedOrientation(Activity activity, boolean portrait) {
    }

    public void requestToken(AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("msg", "no carrier token");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result);
    }
}
