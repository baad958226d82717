package com.jalnolin.bestseller.social.callback;

/**
 * 分享结果回调
 */
public interface SocialShareCallback {

    /**
     * @param type the WeChat scene shared to: SendMessageToWX.Req.WXSceneSession or WXSceneTimeline
     */
    void shareSuccess(int type);

    void socialError(String msg);
}
