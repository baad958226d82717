package com.jalnolin.bestseller.basic;

import android.app.Application;

import com.jalnolin.bestseller.business.net.RetrofitClient;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.social.SocialHelper;
import com.jalnolin.bestseller.social.SocialManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application: holds the context the utils and caches use, and sets up the shared helpers.
 */
public class MyApp extends Application {

    private static MyApp mInstance;

    static {
        // the lists' pull-to-refresh and load-more need a header and footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MyApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        SocialManager.INSTANCE.socialHelper = new SocialHelper("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");

        // 恢复登录 token
        RetrofitClient.getInstance().updateToken(UserCache.getInstance().getCurrToken());
    }
}
