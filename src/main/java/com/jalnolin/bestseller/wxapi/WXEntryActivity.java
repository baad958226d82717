/*
 * Supplies its base activity with the SocialHelper held in SocialManager.INSTANCE, which is the
 * only behaviour this class adds.
 */
package com.jalnolin.bestseller.wxapi;

import com.jalnolin.bestseller.social.SocialHelper;
import com.jalnolin.bestseller.social.SocialManager;
import com.jalnolin.bestseller.social.WXHelperActivity;

/**
 * 微信登录通知页面
 */
public class WXEntryActivity extends WXHelperActivity {

    @Override
    protected SocialHelper getSocialHelper() {
        return SocialManager.INSTANCE.socialHelper;
    }
}
