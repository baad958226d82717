// Stand-in for Geetest OneLogin's result listener.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    public void onRequestTokenSecurityPhone(String securityPhone) {
    }
}
