/*
 * Receives WeChat's login and share results. onCreate builds the SDK API with the app id of the
 * subclass's SocialHelper and passes it the launching intent. Each response goes to that helper's
 * onWXResp, and then the screen closes. A request from WeChat closes it with no further work.
 */
package com.jalnolin.bestseller.social;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录、分享结果的接收页面，子类给出结果交回的 SocialHelper
 */
public abstract class WXHelperActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    protected abstract SocialHelper getSocialHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's helper must exist before this screen opens, since its app id is read
        // here.
        api = WXAPIFactory.createWXAPI(this, getSocialHelper().getWxAppId());
        // 不是微信发来的 intent 时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent pointing at the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        getSocialHelper().onWXResp(resp);
        finish();
    }
}
