/*
 * Runs WeChat login and sharing. Each public call stores its callback, builds an API object and
 * sends a request, and the result comes back through onWXResp. A successful login yields a code
 * that getAccessToken exchanges in two chained OkHttp requests, first for an access token and
 * openid and then for user info, before reporting on the main thread. Callbacks and the share
 * scene are kept in fields, so a newer call replaces the callback of one still pending.
 */
package com.jalnolin.bestseller.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jalnolin.bestseller.social.callback.SocialLoginCallback;
import com.jalnolin.bestseller.social.callback.SocialShareCallback;
import com.jalnolin.bestseller.social.entities.ShareEntity;
import com.jalnolin.bestseller.social.entities.ThirdInfoEntity;
import com.jalnolin.bestseller.social.entities.WXInfoEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录与分享，请求经 IWXAPI 发出，结果由 wxapi.WXEntryActivity 交回 onWXResp
 */
public class SocialHelper {
    private static final String WX_API = "https://api.weixin.qq.com/sns/";
    /**
     * Thumbnails are scaled to this many pixels on each side.
     */
    private static final int THUMB_SIZE = 150;

    private final String wxAppId;
    private final String wxAppSecret;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Network callbacks run on OkHttp threads; results are posted through this handler so the
     * callbacks run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SocialLoginCallback loginCallback;
    private SocialShareCallback shareCallback;
    /**
     * Remembered from shareWX so that shareSuccess can report where the message went.
     */
    private int shareScene;

    public SocialHelper(String wxAppId, String wxAppSecret) {
        this.wxAppId = wxAppId;
        this.wxAppSecret = wxAppSecret;
    }

    String getWxAppId() {
        return wxAppId;
    }

    /**
     * 微信登录
     */
    public void loginWX(Activity activity, SocialLoginCallback callback) {
        // Stored before the install check, although the failure path below calls the argument
        // directly.
        loginCallback = callback;
        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            callback.socialError("您还未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // The result arrives later through onWXResp; nothing is returned here.
        api.sendReq(req);
    }

    /**
     * 微信分享，图片或网页
     */
    public void shareWX(Activity activity, ShareEntity entity, SocialShareCallback callback) {
        shareCallback = callback;
        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            callback.socialError("您还未安装微信");
            return;
        }
        WXMediaMessage msg;
        Bitmap thumb;
        // A web URL selects a webpage message with a thumbnail decoded from a resource; otherwise
        // the image file itself is shared and must decode.
        if (entity.getWebUrl() != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = entity.getWebUrl();
            msg = new WXMediaMessage(webpage);
            msg.title = entity.getTitle();
            msg.description = entity.getSummary();
            // decodeResource can return null, and in that case the message is sent without a
            // thumbnail.
            thumb = BitmapFactory.decodeResource(activity.getResources(), entity.getImgRes());
        } else {
            thumb = BitmapFactory.decodeFile(entity.getImgPath());
            // A missing or unreadable file ends the share with an error before anything is sent.
            if (thumb == null) {
                callback.socialError("分享失败，请重新尝试");
                return;
            }
            msg = new WXMediaMessage(new WXImageObject(thumb));
        }
        if (thumb != null) {
            // Scaled to 150 x 150 without keeping the aspect ratio, so a 300 x 150 image is
            // squeezed.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction id.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        // Timeline when the entity asks for it, otherwise a chat session.
        shareScene = entity.isTimeLine() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        req.scene = shareScene;
        api.sendReq(req);
    }

    private IWXAPI createApi(Activity activity) {
        // A new API object is built for each call, and registerApp runs before every sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        api.registerApp(wxAppId);
        return api;
    }

    /**
     * 微信回调结果，由 WXHelperActivity 调用
     */
    void onWXResp(BaseResp resp) {
        // The response type tells login replies from share replies; any other type is ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Dropped when no login has been started through this helper.
            if (loginCallback == null) return;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // On success the auth code starts the token exchange, and the callback fires only
                // after both requests finish.
                getAccessToken(((SendAuth.Resp) resp).code);
            } else {
                // A cancel gets its own message; every other error code maps to the general
                // failure message.
                loginCallback.socialError(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (shareCallback == null) return;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                shareCallback.shareSuccess(shareScene);
            } else {
                shareCallback.socialError(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消分享" : "分享失败，请重新尝试");
            }
        }
    }

    // 用 code 换 access_token，再取用户信息
    private void getAccessToken(String code) {
        HttpUrl url = HttpUrl.get(WX_API + "oauth2/access_token").newBuilder()
                .addQueryParameter("appid", wxAppId)
                .addQueryParameter("secret", wxAppSecret)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        get(url, body -> {
            // getString throws when access_token or openid is missing, and get turns that into the
            // failure callback.
            JSONObject json = new JSONObject(body);
            HttpUrl infoUrl = HttpUrl.get(WX_API + "userinfo").newBuilder()
                    .addQueryParameter("access_token", json.getString("access_token"))
                    .addQueryParameter("openid", json.getString("openid"))
                    .build();
            get(infoUrl, info -> {
                WXInfoEntity wxInfo = new Gson().fromJson(info, WXInfoEntity.class);
                // Gson leaves openid null when the body is an error reply, so a missing openid is
                // treated as a failed request.
                if (wxInfo.getOpenid() == null) {
                    throw new IOException(info);
                }
                // Posted to the main thread because this code runs on an OkHttp worker thread.
                mainHandler.post(() -> loginCallback.loginSuccess(new ThirdInfoEntity(wxInfo)));
            });
        });
    }

    private void get(HttpUrl url, BodyHandler handler) {
        // enqueue runs the request asynchronously; every outcome ends either in the handler or in
        // onFailure.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Always reports to loginCallback, since only the login flow uses get.
                mainHandler.post(() -> loginCallback.socialError("微信授权失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Exceptions from reading the body or from the handler are wrapped and routed
                    // to onFailure, so a parse error is reported the same way as a network error.
                    handler.handle(response.body().string());
                } catch (Exception e) {
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Lets the lambdas throw checked exceptions such as IOException, which get catches.
     */
    private interface BodyHandler {
        void handle(String body) throws Exception;
    }
}
