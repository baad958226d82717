package com.jalnolin.bestseller.router;

import android.content.Context;

/**
 * 活动位跳转：按活动的 dispatcherUrl 分发到应用内页面
 */
public class ARouter {

    private volatile static ARouter mInstance;

    private ARouter() {
    }

    public static ARouter getInstance() {
        if (mInstance == null) {
            synchronized (ARouter.class) {
                if (mInstance == null) {
                    mInstance = new ARouter();
                }
            }
        }
        return mInstance;
    }

    /**
     * Same rule as the banners: the black-gold member page opens the member screen, anything else
     * the web page. description is the activity's name.
     */
    public void onActiveJump(Context context, String description, String dispatcherUrl) {
        if (dispatcherUrl.contains("/pagesE/black/index")) {
            ActivityBridge.toByMemberActivity(context);
        } else {
            ActivityBridge.toWebActivity(context, dispatcherUrl);
        }
    }
}
