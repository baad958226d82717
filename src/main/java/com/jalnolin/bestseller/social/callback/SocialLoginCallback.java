/*
 * Callbacks that a third-party login reports to: the user's info on success, otherwise a message.
 */
package com.jalnolin.bestseller.social.callback;

import com.jalnolin.bestseller.social.entities.ThirdInfoEntity;

/**
 * 第三方登录结果回调
 */
public interface SocialLoginCallback {

    void loginSuccess(ThirdInfoEntity thirdInfoEntity);

    void socialError(String msg);
}
